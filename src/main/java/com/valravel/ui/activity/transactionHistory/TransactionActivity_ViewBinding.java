/*
 * Finds TransactionActivity's toolbar, payout text and list by id and stores them in its fields,
 * and sends clicks on the payout text to onViewClicked. The one-argument constructor searches the
 * window's decor view. unbind undoes this once by clearing the fields and the click listener, and
 * calling it a second time throws IllegalStateException.
 */
package com.valravel.ui.activity.transactionHistory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravel.R;

public class TransactionActivity_ViewBinding implements Unbinder {
  private TransactionActivity target;

  /**
   * The view is kept here so that unbind can still remove its listener after the activity's field
   * has been set to null.
   */
  private View txtPayEarnView;

  @UiThread
  public TransactionActivity_ViewBinding(TransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionActivity_ViewBinding(final TransactionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A missing id makes the lookup throw, and the description string names both the field and the
    // click method in that error.
    view = Utils.findRequiredView(source, R.id.txt_pay_earn, "field 'txtPayEarn' and method 'onViewClicked'");
    target.txtPayEarn = Utils.castView(view, R.id.txt_pay_earn, "field 'txtPayEarn'", AppCompatTextView.class);
    txtPayEarnView = view;
    // The debouncing listener drops rapid repeated clicks before it forwards one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclePayout = Utils.findRequiredViewAsType(source, R.id.recycle_payout, "field 'recyclePayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail at the null check.
    this.target = null;

    target.toolbar = null;
    target.txtPayEarn = null;
    target.recyclePayout = null;

    txtPayEarnView.setOnClickListener(null);
    txtPayEarnView = null;
  }
}
