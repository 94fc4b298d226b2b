/*
 * Shared base for the weekly and monthly earnings pages. On view creation it binds views, lets the
 * subclass attach its presenter, reads the currency symbol and requests the period holding today.
 * A date chosen in the picker arrives at onDateComplete, which repeats the same
 * display-and-request step. The presenter then calls back getEarnDetails, which fills the text
 * views and a bar chart, or calls logoutUser, serviceError and the progress methods.
 */
package com.valravel.ui.activity.earnings.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valravel.R;
import com.valravel.app.App;
import com.valravel.common.data.Const;
import com.valravel.common.data.DatePickerForFragment;
import com.valravel.common.data.Global;
import com.valravel.common.data.PrefConnect;
import com.valravel.common.data.ProgressDialog;
import com.valravel.common.data.fcm.MyMessagingService;
import com.valravel.models.FinalData;
import com.valravel.models.GraphData;
import com.valravel.models.WeeklyEarningsResponse;
import com.valravel.ui.activity.login.LoginActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows the earnings and orders of the period (week or month) holding a chosen day, starting with
 * today, and one chart bar per day. The view fields are public for the subclasses' bindings.
 */
public abstract class PeriodEarningFragment extends Fragment implements DatePickerForFragment.OnDateCompleteListener {

    /**
     * Set in onCreateView and used for preferences, language and snackbars; it is null before the
     * view is created.
     */
    Activity activity;

    @BindView(R.id.btn_change_date)
    public AppCompatTextView btnChangeDate;
    @BindView(R.id.txt_date)
    public AppCompatTextView txtDate;
    @BindView(R.id.lay_date)
    public RelativeLayout layDate;
    @BindView(R.id.txt_total_collected)
    public AppCompatTextView txtTotalCollected;
    @BindView(R.id.txt_total_collect_desc)
    public AppCompatTextView txtTotalCollectDesc;
    @BindView(R.id.txt_incentives_desc)
    public AppCompatTextView txtIncentivesDesc;
    @BindView(R.id.txt_incentive)
    public AppCompatTextView txtIncentive;
    @BindView(R.id.chart)
    public BarChart chart;
    @BindView(R.id.lay_chart)
    public LinearLayout layChart;

    private ProgressDialog progressDialog;
    /**
     * Read once per view creation, with "£" as the fallback and a trailing space appended.
     */
    private String currency;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_earning, container, false);
        activity = getActivity();
        ButterKnife.bind(this, view);
        // Must precede setDate below, since requestEarnings uses the presenter attached here.
        attachPresenter();
        currency = PrefConnect.readString(activity, "currency_symbol", "£") + " ";

        layDate.setVisibility(View.VISIBLE);
        layChart.setVisibility(View.VISIBLE);
        // Created before setDate so the presenter's showProgress call finds it.
        progressDialog = new ProgressDialog(activity);
        // The binding wires no clicks, so the date views get their listener here.
        btnChangeDate.setOnClickListener(v -> showDatePicker());
        txtDate.setOnClickListener(v -> showDatePicker());
        // The first request covers the period holding today.
        setDate(Global.getCurrentDate());
        return view;
    }

    private void showDatePicker() {
        DialogFragment dialogFragment = new DatePickerForFragment();
        // The target fragment is how the picker can reach this fragment, which implements the
        // picker's OnDateCompleteListener.
        dialogFragment.setTargetFragment(this, Const.DATE_PICKER_REQUEST);
        dialogFragment.show(getFragmentManager(), "Date Picker");
    }

    @Override
    public void onDateComplete(Date date) {
        setDate(date);
    }

    /**
     * Shows the date as dd-MMM-yyyy and asks for the period holding it as yyyy-MM-dd.
     */
    private void setDate(Date date) {
        txtDate.setText(Global.setDateFormat(date, "dd-MMM-yyyy"));
        requestEarnings(Global.setDateFormat(date, "yyyy-MM-dd"));
    }

    /** Injects and attaches the period's presenter. */
    protected abstract void attachPresenter();

    /**
     * Receives the date as yyyy-MM-dd and must start the subclass's earnings request.
     */
    protected abstract void requestEarnings(String date);

    /** The text for the period's total, with the order count as its argument. */
    protected abstract int totalText();

    /**
     * The currency comes after the number for "ar" and before it otherwise.
     */
    private String amount(String value) {
        // Throws NumberFormatException on a non-numeric value and NullPointerException on null, so
        // a missing amount in the reply stops the update.
        String number = Global.setDecimalFormat(Double.parseDouble(value));
        if (Global.getCurrentLanguage(activity).equalsIgnoreCase("ar")) {
            // currency already ends in a space, so the separator is that space plus a tab on
            // either side.
            return number + "\t" + currency;
        }
        return currency + "\t" + number;
    }

    public void getEarnDetails(WeeklyEarningsResponse earningsResponse) {
        FinalData finalData = earningsResponse.getFinal_data();
        // When final_data is missing, the text views keep their previous values, but the chart is
        // still rebuilt below.
        if (finalData != null) {
            txtTotalCollected.setText(amount(finalData.getTotal_amount()));
            // totalText picks the week or month wording; the order count string is its format
            // argument.
            txtTotalCollectDesc.setText(getString(totalText(), finalData.getTotal_order()));
            txtIncentive.setText(amount(finalData.getComplete_amount()));
            // The summary string takes three arguments: completed count, cancelled count and the
            // formatted cancelled amount.
            txtIncentivesDesc.setText(getString(R.string.earn_orders_summary, finalData.getComplete_order(),
                    finalData.getCancel_order(), amount(finalData.getCancel_amount())));
        }
        List<BarEntry> entries = new ArrayList<>();
        if (earningsResponse.getGraph_data() != null) {
            List<GraphData> graphData = earningsResponse.getGraph_data();
            for (int i = 0; i < graphData.size(); i++) {
                // Bars sit at x = 0, 1, 2… in list order: amounts "10" and "25.5" give bars (0,
                // 10) and (1, 25.5). A non-numeric amount throws.
                entries.add(new BarEntry(i, Float.parseFloat(graphData.get(i).getTotal_amount())));
            }
        }
        // An empty or missing graph list still sets an empty data set, which replaces the old
        // bars.
        chart.setData(new BarData(new BarDataSet(entries, getString(R.string.total_earnings))));
        chart.invalidate();
    }

    /**
     * Deletes every stored login row before opening LoginActivity in a cleared task, then finishes
     * the host activity.
     */
    public void logoutUser() {
        App.getInstance().getmDaoSession().getLoginResponseDao().deleteAll();
        MyMessagingService.stopMedia();
        // The two flags start LoginActivity as the root of a new task, removing the earnings
        // screen and everything below it from the back stack.
        startActivity(new Intent(getActivity(), LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        getActivity().finish();
    }

    public void serviceError(String message) {
        Global.showSnackbar(message, activity);
    }

    public void showProgress() {
        progressDialog.showProgressDialog();
    }

    public void hideProgress() {
        progressDialog.removeProgressDialog();
    }
}
