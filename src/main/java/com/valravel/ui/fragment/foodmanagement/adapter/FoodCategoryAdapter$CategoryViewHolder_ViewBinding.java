/*
 * Binds the header row's tvTypeHeader field to the tv_type_header view inside the row's view, and
 * releases that field again on unbind.
 */
package com.valravel.ui.fragment.foodmanagement.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravel.R;

public class FoodCategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private FoodCategoryAdapter.CategoryViewHolder target;

  public FoodCategoryAdapter$CategoryViewHolder_ViewBinding(FoodCategoryAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    target.tvTypeHeader = Utils.findRequiredViewAsType(source, R.id.tv_type_header, "field 'tvTypeHeader'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FoodCategoryAdapter.CategoryViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeHeader = null;
  }
}
