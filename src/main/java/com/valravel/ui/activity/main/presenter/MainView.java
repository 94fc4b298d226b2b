/*
 * Callbacks the main-screen presenter uses to deliver each request's result: success data, a
 * forced logout, or an error message.
 */
package com.valravel.ui.activity.main.presenter;

import com.valravel.models.UpdateResponse;
import com.valravel.mvpComponents.base.BaseView;

public interface MainView extends BaseView {
    void availableUpdateSuccess(UpdateResponse updateResponse);
    void getStatusSuccess(UpdateResponse updateResponse);
    void logoutUser();
    void serviceError(String message);
}
