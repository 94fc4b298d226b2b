/*
 * Fetches a payout summary for a PayoutRequest and passes the outcome to the attached
 * PayoutDetailView. attachView must run first, because it stores the view and injects the
 * authenticated ApiInterface; without it getPayoutSummary has no client to call. Each request
 * shows progress and enqueues an asynchronous Retrofit call. The callbacks report success, an
 * error message or a logout, and then hide progress. The Activity is used only to look up string
 * resources for the messages.
 */
package com.valravel.ui.activity.payoutDetails.presenter;

import android.app.Activity;

import com.valravel.R;
import com.valravel.common.data.Const;
import com.valravel.common.webServices.ApiInterface;
import com.valravel.models.PayoutRequest;
import com.valravel.models.PayoutSummaryResponse;
import com.valravel.mvpComponents.base.BasePresenter;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayoutDetailImpl extends BasePresenter<PayoutDetailView> implements PayoutDetailPresenter {

    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(PayoutDetailView view) {
        super.attachView(view);
        // Injection runs after the view is attached and builds a new component on each call. The
        // @Named("auth") qualifier selects which ApiInterface binding fills apiInterface.
        DaggerAppComponent.create().inject(this);
    }


    @Override
    public void getPayoutSummary(PayoutRequest payoutRequest, final Activity activity) {

        getView().showProgress();

        apiInterface.getSummaryDetails(payoutRequest).enqueue(new Callback<PayoutSummaryResponse>() {
            @Override
            public void onResponse(Call<PayoutSummaryResponse> call, Response<PayoutSummaryResponse> response) {
                // Const.SUCCESS and Const.LOGOUT are compared against the HTTP status code. A
                // logout code signs the user out instead of showing an error.
                if (response.code() == Const.SUCCESS) {
                    // When status is false nothing is reported to the view; only the progress
                    // indicator is hidden below.
                    if (response.body().isStatus()) {
                        // An empty details list is reported as a no-records error, so
                        // getSummarySuccess only ever receives at least one detail.
                        if (response.body().getDetails().size() > 0)
                            getView().getSummarySuccess(response.body());
                        else
                            getView().serviceError(activity.getResources().getString(R.string.no_records));
                    }
                } else if (response.code() == Const.LOGOUT) {
                    getView().logoutUser();
                } else {
                    getView().serviceError(activity.getResources().getString(R.string.service_error));
                }
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<PayoutSummaryResponse> call, Throwable t) {
                // Timeouts and other I/O failures both show the bad-network string. Any other
                // throwable shows its own message text.
                if (t instanceof SocketTimeoutException || t instanceof IOException) {
                    getView().serviceError(activity.getResources().getString(R.string.bad_network));
                } else
                    getView().serviceError(t.getMessage());
                getView().hideProgress();
            }
        });


    }
}
