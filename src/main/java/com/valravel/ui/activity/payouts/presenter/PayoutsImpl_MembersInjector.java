/*
 * Sets the apiInterface field of a PayoutsImpl from a Dagger provider. injectMembers asks the
 * provider for a value on each call and passes it to injectApiInterface. injectApiInterface can
 * also be called directly with an instance already in hand.
 */
package com.valravel.ui.activity.payouts.presenter;

import com.valravel.common.webServices.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PayoutsImpl_MembersInjector implements MembersInjector<PayoutsImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public PayoutsImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<PayoutsImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new PayoutsImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(PayoutsImpl instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  @Named("auth")
  public static void injectApiInterface(PayoutsImpl instance, ApiInterface apiInterface) {
    // Writes the package-visible field directly, so PayoutsImpl needs no setter.
    instance.apiInterface = apiInterface;
  }
}
