/*
 * Connects a PastOrdersAdapter.FooterHolder to its progress bar. The constructor looks up
 * R.id.progressBar in the row view as a ProgressBar and stores it in the holder, and unbind clears
 * both the holder reference and that field.
 */
package com.valravel.ui.activity.orders.adapters;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravel.R;

public class PastOrdersAdapter$FooterHolder_ViewBinding implements Unbinder {
  private PastOrdersAdapter.FooterHolder target;

  @UiThread
  public PastOrdersAdapter$FooterHolder_ViewBinding(PastOrdersAdapter.FooterHolder target,
      View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PastOrdersAdapter.FooterHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
