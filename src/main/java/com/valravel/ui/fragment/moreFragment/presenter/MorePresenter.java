/*
 * Contract for the More screen presenter, which issues the logout request.
 */
package com.valravel.ui.fragment.moreFragment.presenter;

import android.app.Activity;

import com.valravel.mvpComponents.base.Presenter;

public interface MorePresenter extends Presenter<MoreView> {

    public void logoutRequest(Activity activity);
}
