/*
 * Sets FoodManagementFragment's presenter from a provider: injectMembers takes one presenter per
 * call and passes it to the static setter, which assigns the field directly.
 */
package com.valravel.ui.fragment.foodmanagement;

import com.valravel.ui.fragment.foodmanagement.presenter.ManageFoodPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodManagementFragment_MembersInjector implements MembersInjector<FoodManagementFragment> {
  private final Provider<ManageFoodPresenter> presenterProvider;

  public FoodManagementFragment_MembersInjector(Provider<ManageFoodPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FoodManagementFragment> create(
      Provider<ManageFoodPresenter> presenterProvider) {
    return new FoodManagementFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FoodManagementFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Usable alone with an existing presenter; the fragment's presenter stays null until this or
   * injectMembers runs.
   */
  public static void injectPresenter(FoodManagementFragment instance, ManageFoodPresenter presenter) {
    instance.presenter = presenter;
  }
}
