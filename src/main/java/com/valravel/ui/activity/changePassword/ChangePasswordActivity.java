/*
 * Lets a signed-in user change their password. onCreate applies the stored language, inflates the
 * layout, binds the views, injects the presenter and attaches itself to it. A tap on the button
 * checks the three fields here, then sends the old and new passwords to the presenter. The
 * presenter answers through the ChangePasswordView methods below: it shows and hides progress,
 * reports success or an error, or signs the user out.
 */
package com.valravel.ui.activity.changePassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valravel.R;
import com.valravel.app.App;
import com.valravel.common.activities.BaseActivity;
import com.valravel.common.data.Global;
import com.valravel.common.data.ProgressDialog;
import com.valravel.common.data.fcm.MyMessagingService;
import com.valravel.models.ChangePasswordRequest;
import com.valravel.models.ChangePasswordResponse;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;
import com.valravel.ui.activity.changePassword.presenter.ChangePasswordPresenter;
import com.valravel.ui.activity.changePassword.presenter.ChangePasswordView;
import com.valravel.ui.activity.login.LoginActivity;
import com.caltelio.food.common.Common;

import javax.inject.Inject;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {

    @BindView(R.id.img_back)
    AppCompatImageView imgBack;
    @BindView(R.id.et_old_password)
    AppCompatEditText etOldPassword;
    @BindView(R.id.et_new_password)
    AppCompatEditText etNewPassword;
    @BindView(R.id.et_confm_password)
    AppCompatEditText etConfmPassword;
    @BindView(R.id.btn_change_password)
    AppCompatButton btnChangePassword;
    @Inject
    ChangePasswordPresenter presenter;
    private String mCurrentLanguage;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These calls run before setContentView, so any direction or locale they apply is already
        // set when the layout is inflated.
        Common.changeLayDirection(Global.getCurrentLanguage(ChangePasswordActivity.this), ChangePasswordActivity.this);
        Common.changeLang(Global.getCurrentLanguage(ChangePasswordActivity.this), ChangePasswordActivity.this);
        setContentView(R.layout.activity_change_password);
        // Binding must follow setContentView, because the views are looked up by id in the
        // inflated layout; it also routes clicks on both clickable views to onViewClicked.
        ButterKnife.bind(this);
        // Injection fills presenter and must come first, since the next line calls attachView on
        // it.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        // Created once here because showProgress and hideProgress both use this same instance.
        progressDialog = new ProgressDialog(this);
        // Read once per screen and sent with every request made from it.
        mCurrentLanguage = Global.getCurrentLanguage(ChangePasswordActivity.this);
    }

    @OnClick({R.id.img_back, R.id.btn_change_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_change_password:
                // Only the old and new passwords go to the server; the confirmation field is
                // checked here and never sent.
                if (validate())
                    presenter.changePasswordRequest(new ChangePasswordRequest(etOldPassword.getText().toString(), etNewPassword.getText().toString()), mCurrentLanguage, this);
                break;
        }
    }

    /**
     * Runs four checks in a fixed order; the first to fail shows its message and returns false.
     * For example, old "a", new "abc", confirm "abd" passes the three empty checks and fails the
     * match, showing confirm_pass. A value of only spaces is not empty, so it passes.
     */
    private boolean validate() {
        if (etOldPassword.getText().toString().isEmpty()) {
            Global.showSnackbar(getString(R.string.enter_old_pass), this);
            return false;
        } else if (etNewPassword.getText().toString().isEmpty()) {
            Global.showSnackbar(getString(R.string.entr_new_pass), this);
            return false;
        } else if (etConfmPassword.getText().toString().isEmpty()) {
            Global.showSnackbar(getString(R.string.enter_confirm_pass), this);
            return false;
        } else if (!etNewPassword.getText().toString().equals(etConfmPassword.getText().toString())) {
            Global.showSnackbar(getString(R.string.confirm_pass), this);
            return false;
        }
        return true;
    }

    @Override
    public void changePasswordSuccess(ChangePasswordResponse response) {
        Global.showSnackbar(getString(R.string.password_reset_success), this);
        finish();
    }

    @Override
    public void serviceError(String message) {
        Global.showSnackbar(message, this);
    }

    @Override
    public void logoutUser() {
        App.getInstance().getmDaoSession().getLoginResponseDao().deleteAll();
        MyMessagingService.stopMedia();
        // CLEAR_TASK drops every signed-in screen of the task, so the login screen is left alone.
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    @Override
    public void showProgress() {
        // Called by the presenter before each request starts.
        progressDialog.showProgressDialog();
    }

    @Override
    public void hideProgress() {
        // Called by the presenter once the request has a result, on success and on failure alike.
        progressDialog.removeProgressDialog();
    }
}
