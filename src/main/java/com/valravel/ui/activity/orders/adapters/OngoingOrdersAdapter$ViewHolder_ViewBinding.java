/*
 * Looks up the order row's two status layouts and its status, cancel and delivery-type text views,
 * and assigns them to the row's ViewHolder on construction. It sets all five back to null on
 * unbind.
 */
package com.valravel.ui.activity.orders.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravel.R;

public class OngoingOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OngoingOrdersAdapter.ViewHolder target;

  public OngoingOrdersAdapter$ViewHolder_ViewBinding(OngoingOrdersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the inflated row lacks that id or holds
    // a view of another type, so the row layout must provide all five.
    target.layUpdate = Utils.findRequiredViewAsType(source, R.id.lay_update, "field 'layUpdate'", LinearLayout.class);
    target.layStatus = Utils.findRequiredViewAsType(source, R.id.lay_status, "field 'layStatus'", LinearLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", AppCompatTextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", AppCompatTextView.class);
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OngoingOrdersAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layUpdate = null;
    target.layStatus = null;
    target.tvOrderStatus = null;
    target.tvCancel = null;
    target.tvDeliveryType = null;
  }
}
