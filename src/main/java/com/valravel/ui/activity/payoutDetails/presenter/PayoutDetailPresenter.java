/*
 * Contract for requesting a payout summary for a PayoutRequest, with the calling Activity passed
 * alongside.
 */
package com.valravel.ui.activity.payoutDetails.presenter;

import android.app.Activity;

import com.valravel.models.PayoutRequest;
import com.valravel.mvpComponents.base.Presenter;

public interface PayoutDetailPresenter extends Presenter<PayoutDetailView> {
    void getPayoutSummary(PayoutRequest payoutRequest, Activity activity);
}
