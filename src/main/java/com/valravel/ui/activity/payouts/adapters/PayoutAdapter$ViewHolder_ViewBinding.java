/*
 * Binds the four text views of a payout list row into a PayoutAdapter.ViewHolder and clears them
 * again. The constructor looks up each view by id under the row's root view. unbind then nulls the
 * fields so the holder stops referencing those views.
 */
package com.valravel.ui.activity.payouts.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravel.R;

public class PayoutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayoutAdapter.ViewHolder target;

  public PayoutAdapter$ViewHolder_ViewBinding(PayoutAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", AppCompatTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PayoutAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvOrderCount = null;
    target.tvStatus = null;
    target.tvAmount = null;
  }
}
