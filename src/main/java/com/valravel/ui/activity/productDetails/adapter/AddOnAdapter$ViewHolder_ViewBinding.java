/*
 * Connects an AddOnAdapter.ViewHolder to its row views. The constructor finds the label and the
 * checkbox in the row by id and stores them in the holder's fields, and unbind clears those fields
 * again; unbind may run only once per binding.
 */
package com.valravel.ui.activity.productDetails.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravel.R;

public class AddOnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddOnAdapter.ViewHolder target;

  public AddOnAdapter$ViewHolder_ViewBinding(AddOnAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the row has no view with this
    // id or the view has another type.
    target.txtAddon = Utils.findRequiredViewAsType(source, R.id.txt_addon, "field 'txtAddon'", AppCompatTextView.class);
    target.chkAddonType = Utils.findRequiredViewAsType(source, R.id.chk_addon_type, "field 'chkAddonType'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    AddOnAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddon = null;
    target.chkAddonType = null;
  }
}
