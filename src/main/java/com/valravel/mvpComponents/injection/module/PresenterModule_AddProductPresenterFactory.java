/*
 * Serves ProductDetailPresenter through Dagger's Factory contract by invoking addProductPresenter
 * on the PresenterModule captured at construction, wrapping the call in a null check.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.ui.activity.productDetails.presenter.ProductDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_AddProductPresenterFactory implements Factory<ProductDetailPresenter> {
  private final PresenterModule module;

  public PresenterModule_AddProductPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ProductDetailPresenter get() {
    // Each call creates another ProductDetailImpl via the module, so two injection points never
    // share a presenter through this factory.
    return addProductPresenter(module);
  }

  public static PresenterModule_AddProductPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AddProductPresenterFactory(module);
  }

  public static ProductDetailPresenter addProductPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.addProductPresenter());
  }
}
