/*
 * Binds PayoutsActivity's view fields and click handling against a root view, and later clears
 * them. Each of the three clickable text views is looked up, cast and stored on the target, then
 * given a debouncing listener that forwards to onViewClicked. The other seven views are only
 * looked up and assigned. unbind reverses this once: it nulls the target's fields and detaches the
 * three listeners, and a second call throws.
 */
package com.valravel.ui.activity.payouts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravel.R;

public class PayoutsActivity_ViewBinding implements Unbinder {
  private PayoutsActivity target;

  private View txtFromView;
  private View txtToView;
  private View txtApplyView;

  public PayoutsActivity_ViewBinding(PayoutsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayoutsActivity_ViewBinding(final PayoutsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, so a layout
    // without this view breaks binding at once.
    view = Utils.findRequiredView(source, R.id.txt_from, "field 'txtFrom' and method 'onViewClicked'");
    target.txtFrom = Utils.castView(view, R.id.txt_from, "field 'txtFrom'", AppCompatTextView.class);
    // The view is kept separately so unbind can remove its listener after the target's field has
    // been nulled.
    txtFromView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_to, "field 'txtTo' and method 'onViewClicked'");
    target.txtTo = Utils.castView(view, R.id.txt_to, "field 'txtTo'", AppCompatTextView.class);
    txtToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_apply, "field 'txtApply' and method 'onViewClicked'");
    target.txtApply = Utils.castView(view, R.id.txt_apply, "field 'txtApply'", AppCompatTextView.class);
    txtApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views take no clicks, so no separate View reference is kept for them.
    target.txtOrder = Utils.findRequiredViewAsType(source, R.id.txt_order, "field 'txtOrder'", AppCompatTextView.class);
    target.txtEarning = Utils.findRequiredViewAsType(source, R.id.txt_earning, "field 'txtEarning'", AppCompatTextView.class);
    target.txtAcceptOrder = Utils.findRequiredViewAsType(source, R.id.txt_accept_order, "field 'txtAcceptOrder'", AppCompatTextView.class);
    target.txtRejectOrder = Utils.findRequiredViewAsType(source, R.id.txt_reject_order, "field 'txtRejectOrder'", AppCompatTextView.class);
    target.txtToPay = Utils.findRequiredViewAsType(source, R.id.txt_to_pay, "field 'txtToPay'", AppCompatTextView.class);
    target.recyclerPayout = Utils.findRequiredViewAsType(source, R.id.recycler_payout, "field 'recyclerPayout'", RecyclerView.class);
    target.txtNoOrder = Utils.findRequiredViewAsType(source, R.id.txt_no_order, "field 'txtNoOrder'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PayoutsActivity target = this.target;
    // target also serves as the bound flag. It is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFrom = null;
    target.txtTo = null;
    target.txtApply = null;
    target.txtOrder = null;
    target.txtEarning = null;
    target.txtAcceptOrder = null;
    target.txtRejectOrder = null;
    target.txtToPay = null;
    target.recyclerPayout = null;
    target.txtNoOrder = null;

    // Removing the listeners stops the stored views from holding the anonymous classes, which
    // capture the activity.
    txtFromView.setOnClickListener(null);
    txtFromView = null;
    txtToView.setOnClickListener(null);
    txtToView = null;
    txtApplyView.setOnClickListener(null);
    txtApplyView = null;
  }
}
