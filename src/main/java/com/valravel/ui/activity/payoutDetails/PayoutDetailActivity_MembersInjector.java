/*
 * Sets the activity's presenter from a provider: injectMembers takes a value from the provider on
 * each call and hands it to the static injectPresenter, which writes the field directly, so that
 * field cannot be private.
 */
package com.valravel.ui.activity.payoutDetails;

import com.valravel.ui.activity.payoutDetails.presenter.PayoutDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutDetailActivity_MembersInjector
    implements MembersInjector<PayoutDetailActivity> {
  private final Provider<PayoutDetailPresenter> presenterProvider;

  public PayoutDetailActivity_MembersInjector(Provider<PayoutDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayoutDetailActivity> create(
      Provider<PayoutDetailPresenter> presenterProvider) {
    return new PayoutDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayoutDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PayoutDetailActivity instance,
      PayoutDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
