/*
 * Dagger member injector that writes the ApiInterface qualified as "auth" into ManageFoodimpl's
 * package-visible field. injectMembers takes one value from the provider on each call and passes
 * it to the static injectApiInterface, which can also be called directly with any instance.
 */
package com.valravel.ui.fragment.foodmanagement.presenter;

import com.valravel.common.webServices.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ManageFoodimpl_MembersInjector implements MembersInjector<ManageFoodimpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public ManageFoodimpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<ManageFoodimpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new ManageFoodimpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(ManageFoodimpl instance) {
    // The provider is asked on every call, so whether instances share one ApiInterface depends on
    // how the component scopes it.
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  @Named("auth")
  public static void injectApiInterface(ManageFoodimpl instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
