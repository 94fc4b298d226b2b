/*
 * The presenter contract for product details: load the product data, load the added products for
 * one product id, and send a multipart update with lists of add-on ids, quantity ids and quantity
 * prices.
 */
package com.valravel.ui.activity.productDetails.presenter;

import android.app.Activity;

import com.valravel.mvpComponents.base.Presenter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ProductDetailPresenter extends Presenter<ProductDetailView> {
    void getProductData(Activity activity);
    void getAddedProductDetails(String productId, Activity activity);
    void UpdateProductDetails(HashMap<String,RequestBody> bodyMap, MultipartBody.Part body, ArrayList<String> addOnIds, ArrayList<String> quantityIds, ArrayList<String> quantityPrices, Activity activity);
}
