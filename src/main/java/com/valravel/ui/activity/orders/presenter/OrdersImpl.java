/*
 * Sends order-list and status-update requests through the injected "auth" ApiInterface and reports
 * the results to the attached OrdersView. attachView must run first: it stores the view and fills
 * apiInterface, and every callback goes through getView(). Each request is queued asynchronously.
 * The HTTP code Const.SUCCESS leads to a success callback, Const.LOGOUT leads to logoutUser, and
 * I/O failures show the bad_network text. Every response and failure path ends with hideProgress.
 */
package com.valravel.ui.activity.orders.presenter;

import android.app.Activity;
import android.util.Log;

import com.valravel.R;
import com.valravel.common.data.Const;
import com.valravel.common.webServices.ApiInterface;
import com.valravel.models.OrderListResponse;
import com.valravel.models.UpdateResponse;
import com.valravel.mvpComponents.base.BasePresenter;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdersImpl extends BasePresenter<OrdersView> implements OrdersPresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(OrdersView baseView) {
        super.attachView(baseView);
        // A new Dagger component is created on each attach and fills apiInterface. Until this
        // runs, apiInterface is null.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void ordersListFirstApi(HashMap hashMap, String lang, boolean showProgress, Activity activity) {
        // When showProgress is false the load runs silently, for example as a background refresh.
        if (showProgress) {
            getView().showProgress();
        }

        callOrderListApi(hashMap, lang).enqueue(new Callback<OrderListResponse>() {
            @Override
            public void onResponse(Call<OrderListResponse> call, Response<OrderListResponse> response) {
                if (response.code() == Const.SUCCESS) {
                    if (response.body().isStatus()) {
                        getView().ordersListFirsSuccess(response.body());
                    } else {
                        // An error flag in the body is reported only for visible loads. Silent
                        // loads drop the message.
                        if (showProgress) {
                            getView().serviceError(response.body().getMessage());
                        }
                    }
                } else if (response.code() == Const.LOGOUT) {
                    getView().logoutUser();
                }
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<OrderListResponse> call, Throwable t) {
                // SocketTimeoutException is itself an IOException, so every I/O failure, timeouts
                // included, shows bad_network. Other throwables show their own message.
                if (t instanceof SocketTimeoutException || t instanceof IOException) {
                    getView().serviceError(activity.getResources().getString(R.string.bad_network));
                } else {
                    getView().serviceError(t.getMessage());
                }
                getView().hideProgress();
            }
        });
    }

    @Override
    public void ordersListNexttApi(HashMap hashMap, String lang, Activity activity) {
        // Unlike the first-page call, progress is always shown here.
        getView().showProgress();
        callOrderListApi(hashMap, lang).enqueue(new Callback<OrderListResponse>() {
            @Override
            public void onResponse(Call<OrderListResponse> call, Response<OrderListResponse> response) {
                if (response.code() == Const.SUCCESS) {
                    // The body is passed on without checking its status flag, so the view must
                    // handle an unsuccessful body itself.
                    getView().ordersListNextSuccess(response.body());
                } else if (response.code() == Const.LOGOUT) {
                    getView().logoutUser();
                } else {
                    // Unlike the first-page call, any other HTTP code shows the generic
                    // service_error text.
                    getView().serviceError(activity.getResources().getString(R.string.service_error));
                }
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<OrderListResponse> call, Throwable t) {
                if (t instanceof SocketTimeoutException || t instanceof IOException) {
                    getView().serviceError(activity.getResources().getString(R.string.bad_network));
                } else {
                    getView().serviceError(t.getMessage());
                }
                getView().hideProgress();
            }
        });
    }

    @Override
    public void statusUpdateApi(int position, int requestId, int status, String lang, Activity activity) {
        getView().showProgress();
        // Only requestId and status are sent. position is passed back to statusUpdateSuccess so the
        // view can update that row.
        Call call = apiInterface.setStatus(requestId, status, lang);
        // Logs the outgoing request before it is queued.
        Log.d("TAG", "statusUpdateApi:--- " + call.request());
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                Log.d("TAG", "statusUpdateApi:--- " + response.code());
                if (response.code() == Const.SUCCESS) {
                    if (response.body().isStatus()) {
                        // position and the requested status are echoed back so the view can update
                        // the matching row without searching.
                        getView().statusUpdateSuccess(response.body(), position, status);
                    } else {
                        getView().serviceError(response.body().getMessage());
                    }
                } else if (response.code() == Const.LOGOUT) {
                    getView().logoutUser();
                } else {
                    getView().serviceError(activity.getResources().getString(R.string.service_error));
                }
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (t instanceof SocketTimeoutException || t instanceof IOException) {
                    getView().serviceError(activity.getResources().getString(R.string.bad_network));
                } else {
                    getView().serviceError(t.getMessage());
                }
                getView().hideProgress();
            }
        });
    }

    /*
     * private api call methods
     * */
    private Call<OrderListResponse> callOrderListApi(HashMap hashMap, String lang) {
        // Shared by the first-page and next-page loads. The map's entries are passed with lang to
        // getOrderList unchanged.
        return apiInterface.getOrderList(hashMap, lang);
    }
}
