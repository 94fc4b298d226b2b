/*
 * Connects ProductDetailActivity's form views to its fields, routes their events to its handlers,
 * and undoes all of it in unbind. The constructor looks up every view by id under the source view
 * and casts each to its field's type. The four radio buttons and the switch get checked-change
 * listeners that call onCheckedChanged. The image, the update button and the add-on text call
 * onViewClicked through debouncing click listeners. Views that carry listeners are also kept in
 * private fields, so unbind can remove those listeners.
 */
package com.valravel.ui.activity.productDetails;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravel.R;
import com.google.android.flexbox.FlexboxLayout;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private ProductDetailActivity target;

  /**
   * Each view field below is kept only so unbind can detach its listener.
   */
  private View rdVegView;

  private View rdNonVegView;

  private View imgFoodView;

  private View rdFlatView;

  private View rdPercentView;

  private View btnUpdateView;

  private View txtSelectAddonView;

  private View switchSpecialView;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the activity window's decor view as the root, so every id must exist somewhere in the
    // whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: found as a plain View, cast
    // into the field, then kept in its own private field.
    View view;
    target.edtRestName = Utils.findRequiredViewAsType(source, R.id.edt_rest_name, "field 'edtRestName'", AppCompatEditText.class);
    target.edtFoodName = Utils.findRequiredViewAsType(source, R.id.edt_food_name, "field 'edtFoodName'", AppCompatEditText.class);
    target.edtFoodDesc = Utils.findRequiredViewAsType(source, R.id.edt_food_desc, "field 'edtFoodDesc'", AppCompatEditText.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", AppCompatEditText.class);
    // If the id is absent, ButterKnife throws an IllegalStateException naming the field and method
    // instead of returning null.
    view = Utils.findRequiredView(source, R.id.rd_veg, "field 'rdVeg' and method 'onCheckedChanged'");
    target.rdVeg = Utils.castView(view, R.id.rd_veg, "field 'rdVeg'", AppCompatRadioButton.class);
    // The cast to CompoundButton on the next line lets the radio button take a checked-change
    // listener. Both food-type buttons share the single onCheckedChanged handler, which must tell
    // them apart by the button it receives.
    rdVegView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_non_veg, "field 'rdNonVeg' and method 'onCheckedChanged'");
    target.rdNonVeg = Utils.castView(view, R.id.rd_non_veg, "field 'rdNonVeg'", AppCompatRadioButton.class);
    rdNonVegView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // Plain views with no handler are cast straight to their type and are not kept for unbind.
    target.rdFoodGrp = Utils.findRequiredViewAsType(source, R.id.rd_food_grp, "field 'rdFoodGrp'", RadioGroup.class);
    target.flChips = Utils.findRequiredViewAsType(source, R.id.flChips, "field 'flChips'", FlexboxLayout.class);
    target.spinCategory = Utils.findRequiredViewAsType(source, R.id.spin_category, "field 'spinCategory'", Spinner.class);
    target.spinMenu = Utils.findRequiredViewAsType(source, R.id.spin_menu, "field 'spinMenu'", Spinner.class);
    target.recyFoodQuant = Utils.findRequiredViewAsType(source, R.id.recy_food_quant, "field 'recyFoodQuant'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_food, "field 'imgFood' and method 'onViewClicked'");
    target.imgFood = Utils.castView(view, R.id.img_food, "field 'imgFood'", AppCompatImageView.class);
    imgFoodView = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // handled before calling doClick, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The flat and percent buttons go to the same onCheckedChanged as the food-type buttons, so
    // that one handler sees all four radio buttons and the switch.
    view = Utils.findRequiredView(source, R.id.rd_flat, "field 'rdFlat' and method 'onCheckedChanged'");
    target.rdFlat = Utils.castView(view, R.id.rd_flat, "field 'rdFlat'", AppCompatRadioButton.class);
    rdFlatView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_percent, "field 'rdPercent' and method 'onCheckedChanged'");
    target.rdPercent = Utils.castView(view, R.id.rd_percent, "field 'rdPercent'", AppCompatRadioButton.class);
    rdPercentView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.rdOfferType = Utils.findRequiredViewAsType(source, R.id.rd_offer_type, "field 'rdOfferType'", RadioGroup.class);
    target.edtTargetAmt = Utils.findRequiredViewAsType(source, R.id.edt_target_amt, "field 'edtTargetAmt'", AppCompatEditText.class);
    target.edtOfferAmt = Utils.findRequiredViewAsType(source, R.id.edt_offer_amt, "field 'edtOfferAmt'", AppCompatEditText.class);
    // The update button shares onViewClicked with the image and the add-on text, and is told apart
    // by the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", AppCompatButton.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_addon, "field 'txtSelectAddon' and method 'onViewClicked'");
    target.txtSelectAddon = Utils.castView(view, R.id.txt_select_addon, "field 'txtSelectAddon'", AppCompatTextView.class);
    txtSelectAddonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other compound buttons, this one is cast to SwitchCompat, but it still reports
    // through the shared onCheckedChanged.
    view = Utils.findRequiredView(source, R.id.switch_special, "field 'switchSpecial' and method 'onCheckedChanged'");
    target.switchSpecial = Utils.castView(view, R.id.switch_special, "field 'switchSpecial'", SwitchCompat.class);
    switchSpecialView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. The listeners still hold
    // target until they are removed below.
    target.edtRestName = null;
    target.edtFoodName = null;
    target.edtFoodDesc = null;
    target.edtPrice = null;
    target.rdVeg = null;
    target.rdNonVeg = null;
    target.rdFoodGrp = null;
    target.flChips = null;
    target.spinCategory = null;
    target.spinMenu = null;
    target.recyFoodQuant = null;
    target.imgFood = null;
    target.rdFlat = null;
    target.rdPercent = null;
    target.rdOfferType = null;
    target.edtTargetAmt = null;
    target.edtOfferAmt = null;
    target.btnUpdate = null;
    target.txtSelectAddon = null;
    target.switchSpecial = null;

    ((CompoundButton) rdVegView).setOnCheckedChangeListener(null);
    // Each listener is removed on the line before its view reference is dropped, so the views stop
    // calling into the activity after unbind.
    rdVegView = null;
    ((CompoundButton) rdNonVegView).setOnCheckedChangeListener(null);
    rdNonVegView = null;
    imgFoodView.setOnClickListener(null);
    imgFoodView = null;
    ((CompoundButton) rdFlatView).setOnCheckedChangeListener(null);
    rdFlatView = null;
    ((CompoundButton) rdPercentView).setOnCheckedChangeListener(null);
    rdPercentView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    txtSelectAddonView.setOnClickListener(null);
    txtSelectAddonView = null;
    ((CompoundButton) switchSpecialView).setOnCheckedChangeListener(null);
    switchSpecialView = null;
  }
}
