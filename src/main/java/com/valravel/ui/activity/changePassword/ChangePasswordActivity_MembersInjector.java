/*
 * Puts a presenter into the activity's presenter field. create wraps a Provider, and injectMembers
 * takes one presenter from it and passes it to injectPresenter. injectPresenter writes the field
 * directly, so that field cannot be private.
 */
package com.valravel.ui.activity.changePassword;

import com.valravel.ui.activity.changePassword.presenter.ChangePasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordPresenter> presenterProvider;

  public ChangePasswordActivity_MembersInjector(Provider<ChangePasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChangePasswordPresenter> presenterProvider) {
    return new ChangePasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // The provider is asked on each call, so whether a presenter is shared depends on how it is
    // bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangePasswordActivity instance,
      ChangePasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
