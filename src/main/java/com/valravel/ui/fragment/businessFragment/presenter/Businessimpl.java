/*
 * Presenter that sends dashboard and payout requests through an injected API client and routes
 * each asynchronous result to the attached view. attachView must run first, because it stores the
 * view and injects apiInterface; a request made before it would hit a null client. Responses are
 * sorted by HTTP status into success, logout and error callbacks, and network failures become a
 * readable error message.
 */
package com.valravel.ui.fragment.businessFragment.presenter;

import android.app.Activity;

import com.valravel.R;
import com.valravel.common.data.Const;
import com.valravel.common.data.Global;
import com.valravel.common.webServices.ApiInterface;
import com.valravel.models.PayoutRequest;
import com.valravel.models.PayoutResponse;
import com.valravel.models.ReportResponse;
import com.valravel.mvpComponents.base.BasePresenter;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Businessimpl extends BasePresenter<BusinessView> implements BusinessPresenter{

    /**
     * Client qualified as "auth"; it is filled in by attachView, not by a constructor.
     */
    @Named("auth")
    @Inject
    ApiInterface apiInterface;

    @Override
    public void attachView(BusinessView view) {
        super.attachView(view);
        // Each attach builds a new component and injects apiInterface again.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void dashboardDataRequest() {
        apiInterface.getDashboardData().enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                // Only a success code whose body has a true status flag reaches
                // DashboardDataSuccess; a success code with a false flag is shown as "No Data
                // Found".
                if(response.code()==Const.SUCCESS){
                    if(response.body().isStatus()){
                        getView().DashboardDataSuccess(response.body());
                    }else{
                        getView().serviceError("No Data Found");
                    }

                }else if(response.code()==Const.LOGOUT){
                    getView().logoutUser();
                }

            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                // Timeouts and other I/O failures map to a fixed network message; any other
                // throwable passes on its own message, which may be null.
                if(t instanceof SocketTimeoutException || t instanceof IOException){
                    getView().serviceError("Bad network Connection");
                }else{
                    getView().serviceError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void getPayoutDetails(PayoutRequest payoutRequest, Activity activity) {
        // Progress is shown before the request is enqueued and hidden at the end of both
        // callbacks, so every outcome clears it.
        getView().showProgress();
        apiInterface.getPayoutInfo(payoutRequest).enqueue(new Callback<PayoutResponse>() {
            @Override
            public void onResponse(Call<PayoutResponse> call, Response<PayoutResponse> response) {
                Global.setLogger("TAG", "onResponse:getPayoutDetails " + response.code());
                if(response.code()==Const.SUCCESS){
                    getView().payoutDetailSuccess(response.body());
                }else if(response.code()==Const.LOGOUT){
                    getView().logoutUser();
                }else{
                    // Codes other than success and logout fall back to the service_error string,
                    // read from the passed Activity's resources, so that Activity must still be
                    // usable when the callback runs.
                    getView().serviceError(activity.getResources().getString(R.string.service_error));
                }
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<PayoutResponse> call, Throwable t) {
                if(t instanceof SocketTimeoutException || t instanceof IOException){
                    getView().serviceError(activity.getResources().getString(R.string.bad_network));
                }else{
                    getView().serviceError(t.getMessage());
                }
                getView().hideProgress();

            }
        });
    }

}
