/*
 * Shows the account menu screen; each tapped row either opens another activity or, for logout,
 * asks for confirmation in a custom dialog. Confirming calls MorePresenter.logoutRequest, and the
 * presenter answers through the MoreView callbacks here. LogoutSuccess and logoutUser both delete
 * the stored login rows and stop MyMessagingService media before opening LoginActivity and
 * finishing the host activity. onCreateView sets things up in a fixed order: language, layout,
 * bindings, injection, then attaching the presenter and creating the progress dialog used by
 * showProgress and hideProgress.
 */
package com.valravel.ui.fragment.moreFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valravel.R;
import com.valravel.app.App;
import com.valravel.common.data.Global;
import com.valravel.common.data.ProgressDialog;
import com.valravel.common.data.fcm.MyMessagingService;
import com.valravel.models.UpdateResponse;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;
import com.valravel.ui.activity.changePassword.ChangePasswordActivity;
import com.valravel.ui.activity.earnings.EarningsActivity;
import com.valravel.ui.activity.language.LanguageActivity;
import com.valravel.ui.activity.login.LoginActivity;
import com.valravel.ui.activity.payouts.PayoutsActivity;
import com.valravel.ui.activity.transactionHistory.TransactionActivity;
import com.valravel.ui.fragment.moreFragment.presenter.MorePresenter;
import com.valravel.ui.fragment.moreFragment.presenter.MoreView;
import com.caltelio.food.common.Common;

import javax.inject.Inject;

public class MoreFragment extends Fragment implements MoreView {
    private static final String TAG = "MoreFragment";
    @Inject
    MorePresenter presenter;
    @BindView(R.id.txt_logout)
    TextView txtLogout;
    @BindView(R.id.txt_settings)
    TextView txtSettings;
    @BindView(R.id.txt_transaction_history)
    TextView txtTransactionHistory;
    @BindView(R.id.txt_payouts)
    TextView txtPayouts;
    @BindView(R.id.txt_earnings)
    TextView txtEarnings;
    /**
     * Host activity captured in onCreateView; LogoutSuccess and serviceError use this field rather
     * than calling getActivity() again.
     */
    private Activity activity;
    private ProgressDialog progressDialog;
    private Dialog mLogoutDialog;
    /**
     * Guards against showing the logout dialog twice: it is set when the dialog is shown and
     * cleared by either dialog button.
     */
    private boolean mIsDialogCreated = false;
    @BindView(R.id.txt_change_password)
    TextView txtChangePassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The language setup runs before inflation, so it is already in place when the layout is
        // built.
        Common.changeLang(Global.getCurrentLanguage(getActivity()), getActivity());
        Common.changeLang(Global.getCurrentLanguage(getActivity()), getActivity());
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();
        // presenter stays null until this injection, so it must come before attachView.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        // showProgress and hideProgress use this dialog, so they work only after onCreateView has
        // reached this point.
        progressDialog = new ProgressDialog(activity);

        return view;
    }

    @OnClick({R.id.txt_logout, R.id.txt_settings, R.id.txt_transaction_history, R.id.txt_payouts,
            R.id.txt_earnings,R.id.txt_change_password,R.id.txt_language})
    public void onViewClicked(View view) {
        // Ids here match the @OnClick list; txt_language gets a click binding but has no field of
        // its own.
        switch (view.getId()) {
            case R.id.txt_logout:
                Global.setLogger(TAG,"logout");
                alertLogoutUser();
                break;
            case R.id.txt_settings:

                break;
            case R.id.txt_transaction_history:
                startActivity(new Intent(activity, TransactionActivity.class));

                break;
            case R.id.txt_payouts:
                startActivity(new Intent(activity, PayoutsActivity.class));

                break;
            case R.id.txt_earnings:
                startActivity(new Intent(activity, EarningsActivity.class));
                break;

            case R.id.txt_change_password:
                startActivity(new Intent(activity, ChangePasswordActivity.class));
                break;
            case R.id.txt_language:
                startActivity(new Intent(activity, LanguageActivity.class));
                break;
        }
    }

    public void alertLogoutUser() {
        // A new Dialog is built on every call; requireActivity throws if the fragment is not
        // attached to an activity.
        mLogoutDialog = new Dialog(requireActivity(), R.style.Theme_Dialog);
        mLogoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLogoutDialog.setContentView(R.layout.alert_logout);
        mLogoutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Because the dialog is not cancelable, back presses and outside taps do not close it, so
        // only the two buttons below can dismiss it.
        mLogoutDialog.setCancelable(false);
        // The layout direction is set after setContentView, so it applies to the alert views that
        // were just inflated.
        Global.changeLayDirectionDialog(Global.getCurrentLanguage(getActivity()),mLogoutDialog);
        TextView logout = mLogoutDialog.findViewById(R.id.txt_logout);
        TextView cancel = mLogoutDialog.findViewById(R.id.txt_cancel);

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared before dismissing, so a later tap on the logout row can show
                // the dialog again.
                mIsDialogCreated = false;
                mLogoutDialog.dismiss();
                presenter.logoutRequest(getActivity());
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsDialogCreated = false;
                mLogoutDialog.dismiss();
            }
        });

        // The dialog is shown only when the flag says no logout dialog is open; then the flag
        // records that one is.
        if (mLogoutDialog != null && !mIsDialogCreated) {
            mLogoutDialog.show();
            mIsDialogCreated = true;
        }

    }

    @Override
    public void LogoutSuccess(UpdateResponse response) {
        // Clears the stored login rows and stops MyMessagingService media before returning to the
        // login screen, through the host activity, as the reply may come after this fragment is detached.
        Global.showSnackbar(response.getMessage(), activity);
        App.getInstance().getmDaoSession().getLoginResponseDao().deleteAll();
        MyMessagingService.stopMedia();

        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        activity.finish();
    }

    @Override
    public void serviceError(String s) {
        // Logs under the literal tag "TAG" rather than this class's TAG constant, then shows the
        // message as a snackbar on the host activity.
        Global.setLogger("TAG","serviceError:error "+s);
        Global.showSnackbar(s, activity);
    }

    @Override
    public void logoutUser() {
        App.getInstance().getmDaoSession().getLoginResponseDao().deleteAll();
        MyMessagingService.stopMedia();

        // The login rows and the media are cleared even when the fragment is detached; only the
        // navigation needs it attached, because getActivity() returns null otherwise.
        if (isAdded()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // If LoginActivity is already in the task, the activities above it are closed and it
            // comes to the front; the host activity is then finished as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            getActivity().finish();
        }
    }

    @Override
    public void showProgress() {
        // Delegates to the dialog created in onCreateView; the presenter calls this and
        // hideProgress around its requests.
        progressDialog.showProgressDialog();
    }

    @Override
    public void hideProgress() {
        progressDialog.removeProgressDialog();
    }

}
