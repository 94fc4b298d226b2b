/*
 * Sends the login request for the login screen and turns the reply into view calls. attachView
 * must run first, because it injects the "non-auth" ApiInterface that loginRequest uses.
 * loginRequest shows progress, builds a LoginRequest and enqueues it with Retrofit, and every path
 * through the callback ends with hideProgress. A successful login is also saved in the local DAO
 * store, where MainActivity later reads it.
 */
package com.valravel.ui.activity.login.presenter;

import android.app.Activity;

import com.valravel.R;
import com.valravel.app.App;
import com.valravel.common.data.Const;
import com.valravel.common.data.Global;
import com.valravel.common.webServices.ApiInterface;
import com.valravel.models.LoginRequest;
import com.valravel.models.LoginResponse;
import com.valravel.mvpComponents.base.BasePresenter;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginImpl extends BasePresenter<LoginView> implements LoginPresenter {
    @Inject
    @Named("non-auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(LoginView view) {
        super.attachView(view);
        // Injection follows super.attachView and must come before any loginRequest call, or
        // apiInterface is still null.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void loginRequest(String email, String password, String token, Activity activity) {
        getView().showProgress();
        // The device type is always "android".
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setEmail(email);
        loginRequest.setPassword(password);
        loginRequest.setDevice_token(token);
        loginRequest.setLang(Global.getCurrentLanguage(activity));
        loginRequest.setDevice_type("android");
        // enqueue returns at once, and the reply arrives later in one of the two callbacks below.
        apiInterface.login(loginRequest).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // HTTP 200 reports the server's result to the view. Any other code reports the
                // generic service error.
                if (response.code() == Const.SUCCESS) {
                    if (response.body().getStatus()) {
                        // insertOrReplace keeps this response as the stored login row, which other
                        // screens load.
                        App.getInstance().getmDaoSession().getLoginResponseDao().insertOrReplace(response.body());
                        getView().loginSuccess(response.body());
                    } else getView().serviceError(response.body().getMessage());
                } else {
                    getView().serviceError(activity.getResources().getString(R.string.service_error));
                }
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // SocketTimeoutException is itself an IOException, so every I/O failure gets the
                // bad_network text. Other throwables pass on their own message.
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
