package com.valravel.ui.activity.main.presenter;

import android.app.Activity;

import com.valravel.mvpComponents.base.Presenter;

public interface MainPresenter extends Presenter<MainView> {
    /**
     * tag and result are passed on as statusUpdate's two parameters.
     */
    void availableUpdateRequest(String tag,String result,Activity activity);
    void getAvailableStatus(Activity activity);
}
