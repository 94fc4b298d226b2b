/*
 * Supplies DailyEarnPresenter objects to Dagger by calling the module's addDailyEarnPresenter on
 * each get(), so every request yields what that method returns, here a fresh DailyEarnImpl.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.ui.activity.earnings.fragments.dailyFragment.presenter.DailyEarnPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_AddDailyEarnPresenterFactory implements Factory<DailyEarnPresenter> {
  private final PresenterModule module;

  public PresenterModule_AddDailyEarnPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public DailyEarnPresenter get() {
    return addDailyEarnPresenter(module);
  }

  public static PresenterModule_AddDailyEarnPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AddDailyEarnPresenterFactory(module);
  }

  public static DailyEarnPresenter addDailyEarnPresenter(PresenterModule instance) {
    // A null from the module method becomes a NullPointerException here rather than reaching the
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.addDailyEarnPresenter());
  }
}
