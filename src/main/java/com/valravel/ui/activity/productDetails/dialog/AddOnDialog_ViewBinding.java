/*
 * Binds AddOnDialog to its layout. The constructor looks up each view by id and stores it in the
 * dialog's field. It routes the cancel and done buttons to onViewClicked through debounced click
 * listeners. unbind undoes all of this once.
 */
package com.valravel.ui.activity.productDetails.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravel.R;

public class AddOnDialog_ViewBinding implements Unbinder {
  private AddOnDialog target;

  /**
   * The button views are kept here so unbind can remove their listeners after the dialog's fields
   * are set to null.
   */
  private View btnCancelView;

  private View btnDoneView;

  public AddOnDialog_ViewBinding(AddOnDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", AppCompatTextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AppCompatEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", AppCompatTextView.class);
    btnCancelView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap on a button
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", AppCompatTextView.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnLay = Utils.findRequiredViewAsType(source, R.id.btn_lay, "field 'btnLay'", RelativeLayout.class);
    target.recyclerAddonList = Utils.findRequiredViewAsType(source, R.id.recycler_addon_list, "field 'recyclerAddonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddOnDialog target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.txtTitle = null;
    target.search = null;
    target.progressBar = null;
    target.view = null;
    target.btnCancel = null;
    target.btnDone = null;
    target.btnLay = null;
    target.recyclerAddonList = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
