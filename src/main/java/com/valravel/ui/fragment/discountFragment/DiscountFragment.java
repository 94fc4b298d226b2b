/*
 * Screen for viewing and editing a discount: a radio choice between flat and percentage offers,
 * plus target and offer amounts. onCreateView binds the views, injects and attaches the presenter,
 * then asks it to load the current discount, whose result fills the form through
 * discountDataSuccess. Pressing update validates the form, sends a DiscountUpdate through the
 * presenter, and on success shows a message and calls back to the host to return home. Server
 * errors become snackbars, and a logout response clears the stored login and restarts at the login
 * screen.
 */
package com.valravel.ui.fragment.discountFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valravel.R;
import com.valravel.app.App;
import com.valravel.common.callBacks.RedirectToHomePage;
import com.valravel.common.data.Global;
import com.valravel.common.data.ProgressDialog;
import com.valravel.common.data.fcm.MyMessagingService;
import com.valravel.models.DiscountUpdate;
import com.valravel.models.GetDataResponse;
import com.valravel.models.UpdateResponse;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;
import com.valravel.ui.activity.login.LoginActivity;
import com.valravel.ui.fragment.discountFragment.presenter.DiscountPresenter;
import com.valravel.ui.fragment.discountFragment.presenter.DiscountView;
import com.caltelio.food.common.Common;

import javax.inject.Inject;

public class DiscountFragment extends Fragment implements DiscountView {

    @Inject
    DiscountPresenter presenter;

    @BindView(R.id.perc_offer)
    RadioButton percOffer;
    @BindView(R.id.flat_offer)
    RadioButton flatOffer;
    @BindView(R.id.rad_grp)
    RadioGroup radGrp;
    @BindView(R.id.edt_target_amt)
    EditText edtTargetAmt;
    @BindView(R.id.edt_off_amt)
    EditText edtOffAmt;
    @BindView(R.id.btn_update)
    AppCompatButton btnUpdate;

    private Activity activity;
    private ProgressDialog progressDialog;
    /**
     * Set only by the one-argument constructor.
     */
    RedirectToHomePage redirectToHomePage;

    public DiscountFragment(RedirectToHomePage redirectToHomePage) {
        this.redirectToHomePage=redirectToHomePage;
    }

    public DiscountFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Common.changeLang(Global.getCurrentLanguage(getActivity()), getActivity());
        Common.changeLang(Global.getCurrentLanguage(getActivity()), getActivity());
        View view = inflater.inflate(R.layout.fragment_discount, container, false);
        ButterKnife.bind(this,view);
        // activity is cached here and used by the snackbar and progress helpers in later
        // callbacks.
        activity=getActivity();
        DaggerAppComponent.create().inject(this);
        // The presenter must be injected and attached before getDiscountData, since the request
        // reports back through this view.
        presenter.attachView(this);
        progressDialog=new ProgressDialog(activity);
        presenter.getDiscountData(getActivity());
        return view;
    }

    @Override
    public void discountUpdateSuccess(UpdateResponse response) {
        // The server's exact success text, compared ignoring case, is replaced by the localized
        // message; any other text is shown as sent. In both cases the host is then asked to go
        // home.
        if(response.getMessage().equalsIgnoreCase("Data updated successfully")){
            Global.showSnackbar(activity.getString(R.string.discount_update_success), activity);
        }else{
            Global.showSnackbar(response.getMessage(), activity);
        }

        redirectToHomeScreen();
    }

    @Override
    public void serviceError(String e) {
        Global.setLogger("TAG", "serviceError:error " + e);
        Global.showSnackbar(e, activity);
    }

    @Override
    public void logoutUser() {
        // Clears every stored login record and stops any playing notification media before
        // leaving.
        App.getInstance().getmDaoSession().getLoginResponseDao().deleteAll();
        MyMessagingService.stopMedia();
        // Navigation needs an attached activity; if the fragment is detached, only the cleanup
        // above happens.
        if(isAdded()) {
            startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            getActivity().finish();
        }
    }

    @Override
    public void discountDataSuccess(GetDataResponse response) {
        // Type "1" checks the flat offer; any other value, including "2", checks the percentage
        // offer.
        if(response.getData().getDiscount_type().equalsIgnoreCase("1")){
            radGrp.check(R.id.flat_offer);
        }else{
            radGrp.check(R.id.perc_offer);
        }
        edtTargetAmt.setText(response.getData().getTarget_amount());
        edtOffAmt.setText(response.getData().getOffer_amount());
    }

    @Override
    public void showProgress() {
        progressDialog.showProgressDialog();
    }

    @Override
    public void hideProgress() {
        progressDialog.removeProgressDialog();
    }

    @OnClick(R.id.btn_update)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                if (validate()) {
                    DiscountUpdate discountUpdate = new DiscountUpdate();
                    // The saved type uses the same codes the loader reads: "1" for flat, "2" for
                    // percentage.
                    discountUpdate.setDiscount_type(getSelectedDiscount());
                    discountUpdate.setOffer_amount(edtOffAmt.getText().toString());
                    discountUpdate.setTarget_amount(edtTargetAmt.getText().toString());
                    presenter.discountUpdateRequest(discountUpdate, getActivity());

                }
        }
    }

    /**
     * Maps the checked radio button to its server code, or to an empty string when neither is
     * checked, which validate treats as missing.
     */
    private String getSelectedDiscount() {
        switch (radGrp.getCheckedRadioButtonId()) {
            case R.id.flat_offer:
                return "1";
            case R.id.perc_offer:
                return "2";
            default:return "";
        }
    }

    /**
     * Checks the target amount, then the offer amount, then the discount type, and reports only
     * the first one missing; amounts are checked only for emptiness, not for being numbers.
     */
    private boolean validate() {
        if (edtTargetAmt.getText().toString().isEmpty()) {
            Global.showSnackbar(getString(R.string.enter_target_amount), activity);
            return false;
        } else if (edtOffAmt.getText().toString().isEmpty()) {
            Global.showSnackbar(getString(R.string.enter_offer_amount), activity);
            return false;
        } else if (getSelectedDiscount().isEmpty()) {
            Global.showSnackbar(getString(R.string.select_discount_type), activity);
            return false;
        }
        return true;
    }

    private void redirectToHomeScreen(){
        // the no-arg constructor (used on recreation) leaves the callback unset
        if(getActivity()!=null && redirectToHomePage!=null){
            redirectToHomePage.redirect();
        }
    }
}
