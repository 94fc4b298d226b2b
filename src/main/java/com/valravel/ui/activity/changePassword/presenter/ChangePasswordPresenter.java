/*
 * The presenter contract; the caller passes the request, the current language string and an
 * Activity used to read resource strings.
 */
package com.valravel.ui.activity.changePassword.presenter;

import android.app.Activity;

import com.valravel.models.ChangePasswordRequest;
import com.valravel.mvpComponents.base.Presenter;

public interface ChangePasswordPresenter extends Presenter<ChangePasswordView> {

    void changePasswordRequest(ChangePasswordRequest request, String lang, Activity activity);
}
