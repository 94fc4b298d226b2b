/*
 * Assigns the loading footer's progress bar to FooterHolder when constructed and clears that
 * reference again on unbind.
 */
package com.valravel.ui.activity.orders.adapters;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravel.R;

public class OngoingOrdersAdapter$FooterHolder_ViewBinding implements Unbinder {
  private OngoingOrdersAdapter.FooterHolder target;

  public OngoingOrdersAdapter$FooterHolder_ViewBinding(OngoingOrdersAdapter.FooterHolder target,
      View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OngoingOrdersAdapter.FooterHolder target = this.target;
    // Unbinding a second time throws, because the first call has already dropped the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
