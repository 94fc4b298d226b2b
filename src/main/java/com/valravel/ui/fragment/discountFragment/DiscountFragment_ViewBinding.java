/*
 * Binds DiscountFragment's view fields to the widgets of an inflated layout and routes clicks on
 * the update button to onViewClicked; unbind reverses both.
 */
package com.valravel.ui.fragment.discountFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravel.R;

public class DiscountFragment_ViewBinding implements Unbinder {
  private DiscountFragment target;

  private View btnUpdateView;

  public DiscountFragment_ViewBinding(final DiscountFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has the wrong widget type, naming
    // the quoted field in the message.
    target.percOffer = Utils.findRequiredViewAsType(source, R.id.perc_offer, "field 'percOffer'", RadioButton.class);
    target.flatOffer = Utils.findRequiredViewAsType(source, R.id.flat_offer, "field 'flatOffer'", RadioButton.class);
    target.radGrp = Utils.findRequiredViewAsType(source, R.id.rad_grp, "field 'radGrp'", RadioGroup.class);
    target.edtTargetAmt = Utils.findRequiredViewAsType(source, R.id.edt_target_amt, "field 'edtTargetAmt'", EditText.class);
    target.edtOffAmt = Utils.findRequiredViewAsType(source, R.id.edt_off_amt, "field 'edtOffAmt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", AppCompatButton.class);
    // The button is kept here so unbind can remove its listener after the fragment's field has
    // been cleared.
    btnUpdateView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not send two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DiscountFragment target = this.target;
    // Clearing target first makes a second unbind fail instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.percOffer = null;
    target.flatOffer = null;
    target.radGrp = null;
    target.edtTargetAmt = null;
    target.edtOffAmt = null;
    target.btnUpdate = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
