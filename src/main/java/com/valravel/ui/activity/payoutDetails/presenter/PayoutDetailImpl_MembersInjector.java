/*
 * Fills PayoutDetailImpl's apiInterface field from a Provider. The constructor or create keeps the
 * provider, and injectMembers asks it for an instance when injection happens. That instance goes
 * to injectApiInterface, which writes the field directly.
 */
package com.valravel.ui.activity.payoutDetails.presenter;

import com.valravel.common.webServices.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PayoutDetailImpl_MembersInjector implements MembersInjector<PayoutDetailImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public PayoutDetailImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<PayoutDetailImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new PayoutDetailImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(PayoutDetailImpl instance) {
    // get() is called once per injection, so what each presenter receives depends on how the
    // provider is scoped.
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  @Named("auth")
  public static void injectApiInterface(PayoutDetailImpl instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
