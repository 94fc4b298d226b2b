/*
 * Produces MonthlyEarnPresenter instances on demand: create stores the module, and each later
 * get() asks that module for a new object and verifies it is not null before returning it.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.ui.activity.earnings.fragments.monthlyFragment.presenter.MonthlyEarnPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_AddMonthEarnPresenterFactory implements Factory<MonthlyEarnPresenter> {
  /**
   * Final and assigned once in the constructor, so every get() on this factory consults the same
   * module.
   */
  private final PresenterModule module;

  public PresenterModule_AddMonthEarnPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MonthlyEarnPresenter get() {
    return addMonthEarnPresenter(module);
  }

  public static PresenterModule_AddMonthEarnPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AddMonthEarnPresenterFactory(module);
  }

  public static MonthlyEarnPresenter addMonthEarnPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.addMonthEarnPresenter());
  }
}
