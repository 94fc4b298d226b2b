/*
 * Monthly earnings presenter. attachView stores the view and injects the authenticated API client;
 * getEarningDetails shows progress, queues the request and handles the reply on callback. A
 * success code with a true status goes to the view, the LOGOUT code logs the user out, and
 * failures become an error message. Progress is hidden in every branch.
 */
package com.valravel.ui.activity.earnings.fragments.monthlyFragment.presenter;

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
 * Presenter for the monthly earnings screen. It requests the month's earnings for a date and
 * reports the result through MonthlyEarnView.
 */
public class MonthlyEarnImpl extends BasePresenter<MonthlyEarnView> implements MonthlyEarnPresenter {

    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(MonthlyEarnView view) {
        super.attachView(view);
        // apiInterface is set only here, so getEarningDetails must not be called before attachView.
        DaggerAppComponent.create().inject(MonthlyEarnImpl.this);
    }

    @Override
    public void getEarningDetails(String date) {
        getView().showProgress();
        apiInterface.getMonthlyEarning(date).enqueue(new Callback<WeeklyEarningsResponse>() {
            // Every getView call in these callbacks throws if the view was detached before the
            // reply arrived.
            @Override
            public void onResponse(Call<WeeklyEarningsResponse> call, Response<WeeklyEarningsResponse> response) {
                if (response.code() == Const.SUCCESS) {
                    // A success reply whose status flag is false changes nothing on screen besides
                    // hiding progress.
                    if (response.body().isStatus()) {
                        getView().getEarnDetails(response.body());
                    }
                } else if (response.code() == Const.LOGOUT) {
                    getView().logoutUser();
                }
                // Reached for every code, including codes neither branch handles.
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<WeeklyEarningsResponse> call, Throwable t) {
                // IOException already covers SocketTimeoutException, so any I/O failure gets the
                // fixed network message, and only other throwables show their own message.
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
