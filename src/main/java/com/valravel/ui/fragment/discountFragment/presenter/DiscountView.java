/*
 * Callbacks the discount presenter makes on its screen: loaded or updated results, an error
 * message to show, or a forced logout.
 */
package com.valravel.ui.fragment.discountFragment.presenter;

import com.valravel.models.GetDataResponse;
import com.valravel.models.UpdateResponse;
import com.valravel.mvpComponents.base.BaseView;

public interface DiscountView extends BaseView {
    void discountDataSuccess(GetDataResponse getDataResponse);
    void discountUpdateSuccess(UpdateResponse updateResponse);
    void serviceError(String error);
    void logoutUser();
}
