/*
 * Lets a Dagger component obtain PayoutDetailPresenter values through a Factory whose get()
 * forwards to PresenterModule.addPayoutDetailPresenter and rejects a null result.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.ui.activity.payoutDetails.presenter.PayoutDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_AddPayoutDetailPresenterFactory implements Factory<PayoutDetailPresenter> {
  private final PresenterModule module;

  public PresenterModule_AddPayoutDetailPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PayoutDetailPresenter get() {
    return addPayoutDetailPresenter(module);
  }

  /**
   * Equivalent to the public constructor; a null module is not caught here and only fails later,
   * when get() dereferences it.
   */
  public static PresenterModule_AddPayoutDetailPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AddPayoutDetailPresenterFactory(module);
  }

  public static PayoutDetailPresenter addPayoutDetailPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.addPayoutDetailPresenter());
  }
}
