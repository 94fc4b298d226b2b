/*
 * Sets PayoutsActivity's presenter field from a Provider. The constructor or create keeps the
 * provider, injectMembers fetches one presenter per call, and injectPresenter assigns it directly.
 * That direct assignment from another class is why presenter is package-visible rather than
 * private.
 */
package com.valravel.ui.activity.payouts;

import com.valravel.ui.activity.payouts.presenter.PayoutsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutsActivity_MembersInjector implements MembersInjector<PayoutsActivity> {
  private final Provider<PayoutsPresenter> presenterProvider;

  public PayoutsActivity_MembersInjector(Provider<PayoutsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayoutsActivity> create(
      Provider<PayoutsPresenter> presenterProvider) {
    return new PayoutsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayoutsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PayoutsActivity instance, PayoutsPresenter presenter) {
    instance.presenter = presenter;
  }
}
