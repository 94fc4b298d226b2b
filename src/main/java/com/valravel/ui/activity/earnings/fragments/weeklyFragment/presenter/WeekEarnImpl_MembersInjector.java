/*
 * Injects the API into a WeekEarnImpl. The provider is held from construction, and on each
 * injectMembers call one instance is fetched and written straight into the package-visible
 * apiInterface field. The static injectApiInterface performs the same field write, so it can also
 * be called directly with an instance already in hand.
 */
package com.valravel.ui.activity.earnings.fragments.weeklyFragment.presenter;

import com.valravel.common.webServices.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class WeekEarnImpl_MembersInjector implements MembersInjector<WeekEarnImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public WeekEarnImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<WeekEarnImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new WeekEarnImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(WeekEarnImpl instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  @Named("auth")
  public static void injectApiInterface(WeekEarnImpl instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
