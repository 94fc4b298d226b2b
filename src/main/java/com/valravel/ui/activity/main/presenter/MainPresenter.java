package com.valravel.ui.activity.main.presenter;

import android.app.Activity;

import com.valravel.mvpComponents.base.Presenter;

public interface MainPresenter extends Presenter<MainView> {
    /**
     * in_and_out and lang are passed on as statusUpdate's two parameters.
     */
    void availableUpdateRequest(String in_and_out,String lang,Activity activity);
    void getAvailableStatus(Activity activity);
}
