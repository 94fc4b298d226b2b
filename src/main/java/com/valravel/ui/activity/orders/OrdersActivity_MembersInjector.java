/*
 * Fills OrdersActivity's presenter field. The constructor or create keeps a Provider, which is
 * asked for an OrdersPresenter on every injectMembers call. The static injectPresenter assigns
 * that presenter directly, so the field must be visible within this package.
 */
package com.valravel.ui.activity.orders;

import com.valravel.ui.activity.orders.presenter.OrdersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {
  private final Provider<OrdersPresenter> presenterProvider;

  public OrdersActivity_MembersInjector(Provider<OrdersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrdersActivity> create(
      Provider<OrdersPresenter> presenterProvider) {
    return new OrdersActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrdersActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrdersActivity instance, OrdersPresenter presenter) {
    instance.presenter = presenter;
  }
}
