/*
 * Runs the food-management requests against the ApiInterface qualified as "auth" and reports each
 * outcome to the attached ManageFoodView. attachView must run before any request, because it both
 * stores the view and injects apiInterface, which stays null until then. Each request shows
 * progress and enqueues an asynchronous Retrofit call. Its callback then sends the HTTP code to a
 * success, logout or error method on the view and hides progress. The Activity argument is used
 * only to read localized error strings.
 */
package com.valravel.ui.fragment.foodmanagement.presenter;

import android.app.Activity;

import com.valravel.R;
import com.valravel.common.data.Const;
import com.valravel.common.data.Global;
import com.valravel.common.webServices.ApiInterface;
import com.valravel.models.FoodListResponse;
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

public class ManageFoodimpl extends BasePresenter<ManageFoodView> implements ManageFoodPresenter {
    /**
     * Filled during attachView by the Dagger component, which picks the ApiInterface binding named
     * "auth".
     */
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(ManageFoodView view) {
        super.attachView(view);
        // Injection runs after the base class has stored the view, so every request method depends
        // on attachView having run first; each attach builds a new component and injects afresh.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void foodListRequest(Activity activity) {

        Global.setLogger("FoodListSuccess","onResponse: Called");
        // Progress is shown before the call is queued, and both callbacks end by hiding it once a
        // reply or a failure arrives.
        getView().showProgress();
        apiInterface.getFoodList().enqueue(new Callback<FoodListResponse>() {
            @Override
            public void onResponse(Call<FoodListResponse> call, Response<FoodListResponse> response) {
                Global.setLogger("FoodListSuccess","onResponse: "+response.code());
                // A SUCCESS code alone is not enough: the body's status flag must also be true
                // before the list reaches the view, otherwise the no_foods string is shown. The
                // LOGOUT code hands off to the view's logoutUser, and any other code becomes the
                // generic service_error message.
                if (response.code() == Const.SUCCESS){
                    if (response.body().isStatus())
                        getView().FoodListSuccess(response.body());
                    else
                        getView().serviceError(activity.getResources().getString(R.string.no_foods));
                } else if (response.code() == Const.LOGOUT)
                    getView().logoutUser();
                else
                    getView().serviceError(activity.getResources().getString(R.string.service_error));

                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<FoodListResponse> call, Throwable t) {
                // Timeouts and other IOExceptions map to the localized bad_network string; any
                // other throwable is shown with its own message.
                if (t instanceof SocketTimeoutException||t instanceof IOException)
                    getView().serviceError(activity.getResources().getString(R.string.bad_network));
                else
                    getView().serviceError(t.getMessage());
                getView().hideProgress();
            }
        });
    }

    @Override
    public void updateFoodSttaus(int foodId, int status, String lang,Activity activity) {

        getView().showProgress();
        // lang is passed to the API unchanged, together with foodId and status.
        apiInterface.updateFoodStatus(foodId,status,lang).enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (response.code() == Const.SUCCESS){
                    // The status flag is logged before branching on it; a false flag shows
                    // status_not_updated rather than any message from the server.
                    Global.setLogger("TAG","onResponse:updateFoodStatus "+response.body().isStatus());
                    if (response.body().isStatus())
                        getView().FoodUpdateSuccess(response.body());
                    else
                        getView().serviceError(activity.getResources().getString(R.string.status_not_updated));
                } else if (response.code() == Const.LOGOUT)
                    getView().logoutUser();
                else
                    getView().serviceError(activity.getResources().getString(R.string.service_error));


                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (t instanceof SocketTimeoutException||t instanceof IOException)
                    getView().serviceError(activity.getResources().getString(R.string.bad_network));
                else
                    getView().serviceError(t.getMessage());
                getView().hideProgress();
            }
        });
    }

    @Override
    public void deleteFoodItem(int foodId, Activity activity) {
        getView().showProgress();
        apiInterface.deleteFoodItem(foodId).enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                // This request differs from the other two in two ways: a false status shows the
                // message the server put in the body, and a code that is neither SUCCESS nor
                // LOGOUT shows status_not_updated instead of service_error.
                if (response.code() == Const.SUCCESS){
                    if (response.body().isStatus()) {
                        getView().FoodDeleteSuccess(response.body());
                    }else {
                        getView().serviceError(response.body().getMessage());
                    }
                }  else if (response.code() == Const.LOGOUT)
                    getView().logoutUser();
                else
                    getView().serviceError(activity.getResources().getString(R.string.status_not_updated));

                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // Failures are handled the same way as in the other two requests: network errors
                // show bad_network, anything else shows the throwable's message.
                if (t instanceof SocketTimeoutException||t instanceof IOException)
                    getView().serviceError(activity.getResources().getString(R.string.bad_network));
                else
                    getView().serviceError(t.getMessage());
                getView().hideProgress();
            }
        });
    }
}
