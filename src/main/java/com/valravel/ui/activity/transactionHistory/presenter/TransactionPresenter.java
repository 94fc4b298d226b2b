/*
 * Presenter contract that adds one transaction-history request, keyed by language, to the base
 * view lifecycle.
 */
package com.valravel.ui.activity.transactionHistory.presenter;

import android.app.Activity;

import com.valravel.mvpComponents.base.Presenter;

public interface TransactionPresenter extends Presenter<TransactionView> {

    void getTransactionInfo(String language, Activity context);

}
