/*
 * Sets LoginImpl's apiInterface field from a Provider: injectMembers calls get() once per
 * injection and hands the result to injectApiInterface.
 */
package com.valravel.ui.activity.login.presenter;

import com.valravel.common.webServices.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class LoginImpl_MembersInjector implements MembersInjector<LoginImpl> {
    private final Provider<ApiInterface> apiInterfaceProvider;

    public LoginImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
        this.apiInterfaceProvider = apiInterfaceProvider;
    }

    public static MembersInjector<LoginImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
        return new LoginImpl_MembersInjector(apiInterfaceProvider);
    }

    @Override
    public void injectMembers(LoginImpl instance) {
        injectApiInterface(instance, apiInterfaceProvider.get());
    }

    /**
     * Writes the field directly, so it needs apiInterface to be visible within the package.
     */
    @Named("non-auth")
    public static void injectApiInterface(LoginImpl loginImpl, ApiInterface apiInterface) {
        loginImpl.apiInterface = apiInterface;
    }
}
