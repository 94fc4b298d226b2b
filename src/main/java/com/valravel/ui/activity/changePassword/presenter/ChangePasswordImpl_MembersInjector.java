/*
 * Puts the "auth"-qualified ApiInterface into the presenter's field. create wraps a Provider, and
 * injectMembers takes one instance and passes it to injectApiInterface. That method writes the
 * package-private field directly, and the @Named qualifier picks which binding is used.
 */
package com.valravel.ui.activity.changePassword.presenter;

import com.valravel.common.webServices.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ChangePasswordImpl_MembersInjector implements MembersInjector<ChangePasswordImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public ChangePasswordImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<ChangePasswordImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new ChangePasswordImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(ChangePasswordImpl instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  @Named("auth")
  public static void injectApiInterface(ChangePasswordImpl instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
