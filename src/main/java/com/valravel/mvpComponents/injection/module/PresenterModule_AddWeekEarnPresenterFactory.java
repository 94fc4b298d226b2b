/*
 * Connects a component's requests for WeekEarnPresenter to the module method addWeekEarnPresenter,
 * keeping the module in a final field and checking every returned presenter for null.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.ui.activity.earnings.fragments.weeklyFragment.presenter.WeekEarnPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_AddWeekEarnPresenterFactory implements Factory<WeekEarnPresenter> {
  private final PresenterModule module;

  public PresenterModule_AddWeekEarnPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public WeekEarnPresenter get() {
    return addWeekEarnPresenter(module);
  }

  public static PresenterModule_AddWeekEarnPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AddWeekEarnPresenterFactory(module);
  }

  /**
   * Callable without a factory instance; a null instance argument throws before the module method
   * runs.
   */
  public static WeekEarnPresenter addWeekEarnPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.addWeekEarnPresenter());
  }
}
