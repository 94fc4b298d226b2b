/*
 * Lets a component request ManageFoodPresenter through this Factory, whose get() calls
 * addmanageFoodPresenter on the held PresenterModule and passes the result through Dagger's null
 * check.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.ui.fragment.foodmanagement.presenter.ManageFoodPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_AddmanageFoodPresenterFactory implements Factory<ManageFoodPresenter> {
  private final PresenterModule module;

  public PresenterModule_AddmanageFoodPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ManageFoodPresenter get() {
    return addmanageFoodPresenter(module);
  }

  public static PresenterModule_AddmanageFoodPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AddmanageFoodPresenterFactory(module);
  }

  /**
   * Both get() and outside callers go through this one method, so neither path can skip the null
   * check.
   */
  public static ManageFoodPresenter addmanageFoodPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.addmanageFoodPresenter());
  }
}
