/*
 * Wraps addordersPresenter from a stored PresenterModule in Dagger's Factory interface, giving the
 * component a get() that returns a checked, non-null OrdersPresenter.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.ui.activity.orders.presenter.OrdersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_AddordersPresenterFactory implements Factory<OrdersPresenter> {
  private final PresenterModule module;

  public PresenterModule_AddordersPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public OrdersPresenter get() {
    return addordersPresenter(module);
  }

  public static PresenterModule_AddordersPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AddordersPresenterFactory(module);
  }

  /**
   * Returns exactly what the module built, a new OrdersImpl, after confirming it is not null.
   */
  public static OrdersPresenter addordersPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.addordersPresenter());
  }
}
