/*
 * Dagger member injector that sets MonthlyEarningFragment's presenter field from a provider.
 * injectMembers calls presenterProvider.get() each time, so whether separate fragments share one
 * presenter depends on how the provider is scoped. The static injectPresenter writes the field
 * directly, so the field cannot be private.
 */
package com.valravel.ui.activity.earnings.fragments.monthlyFragment;

import com.valravel.ui.activity.earnings.fragments.monthlyFragment.presenter.MonthlyEarnPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlyEarningFragment_MembersInjector implements MembersInjector<MonthlyEarningFragment> {
  private final Provider<MonthlyEarnPresenter> presenterProvider;

  public MonthlyEarningFragment_MembersInjector(Provider<MonthlyEarnPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MonthlyEarningFragment> create(
      Provider<MonthlyEarnPresenter> presenterProvider) {
    return new MonthlyEarningFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MonthlyEarningFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Lets generated component code assign the field without building an injector instance.
   */
  public static void injectPresenter(MonthlyEarningFragment instance, MonthlyEarnPresenter presenter) {
    instance.presenter = presenter;
  }
}
