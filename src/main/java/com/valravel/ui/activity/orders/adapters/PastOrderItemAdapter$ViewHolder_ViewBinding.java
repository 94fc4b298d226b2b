/*
 * Assigns the past-order item row's marker image, name, amount and add-on text views to
 * PastOrderItemAdapter.ViewHolder on construction and sets them back to null on unbind.
 */
package com.valravel.ui.activity.orders.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravel.R;

public class PastOrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PastOrderItemAdapter.ViewHolder target;

  public PastOrderItemAdapter$ViewHolder_ViewBinding(PastOrderItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or the view there has a
    // different type.
    target.itemAgmark = Utils.findRequiredViewAsType(source, R.id.item_agmark, "field 'itemAgmark'", AppCompatImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", AppCompatTextView.class);
    target.itemAmt = Utils.findRequiredViewAsType(source, R.id.item_amt, "field 'itemAmt'", AppCompatTextView.class);
    target.itemAddonTxt = Utils.findRequiredViewAsType(source, R.id.item_addon_txt, "field 'itemAddonTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    PastOrderItemAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAgmark = null;
    target.itemName = null;
    target.itemAmt = null;
    target.itemAddonTxt = null;
  }
}
