/*
 * Contract that OrdersImpl implements: a first-page load with optional progress, a next-page load,
 * and a status update for one order at a list position.
 */
package com.valravel.ui.activity.orders.presenter;

import android.app.Activity;

import com.valravel.mvpComponents.base.Presenter;

import java.util.HashMap;

public interface OrdersPresenter extends Presenter<OrdersView> {
    void ordersListFirstApi(HashMap hashMap, String lang, boolean showProgress, Activity activity);

    void ordersListNexttApi(HashMap hashMap, String lang, Activity activity);

    void statusUpdateApi(int position, int requestId, int status, String lang, Activity activity);
}
