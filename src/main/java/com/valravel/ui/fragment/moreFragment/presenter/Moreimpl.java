/*
 * Presenter that sends the logout call and maps its outcome onto the attached MoreView. attachView
 * stores the view before injecting the auth-qualified API client, so logoutRequest only works
 * after attachView. The request runs asynchronously through Retrofit. Every path ends by hiding
 * the progress indicator shown at the start. The passed Activity supplies the localized error
 * strings.
 */
package com.valravel.ui.fragment.moreFragment.presenter;

import android.app.Activity;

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

public class Moreimpl extends BasePresenter<MoreView> implements MorePresenter {

    @Named("auth")
    @Inject
    ApiInterface apiInterface;

    @Override
    public void attachView(MoreView view) {
        super.attachView(view);
        // Builds a fresh component on each attach, so apiInterface stays null until the first
        // attach.
        DaggerAppComponent.create().inject(this);
    }


    @Override
    public void logoutRequest(final Activity activity) {
        getView().showProgress();
        apiInterface.logout().enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                // 200 and 401 get their own handling. Any other status shows the generic
                // service error.
                if (response.code() == Const.SUCCESS) {
                    // A 200 reply can still report failure through its status flag, which shows
                    // the logout-failed message.
                    if (response.body().isStatus())
                        getView().LogoutSuccess(response.body());
                    else
                        getView().serviceError(activity.getResources().getString(R.string.logout_failed));
                } else if (response.code() == Const.LOGOUT) {
                    getView().logoutUser();
                } else {
                    getView().serviceError(activity.getResources().getString(R.string.service_error));
                }
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // SocketTimeoutException is itself an IOException, so any I/O failure shows the
                // bad-network text. Any other throwable shows its own message, which may be null.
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
