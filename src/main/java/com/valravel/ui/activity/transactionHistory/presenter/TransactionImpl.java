/*
 * Loads transaction history for one language through the "auth" ApiInterface and reports the
 * result to the attached TransactionView. The Retrofit call is queued asynchronously. The view
 * then receives either the response body or an error string, looked up from the passed Activity's
 * resources or taken from the throwable.
 */
package com.valravel.ui.activity.transactionHistory.presenter;

import android.app.Activity;

import com.valravel.R;
import com.valravel.common.data.Const;
import com.valravel.common.webServices.ApiInterface;
import com.valravel.models.TransactionResponse;
import com.valravel.mvpComponents.base.BasePresenter;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the transaction history. The API field stays null until attachView has run.
 */
public class TransactionImpl extends BasePresenter<TransactionView> implements TransactionPresenter {

    /**
     * Qualified as "auth" so the component supplies that particular ApiInterface binding;
     * TransactionImpl_MembersInjector assigns it.
     */
    @Inject
    @Named("auth")
    ApiInterface apiInterface;


    @Override
    public void attachView(TransactionView mvpView) {
        super.attachView(mvpView);
        // Injection runs after the view is attached. getTransactionInfo before attachView has no
        // apiInterface to call.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getTransactionInfo(String language, Activity context) {
        // Progress is shown before the call is queued; both callbacks below end by hiding it, so
        // each outcome closes it once.
        getView().showProgress();
        apiInterface.getTransactionInfo(language).enqueue(new Callback<TransactionResponse>() {
            @Override
            public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                // Only a status equal to Const.SUCCESS counts; any other code goes to the generic
                // service_error text and the body is not read.
                if (response.code() == Const.SUCCESS) {
                    getView().transactionInfoSuccess(response.body());
                } else {

                    getView().serviceError(context.getResources().getString(R.string.service_error));
                }
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<TransactionResponse> call, Throwable t) {
                // SocketTimeoutException is itself an IOException, so every I/O failure shows
                // bad_network; other throwables pass their own message to the view.
                if (t instanceof SocketTimeoutException || t instanceof IOException) {

                    getView().serviceError(context.getResources().getString(R.string.bad_network));
                } else {
                    getView().serviceError(t.getMessage());
                }
                getView().hideProgress();
            }
        });

    }
}
