/*
 * Callbacks the presenter uses to give results to the screen: one success method per request, plus
 * logout and error messages.
 */
package com.valravel.ui.activity.productDetails.presenter;

import com.valravel.models.AddedProductResponse;
import com.valravel.models.ProductsDetailResponse;
import com.valravel.models.SuccessResponse;
import com.valravel.mvpComponents.base.BaseView;

public interface ProductDetailView extends BaseView {
    void productDataSuccess(ProductsDetailResponse body);
    void addedProductSuccess(AddedProductResponse body);
    void UpdateProductSuccess(SuccessResponse body);
    void logoutUser();
    void serviceError(String message);
}
