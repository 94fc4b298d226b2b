/*
 * Presenter contract for the discount screen: load the current discount data, or send a discount
 * update, each with the activity used for error strings.
 */
package com.valravel.ui.fragment.discountFragment.presenter;

import android.app.Activity;

import com.valravel.models.DiscountUpdate;
import com.valravel.mvpComponents.base.Presenter;

public interface DiscountPresenter extends Presenter<DiscountView> {

    void discountUpdateRequest(DiscountUpdate discountUpdate, Activity activity);

    void getDiscountData(Activity activity);

}
