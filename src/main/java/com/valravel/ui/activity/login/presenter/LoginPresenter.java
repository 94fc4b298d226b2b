/*
 * Contract for starting a login; results come back through LoginView.
 */
package com.valravel.ui.activity.login.presenter;

import android.app.Activity;

import com.valravel.mvpComponents.base.Presenter;

public interface LoginPresenter extends Presenter<LoginView> {
    //hit login api
    void loginRequest(String email, String password,  String deviceToken, Activity activity);
}
