/*
 * Injects Businessimpl's apiInterface field from a provider: injectMembers fetches an instance and
 * assigns it directly, which requires the field to be non-private and in the same package.
 */
package com.valravel.ui.fragment.businessFragment.presenter;

import com.valravel.common.webServices.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class Businessimpl_MembersInjector implements MembersInjector<Businessimpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public Businessimpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<Businessimpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new Businessimpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(Businessimpl instance) {
    // The provider is asked again on each call, so whether repeated injection yields the same
    // client depends on its scope.
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  @Named("auth")
  public static void injectApiInterface(Businessimpl instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
