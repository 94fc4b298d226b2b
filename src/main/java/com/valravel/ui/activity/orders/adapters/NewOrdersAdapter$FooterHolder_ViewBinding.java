/*
 * Connects the footer holder's mProgressBar to the view with id progressBar under the given row
 * view. unbind clears both that field and this binding's reference to the holder; a second unbind
 * throws IllegalStateException.
 */
package com.valravel.ui.activity.orders.adapters;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravel.R;

public class NewOrdersAdapter$FooterHolder_ViewBinding implements Unbinder {
  private NewOrdersAdapter.FooterHolder target;

  @UiThread
  public NewOrdersAdapter$FooterHolder_ViewBinding(NewOrdersAdapter.FooterHolder target,
      View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrdersAdapter.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
