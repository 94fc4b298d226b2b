/*
 * Connects the payout activity to its layout. It finds each bound view by id, stores it in the
 * matching activity field, and sets the three clickable texts to call onViewClicked; unbind undoes
 * all of it. Lookups throw if a required id is missing or has the wrong type, so the layout must
 * contain every bound view before binding.
 */
package com.valravel.ui.activity.payoutDetails;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravel.R;

public class PayoutDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private PayoutDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View txtFromView;

  private View txtToView;

  private View txtApplyView;

  public PayoutDetailActivity_ViewBinding(PayoutDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PayoutDetailActivity_ViewBinding(final PayoutDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_from, "field 'txtFrom' and method 'onViewClicked'");
    target.txtFrom = Utils.castView(view, R.id.txt_from, "field 'txtFrom'", AppCompatTextView.class);
    txtFromView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to
    // onViewClicked, which switches on its id.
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
    target.tableLay = Utils.findRequiredViewAsType(source, R.id.table_lay, "field 'tableLay'", TableLayout.class);
    target.relLayTable = Utils.findRequiredViewAsType(source, R.id.rel_lay_table, "field 'relLayTable'", RelativeLayout.class);
    target.scrollHor = Utils.findRequiredViewAsType(source, R.id.scroll_hor, "field 'scrollHor'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    PayoutDetailActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFrom = null;
    target.txtTo = null;
    target.txtApply = null;
    target.tableLay = null;
    target.relLayTable = null;
    target.scrollHor = null;

    // Detaching the listeners drops the references from the views back to the activity.
    txtFromView.setOnClickListener(null);
    txtFromView = null;
    txtToView.setOnClickListener(null);
    txtToView = null;
    txtApplyView.setOnClickListener(null);
    txtApplyView = null;
  }
}
