/*
 * Presenter for the main screen that sends two REST calls through an injected ApiInterface and
 * reports each outcome to the attached MainView. attachView must run first, because it stores the
 * view and then has a new DaggerAppComponent fill apiInterface; a request made before that would
 * find the field unset. Both requests run asynchronously through Retrofit's enqueue. Each callback
 * maps the result to one view method: an HTTP code equal to Const.SUCCESS, one equal to
 * Const.LOGOUT, any other code, or a transport failure. The Activity argument is used only to look
 * up error strings.
 */
package com.valravel.ui.activity.main.presenter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.valravel.R;
import com.valravel.common.data.Const;
import com.valravel.common.webServices.ApiInterface;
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

public class MainImpl extends BasePresenter<MainView> implements MainPresenter {

    /**
     * Filled by the component in attachView with the binding qualified as "auth"; the field is
     * null until then.
     */
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(MainView view) {
        super.attachView(view);
        // create() builds a new component on every attach, so re-attaching injects apiInterface
        // again.
        DaggerAppComponent.create().inject(MainImpl.this);
    }

    @Override
    public void availableUpdateRequest(String in_and_out, String lang, Activity activity) {
        // This progress indicator is hidden in both callbacks, after the view has been told the
        // outcome.
        getView().showProgress();
        // in_and_out and lang go to statusUpdate unchanged.
        Call<UpdateResponse> call = apiInterface.statusUpdate(in_and_out, lang);
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(@NonNull Call<UpdateResponse> call, @NonNull Response<UpdateResponse> response) {
                if (response.code() == Const.SUCCESS) {
                    // A success code can still carry status false; the server's own message is
                    // then shown as the error.
                    if (response.body().isStatus()) {
                        getView().availableUpdateSuccess(response.body());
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
            public void onFailure(@NonNull Call<UpdateResponse> call, @NonNull Throwable t) {
                // Timeouts and other I/O failures show the bad_network string; any other throwable
                // shows its own message.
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
    public void getAvailableStatus(Activity activity) {
        // This request shows no progress indicator first. Only a body whose status is true reaches
        // getStatusSuccess; status false makes no view call.
        Call<UpdateResponse> call = apiInterface.getRestaurantStatus();
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(@NonNull Call<UpdateResponse> call, @NonNull Response<UpdateResponse> response) {
                if (response.code() == Const.SUCCESS) {
                    if (response.body().isStatus()) {
                        getView().getStatusSuccess(response.body());
                    }
                } else if (response.code() == Const.LOGOUT) {
                    getView().logoutUser();
                } else {
                    getView().serviceError(activity.getResources().getString(R.string.service_error));
                }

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
}
