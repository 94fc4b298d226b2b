/*
 * Dagger members injector that assigns a BusinessPresenter to the fragment's package-visible
 * presenter field. injectMembers asks the wrapped provider for a value on each call.
 * BusinessFragment triggers this when it calls inject on the component in onCreateView.
 */
package com.valravel.ui.fragment.businessFragment;

import com.valravel.ui.fragment.businessFragment.presenter.BusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessFragment_MembersInjector implements MembersInjector<BusinessFragment> {
  private final Provider<BusinessPresenter> presenterProvider;

  public BusinessFragment_MembersInjector(Provider<BusinessPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusinessFragment> create(
      Provider<BusinessPresenter> presenterProvider) {
    return new BusinessFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BusinessFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BusinessFragment instance, BusinessPresenter presenter) {
    instance.presenter = presenter;
  }
}
