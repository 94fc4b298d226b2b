/*
 * Shows the business dashboard report and a payout summary for a chosen date range, fed by an
 * injected BusinessPresenter that calls back through BusinessView. onCreateView injects the
 * presenter and attaches this fragment to it only when the device is online. It then sets both
 * range ends to today and, again only when online, asks for the dashboard and the payouts. The
 * from and to fields open date pickers that target this fragment, and onDateComplete checks each
 * pick against the other end. Apply requests payouts for the text currently in both fields.
 */
package com.valravel.ui.fragment.businessFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valravel.R;
import com.valravel.app.App;
import com.valravel.common.data.Const;
import com.valravel.common.data.DatePickerForFragment;
import com.valravel.common.data.Global;
import com.valravel.common.data.PrefConnect;
import com.valravel.common.data.ProgressDialog;
import com.valravel.common.data.fcm.MyMessagingService;
import com.valravel.models.PayDetails;
import com.valravel.models.PayoutRequest;
import com.valravel.models.PayoutResponse;
import com.valravel.models.ReportResponse;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;
import com.valravel.ui.activity.login.LoginActivity;
import com.valravel.ui.activity.payouts.adapters.PayoutAdapter;
import com.valravel.ui.fragment.businessFragment.adapter.BusinessAdapter;
import com.valravel.ui.fragment.businessFragment.presenter.BusinessPresenter;
import com.valravel.ui.fragment.businessFragment.presenter.BusinessView;
import com.caltelio.food.common.Common;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class BusinessFragment extends Fragment implements BusinessView, DatePickerForFragment.OnDateCompleteListener {


    @BindView(R.id.txt_accept_order)
    AppCompatTextView txtAcceptOrder;
    @BindView(R.id.txt_reject_order)
    AppCompatTextView txtRejectOrder;
    @BindView(R.id.rv_orders_item)
    RecyclerView rvOrdersItem;
    /**
     * Set in onAttach, which runs before onCreateView, so the currency lookup and ProgressDialog
     * there already have a context.
     */
    Context activity;
    @Inject
    BusinessPresenter presenter;
    private ProgressDialog progressDialog;
    private BusinessAdapter adapter;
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
    @BindView(R.id.txt_to_pay)
    AppCompatTextView txtToPay;
    private String currency;
    @BindView(R.id.txt_no_order)
    AppCompatTextView txtNoOrder;
    @BindView(R.id.txt_earning_title)
    AppCompatTextView txtEarningTitle;
    private PayoutAdapter payoutAdapter;
    /**
     * Shared with payoutAdapter; payoutDetailSuccess replaces its contents in place so the adapter
     * keeps the same list.
     */
    private List<PayDetails> payDetailsList = new ArrayList<>();
    @BindView(R.id.recycler_payout)
    RecyclerView recyclerPayout;
    /**
     * The picker most recently opened or restored; its tag decides in onDateComplete whether a
     * pick sets the from or the to date.
     */
    private DialogFragment dateDialogFragment;
    /**
     * Range ends kept as Dates for comparison, alongside the yyyy-MM-dd text in txtFrom and txtTo.
     */
    private Date fromDate;
    private Date toDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Common.changeLang(Global.getCurrentLanguage(getActivity()), getActivity());
        Common.changeLayDirection(Global.getCurrentLanguage(getActivity()), getActivity());
        View view = inflater.inflate(R.layout.fragment_business, container, false);
        ButterKnife.bind(this, view);
        DaggerAppComponent.create().inject(this);
        // Stored symbol plus a trailing space; payoutDetailSuccess trims it back off for the
        // earnings title.
        currency = PrefConnect.readString(activity, "currency_symbol", "\u00a3") + " ";

        // The presenter is attached only if the device is online when the view is created.
        if (Global.isOnline(getContext())) {
            presenter.attachView(BusinessFragment.this);
        }
        progressDialog = new ProgressDialog(activity);
        // A picker left open when the screen was re-created is restored with this fragment as its
        // target, so onDateComplete finds it by its tag.
        dateDialogFragment = (DialogFragment) getFragmentManager().findFragmentByTag("From Date Picker");
        if (dateDialogFragment == null) dateDialogFragment = (DialogFragment) getFragmentManager().findFragmentByTag("To Date Picker");
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerPayout.setLayoutManager(layoutManager);
        recyclerPayout.setNestedScrollingEnabled(false);
        payoutAdapter = new PayoutAdapter(getActivity(), payDetailsList);
        recyclerPayout.setAdapter(payoutAdapter);
        Date date = Global.getCurrentDate();

        Global.setLogger("TAG", "onCreate:date " + date);
        String formattedDate = Global.setDate(date, "yyyy-MM-dd");
        // Today is formatted and then parsed back, so fromDate and toDate both start at midnight
        // of today in the default time zone rather than at the current time.
        fromDate = convertToDate(formattedDate);
        toDate = convertToDate(formattedDate);

        txtFrom.setText(formattedDate);
        txtTo.setText(formattedDate);
        // The first fetch, for today only, and the dashboard report happen only when online.
        if (Global.isOnline(getContext())) {
            presenter.dashboardDataRequest();
            presenter.getPayoutDetails(new PayoutRequest(txtFrom.getText().toString(),
                    txtTo.getText().toString()), getActivity());

        }
        return view;

    }


    @Override
    public void DashboardDataSuccess(ReportResponse data) {
        // The layout animation is set before the adapter so the rows animate as they first appear;
        // each success replaces the adapter with a new one.
        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(activity, R.anim.animation_layout);
        rvOrdersItem.setLayoutAnimation(controller);
        rvOrdersItem.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        adapter = new BusinessAdapter(getActivity(), data);
        rvOrdersItem.setAdapter(adapter);

    }


    @Override
    public void serviceError(String s) {
        Global.setLogger("TAG", "serviceError:error " + s);
        Global.showSnackbar(s, getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = context;
    }

    /**
     * Clears the stored login rows and stops media first. It then starts LoginActivity with
     * CLEAR_TOP and finishes the host only while the fragment is still added, since getActivity
     * would otherwise be null.
     */
    @Override
    public void logoutUser() {
        App.getInstance().getmDaoSession().getLoginResponseDao().deleteAll();
        MyMessagingService.stopMedia();
        if (isAdded()) {
            startActivity(new Intent(activity, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            getActivity().finish();
        }
    }

    @Override
    public void showProgress() {
        progressDialog.showProgressDialog();
    }

    @Override
    public void hideProgress() {
        progressDialog.removeProgressDialog();
    }

    /**
     * Removes any progress dialog so it does not stay up while the fragment is paused.
     */
    @Override
    public void onPause() {
        Global.setLogger("TAG", "onPause:business-- called");
        progressDialog.removeProgressDialog();
        super.onPause();
    }

    /**
     * Parses yyyy-MM-dd text into a Date at midnight; on a parse failure it prints the stack trace
     * and returns null.
     */
    private Date convertToDate(String formattedDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date strDate = null;
        try {
            strDate = simpleDateFormat.parse(formattedDate);
            System.out.println(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Zeroes the time fields in the default time zone. For example, a Date at 14:35:10.250 becomes
     * 00:00:00.000 of the same day, so two Dates compare equal exactly when they fall on the same
     * day.
     */
    public static Date removeTime(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Apply sends whatever is shown in the two fields; From and To open a fresh picker whose tag
     * records which end it sets.
     */
    @OnClick({R.id.txt_apply, R.id.txt_from, R.id.txt_to})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_apply:
                presenter.getPayoutDetails(new PayoutRequest(txtFrom.getText().toString(),
                        txtTo.getText().toString()), getActivity());
                break;
            case R.id.txt_from:
                dateDialogFragment = new DatePickerForFragment();
                dateDialogFragment.setTargetFragment(this, Const.DATE_PICKER_REQUEST);
                dateDialogFragment.show(getFragmentManager(), "From Date Picker");
                break;
            case R.id.txt_to:
                dateDialogFragment = new DatePickerForFragment();
                dateDialogFragment.setTargetFragment(this, Const.DATE_PICKER_REQUEST);
                dateDialogFragment.show(getFragmentManager(), "To Date Picker");
                break;
        }
    }

    @Override
    public void payoutDetailSuccess(PayoutResponse payoutResponse) {
        txtOrder.setText(payoutResponse.getTotal_orders());
        // The symbol is trimmed so no trailing space sits inside the parentheses.
        txtEarningTitle.setText(activity.getString(R.string.total_earnings) + "(" +
                currency.trim() + ")");
        txtEarning.setText(Global.setDecimalFormat(
                Double.parseDouble(payoutResponse.getTotal_earnings())));
        txtAcceptOrder.setText(payoutResponse.getAccept_orders());
        txtRejectOrder.setText(payoutResponse.getDenied_orders());
        // A non-empty list replaces the shared list's contents and shows it; an empty one shows
        // the no-order text and hides the list, leaving the previous rows in the adapter.
        if (payoutResponse.getDetails().size() > 0) {
            txtNoOrder.setVisibility(View.GONE);
            recyclerPayout.setVisibility(View.VISIBLE);
            payDetailsList.clear();
            payDetailsList.addAll(payoutResponse.getDetails());
            payoutAdapter.notifyDataSetChanged();
        } else {
            txtNoOrder.setVisibility(View.VISIBLE);
            recyclerPayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDateComplete(Date date) {
        String formattedDate = Global.setDate(date, "yyyy-MM-dd");
        // Any tag other than "From Date Picker" is treated as the to end.
        if (dateDialogFragment.getTag().equals("From Date Picker")) {
            // A from date is accepted if it is before toDate or on the same day. For example, with
            // toDate at midnight today, picking today gives before false but equal days true, so
            // it is accepted. Picking tomorrow fails both tests and shows select_valid_from.
            if (convertToDate(formattedDate).before(toDate) || removeTime(convertToDate(formattedDate)).equals(removeTime(toDate))) {
                // The raw picked Date is stored, not the parsed midnight one; the same-day
                // comparisons keep any time of day from affecting later checks.
                fromDate = date;
                txtFrom.setText(formattedDate);
            } else Global.showSnackbar(activity.getString(R.string.select_valid_from), getActivity());
        } else {
            // A to date is accepted on the same day as fromDate or on any later day; an earlier
            // day shows select_valid_to.
            if (removeTime(convertToDate(formattedDate)).equals(removeTime(fromDate)) || convertToDate(formattedDate).after(fromDate)) {
                toDate = date;
                txtTo.setText(formattedDate);
            } else Global.showSnackbar(activity.getString(R.string.select_valid_to), getActivity());

        }
    }
}
