/*
 * Connects MoreFragment's fields and click handler to views in an inflated layout, and undoes that
 * on unbind. The constructor looks up each row by id and casts it into the matching TextView
 * field. It keeps the View so its listener can be removed later, and sends clicks to onViewClicked
 * through a debouncing listener. unbind nulls the fragment fields and the listeners, and it may
 * run only once per binding.
 */
package com.valravel.ui.fragment.moreFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravel.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private MoreFragment target;

  private View txtLogoutView;
  private View txtSettingsView;
  private View txtTransactionHistoryView;
  private View txtPayoutsView;
  private View txtEarningsView;
  private View txtChangePasswordView;
  private View languageView;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if source lacks this id, so every row
    // listed here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.txt_logout, "field 'txtLogout' and method 'onViewClicked'");
    // castView checks the view's type and throws if it is not a TextView.
    target.txtLogout = Utils.castView(view, R.id.txt_logout, "field 'txtLogout'", TextView.class);
    // The View is kept apart from the fragment field because unbind nulls the field first but
    // still needs the view to remove its listener.
    txtLogoutView = view;
    // The debouncing listener ignores rapid repeated taps instead of passing each one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_settings, "field 'txtSettings' and method 'onViewClicked'");
    target.txtSettings = Utils.castView(view, R.id.txt_settings, "field 'txtSettings'", TextView.class);
    txtSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_transaction_history, "field 'txtTransactionHistory' and method 'onViewClicked'");
    target.txtTransactionHistory = Utils.castView(view, R.id.txt_transaction_history, "field 'txtTransactionHistory'", TextView.class);
    txtTransactionHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_payouts, "field 'txtPayouts' and method 'onViewClicked'");
    target.txtPayouts = Utils.castView(view, R.id.txt_payouts, "field 'txtPayouts'", TextView.class);
    txtPayoutsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_earnings, "field 'txtEarnings' and method 'onViewClicked'");
    target.txtEarnings = Utils.castView(view, R.id.txt_earnings, "field 'txtEarnings'", TextView.class);
    txtEarningsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_change_password, "field 'txtChangePassword' and method 'onViewClicked'");
    target.txtChangePassword = Utils.castView(view, R.id.txt_change_password, "field 'txtChangePassword'", TextView.class);
    txtChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The language row has no field in the fragment, so only its view and listener are kept.
    view = Utils.findRequiredView(source, R.id.txt_language, "method 'onViewClicked'");
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLogout = null;
    target.txtSettings = null;
    target.txtTransactionHistory = null;
    target.txtPayouts = null;
    target.txtEarnings = null;
    target.txtChangePassword = null;

    // Each anonymous listener captures the fragment, so removing them stops the views from holding
    // a reference to it.
    txtLogoutView.setOnClickListener(null);
    txtLogoutView = null;
    txtSettingsView.setOnClickListener(null);
    txtSettingsView = null;
    txtTransactionHistoryView.setOnClickListener(null);
    txtTransactionHistoryView = null;
    txtPayoutsView.setOnClickListener(null);
    txtPayoutsView = null;
    txtEarningsView.setOnClickListener(null);
    txtEarningsView = null;
    txtChangePasswordView.setOnClickListener(null);
    txtChangePasswordView = null;
    languageView.setOnClickListener(null);
    languageView = null;
  }
}
