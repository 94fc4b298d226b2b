/*
 * Adapts addEarningPresenter on a held PresenterModule to Dagger's Factory interface, which the
 * component calls whenever an EarningsPresenter must be injected.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.ui.activity.earnings.presenter.EarningsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_AddEarningPresenterFactory implements Factory<EarningsPresenter> {
  private final PresenterModule module;

  public PresenterModule_AddEarningPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public EarningsPresenter get() {
    // Routes through the static helper, so the instance path and the static path apply the
    // identical null check.
    return addEarningPresenter(module);
  }

  public static PresenterModule_AddEarningPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AddEarningPresenterFactory(module);
  }

  public static EarningsPresenter addEarningPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.addEarningPresenter());
  }
}
