/*
 * Fills Discountimpl's apiInterface field from a provider: injectMembers fetches one client per
 * call and hands it to the static setter, which writes the package-visible field directly.
 */
package com.valravel.ui.fragment.discountFragment.presenter;

import com.valravel.common.webServices.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class Discountimpl_MembersInjector implements MembersInjector<Discountimpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public Discountimpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<Discountimpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new Discountimpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(Discountimpl instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  /**
   * Callable on its own with a ready client; the "auth" qualifier matches the field it sets.
   */
  @Named("auth")
  public static void injectApiInterface(Discountimpl instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
