/*
 * Fills the "auth" ApiInterface field of a ProductDetailImpl. injectMembers takes one instance
 * from the provider on each call and writes it into the package-private field through the static
 * helper. ProductDetailImpl.attachView uses this injection each time it runs.
 */
package com.valravel.ui.activity.productDetails.presenter;

import com.valravel.common.webServices.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ProductDetailImpl_MembersInjector implements MembersInjector<ProductDetailImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public ProductDetailImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<ProductDetailImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new ProductDetailImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(ProductDetailImpl instance) {
    // The provider is asked again on every injection, so whether instances are shared depends on
    // its scope.
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  @Named(value = "auth")
  public static void injectApiInterface(ProductDetailImpl instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
