/*
 * Fills the apiInterface field of EarningsImpl. The stored provider is asked for an instance on
 * every injectMembers call, and the static injectApiInterface does the plain field assignment.
 * That static method can also be called directly with an instance already in hand.
 */
package com.valravel.ui.activity.earnings.presenter;

import com.valravel.common.webServices.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class EarningsImpl_MembersInjector implements MembersInjector<EarningsImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public EarningsImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<EarningsImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new EarningsImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(EarningsImpl instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  @Named("auth")
  public static void injectApiInterface(EarningsImpl instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
