/*
 * Binds OrdersActivity's toolbar, order-filter radio buttons and their group, order list and
 * empty-state text to views found by id under a root view, and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as that root, so the activity's layout
 * must already be set. Each lookup throws an exception naming the field if the id is absent or the
 * view has a different type.
 */
package com.valravel.ui.activity.orders;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravel.R;

public class OrdersActivity_ViewBinding implements Unbinder {
  private OrdersActivity target;

  @UiThread
  public OrdersActivity_ViewBinding(OrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersActivity_ViewBinding(OrdersActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.radioNewOrders = Utils.findRequiredViewAsType(source, R.id.radio_new_orders, "field 'radioNewOrders'", RadioButton.class);
    target.radioOngoingOrders = Utils.findRequiredViewAsType(source, R.id.radio_ongoing_orders, "field 'radioOngoingOrders'", RadioButton.class);
    target.radioPastOrders = Utils.findRequiredViewAsType(source, R.id.radio_past_orders, "field 'radioPastOrders'", RadioButton.class);
    target.groupOrders = Utils.findRequiredViewAsType(source, R.id.group_orders, "field 'groupOrders'", RadioGroup.class);
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
    target.tvNoOrders = Utils.findRequiredViewAsType(source, R.id.tv_no_orders, "field 'tvNoOrders'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what lets a repeated unbind be detected, and it
    // drops this binding's reference to the activity.
    this.target = null;

    target.toolbar = null;
    target.radioNewOrders = null;
    target.radioOngoingOrders = null;
    target.radioPastOrders = null;
    target.groupOrders = null;
    target.rvOrders = null;
    target.tvNoOrders = null;
  }
}
