/*
 * Fills MainActivity's two injected presenter fields. injectMembers calls get() on each Provider
 * and assigns the main presenter before the orders presenter. The static inject methods write the
 * fields directly, so those fields must be visible within the package. MainActivity runs this
 * injection through DaggerAppComponent before it attaches either presenter.
 */
package com.valravel.ui.activity.main;

import com.valravel.ui.activity.main.presenter.MainPresenter;
import com.valravel.ui.activity.orders.presenter.OrdersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> presenterProvider;

    private final Provider<OrdersPresenter> mOrderPresenterProvider;

    /**
     * Providers are only stored here; a presenter is obtained when injectMembers runs.
     */
    public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider, Provider<OrdersPresenter> mOrderPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.mOrderPresenterProvider = mOrderPresenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider, Provider<OrdersPresenter> mOrderPresenterProvider) {
        return new MainActivity_MembersInjector(presenterProvider, mOrderPresenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectMOrderPresenter(instance, mOrderPresenterProvider.get());
    }

    public static void injectPresenter(MainActivity mainActivity, MainPresenter presenter) {
        mainActivity.presenter = presenter;
    }

    public static void injectMOrderPresenter(MainActivity mainActivity, OrdersPresenter mOrderPresenter) {
        mainActivity.mOrderPresenter = mOrderPresenter;
    }
}
