/*
 * Callbacks through which the presenter reports logout outcomes, forced logout and error text.
 */
package com.valravel.ui.fragment.moreFragment.presenter;

import com.valravel.models.UpdateResponse;
import com.valravel.mvpComponents.base.BaseView;

public interface MoreView extends BaseView {
    void serviceError(String error);

    void logoutUser();

    void LogoutSuccess(UpdateResponse response);
}
