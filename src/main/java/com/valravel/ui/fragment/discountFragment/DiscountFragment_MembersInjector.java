/*
 * Injects DiscountFragment's presenter field from a provider: injectMembers asks the provider for
 * an instance and assigns it straight to the field, so that field must not be private.
 */
package com.valravel.ui.fragment.discountFragment;

import com.valravel.ui.fragment.discountFragment.presenter.DiscountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountFragment_MembersInjector implements MembersInjector<DiscountFragment> {
  private final Provider<DiscountPresenter> presenterProvider;

  public DiscountFragment_MembersInjector(Provider<DiscountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscountFragment> create(
      Provider<DiscountPresenter> presenterProvider) {
    return new DiscountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiscountFragment instance) {
    // The provider is called once per injection; whether the presenter is shared depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DiscountFragment instance, DiscountPresenter presenter) {
    instance.presenter = presenter;
  }
}
