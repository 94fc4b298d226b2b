/*
 * Declares the three food-management requests a view can make: load the food list, change one
 * item's status, and delete one item.
 */
package com.valravel.ui.fragment.foodmanagement.presenter;

import android.app.Activity;

import com.valravel.mvpComponents.base.Presenter;

public interface ManageFoodPresenter extends Presenter<ManageFoodView> {

    void foodListRequest(Activity activity);

    void updateFoodSttaus(int foodId,int status,String lang,Activity activity);

    void deleteFoodItem(int foodId,Activity activity);

}
