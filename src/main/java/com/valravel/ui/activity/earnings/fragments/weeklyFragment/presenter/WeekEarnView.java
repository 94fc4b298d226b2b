/*
 * Callbacks the weekly earnings presenter uses to hand the screen earnings data, an error message
 * or a forced logout.
 */
package com.valravel.ui.activity.earnings.fragments.weeklyFragment.presenter;

import com.valravel.models.WeeklyEarningsResponse;
import com.valravel.mvpComponents.base.BaseView;

public interface WeekEarnView extends BaseView
{

    void serviceError(String message);

    void getEarnDetails(WeeklyEarningsResponse earningsResponse);

    void logoutUser();
}
