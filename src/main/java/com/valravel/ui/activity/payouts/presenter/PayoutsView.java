/*
 * Callbacks the payouts presenter uses to hand the screen a successful response, an error message,
 * or a logout.
 */
package com.valravel.ui.activity.payouts.presenter;

import com.valravel.models.PayoutResponse;
import com.valravel.mvpComponents.base.BaseView;

public interface PayoutsView extends BaseView {

    void payoutDetailSuccess(PayoutResponse payoutResponse);

    void serviceError(String msg);

    void logoutUser();
}
