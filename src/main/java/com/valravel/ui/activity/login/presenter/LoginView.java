package com.valravel.ui.activity.login.presenter;

import com.valravel.models.LoginResponse;
import com.valravel.mvpComponents.base.BaseView;

/**
 * Receives the login outcome. serviceError gets either server text or a network message.
 */
public interface LoginView extends BaseView {
    //on login api success

    void loginSuccess(LoginResponse loginResponse);

    //show ui error
    void serviceError(String error);


}
