/*
 * Fills OrdersImpl.apiInterface from a Provider of ApiInterface. injectMembers takes one instance
 * from the provider on each call and assigns it through the static injectApiInterface, which can
 * also be called directly with an instance already in hand.
 */
package com.valravel.ui.activity.orders.presenter;

import com.valravel.common.webServices.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class OrdersImpl_MembersInjector implements MembersInjector<OrdersImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public OrdersImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<OrdersImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new OrdersImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(OrdersImpl instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  @Named("auth")
  public static void injectApiInterface(OrdersImpl instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
