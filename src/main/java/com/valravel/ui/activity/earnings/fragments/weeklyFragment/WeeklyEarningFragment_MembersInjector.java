/*
 * Dagger members injector that assigns WeeklyEarningFragment's package-visible presenter field
 * directly, which is why that field cannot be private. The static injectPresenter lets a component
 * set it without creating this injector.
 */
package com.valravel.ui.activity.earnings.fragments.weeklyFragment;

import com.valravel.ui.activity.earnings.fragments.weeklyFragment.presenter.WeekEarnPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WeeklyEarningFragment's presenter field from a provider, fetched anew on every
 * injectMembers call.
 */
public final class WeeklyEarningFragment_MembersInjector implements MembersInjector<WeeklyEarningFragment> {
  private final Provider<WeekEarnPresenter> presenterProvider;

  public WeeklyEarningFragment_MembersInjector(Provider<WeekEarnPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeeklyEarningFragment> create(
      Provider<WeekEarnPresenter> presenterProvider) {
    return new WeeklyEarningFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeeklyEarningFragment instance) {
    // The provider is read just before assignment, so each call may hand over a different
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WeeklyEarningFragment instance, WeekEarnPresenter presenter) {
    // Overwrites any earlier presenter, so a repeated injection replaces it.
    instance.presenter = presenter;
  }
}
