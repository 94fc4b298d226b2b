/*
 * Lists the callbacks the presenter uses to report results: one success method per request, an
 * error with a message, and a forced logout.
 */
package com.valravel.ui.fragment.foodmanagement.presenter;

import com.valravel.models.FoodListResponse;
import com.valravel.models.UpdateResponse;
import com.valravel.mvpComponents.base.BaseView;

public interface ManageFoodView extends BaseView {

    void FoodListSuccess(FoodListResponse response);
    void FoodUpdateSuccess(UpdateResponse response);
    void FoodDeleteSuccess(UpdateResponse response);
    void serviceError(String error);
    void logoutUser();

}
