/*
 * Callbacks through which the business presenter reports results back to its screen: dashboard and
 * payout successes, error messages, and a forced logout.
 */
package com.valravel.ui.fragment.businessFragment.presenter;

import com.valravel.models.PayoutResponse;
import com.valravel.models.ReportResponse;
import com.valravel.mvpComponents.base.BaseView;

public interface BusinessView extends BaseView {
   void serviceError(String e);

   //logout User
   void logoutUser();

   void DashboardDataSuccess(ReportResponse dataResponse);

   void payoutDetailSuccess(PayoutResponse response);

}
