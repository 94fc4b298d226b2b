/*
 * Shows payout totals and a per-order list for a date range. onCreate binds the views, injects and
 * attaches the presenter, sets both ends of the range to today and requests details at once;
 * results return through the PayoutsView callbacks. Tapping the from or to field opens a
 * DatePickerFragment, and its tag tells onDateComplete which end to update. Apply sends a new
 * request built from the text in the two fields. fromDate and toDate hold the current bounds for
 * checking new picks, while both requests read the text fields.
 */
package com.valravel.ui.activity.payouts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valravel.R;
import com.valravel.app.App;
import com.valravel.common.activities.BaseActivity;
import com.valravel.common.data.DatePickerFragment;
import com.valravel.common.data.Global;
import com.valravel.common.data.PrefConnect;
import com.valravel.common.data.ProgressDialog;
import com.valravel.common.data.fcm.MyMessagingService;
import com.valravel.models.PayDetails;
import com.valravel.models.PayoutRequest;
import com.valravel.models.PayoutResponse;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;
import com.valravel.ui.activity.login.LoginActivity;
import com.valravel.ui.activity.payouts.adapters.PayoutAdapter;
import com.valravel.ui.activity.payouts.presenter.PayoutsPresenter;
import com.valravel.ui.activity.payouts.presenter.PayoutsView;
import com.caltelio.food.common.Common;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class PayoutsActivity extends BaseActivity implements PayoutsView, DatePickerFragment.OnDateCompleteListener {


    @Inject
    PayoutsPresenter presenter;


    @BindView(R.id.txt_from)
    AppCompatTextView txtFrom;
    @BindView(R.id.txt_to)
    AppCompatTextView txtTo;
    @BindView(R.id.txt_apply)
    AppCompatTextView txtApply;

    @BindView(R.id.txt_order)
    AppCompatTextView txtOrder;
    @BindView(R.id.txt_earning)
    AppCompatTextView txtEarning;
    @BindView(R.id.txt_accept_order)
    AppCompatTextView txtAcceptOrder;
    @BindView(R.id.txt_reject_order)
    AppCompatTextView txtRejectOrder;
    @BindView(R.id.txt_to_pay)
    AppCompatTextView txtToPay;

    @BindView(R.id.recycler_payout)
    RecyclerView recyclerPayout;

    @BindView(R.id.txt_no_order)
    AppCompatTextView txtNoOrder;

    /**
     * Holds the last picker shown or restored. onDateComplete reads its tag to decide which bound
     * a picked date updates, so it must be set before any pick arrives.
     */
    private DialogFragment dateDialogFragment;
    /**
     * Range bounds used only to check new picks; the requests read txtFrom and txtTo instead.
     */
    private Date fromDate, toDate;

    private PayoutAdapter payoutAdapter;

    /**
     * Backing list shared with payoutAdapter. It is cleared and refilled in place so the adapter
     * keeps holding the same list.
     */
    private List<PayDetails> payDetailsList = new ArrayList<>();
    /**
     * Currency symbol plus a trailing space, read from preferences with a fixed default symbol.
     */
    private String currency;
    private ProgressDialog progressDialog;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.changeLayDirection(Global.getCurrentLanguage(this), this);
        Common.changeLang(Global.getCurrentLanguage(this), this);
        setContentView(R.layout.activity_payouts);
        ButterKnife.bind(this);
        // Injection must come before attachView, which dereferences presenter. ButterKnife.bind
        // above must also run before any view field is used.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        // A picker left open when the screen was re-created is restored with it and reports here,
        // so onDateComplete finds it by its tag.
        dateDialogFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("From Date Picker");
        if (dateDialogFragment == null) dateDialogFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("To Date Picker");
        // With a stored symbol of "$" this yields "$ "; payoutDetailSuccess trims it back for the
        // earnings label.
        currency = PrefConnect.readString(this, "currency_symbol", "\u00A3") + " ";
        progressDialog = new ProgressDialog(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerPayout.setLayoutManager(linearLayoutManager);
        recyclerPayout.setNestedScrollingEnabled(false);
        payoutAdapter = new PayoutAdapter(this, payDetailsList);
        recyclerPayout.setAdapter(payoutAdapter);

        // Both bounds start at the start of today. They are parsed back from the yyyy-MM-dd text
        // so they compare the same way later picks do.
        Date now = Global.getCurrentDate();
        Global.setLogger("TAG", "onCreate:date " + now);
        String currentDate = Global.setDate(now, "yyyy-MM-dd");

        fromDate = convertToDate(currentDate);
        toDate = convertToDate(currentDate);

        txtFrom.setText(currentDate);
        txtTo.setText(currentDate);
        // Initial load for a single-day range covering today.
        presenter.getPayoutDetails(new PayoutRequest(txtFrom.getText().toString(), txtTo.getText().toString()), this);

    }


    /**
     * Parses yyyy-MM-dd text to a Date at the start of that day. On a parse failure it prints the
     * stack trace and returns null.
     */
    private Date convertToDate(String dateText) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date convertedDate = null;
        try {
            convertedDate = sdf.parse(dateText);
            System.out.println(convertedDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    @Override
    public void payoutDetailSuccess(PayoutResponse response) {

        txtOrder.setText("Total Orders\n\n" + response.getTotal_orders());
        // Total earnings arrive as text and are parsed to a double before formatting; for example
        // "1250.5" reaches Global.setDecimalFormat as 1250.5. Text that is not numeric throws
        // NumberFormatException.
        txtEarning.setText("Total Earnings (" + currency.trim() + ")\n\n" + Global.setDecimalFormat(Double.parseDouble(response.getTotal_earnings())));
        txtAcceptOrder.setText("Accepted Orders\n\n" + response.getAccept_orders());
        txtRejectOrder.setText("Rejected Orders\n\n" + response.getDenied_orders());

        // An empty details list hides the recycler and shows the no-orders text instead.
        if (response.getDetails().size() > 0) {
            txtNoOrder.setVisibility(View.GONE);
            recyclerPayout.setVisibility(View.VISIBLE);
            payDetailsList.clear();
            payDetailsList.addAll(response.getDetails());


            // The adapter was given payDetailsList itself, so notifying it is enough to redraw the
            // new rows.
            if (recyclerPayout.getAdapter() != null) {
                recyclerPayout.getAdapter().notifyDataSetChanged();
            }
        } else {
            txtNoOrder.setVisibility(View.VISIBLE);
            recyclerPayout.setVisibility(View.GONE);
        }


    }


    @Override
    public void serviceError(String message) {
        Global.showSnackbar(message, this);
    }


    @Override
    public void logoutUser() {
        // Clears the stored login records, stops any playing media and opens the login screen.
        // NEW_TASK with CLEAR_TASK removes the existing activities, so Back cannot return here.
        App.getInstance().getmDaoSession().getLoginResponseDao().deleteAll();
        MyMessagingService.stopMedia();
        Intent in = new Intent(this, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    @Override
    public void showProgress() {
        progressDialog.showProgressDialog();
    }

    @Override
    public void hideProgress() {
        progressDialog.removeProgressDialog();
    }

    @OnClick({R.id.txt_from, R.id.txt_to, R.id.txt_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_from:
                Global.setLogger("TAG", "onViewClicked:txt_from ");
                // A new picker is created on each tap. The tag passed to show is what
                // onDateComplete later checks.
                dateDialogFragment = new DatePickerFragment();
                dateDialogFragment.show(getSupportFragmentManager(), "From Date Picker");
                break;
            case R.id.txt_to:
                Global.setLogger("TAG", "onViewClicked:txt_to ");
                dateDialogFragment = new DatePickerFragment();
                dateDialogFragment.show(getSupportFragmentManager(), "To Date Picker");
                break;
            case R.id.txt_apply:
                // Apply sends whatever the two fields show, and the fields change only on an
                // accepted pick.
                presenter.getPayoutDetails(new PayoutRequest(txtFrom.getText().toString(), txtTo.getText().toString()), this);
                break;
        }
    }

    @Override
    public void onDateComplete(Date date) {

        // Picks are turned into yyyy-MM-dd text and parsed back, so the time of day is dropped
        // before comparison.
        String convertedDate = Global.setDate(date, "yyyy-MM-dd");
        Global.setLogger("TAG", "onDateComplete: date" + convertedDate);
        Global.setLogger("TAG", "onDateComplete: date" + fromDate);
        Global.setLogger("TAG", "onDateComplete: date" + toDate);
        Global.setLogger("TAG", "onDateComplete: fromDate CHECK" + fromDate.before(toDate));
        Global.setLogger("TAG", "onDateComplete: toDate CHECK" + toDate.after(fromDate));

        // Any tag other than the from tag is treated as the to picker. The checks are strict: a
        // from date must fall before toDate and a to date after fromDate. Choosing the same day as
        // the other bound therefore shows an error and leaves the fields unchanged.
        if (dateDialogFragment.getTag().equals("From Date Picker")) {
            if (convertToDate(convertedDate).before(toDate)) {
                fromDate = date;
                txtFrom.setText(convertedDate);
            } else {
                Global.showSnackbar(getString(R.string.select_valid_from), this);

            }
        } else {
            if (convertToDate(convertedDate).after(fromDate)) {
                toDate = date;
                txtTo.setText(convertedDate);
            } else {
                Global.showSnackbar(getString(R.string.select_valid_to), this);

            }
        }
    }
}
