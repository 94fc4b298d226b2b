/*
 * Sets MainImpl's apiInterface field from a Provider. The constructor or create keeps the
 * Provider, and each injectMembers call asks it for an ApiInterface. It then hands that to the
 * static injectApiInterface, which writes the field directly; the static method can also be called
 * alone with an instance already at hand.
 */
package com.valravel.ui.activity.main.presenter;

import com.valravel.common.webServices.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class MainImpl_MembersInjector implements MembersInjector<MainImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public MainImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<MainImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new MainImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(MainImpl instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  @Named("auth")
  public static void injectApiInterface(MainImpl instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
