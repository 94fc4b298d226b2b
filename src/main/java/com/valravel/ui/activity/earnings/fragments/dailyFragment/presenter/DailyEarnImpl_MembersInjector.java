/*
 * Dagger member injector that writes the auth-named ApiInterface into DailyEarnImpl's apiInterface
 * field. injectMembers asks the provider for a value on each call. The static injectApiInterface
 * assigns the field directly, so the field must stay package-visible.
 */
package com.valravel.ui.activity.earnings.fragments.dailyFragment.presenter;

import com.valravel.common.webServices.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class DailyEarnImpl_MembersInjector implements MembersInjector<DailyEarnImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public DailyEarnImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<DailyEarnImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new DailyEarnImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(DailyEarnImpl instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  @Named("auth")
  public static void injectApiInterface(DailyEarnImpl instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
