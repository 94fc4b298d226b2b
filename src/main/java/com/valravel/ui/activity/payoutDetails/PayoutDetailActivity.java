/*
 * Shows payout details for a date range as a scrollable table and lets the user pick a new range.
 * Creation binds views, injects the presenter and attaches itself as its view. It then reads the
 * range from the launching intent, sends a first summary request and builds a header row. The
 * presenter answers through the view callbacks: a success rebuilds the data rows under that
 * header, an error clears them, and a logout request sends the user to the login screen. Date
 * picks arrive in onDateComplete, which checks each one against the other bound before updating
 * the text fields that the Apply button sends.
 */
package com.valravel.ui.activity.payoutDetails;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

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
import com.valravel.models.PayoutRequest;
import com.valravel.models.PayoutSummaryResponse;
import com.valravel.models.SummaryDetails;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;
import com.valravel.ui.activity.login.LoginActivity;
import com.valravel.ui.activity.payoutDetails.presenter.PayoutDetailPresenter;
import com.valravel.ui.activity.payoutDetails.presenter.PayoutDetailView;
import com.caltelio.food.common.Common;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class PayoutDetailActivity extends BaseActivity implements PayoutDetailView, DatePickerFragment.OnDateCompleteListener {

    /**
     * Null until the Dagger component injects it in onCreate, so nothing may use it before that
     * call.
     */
    @Inject
    PayoutDetailPresenter presenter;
    @BindView(R.id.txt_from)
    AppCompatTextView txtFrom;
    @BindView(R.id.txt_to)
    AppCompatTextView txtTo;
    @BindView(R.id.txt_apply)
    AppCompatTextView txtApply;
    @BindView(R.id.table_lay)
    TableLayout tableLay;
    @BindView(R.id.rel_lay_table)
    RelativeLayout relLayTable;
    @BindView(R.id.scroll_hor)
    HorizontalScrollView scrollHor;
    /**
     * The bold face is used for header cells and the light face for data rows; both are loaded
     * once in onCreate.
     */
    Typeface fontFamilyLight;
    Typeface fontFamilyBold;
    /**
     * The picker shown last; its tag, "From Date Picker" or "To Date Picker", tells onDateComplete
     * which bound a picked date belongs to.
     */
    private DialogFragment dateDialogFragment;
    /**
     * Day-precision bounds of the chosen range, set to midnight, kept so each new pick can be
     * checked against the other end.
     */
    private Date fromDate, toDate;
    private ProgressDialog dialog;
    /**
     * Currency symbol with a trailing space; header labels trim it, so a stored symbol S gives
     * labels such as Tax(S).
     */
    private String currency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language and layout direction are applied before setContentView, so any change they make
        // is in place when the layout is inflated.
        Common.changeLayDirection(Global.getCurrentLanguage(this), PayoutDetailActivity.this);
        Common.changeLang(Global.getCurrentLanguage(this), this);
        setContentView(R.layout.activity_payout_detail);
        // Binding must follow setContentView because it looks the views up in the inflated layout,
        // and injection must precede attachView, which is called on the injected presenter.
        ButterKnife.bind(this);
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        // A picker left open when the screen was re-created is restored with it and reports here,
        // so onDateComplete finds it by its tag.
        dateDialogFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("From Date Picker");
        if (dateDialogFragment == null) dateDialogFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("To Date Picker");
        dialog = new ProgressDialog(this);
        // Falls back to the built-in symbol when none is stored.
        currency = PrefConnect.readString(this, "currency_symbol", "\u00a3") + " ";
        fontFamilyLight = ResourcesCompat.getFont(this, R.font.sourcesanspro_light);
        fontFamilyBold = ResourcesCompat.getFont(this, R.font.sourcesanspro_bold);
        // Must run before the request below, which reads the range back from the two text fields
        // this call fills.
        setInitialDate();

        PayoutRequest payoutRequest = new PayoutRequest(txtFrom.getText().toString(), txtTo.getText().toString());
        presenter.getPayoutSummary(payoutRequest, PayoutDetailActivity.this);
        //add header to table
        scrollHor.fullScroll(scrollHor.FOCUS_LEFT);
        // Header row: it stays as child 0 of the table, and cleanTable relies on that when it
        // clears data rows. Its seven columns fix the order each data row must follow.
        final TableRow trow = new TableRow(this);
        final TextView sNo = new TextView(this);
        sNo.setText(getString(R.string.sl_no));
        sNo.setTypeface(fontFamilyBold);
        sNo.setGravity(Gravity.CENTER);
        sNo.setTextColor(getResources().getColor(R.color.colorAccent));
        sNo.setBackground(getResources().getDrawable(R.drawable.border_white));
        sNo.setPadding(15, 15, 15, 15);
        trow.addView(sNo);

        final TextView orderId = new TextView(this);
        orderId.setText(getString(R.string.order_id));
        orderId.setTypeface(fontFamilyBold);
        orderId.setBackground(getResources().getDrawable(R.drawable.border_white));
        orderId.setPadding(15, 15, 15, 15);
        orderId.setGravity(Gravity.CENTER);
        orderId.setTextColor(getResources().getColor(R.color.colorAccent));
        trow.addView(orderId);

        final TextView orderDate = new TextView(this);
        orderDate.setText(getString(R.string.ordere_date));
        orderDate.setTypeface(fontFamilyBold);
        orderDate.setBackground(getResources().getDrawable(R.drawable.border_white));
        orderDate.setPadding(15, 15, 15, 15);
        orderDate.setGravity(Gravity.CENTER);
        orderDate.setTextColor(getResources().getColor(R.color.colorAccent));
        trow.addView(orderDate);

        final TextView amount = new TextView(this);
        // Money columns carry the trimmed currency symbol in their label, because the data cells
        // show the response values as plain text.
        amount.setText(getString(R.string.item_amount) + "(" + currency.trim() + ")");
        amount.setTypeface(fontFamilyBold);
        amount.setBackground(getResources().getDrawable(R.drawable.border_white));
        amount.setPadding(15, 15, 15, 15);
        amount.setGravity(Gravity.CENTER);
        amount.setTextColor(getResources().getColor(R.color.colorAccent));
        trow.addView(amount);

        final TextView tax = new TextView(this);
        tax.setText(getString(R.string.tax) + "(" + currency.trim() + ")");
        tax.setTypeface(fontFamilyBold);
        tax.setBackground(getResources().getDrawable(R.drawable.border_white));
        tax.setPadding(15, 15, 15, 15);
        tax.setGravity(Gravity.CENTER);
        tax.setTextColor(getResources().getColor(R.color.colorAccent));
        trow.addView(tax);

        final TextView packagingCharge = new TextView(this);
        packagingCharge.setText(getString(R.string.packaging_charge) + "(" + currency.trim() + ")");

        packagingCharge.setTypeface(fontFamilyBold);
        packagingCharge.setBackground(getResources().getDrawable(R.drawable.border_white));
        packagingCharge.setPadding(15, 15, 15, 15);
        packagingCharge.setTextColor(getResources().getColor(R.color.colorAccent));
        packagingCharge.setGravity(Gravity.CENTER);
        trow.addView(packagingCharge);

        final TextView restaurantEarning = new TextView(this);
        restaurantEarning.setText(getString(R.string.restaurant_earning) + "(" + currency.trim() + ")");
        restaurantEarning.setTypeface(fontFamilyBold);
        restaurantEarning.setBackground(getResources().getDrawable(R.drawable.border_white));
        restaurantEarning.setPadding(15, 15, 15, 15);
        restaurantEarning.setGravity(Gravity.CENTER);
        restaurantEarning.setTextColor(getResources().getColor(R.color.colorAccent));
        trow.addView(restaurantEarning);


        tableLay.addView(trow);


    }

    /**
     * Reads the range from the intent extras "from_date" and "to_date", expected in yyyy-MM-dd
     * HH:mm:ss form. The Date fields keep only the day, and the text fields get the same value
     * reformatted as yyyy-MM-dd, which is what requests send.
     */
    private void setInitialDate() {
        Intent intent = getIntent();
        fromDate = convertToDate(intent.getStringExtra("from_date"));
        toDate = convertToDate(intent.getStringExtra("to_date"));

        txtFrom.setText(Global.getDateFromString(intent.getStringExtra("from_date"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        txtTo.setText(Global.getDateFromString(intent.getStringExtra("to_date"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
    }

    /**
     * Parses the leading yyyy-MM-dd part of a string into a Date at midnight. SimpleDateFormat
     * stops after the day, so a trailing time such as " 14:30:00" is ignored. If parsing fails,
     * the stack trace is printed and null is returned.
     */
    private Date convertToDate(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(str);
            System.out.println("convertToDate" + date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Each date field opens a fresh picker whose tag records which bound it sets. Apply sends the
     * current text of both fields as the new range without checking them again, because
     * onDateComplete has already refused out-of-order picks.
     */
    @OnClick({R.id.txt_from, R.id.txt_to, R.id.txt_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_from:
                Global.setLogger("TAG", "onViewClicked:txt_from ");
                dateDialogFragment = new DatePickerFragment();
                dateDialogFragment.show(getSupportFragmentManager(), "From Date Picker");
                break;
            case R.id.txt_to:
                Global.setLogger("TAG", "onViewClicked:txt_to ");
                dateDialogFragment = new DatePickerFragment();
                dateDialogFragment.show(getSupportFragmentManager(), "To Date Picker");
                break;
            case R.id.txt_apply:
                PayoutRequest payoutRequest = new PayoutRequest(txtFrom.getText().toString(), txtTo.getText().toString());
                presenter.getPayoutSummary(payoutRequest, PayoutDetailActivity.this);
                break;
        }
    }

    /**
     * Both progress callbacks use the single dialog created in onCreate.
     */
    @Override
    public void showProgress() {
        dialog.showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dialog.removeProgressDialog();
    }

    /**
     * An error also clears the data rows, so rows from an earlier range are not left under a
     * failed request; the header is kept.
     */
    @Override
    public void serviceError(String error) {
        Global.showSnackbar(error, PayoutDetailActivity.this);

        cleanTable(tableLay);

    }

    @Override
    public void getSummarySuccess(PayoutSummaryResponse payoutSummaryResponse) {
        cleanTable(tableLay);
        for (int i = 0; i < payoutSummaryResponse.getDetails().size(); i++) {
            final SummaryDetails sd = payoutSummaryResponse.getDetails().get(i);
            TableRow row = new TableRow(this);
            final TextView tvSlNo = new TextView(this);
            tvSlNo.setText(String.valueOf(i + 1));
            tvSlNo.setTextColor(getResources().getColor(R.color.botom_radius_outlet_yellow));
            tvSlNo.setBackground(getResources().getDrawable(R.drawable.border_white));
            tvSlNo.setPadding(15, 15, 15, 15);
            tvSlNo.setGravity(Gravity.CENTER);
            tvSlNo.setTypeface(fontFamilyLight);
            row.addView(tvSlNo);

            final TextView tvOrderId = new TextView(this);
            tvOrderId.setText(sd.getOrder_id());
            tvOrderId.setBackground(getResources().getDrawable(R.drawable.border_white));
            tvOrderId.setPadding(15, 15, 15, 15);
            tvOrderId.setTextColor(getResources().getColor(R.color.botom_radius_outlet_yellow));
            tvOrderId.setGravity(Gravity.CENTER);
            tvOrderId.setTypeface(fontFamilyLight);
            row.addView(tvOrderId);

            final TextView tvOrderDate = new TextView(this);
            tvOrderDate.setText(sd.getOrdered_on());
            tvOrderDate.setBackground(getResources().getDrawable(R.drawable.border_white));
            tvOrderDate.setPadding(15, 15, 15, 15);
            tvOrderDate.setTextColor(getResources().getColor(R.color.botom_radius_outlet_yellow));
            tvOrderDate.setGravity(Gravity.CENTER);
            tvOrderDate.setTypeface(fontFamilyLight);
            row.addView(tvOrderDate);

            final TextView tvAmount = new TextView(this);
            tvAmount.setText(sd.getItem_total());
            tvAmount.setBackground(getResources().getDrawable(R.drawable.border_white));
            tvAmount.setPadding(15, 15, 15, 15);
            tvAmount.setTextColor(getResources().getColor(R.color.botom_radius_outlet_yellow));
            tvAmount.setGravity(Gravity.CENTER);
            tvAmount.setTypeface(fontFamilyLight);
            row.addView(tvAmount);

            final TextView tvTax = new TextView(this);
            tvTax.setText(sd.getTax());
            tvTax.setBackground(getResources().getDrawable(R.drawable.border_white));
            tvTax.setPadding(15, 15, 15, 15);
            tvTax.setTextColor(getResources().getColor(R.color.botom_radius_outlet_yellow));
            tvTax.setGravity(Gravity.CENTER);
            tvTax.setTypeface(fontFamilyLight);
            row.addView(tvTax);

            final TextView tvPackagingCharge = new TextView(this);
            tvPackagingCharge.setText(sd.getRestaurant_packaging_charge());
            tvPackagingCharge.setBackground(getResources().getDrawable(R.drawable.border_white));
            tvPackagingCharge.setPadding(15, 15, 15, 15);
            tvPackagingCharge.setTextColor(getResources().getColor(R.color.botom_radius_outlet_yellow));
            tvPackagingCharge.setGravity(Gravity.CENTER);
            tvPackagingCharge.setTypeface(fontFamilyLight);
            row.addView(tvPackagingCharge);


            final TextView tvRestaurantEarning = new TextView(this);
            // The earning column shows the commission value from the response.
            tvRestaurantEarning.setText(sd.getRestaurant_commision());
            tvRestaurantEarning.setBackground(getResources().getDrawable(R.drawable.border_white));
            tvRestaurantEarning.setPadding(15, 15, 15, 15);
            tvRestaurantEarning.setGravity(Gravity.CENTER);
            tvRestaurantEarning.setTypeface(fontFamilyLight);
            tvRestaurantEarning.setTextColor(getResources().getColor(R.color.botom_radius_outlet_yellow));
            row.addView(tvRestaurantEarning);

            tableLay.addView(row);
        }

    }

    @Override
    public void logoutUser() {
        App.getInstance().getmDaoSession().getLoginResponseDao().deleteAll();
        MyMessagingService.stopMedia();
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    @Override
    public void onDateComplete(Date date) {
        String formattedDate = Global.setDate(date, "yyyy-MM-dd");
        Date selectedDate = convertToDate(formattedDate);
        Global.setLogger("TAG", "onDateComplete:toDate " + selectedDate + toDate);
        Global.setLogger("TAG", "onDateComplete:fromDate " + selectedDate + fromDate);
        // The tag of the last shown picker decides which bound is set. A From pick is kept only
        // when it is on or before the To date, and a To pick only when it is on or after the From
        // date. For example, with To on day 10, a From of day 10 is accepted, while day 11 is
        // refused with a snackbar and leaves both the field and the bound unchanged.
        if (dateDialogFragment.getTag().equals("From Date Picker")) {
            if (selectedDate.before(toDate) || selectedDate.equals(toDate)) {
                fromDate = selectedDate;
                txtFrom.setText(formattedDate);
            } else {
                Global.showSnackbar(getString(R.string.select_valid_from), PayoutDetailActivity.this);
            }
        } else {
            if (selectedDate.after(fromDate) || selectedDate.equals(fromDate)) {
                toDate = selectedDate;
                txtTo.setText(formattedDate);
            } else {
                Global.showSnackbar(getString(R.string.select_valid_to), PayoutDetailActivity.this);
            }
        }
    }

    /**
     * Removes every row after index 0, keeping the header; with one child or none nothing is
     * removed, and 5 children lose the 4 rows from index 1.
     */
    private void cleanTable(TableLayout table) {
        int childCount = table.getChildCount();
        // Remove all rows except the first one
        if (childCount > 1) {
            table.removeViews(1, childCount - 1);
        }
    }

}
