/*
 * Callbacks for the monthly earnings screen: a failure message, the earnings reply of period
 * totals and daily chart points, or a forced logout.
 */
package com.valravel.ui.activity.earnings.fragments.monthlyFragment.presenter;

import com.valravel.models.WeeklyEarningsResponse;
import com.valravel.mvpComponents.base.BaseView;

public interface MonthlyEarnView extends BaseView
{

    void serviceError(String message);

    void getEarnDetails(WeeklyEarningsResponse earningsResponse);

    /**
     * Called when the monthly request returns HTTP 401.
     */
    void logoutUser();
}
