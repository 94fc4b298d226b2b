/*
 * Hands TransactionPresenter objects to the component: create or the constructor captures the
 * module, and every get() asks it for a presenter through addtransactionPresenter, then checks for
 * null.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.ui.activity.transactionHistory.presenter.TransactionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_AddtransactionPresenterFactory implements Factory<TransactionPresenter> {
  private final PresenterModule module;

  public PresenterModule_AddtransactionPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public TransactionPresenter get() {
    return addtransactionPresenter(module);
  }

  public static PresenterModule_AddtransactionPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AddtransactionPresenterFactory(module);
  }

  public static TransactionPresenter addtransactionPresenter(PresenterModule instance) {
    // Any exception thrown by the module method or by the null check propagates unchanged to
    // whoever asked the component for the presenter.
    return Preconditions.checkNotNullFromProvides(instance.addtransactionPresenter());
  }
}
