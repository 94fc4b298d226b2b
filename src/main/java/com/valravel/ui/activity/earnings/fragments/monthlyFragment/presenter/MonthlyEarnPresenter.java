package com.valravel.ui.activity.earnings.fragments.monthlyFragment.presenter;

import com.valravel.mvpComponents.base.Presenter;

public interface MonthlyEarnPresenter extends Presenter<MonthlyEarnView>
{
    /**
     * date ("yyyy-MM-dd") is passed unchanged to the monthly earnings request.
     */
    void getEarningDetails(String date);
}
