/*
 * Binds FoodManagementFragment's list and add-product button from a root view and sends button
 * clicks to onViewClicked through a debouncing listener. unbind clears those references and the
 * listener, and may run only once.
 */
package com.valravel.ui.fragment.foodmanagement;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravel.R;

public class FoodManagementFragment_ViewBinding implements Unbinder {
  private FoodManagementFragment target;

  /**
   * Held so unbind can detach the click listener from the same button.
   */
  private View view7f0a00b7;

  public FoodManagementFragment_ViewBinding(FoodManagementFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.rvFoodsItem = Utils.findRequiredViewAsType(source, R.id.rv_foods_item, "field 'rvFoodsItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_product, "field 'btnAddProduct' and method 'onViewClicked'");
    target.btnAddProduct = Utils.castView(view, R.id.btn_add_product, "field 'btnAddProduct'", AppCompatTextView.class);
    view7f0a00b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FoodManagementFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFoodsItem = null;
    target.btnAddProduct = null;

    view7f0a00b7.setOnClickListener(null);
    view7f0a00b7 = null;
  }
}
