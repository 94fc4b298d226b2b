/*
 * Dagger member injector for MoreFragment. injectMembers takes one MorePresenter from the provider
 * on every call and stores it in the fragment's package-visible presenter field through the static
 * injectPresenter, which can also be called on its own.
 */
package com.valravel.ui.fragment.moreFragment;

import com.valravel.ui.fragment.moreFragment.presenter.MorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<MorePresenter> presenterProvider;

  public MoreFragment_MembersInjector(Provider<MorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<MorePresenter> presenterProvider) {
    return new MoreFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // Whether repeated injections share one presenter depends on how the component scopes the
    // provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MoreFragment instance, MorePresenter presenter) {
    instance.presenter = presenter;
  }
}
