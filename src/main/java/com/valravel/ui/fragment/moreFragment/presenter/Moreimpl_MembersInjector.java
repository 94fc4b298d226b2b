/*
 * Dagger members injector for Moreimpl. It holds a provider for the auth-qualified ApiInterface.
 * On injectMembers, it fetches an instance from that provider and writes it into the presenter's
 * package-private field. create is a static factory, and injectApiInterface can set the field
 * directly.
 */
package com.valravel.ui.fragment.moreFragment.presenter;

import com.valravel.common.webServices.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class Moreimpl_MembersInjector implements MembersInjector<Moreimpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public Moreimpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<Moreimpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new Moreimpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(Moreimpl instance) {
    // Calls get() once per injection. Whether the same client comes back each time depends on the
    // provider's scope.
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  @Named("auth")
  public static void injectApiInterface(Moreimpl instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
