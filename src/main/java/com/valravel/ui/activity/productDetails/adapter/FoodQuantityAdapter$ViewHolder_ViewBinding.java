/*
 * Connects a FoodQuantityAdapter.ViewHolder to its row views. The constructor looks up the label,
 * tick box, default radio, price field and row layout by id in the row and stores each in the
 * matching holder field. unbind sets them all to null and drops the holder, so a second unbind
 * throws.
 */
package com.valravel.ui.activity.productDetails.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravel.R;

public class FoodQuantityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodQuantityAdapter.ViewHolder target;

  public FoodQuantityAdapter$ViewHolder_ViewBinding(FoodQuantityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has another type; the quoted text
    // names the field in that error.
    target.txtAddon = Utils.findRequiredViewAsType(source, R.id.txt_addon, "field 'txtAddon'", AppCompatTextView.class);
    target.chkAddonType = Utils.findRequiredViewAsType(source, R.id.chk_addon_type, "field 'chkAddonType'", AppCompatCheckBox.class);
    target.chkIsdefault = Utils.findRequiredViewAsType(source, R.id.chk_isdefault, "field 'chkIsdefault'", AppCompatRadioButton.class);
    target.edtCount = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'edtCount'", AppCompatEditText.class);
    target.layRel = Utils.findRequiredViewAsType(source, R.id.lay_rel, "field 'layRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FoodQuantityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddon = null;
    target.chkAddonType = null;
    target.chkIsdefault = null;
    target.edtCount = null;
    target.layRel = null;
  }
}
