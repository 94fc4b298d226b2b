/*
 * Declares the operations a business screen asks of its presenter: loading dashboard data and
 * fetching payout details for a given request.
 */
package com.valravel.ui.fragment.businessFragment.presenter;

import android.app.Activity;

import com.valravel.models.PayoutRequest;
import com.valravel.mvpComponents.base.Presenter;

public interface BusinessPresenter  extends Presenter<BusinessView> {
   void dashboardDataRequest();
   void getPayoutDetails(PayoutRequest payoutRequest, Activity activity);
}
