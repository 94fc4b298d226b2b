/*
 * Looks up the six views of a food item row by id and stores them in the matching ItemViewHolder
 * fields. On unbind it nulls the same fields, so the holder no longer references the row's views.
 */
package com.valravel.ui.fragment.foodmanagement.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravel.R;

public class FoodCategoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FoodCategoryAdapter.ItemViewHolder target;

  public FoodCategoryAdapter$ItemViewHolder_ViewBinding(FoodCategoryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and checked against the given class. A layout missing one of these
    // ids, or holding another view class under it, fails here rather than leaving a null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.onOffSwitch = Utils.findRequiredViewAsType(source, R.id.on_off_switch, "field 'onOffSwitch'", SwitchCompat.class);
    target.laySwitch = Utils.findRequiredViewAsType(source, R.id.lay_switch, "field 'laySwitch'", LinearLayout.class);
    target.txtEdit = Utils.findRequiredViewAsType(source, R.id.txt_edit, "field 'txtEdit'", AppCompatImageView.class);
    target.txtDelete = Utils.findRequiredViewAsType(source, R.id.txt_delete, "field 'txtDelete'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FoodCategoryAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the fields are cleared makes any later unbind throw.
    this.target = null;

    target.tvName = null;
    target.tvAmount = null;
    target.onOffSwitch = null;
    target.laySwitch = null;
    target.txtEdit = null;
    target.txtDelete = null;
  }
}
