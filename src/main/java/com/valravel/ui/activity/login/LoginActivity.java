/*
 * Two-step login screen. The first screen takes an email, and Continue opens a full-screen dialog,
 * prefilled with that email, where the password is entered. The dialog validates both fields
 * again, checks connectivity, and hands email, password and device token to the injected
 * presenter, which reports back through the LoginView callbacks. On success the screen opens
 * MainActivity and finishes; errors appear in a dialog. Back closes an open dialog before leaving
 * the screen.
 */
package com.valravel.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valravel.R;
import com.valravel.common.activities.BaseActivity;
import com.valravel.common.data.Global;
import com.valravel.common.data.ProgressDialog;
import com.valravel.common.data.fcm.MyMessagingService;
import com.valravel.models.LoginResponse;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;
import com.valravel.ui.activity.login.presenter.LoginPresenter;
import com.valravel.ui.activity.login.presenter.LoginView;
import com.valravel.ui.activity.main.MainActivity;
import com.valravel.ui.dialogs.NewOrderDialog;
import com.caltelio.food.common.Common;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * Views inside the login dialog. They are reassigned each time showLoginContinueDialog runs
     * and stay null until the dialog is first shown.
     */
    AppCompatEditText edt_mobile, edt_password;
    AppCompatTextView tvForgotPassword, tvChangePassword;
    /**
     * The most recent login dialog. It is replaced on every Continue and used by onBackPressed and
     * loginSuccess.
     */
    private Dialog dialog;
    @BindView(R.id.et_mobile_number)
    AppCompatEditText etMobileNumber;
    @BindView(R.id.btn_continue)
    AppCompatButton btnContinue;
    @Inject
    LoginPresenter presenter;
    private ProgressDialog progressDialog;
    private View mDialogView;
    /**
     * Trimmed email from the first screen, copied into the dialog's email field.
     */
    String mobileNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Direction and locale are set before setContentView so the inflated layout picks them up.
        Common.changeLayDirection(Global.getCurrentLanguage(this), this);
        Common.changeLang(Global.getCurrentLanguage(this), this);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Injection must come before attachView on the next line, since presenter is null until
        // Dagger fills it.
        DaggerAppComponent.create().inject(LoginActivity.this);
        presenter.attachView(LoginActivity.this);
        progressDialog = new ProgressDialog(this);
        // Stops the ringing alert. Any exception is only logged, so the login screen still opens.
        try {
            MyMessagingService.stopMedia();
        } catch (Exception ex) {
            Global.setLogger("TAG", "onCreate: " + ex.getLocalizedMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // A visible dialog absorbs the first back press. Only when no dialog is showing does back
        // leave the activity.
        if (dialog != null && dialog.isShowing()) {
            Global.setLogger("TAG---", "onBackPressed: Showing");
            dialog.dismiss();
        } else {
            Global.setLogger("TAG---", "onBackPressed: Not Showing");
            super.onBackPressed();
        }
    }

    private void showLoginContinueDialog() {
        // Each call builds a new dialog. Being cancelable, it can also be closed with back or an
        // outside touch.
        dialog = new Dialog(LoginActivity.this, R.style.SlideTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        mDialogView = getLayoutInflater().inflate(R.layout.login_continue_dialog, null);
        dialog.setContentView(mDialogView);
        Window window = dialog.getWindow();
        // A transparent background plus MATCH_PARENT width and height make the dialog cover the
        // whole screen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        Global.changeLayDirectionDialog(Global.getCurrentLanguage(this), dialog);
        AppCompatButton btn_login = dialog.findViewById(R.id.btn_login);
        edt_mobile = dialog.findViewById(R.id.et_mobile_number);
        edt_password = dialog.findViewById(R.id.et_password);
        edt_password.requestFocus();
        // Clearing these focus flags and requesting a visible soft input opens the keyboard on the
        // focused password field.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        AppCompatImageView imgBack = dialog.findViewById(R.id.img_back);
        tvForgotPassword = dialog.findViewById(R.id.tv_forgot_password);
        tvChangePassword = dialog.findViewById(R.id.tv_change_password);
        edt_mobile.setText(mobileNumber);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.setLogger("TAG", "onClick: BackClick");
                    dialog.dismiss();
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both validation and connectivity must pass. When offline, a toast is shown and
                // no request is made.
                if (loginValidate()) {
                    if (Global.isOnline(getApplicationContext())) {
                        // Credentials are sent trimmed, together with the device token and this
                        // activity.
                        presenter.loginRequest(edt_mobile.getText().toString().trim(), edt_password.getText().toString().trim(), Global.getDeviceToken(LoginActivity.this), LoginActivity.this);
                    } else {
                        Toast.makeText(LoginActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        tvChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Stops at the first failing check, in the order empty email, malformed email, empty password.
     * It shows that check's toast and returns false. Unlike ValidateEmail, it tests the email text
     * without trimming.
     */
    private boolean loginValidate() {
        if (TextUtils.isEmpty(edt_mobile.getText().toString())) {
            Toast.makeText(this, getString(R.string.enter_email), Toast.LENGTH_LONG).show();
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(edt_mobile.getText().toString()).matches()) {
            Toast.makeText(this, getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show();
            return false;
        } else if (edt_password.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.enter_password), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @OnClick(R.id.btn_continue)
    public void onViewClicked() {
        // The dialog opens only for a valid email, and mobileNumber is captured before
        // showLoginContinueDialog reads it.
        if (ValidateEmail()) {
            mobileNumber = etMobileNumber.getText().toString().trim();
            showLoginContinueDialog();
        }
    }

    private boolean ValidateEmail() {
        if (etMobileNumber.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, getString(R.string.enter_email), Toast.LENGTH_LONG).show();
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(etMobileNumber.getText().toString().trim()).matches()) {
            Toast.makeText(this, getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public void showProgress() {
        progressDialog.showProgressDialog();
    }

    @Override
    public void hideProgress() {
        progressDialog.removeProgressDialog();
    }

    @Override
    public void loginSuccess(LoginResponse response) {
        // Shows a snackbar, opens MainActivity, and finishes this screen with a right-to-left
        // slide. It then dismisses the login dialog.
        Global.showSnackbar(getString(R.string.logged_successfully), this);
        Intent i = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        dialog.dismiss();
    }

    @Override
    public void serviceError(String message) {
        // Both button callbacks are empty, so the error dialog triggers no follow-up action.
        new NewOrderDialog(this, true, message) {
            @Override
            public void buttonCancel() {
            }

            @Override
            public void buttonOk() {
            }
        };
    }
}
