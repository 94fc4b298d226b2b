/*
 * Carries out the discount presenter contract over the network: each request shows progress,
 * queues an asynchronous call on the injected API client, and maps the outcome onto the attached
 * view. A response whose HTTP code and body status both indicate success goes to the matching
 * success callback, and a logout code triggers logoutUser. Every other outcome, including
 * transport failures, becomes a serviceError message read from the activity's resources. The API
 * client is only filled in by attachView, so the view must be attached before either request is
 * made.
 */
package com.valravel.ui.fragment.discountFragment.presenter;

import android.app.Activity;

import com.valravel.R;
import com.valravel.common.data.Const;
import com.valravel.common.webServices.ApiInterface;
import com.valravel.models.DiscountUpdate;
import com.valravel.models.GetDataResponse;
import com.valravel.models.UpdateResponse;
import com.valravel.mvpComponents.base.BasePresenter;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Discountimpl extends BasePresenter<DiscountView> implements DiscountPresenter {

    /**
     * Client qualified as "auth"; it stays null until attachView runs the injection.
     */
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(DiscountView mvpView) {
        super.attachView(mvpView);
        // Builds a fresh component on each attach and injects apiInterface into this presenter;
        // calling a request before this would dereference a null client.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void discountUpdateRequest(DiscountUpdate discountUpdate, Activity activity) {
        getView().showProgress();
        apiInterface.updateDiscount(discountUpdate).enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                // A 200 response with a false status counts as a failure. A 401 logs the user out.
                // Any other code shows the generic service error.
                if (response.code() == Const.SUCCESS) {
                    if (response.body().isStatus())
                        getView().discountUpdateSuccess(response.body());
                    else
                        getView().serviceError(activity.getResources().getString(R.string.failed_try_again));
                } else if (response.code() == Const.LOGOUT)
                    getView().logoutUser();
                else
                    getView().serviceError(activity.getResources().getString(R.string.service_error));
                // Runs after whichever branch was taken, closing the spinner opened before the
                // call.
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // Any IOException, timeouts included, is reported as a network problem; other
                // throwables show their own message, which may be null.
                if (t instanceof SocketTimeoutException || t instanceof IOException)
                    getView().serviceError(activity.getResources().getString(R.string.bad_network));
                else
                    getView().serviceError(t.getMessage());
                getView().hideProgress();
            }
        });
    }

    @Override
    public void getDiscountData(Activity activity) {
        getView().showProgress();
        // Same handling as discountUpdateRequest, except that a false body status shows the
        // offer-data failure string instead.
        apiInterface.getDiscount().enqueue(new Callback<GetDataResponse>() {
            @Override
            public void onResponse(Call<GetDataResponse> call, Response<GetDataResponse> response) {
                if (response.code() == Const.SUCCESS) {
                    if (response.body().isStatus()) {
                        getView().discountDataSuccess(response.body());
                    } else
                        getView().serviceError(activity.getResources().getString(R.string.offer_data_failed));
                } else if (response.code() == Const.LOGOUT)
                    getView().logoutUser();
                else
                    getView().serviceError(activity.getResources().getString(R.string.service_error));
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<GetDataResponse> call, Throwable t) {
                if (t instanceof SocketTimeoutException || t instanceof IOException)
                    getView().serviceError(activity.getResources().getString(R.string.bad_network));
                else
                    getView().serviceError(t.getMessage());
                getView().hideProgress();
            }
        });
    }
}
