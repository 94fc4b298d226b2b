/*
 * Assigns the five text views of one transaction row to TransactionAdapter.ViewHolder's fields by
 * looking up each id under the row view. unbind sets them back to null. ButterKnife.bind in the
 * ViewHolder constructor finds this class and runs the lookups, so the fields are set before any
 * row is bound.
 */
package com.valravel.ui.activity.transactionHistory.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravel.R;

public class TransactionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionAdapter.ViewHolder target;

  @UiThread
  public TransactionAdapter$ViewHolder_ViewBinding(TransactionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when the id is absent or the view has the
    // wrong type, so item_transaction must contain all five views.
    target.txtTransId = Utils.findRequiredViewAsType(source, R.id.txt_trans_id, "field 'txtTransId'", AppCompatTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", AppCompatTextView.class);
    target.txtCash = Utils.findRequiredViewAsType(source, R.id.txt_cash, "field 'txtCash'", AppCompatTextView.class);
    target.txtTransStatus = Utils.findRequiredViewAsType(source, R.id.txt_trans_status, "field 'txtTransStatus'", AppCompatTextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws at the null check instead
    // of running twice.
    this.target = null;

    target.txtTransId = null;
    target.txtDate = null;
    target.txtCash = null;
    target.txtTransStatus = null;
    target.txtDesc = null;
  }
}
