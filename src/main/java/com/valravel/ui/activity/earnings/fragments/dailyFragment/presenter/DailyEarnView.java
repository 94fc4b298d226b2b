/*
 * Callbacks the daily earnings presenter invokes: delivered earnings, error text, and a logout
 * request.
 */
package com.valravel.ui.activity.earnings.fragments.dailyFragment.presenter;

import com.valravel.models.DailyEarningsResponse;
import com.valravel.mvpComponents.base.BaseView;

public interface DailyEarnView extends BaseView {
    void serviceError(String error);
    void getEarnDetails(DailyEarningsResponse response);
    void logoutUser();
}
