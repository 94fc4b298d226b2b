package com.valravel.ui.activity.earnings.fragments.weeklyFragment.presenter;

import com.valravel.mvpComponents.base.Presenter;

public interface WeekEarnPresenter extends Presenter<WeekEarnView>
{
    /**
     * date ("yyyy-MM-dd") is passed unchanged to the weekly earnings request.
     */
    void getEarningDetails(String date);
}
