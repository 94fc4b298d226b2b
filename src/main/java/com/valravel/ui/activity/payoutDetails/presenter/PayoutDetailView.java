/*
 * Callbacks the payout-detail presenter drives: a non-empty summary on success, a message on
 * failure, and logout.
 */
package com.valravel.ui.activity.payoutDetails.presenter;

import com.valravel.models.PayoutSummaryResponse;
import com.valravel.mvpComponents.base.BaseView;

public interface PayoutDetailView extends BaseView {
    void getSummarySuccess(PayoutSummaryResponse response);

    void serviceError(String message);

    void logoutUser();
}
