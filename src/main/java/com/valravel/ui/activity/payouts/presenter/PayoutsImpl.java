/*
 * Fetches payout details for the payouts screen and reports the outcome to the attached
 * PayoutsView. attachView must run before getPayoutDetails, because it is what injects the
 * authenticated ApiInterface through Dagger. The request then runs asynchronously with Retrofit.
 * Each outcome, success or failure, ends by hiding the progress shown at the start.
 */
package com.valravel.ui.activity.payouts.presenter;

import android.app.Activity;

import com.valravel.R;
import com.valravel.common.data.Const;
import com.valravel.common.webServices.ApiInterface;
import com.valravel.models.PayoutRequest;
import com.valravel.models.PayoutResponse;
import com.valravel.mvpComponents.base.BasePresenter;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayoutsImpl extends BasePresenter<PayoutsView> implements PayoutsPresenter {

    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(PayoutsView view) {
        super.attachView(view);
        // Builds a new component on every attach and fills apiInterface from it.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getPayoutDetails(PayoutRequest input, final Activity activity) {
        getView().showProgress();
        apiInterface.getPayoutInfo(input).enqueue(new Callback<PayoutResponse>() {
            @Override
            public void onResponse(Call<PayoutResponse> call, Response<PayoutResponse> response) {
                // Only the SUCCESS code passes the body on. The LOGOUT code signs the user out,
                // and any other code shows the generic service error.
                if (response.code() == Const.SUCCESS) {
                    getView().payoutDetailSuccess(response.body());
                } else if (response.code() == Const.LOGOUT) {
                    getView().logoutUser();
                } else {
                    getView().serviceError(activity.getResources().getString(R.string.service_error));
                }
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<PayoutResponse> call, Throwable t) {
                // SocketTimeoutException is itself an IOException, so the second check covers
                // both. Any other failure shows its own message, which can be null.
                if (t instanceof SocketTimeoutException || t instanceof IOException) {
                    getView().serviceError(activity.getResources().getString(R.string.bad_network));
                } else {
                    getView().serviceError(t.getMessage());
                }
                getView().hideProgress();
            }
        });
    }
}
