/*
 * Presenter for the earnings screen that only attaches its view. On each attach it has an API
 * client named auth injected from a freshly created component.
 */
package com.valravel.ui.activity.earnings.presenter;

import com.valravel.common.webServices.ApiInterface;
import com.valravel.mvpComponents.base.BasePresenter;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;

import javax.inject.Inject;
import javax.inject.Named;

public class EarningsImpl extends BasePresenter<EarningsView> implements EarningsPresenter {

    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(EarningsView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(EarningsImpl.this);
    }


}
