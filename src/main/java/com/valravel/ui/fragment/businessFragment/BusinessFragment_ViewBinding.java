/*
 * Connects a BusinessFragment's layout to its view fields and sends clicks on three text views to
 * the fragment's onViewClicked. The constructor looks up each id in the source view, checks its
 * type, and stores it on the target. It also keeps the three clickable views in its own fields so
 * unbind can later detach their listeners. unbind clears everything and may run only once; a
 * second call throws.
 */
package com.valravel.ui.fragment.businessFragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravel.R;

public class BusinessFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks bindings as already cleared.
   */
  private BusinessFragment target;

  /**
   * Held apart from target.txtFrom so the listener can still be removed after the fragment's
   * fields are nulled.
   */
  private View txtFromView;

  private View txtToView;

  private View txtApplyView;

  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type stops binding with an error naming the field in the
    // quoted text.
    target.rvOrdersItem = Utils.findRequiredViewAsType(source, R.id.rv_orders_item, "field 'rvOrdersItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_from, "field 'txtFrom' and method 'onViewClicked'");
    target.txtFrom = Utils.castView(view, R.id.txt_from, "field 'txtFrom'", AppCompatTextView.class);
    txtFromView = view;
    // The debouncing listener ignores repeat taps that arrive before the first click is handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_to, "field 'txtTo' and method 'onViewClicked'");
    target.txtTo = Utils.castView(view, R.id.txt_to, "field 'txtTo'", AppCompatTextView.class);
    txtToView = view;
    // All three views share one handler, so onViewClicked must tell them apart by clickedView's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_apply, "field 'txtApply' and method 'onViewClicked'");
    target.txtApply = Utils.castView(view, R.id.txt_apply, "field 'txtApply'", AppCompatTextView.class);
    txtApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtOrder = Utils.findRequiredViewAsType(source, R.id.txt_order, "field 'txtOrder'", AppCompatTextView.class);
    target.txtEarningTitle = Utils.findRequiredViewAsType(source, R.id.txt_earning_title, "field 'txtEarningTitle'", AppCompatTextView.class);
    target.txtEarning = Utils.findRequiredViewAsType(source, R.id.txt_earning, "field 'txtEarning'", AppCompatTextView.class);
    target.txtAcceptOrder = Utils.findRequiredViewAsType(source, R.id.txt_accept_order, "field 'txtAcceptOrder'", AppCompatTextView.class);
    target.txtRejectOrder = Utils.findRequiredViewAsType(source, R.id.txt_reject_order, "field 'txtRejectOrder'", AppCompatTextView.class);
    target.txtToPay = Utils.findRequiredViewAsType(source, R.id.txt_to_pay, "field 'txtToPay'", AppCompatTextView.class);
    target.recyclerPayout = Utils.findRequiredViewAsType(source, R.id.recycler_payout, "field 'recyclerPayout'", RecyclerView.class);
    target.txtNoOrder = Utils.findRequiredViewAsType(source, R.id.txt_no_order, "field 'txtNoOrder'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BusinessFragment target = this.target;
    // Guards against a double unbind, which would otherwise hit null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrdersItem = null;
    target.txtFrom = null;
    target.txtTo = null;
    target.txtApply = null;
    target.txtOrder = null;
    target.txtEarningTitle = null;
    target.txtEarning = null;
    target.txtAcceptOrder = null;
    target.txtRejectOrder = null;
    target.txtToPay = null;
    target.recyclerPayout = null;
    target.txtNoOrder = null;

    // Listeners are removed through the held views because the target's fields were nulled above.
    txtFromView.setOnClickListener(null);
    txtFromView = null;
    txtToView.setOnClickListener(null);
    txtToView = null;
    txtApplyView.setOnClickListener(null);
    txtApplyView = null;
  }
}
