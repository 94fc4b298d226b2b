/*
 * Dagger members injector that fills TransactionImpl's "auth" ApiInterface field. create wraps a
 * provider. injectMembers asks that provider for a value on each call and hands it to the static
 * injectApiInterface, which writes the package-visible field directly, so the injector has to sit
 * in the presenter's package.
 */
package com.valravel.ui.activity.transactionHistory.presenter;

import com.valravel.common.webServices.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class TransactionImpl_MembersInjector implements MembersInjector<TransactionImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public TransactionImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<TransactionImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new TransactionImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(TransactionImpl instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  @Named("auth")
  public static void injectApiInterface(TransactionImpl instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
