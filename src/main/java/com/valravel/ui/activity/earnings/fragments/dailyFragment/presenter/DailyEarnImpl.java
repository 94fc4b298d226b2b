/*
 * Fetches one day's earnings over Retrofit and passes the outcome to the attached view. attachView
 * stores the view and then injects the auth-named ApiInterface, so getEarningDetails works only
 * after attachView has run. getEarningDetails shows progress and enqueues the request
 * asynchronously. On a response, a SUCCESS code with a true status delivers the body to the view,
 * and a LOGOUT code asks the view to log the user out. On a failure, the view gets an error
 * message. Both callbacks end by hiding progress.
 */
package com.valravel.ui.activity.earnings.fragments.dailyFragment.presenter;

import com.valravel.common.data.Const;
import com.valravel.common.webServices.ApiInterface;
import com.valravel.models.DailyEarningsResponse;
import com.valravel.mvpComponents.base.BasePresenter;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyEarnImpl extends BasePresenter<DailyEarnView> implements DailyEarnPresenter {

    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(DailyEarnView dailyEarnView) {
        super.attachView(dailyEarnView);
        // apiInterface stays null until this line runs, and each attach builds a new component.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getEarningDetails(String date) {
        getView().showProgress();
        apiInterface.getEarning(date).enqueue(new Callback<DailyEarningsResponse>() {
            @Override
            public void onResponse(Call<DailyEarningsResponse> call, Response<DailyEarningsResponse> response) {
                // Any other code is ignored apart from hiding progress, and so is a SUCCESS body
                // whose status is false.
                if (response.code() == Const.SUCCESS) {
                    if (response.body().isStatus()) {
                        getView().getEarnDetails(response.body());
                    }
                } else {
                    if (response.code() == Const.LOGOUT)
                        getView().logoutUser();
                }
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<DailyEarningsResponse> call, Throwable t) {
                // SocketTimeoutException is itself an IOException, so every I/O failure gets the
                // fixed network message and any other throwable shows its own message.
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
