/*
 * A presenter that makes three Retrofit calls through the injected "auth" ApiInterface and reports
 * each result to the attached view. Each call shows progress, enqueues the request, and hides
 * progress in every callback branch. If the code is SUCCESS and the body status is true, the
 * matching success method is called. LOGOUT calls logoutUser, and any other code gives the
 * service_error text. On a failure, I/O errors give the bad_network text and other errors give the
 * throwable's message. attachView must run first, since it fills apiInterface and getView is used
 * throughout.
 */
package com.valravel.ui.activity.productDetails.presenter;

import android.app.Activity;

import com.valravel.R;
import com.valravel.common.data.Const;
import com.valravel.common.webServices.ApiInterface;
import com.valravel.models.AddedProductResponse;
import com.valravel.models.ProductsDetailResponse;
import com.valravel.models.SuccessResponse;
import com.valravel.mvpComponents.base.BasePresenter;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailImpl extends BasePresenter<ProductDetailView> implements ProductDetailPresenter {
    @Inject
    @Named(value = "auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(ProductDetailView view) {
        super.attachView(view);
        // A new component is created on each attach and sets apiInterface. A call made before
        // attachView finds apiInterface null.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getProductData(Activity activity) {
        // The activity is used only to read error strings inside the callbacks.
        getView().showProgress();
        apiInterface.getProductData().enqueue(new Callback<ProductsDetailResponse>() {
            @Override
            public void onResponse(Call<ProductsDetailResponse> call, Response<ProductsDetailResponse> response) {
                if (response.code() == Const.SUCCESS){
                    // The body is read only for the SUCCESS code. When its status is false, no
                    // view method runs except hideProgress.
                    if (response.body().isStatus()){
                        getView().productDataSuccess(response.body());
                    }
                }else if(response.code() == Const.LOGOUT){
                    getView().logoutUser();
                }else {
                    getView().serviceError(activity.getResources().getString(R.string.service_error));
                }
                // Runs after every branch, so the spinner never stays up after a response.
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<ProductsDetailResponse> call, Throwable t) {
                // SocketTimeoutException is itself an IOException, so every I/O failure gets the
                // bad_network text.
                if (t instanceof SocketTimeoutException || t instanceof IOException) {
                    getView().serviceError(activity.getResources().getString(R.string.bad_network));
                }else {
                    // Any other throwable passes its own message on unchanged.
                    getView().serviceError(t.getMessage());
                }
                getView().hideProgress();
            }
        });
    }

    @Override
    public void getAddedProductDetails(String productId, Activity activity) {
        getView().showProgress();
        // Same flow as getProductData, but the request carries productId and success goes to
        // addedProductSuccess.
        apiInterface.getAddedProducts(productId).enqueue(new Callback<AddedProductResponse>() {
            @Override
            public void onResponse(Call<AddedProductResponse> call, Response<AddedProductResponse> response) {
                if (response.code() == Const.SUCCESS){
                        if (response.body().isStatus()){
                            getView().addedProductSuccess(response.body());
                        }
                }else if(response.code() == Const.LOGOUT){
                    getView().logoutUser();
                }else {
                    getView().serviceError(activity.getResources().getString(R.string.service_error));
                }
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<AddedProductResponse> call, Throwable t) {
                if (t instanceof SocketTimeoutException || t instanceof IOException) {
                    getView().serviceError(activity.getResources().getString(R.string.bad_network));
                }else {
                    getView().serviceError(t.getMessage());
                }
                getView().hideProgress();
            }
        });
    }

    /**
     * Sends one multipart request: the text fields in bodyMap, a single file part, and the add-on,
     * quantity and quantity price lists, all passed as given to updateFoodData.
     */
    @Override
    public void UpdateProductDetails(HashMap<String, RequestBody> bodyMap, MultipartBody.Part body, ArrayList<String> addOnIds, ArrayList<String> quantityIds, ArrayList<String> quantityPrices, Activity activity) {
        getView().showProgress();
        apiInterface.updateFoodData(bodyMap,body,addOnIds,quantityIds,quantityPrices).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                // The same response mapping as the other calls, with success going to
                // UpdateProductSuccess.
                if (response.code() == Const.SUCCESS){
                    if (response.body().isStatus()){
                        getView().UpdateProductSuccess(response.body());
                    }
                }else if(response.code() == Const.LOGOUT){
                    getView().logoutUser();
                }else {
                    getView().serviceError(activity.getResources().getString(R.string.service_error));
                }
                getView().hideProgress();
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                if (t instanceof SocketTimeoutException || t instanceof IOException) {
                    // Network failures show bad_network; any other failure passes its message, as
                    // in the other callbacks.
                    getView().serviceError(activity.getResources().getString(R.string.bad_network));
                }else {
                    getView().serviceError(t.getMessage());
                }
                getView().hideProgress();
            }
        });
    }
}
