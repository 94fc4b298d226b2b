/*
 * Connects a PastOrdersAdapter.ViewHolder to its delivery-type text view. The constructor finds
 * R.id.tv_delivery_type in the row view and assigns it to tvDeliveryType, and unbind clears the
 * holder reference and that field.
 */
package com.valravel.ui.activity.orders.adapters;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravel.R;

public class PastOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PastOrdersAdapter.ViewHolder target;

  @UiThread
  public PastOrdersAdapter$ViewHolder_ViewBinding(PastOrdersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PastOrdersAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliveryType = null;
  }
}
