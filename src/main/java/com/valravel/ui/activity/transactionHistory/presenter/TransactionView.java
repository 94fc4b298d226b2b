/*
 * View callbacks for transaction history: one receives a successful response, the other an error
 * message ready to show.
 */
package com.valravel.ui.activity.transactionHistory.presenter;

import com.valravel.models.TransactionResponse;
import com.valravel.mvpComponents.base.BaseView;

public interface TransactionView  extends BaseView {
    void transactionInfoSuccess(TransactionResponse transactionResponse);
    void serviceError(String error);
}
