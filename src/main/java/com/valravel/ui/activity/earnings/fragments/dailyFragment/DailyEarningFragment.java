/*
 * Shows the earnings and incentive totals for one chosen day. onCreateView binds the views,
 * injects the presenter, attaches itself as the view, and then sets today's date, which starts the
 * first fetch. Picking another date through the picker dialog comes back via onDateComplete to
 * setDate, which starts a new fetch. The presenter replies through the DailyEarnView callbacks:
 * getEarnDetails fills the totals, serviceError shows a snackbar, logoutUser returns to login, and
 * showProgress and hideProgress toggle a dialog.
 */
package com.valravel.ui.activity.earnings.fragments.dailyFragment;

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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valravel.R;
import com.valravel.app.App;
import com.valravel.common.data.Const;
import com.valravel.common.data.DatePickerForFragment;
import com.valravel.common.data.Global;
import com.valravel.common.data.PrefConnect;
import com.valravel.common.data.ProgressDialog;
import com.valravel.common.data.fcm.MyMessagingService;
import com.valravel.models.DailyEarningsResponse;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;
import com.valravel.ui.activity.earnings.fragments.dailyFragment.presenter.DailyEarnPresenter;
import com.valravel.ui.activity.earnings.fragments.dailyFragment.presenter.DailyEarnView;
import com.valravel.ui.activity.login.LoginActivity;
import com.github.mikephil.charting.charts.BarChart;

import java.util.Date;

import javax.inject.Inject;

public class DailyEarningFragment extends Fragment implements DailyEarnView,
        DatePickerForFragment.OnDateCompleteListener {

    /**
     * Cached when the view is created and reused for preferences, the language check and
     * snackbars. Those calls therefore rely on the fragment having been attached when onCreateView
     * ran.
     */
    Activity activity;

    @Inject
    DailyEarnPresenter presenter;
    Unbinder unbinder;
    @BindView(R.id.btn_change_date)
    AppCompatTextView btnChangeDate;
    @BindView(R.id.txt_date)
    AppCompatTextView txtDate;
    @BindView(R.id.lay_date)
    RelativeLayout layDate;
    @BindView(R.id.txt_total_collected)
    AppCompatTextView txtTotalCollected;
    @BindView(R.id.txt_total_collect_desc)
    AppCompatTextView txtTotalCollectDesc;
    @BindView(R.id.txt_incentives_desc)
    AppCompatTextView txtIncentivesDesc;
    @BindView(R.id.txt_incentive)
    AppCompatTextView txtIncentive;
    @BindView(R.id.chart)
    BarChart chart;
    @BindView(R.id.lay_chart)
    LinearLayout layChart;

    private ProgressDialog progressDialog;
    /**
     * Holds the stored currency symbol plus a trailing space, or "£ " when no symbol is saved. It
     * is read again each time the view is created.
     */
    private String currency;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_earning, container, false);
        activity = getActivity();
        ButterKnife.bind(this, view);
        // Injection must come before attachView on the next line, because presenter stays null
        // until the component fills it.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        currency = PrefConnect.readString(activity, "currency_symbol", "£") + " ";

        layDate.setVisibility(View.VISIBLE);
        // The dialog has to exist before setDefaultText runs, because setDate starts a presenter
        // request that may call showProgress straight away.
        progressDialog = new ProgressDialog(activity);
        layChart.setVisibility(View.GONE);
        setDefaultText();
        return view;
    }

    private void setDefaultText() {
        txtIncentivesDesc.setText(R.string.incent_of_day);
        txtTotalCollectDesc.setText(R.string.total_earn_of_day);
        setDate(Global.getCurrentDate());
    }

    /**
     * The button and the date text both open the same picker. setTargetFragment gives the picker a
     * reference to this fragment, which implements OnDateCompleteListener.
     */
    @OnClick({R.id.btn_change_date, R.id.txt_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change_date:
            case R.id.txt_date:
                DialogFragment dialogFragment = new DatePickerForFragment();
                dialogFragment.setTargetFragment(this, Const.DATE_PICKER_REQUEST);
                dialogFragment.show(getFragmentManager(), "Date Picker");
                break;
        }
    }

    @Override
    public void onDateComplete(Date date) {
        setDate(date);

    }

    /**
     * Formats the same date twice: "dd-MMM-yyyy" (day, short month name, year) for the label, and
     * "yyyy-MM-dd" for the request. Every call, including the one at startup, sends one new
     * earnings request.
     */
    private void setDate(Date date) {
        String strDate = Global.setDateFormat(date, "dd-MMM-yyyy");
        txtDate.setText(strDate);
        Global.setLogger("dateString", "onDateComplete: " + strDate);
        strDate = Global.setDateFormat(date, "yyyy-MM-dd");
        presenter.getEarningDetails(strDate);  //fetch earning details.
    }

    /**
     * Both amounts arrive as strings and go through Double.parseDouble, so a null or non-numeric
     * value throws. For Arabic the symbol follows the number. For every other language it comes
     * first, so "£ " gives "£ ", a tab, then the formatted amount.
     */
    @Override
    public void getEarnDetails(DailyEarningsResponse dailyEarningsResponse) {
        if (!Global.getCurrentLanguage(activity).equalsIgnoreCase("ar")) {
            txtIncentive.setText(currency + "\t" + Global.setDecimalFormat(Double.parseDouble(dailyEarningsResponse.getToday_incentives())));
        txtTotalCollected.setText(currency+ "\t" +Global.setDecimalFormat(Double.parseDouble(dailyEarningsResponse.getToday_earnings())));
        }else {
            txtIncentive.setText(Global.setDecimalFormat(Double.parseDouble(dailyEarningsResponse.getToday_incentives())) + "\t" + currency );
            txtTotalCollected.setText(Global.setDecimalFormat(Double.parseDouble(dailyEarningsResponse.getToday_earnings())) +"\t"+currency);
        }
    }

    /**
     * Deletes every stored login row before opening LoginActivity in a cleared task, then finishes
     * the host activity.
     */
    @Override
    public void logoutUser() {
        App.getInstance().getmDaoSession().getLoginResponseDao().deleteAll();
        MyMessagingService.stopMedia();
        startActivity(new Intent(getActivity(), LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        getActivity().finish();
    }

    @Override
    public void serviceError(String message) {
        Global.showSnackbar(message, activity);
    }

    @Override
    public void showProgress() {
        // Both progress methods use the dialog built in onCreateView, so they must not be called
        // before the view exists.
        progressDialog.showProgressDialog();
    }

    @Override
    public void hideProgress() {
        progressDialog.removeProgressDialog();
    }
}
