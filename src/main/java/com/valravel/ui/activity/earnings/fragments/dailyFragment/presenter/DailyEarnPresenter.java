/*
 * Contract the daily earnings view uses to request one date's earnings.
 */
package com.valravel.ui.activity.earnings.fragments.dailyFragment.presenter;

import com.valravel.mvpComponents.base.Presenter;

public interface DailyEarnPresenter extends Presenter<DailyEarnView> {
    void getEarningDetails(String date);
}
