/*
 * Supplies an EarningsActivity with its presenter. injectMembers takes one EarningsPresenter from
 * the provider and passes it to the static injectPresenter, which writes the activity's
 * package-visible presenter field directly.
 */
package com.valravel.ui.activity.earnings;

import com.valravel.ui.activity.earnings.presenter.EarningsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningsActivity_MembersInjector implements MembersInjector<EarningsActivity> {
  private final Provider<EarningsPresenter> presenterProvider;

  public EarningsActivity_MembersInjector(Provider<EarningsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EarningsActivity> create(Provider<EarningsPresenter> presenterProvider) {
    return new EarningsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EarningsActivity instance) {
    // get() runs again on every injectMembers call, so whether activities share one presenter
    // instance depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EarningsActivity instance, EarningsPresenter presenter) {
    instance.presenter = presenter;
  }
}
