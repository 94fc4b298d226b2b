/*
 * Sends the password change over Retrofit and reports the result to the attached view. attachView
 * must be called before changePasswordRequest, because apiInterface is only injected there. Each
 * request shows progress first. Every callback path reports its result and then hides the
 * progress.
 */
package com.valravel.ui.activity.changePassword.presenter;

import android.app.Activity;

import com.valravel.R;
import com.valravel.common.data.Const;
import com.valravel.common.webServices.ApiInterface;
import com.valravel.models.ChangePasswordRequest;
import com.valravel.models.ChangePasswordResponse;
import com.valravel.mvpComponents.base.BasePresenter;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordImpl extends BasePresenter<ChangePasswordView> implements ChangePasswordPresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(ChangePasswordView baseView) {
        super.attachView(baseView);
        // Until a view is attached, apiInterface stays null.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void changePasswordRequest(ChangePasswordRequest request, String lang, Activity activity) {
        // Shown before the call is queued; both callbacks end with hideProgress, so the dialog
        // always closes.
        getView().showProgress();
        // enqueue returns at once. On Android, Retrofit runs these callbacks on the main thread,
        // so they can touch the view.
        apiInterface.changePassword(request, lang).enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                // A 200 with status true is success, and a 200 with status false shows the
                // server's message. A 401 logs the user out; any other code shows the generic
                // service error.
                if (response.code() == Const.SUCCESS) {
                    if (response.body().isStatus()) {
                        getView().changePasswordSuccess(response.body());
                    } else {
                        getView().serviceError(response.body().getMessage());
                    }
                } else if (response.code() == Const.LOGOUT) {
                    getView().logoutUser();
                } else {
                    // The activity is needed only to read this resource string.
                    getView().serviceError(activity.getResources().getString(R.string.service_error));
                }
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {

                // SocketTimeoutException is itself an IOException, so every I/O failure shows
                // bad_network. Any other throwable shows its own message.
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
