/*
 * The callbacks the presenter uses to report a result: success with the response, a message to
 * show, or sign-out.
 */
package com.valravel.ui.activity.changePassword.presenter;

import com.valravel.models.ChangePasswordResponse;
import com.valravel.mvpComponents.base.BaseView;

public interface ChangePasswordView extends BaseView {
    void changePasswordSuccess(ChangePasswordResponse response);

    void serviceError(String message);

    void logoutUser();
}
