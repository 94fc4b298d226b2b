/*
 * Fills TransactionActivity's presenter field from a Provider. The constructor and create only
 * store the provider. injectMembers asks it for an instance at the moment of injection and passes
 * it to injectPresenter, which writes the field directly; this is why that field must stay visible
 * within the package.
 */
package com.valravel.ui.activity.transactionHistory;

import com.valravel.ui.activity.transactionHistory.presenter.TransactionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionActivity_MembersInjector
    implements MembersInjector<TransactionActivity> {
  private final Provider<TransactionPresenter> presenterProvider;

  public TransactionActivity_MembersInjector(Provider<TransactionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransactionActivity> create(
      Provider<TransactionPresenter> presenterProvider) {
    return new TransactionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransactionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TransactionActivity instance,
      TransactionPresenter presenter) {
    instance.presenter = presenter;
  }
}
