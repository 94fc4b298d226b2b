/*
 * Binds PayoutsPresenter requests to PresenterModule.addPayoutPresenter; the factory stores no
 * result, so each get() runs the module method again.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.ui.activity.payouts.presenter.PayoutsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_AddPayoutPresenterFactory implements Factory<PayoutsPresenter> {
  private final PresenterModule module;

  public PresenterModule_AddPayoutPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PayoutsPresenter get() {
    return addPayoutPresenter(module);
  }

  public static PresenterModule_AddPayoutPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AddPayoutPresenterFactory(module);
  }

  public static PayoutsPresenter addPayoutPresenter(PresenterModule instance) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null, so callers
    // receive exactly the PayoutsImpl the module built.
    return Preconditions.checkNotNullFromProvides(instance.addPayoutPresenter());
  }
}
