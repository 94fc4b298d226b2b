/*
 * Shows the pending payout and a list of transactions. onCreate binds views, injects the presenter
 * and attaches this activity as its view, then sets up a vertical list before requesting data. The
 * presenter answers through the TransactionView callbacks: transactionInfoSuccess fills the header
 * and adds rows, serviceError shows a snackbar, and showProgress and hideProgress toggle a dialog.
 * The adapter is given the same list object this activity fills, so rows appear by adding to that
 * list and notifying the adapter.
 */
package com.valravel.ui.activity.transactionHistory;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valravel.R;
import com.valravel.common.activities.BaseActivity;
import com.valravel.common.data.Global;
import com.valravel.common.data.PrefConnect;
import com.valravel.common.data.ProgressDialog;
import com.valravel.models.TransactionDetails;
import com.valravel.models.TransactionResponse;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;
import com.valravel.ui.activity.transactionHistory.adapters.TransactionAdapter;
import com.valravel.ui.activity.transactionHistory.presenter.TransactionPresenter;
import com.valravel.ui.activity.transactionHistory.presenter.TransactionView;
import com.caltelio.food.common.Common;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TransactionActivity extends BaseActivity implements TransactionView {
    @Inject
    TransactionPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_pay_earn)
    AppCompatTextView txtPayEarn;
    @BindView(R.id.recycle_payout)
    RecyclerView recyclePayout;
    private ProgressDialog progressDialog;
    private TransactionAdapter transactionAdapter;
    /**
     * TransactionAdapter holds this exact list, so it must be changed in place; assigning a new
     * list here would leave the adapter showing the old one.
     */
    private List<TransactionDetails> transactionDetailsList = new ArrayList<>();
    private String mCurrentLanguage;
    private String currency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both language calls run before setContentView, so the layout is inflated only after they
        // have been applied.
        Common.changeLayDirection(Global.getCurrentLanguage(this), this);
        Common.changeLang(Global.getCurrentLanguage(this), this);
        setContentView(R.layout.activity_transaction);
        ButterKnife.bind(this);
        // Injection has to come before attachView, because presenter is null until the injector
        // sets it.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        mCurrentLanguage = Global.getCurrentLanguage(this);
        // The trailing space separates the symbol from the formatted amount in the header text.
        currency = PrefConnect.readString(this, "currency_symbol", "\u00A3") + " ";
        progressDialog = new ProgressDialog(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclePayout.setLayoutManager(linearLayoutManager);
        transactionAdapter = new TransactionAdapter(this, transactionDetailsList);
        recyclePayout.setAdapter(transactionAdapter);
        // The result arrives in transactionInfoSuccess or serviceError.
        presenter.getTransactionInfo(mCurrentLanguage, this);
    }

    @Override
    public void transactionInfoSuccess(TransactionResponse transactionResponse) {
        // The pending payout is parsed with Double.parseDouble, so a null value throws
        // NullPointerException and a non-numeric one throws NumberFormatException, and neither is
        // caught here.
        txtPayEarn.setText(getString(R.string.earning) + " " + currency + Global.setDecimalFormat(Double.parseDouble(transactionResponse.getPending_payout())));
        // Rows are appended, not replaced, so a second successful response adds its rows after
        // those already shown.
        transactionDetailsList.addAll(transactionResponse.getDetails());

        // When the list is still empty after appending, a toast is shown and the list is not
        // refreshed; otherwise every row is redrawn.
        if (recyclePayout.getAdapter() != null && transactionDetailsList.size() > 0) {
            recyclePayout.getAdapter().notifyDataSetChanged();
        } else {

            Global.setLogger("TAG", "transactionInfoSuccess--- " + getResources().getString(R.string.no_transactions_found));
            Toast.makeText(this, getResources().getString(R.string.no_transactions_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void serviceError(String message) {
        Global.setLogger("TAG", "transactionInfoSuccess--- error - " + message);
        Global.showSnackbar(message, this);
    }

    @Override
    public void showProgress() {
        progressDialog.showProgressDialog();
    }

    @Override
    public void hideProgress() {
        progressDialog.removeProgressDialog();
    }

    @OnClick(R.id.txt_pay_earn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_pay_earn:
                break;
        }
    }
}
