/*
 * Presenter contract for the payouts screen, bound to a PayoutsView, with one call that starts a
 * payout details request.
 */
package com.valravel.ui.activity.payouts.presenter;

import android.app.Activity;

import com.valravel.models.PayoutRequest;
import com.valravel.mvpComponents.base.Presenter;

public interface PayoutsPresenter extends Presenter<PayoutsView> {

    void getPayoutDetails(PayoutRequest input, Activity activity);
}
