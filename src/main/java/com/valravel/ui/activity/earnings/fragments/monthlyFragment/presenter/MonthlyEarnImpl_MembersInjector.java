/*
 * Writes MonthlyEarnImpl's package-visible apiInterface field directly, which is why that field
 * cannot be private. The static injectApiInterface lets a component set the field without creating
 * this injector.
 */
package com.valravel.ui.activity.earnings.fragments.monthlyFragment.presenter;

import com.valravel.common.webServices.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Puts the "auth" ApiInterface into MonthlyEarnImpl. The provider is queried on each
 * injectMembers call.
 */
public final class MonthlyEarnImpl_MembersInjector implements MembersInjector<MonthlyEarnImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public MonthlyEarnImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<MonthlyEarnImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new MonthlyEarnImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(MonthlyEarnImpl instance) {
    // The provider is read just before assignment, so each call may hand over a different client.
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  @Named("auth")
  public static void injectApiInterface(MonthlyEarnImpl instance, ApiInterface apiInterface) {
    // Overwrites any earlier value, so a repeated injection replaces the client.
    instance.apiInterface = apiInterface;
  }
}
