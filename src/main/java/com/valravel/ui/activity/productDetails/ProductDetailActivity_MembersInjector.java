/*
 * Sets the presenter field of a ProductDetailActivity from a Dagger provider. injectMembers takes
 * one value from the provider per call and hands it to injectPresenter. injectPresenter writes the
 * field directly and can also be used on its own.
 */
package com.valravel.ui.activity.productDetails;

import com.valravel.ui.activity.productDetails.presenter.ProductDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  private final Provider<ProductDetailPresenter> presenterProvider;

  public ProductDetailActivity_MembersInjector(
      Provider<ProductDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductDetailActivity> create(
      Provider<ProductDetailPresenter> presenterProvider) {
    return new ProductDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProductDetailActivity instance,
      ProductDetailPresenter presenter) {
    // There is no null check, so whatever the provider returns is stored.
    instance.presenter = presenter;
  }
}
