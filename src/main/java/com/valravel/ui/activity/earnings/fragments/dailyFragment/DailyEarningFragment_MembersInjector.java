/*
 * Fills a DailyEarningFragment's presenter field. injectMembers takes one DailyEarnPresenter from
 * the provider and passes it to the static injectPresenter, which can also be called on its own
 * with a presenter that is already built.
 */
package com.valravel.ui.activity.earnings.fragments.dailyFragment;

import com.valravel.ui.activity.earnings.fragments.dailyFragment.presenter.DailyEarnPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyEarningFragment_MembersInjector implements MembersInjector<DailyEarningFragment> {
  private final Provider<DailyEarnPresenter> presenterProvider;

  public DailyEarningFragment_MembersInjector(Provider<DailyEarnPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DailyEarningFragment> create(
      Provider<DailyEarnPresenter> presenterProvider) {
    return new DailyEarningFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DailyEarningFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the fragment's presenter field must stay
   * package-visible for this to compile.
   */
  public static void injectPresenter(DailyEarningFragment instance, DailyEarnPresenter presenter) {
    instance.presenter = presenter;
  }
}
