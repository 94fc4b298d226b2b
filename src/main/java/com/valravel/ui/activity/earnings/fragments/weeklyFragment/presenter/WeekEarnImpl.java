/*
 * Fetches weekly earnings for a date through the injected API and passes the result to the
 * attached view. attachView must run first: it stores the view and fills apiInterface, so
 * getEarningDetails called before it has no API to use. Each request shows progress, is enqueued
 * asynchronously, and both callbacks hide progress as their last step.
 */
package com.valravel.ui.activity.earnings.fragments.weeklyFragment.presenter;

import com.valravel.common.data.Const;
import com.valravel.common.webServices.ApiInterface;
import com.valravel.models.WeeklyEarningsResponse;
import com.valravel.mvpComponents.base.BasePresenter;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the weekly earnings screen. It requests the week's earnings for a date and reports
 * the result through WeekEarnView.
 */
public class WeekEarnImpl extends BasePresenter<WeekEarnView> implements WeekEarnPresenter {

    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(WeekEarnView view) {
        super.attachView(view);
        // A fresh component is created on every attach, and it fills apiInterface with the binding
        // named auth.
        DaggerAppComponent.create().inject(WeekEarnImpl.this);
    }

    @Override
    public void getEarningDetails(String date) {
        getView().showProgress();
        apiInterface.getWeeklyEarning(date).enqueue(new Callback<WeeklyEarningsResponse>() {
            @Override
            public void onResponse(Call<WeeklyEarningsResponse> call, Response<WeeklyEarningsResponse> response) {
                // The view receives data only when the code is SUCCESS and the body reports status
                // true. A success with status false shows nothing but still hides progress. LOGOUT
                // asks the view to log out, and any other code is dropped without a message.
                if (response.code() == Const.SUCCESS) {
                    if (response.body().isStatus()) {
                        getView().getEarnDetails(response.body());
                    }
                } else if (response.code() == Const.LOGOUT) {
                    getView().logoutUser();
                }
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<WeeklyEarningsResponse> call, Throwable t) {
                // Any IOException, including a socket timeout, maps to the fixed network text.
                // Every other throwable passes its own message, which may be null.
                if (t instanceof SocketTimeoutException || t instanceof IOException) {
                    getView().serviceError("Bad network Connection");
                } else {
                    getView().serviceError(t.getMessage());
                }
                getView().hideProgress();
            }
        });
    }
}
