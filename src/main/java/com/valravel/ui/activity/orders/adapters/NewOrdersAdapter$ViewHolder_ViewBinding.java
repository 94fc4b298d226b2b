/*
 * Sets the order row holder's tvDeliveryType from the row view by id, throwing if that view is
 * absent or is not an AppCompatTextView. unbind nulls the field once and throws if called again.
 */
package com.valravel.ui.activity.orders.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravel.R;

public class NewOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewOrdersAdapter.ViewHolder target;

  @UiThread
  public NewOrdersAdapter$ViewHolder_ViewBinding(NewOrdersAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrdersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliveryType = null;
  }
}
