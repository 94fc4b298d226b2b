/*
 * Home screen shown after login. onCreate reads the stored login row, opens a socket with its auth
 * id, fills the header and checks for an immediate in-app update. It then plays an entry animation
 * whose end puts the business fragment in the frame and enables the bottom tabs. The availability
 * switch sends "1" (on) or "2" (off) through MainPresenter, and the presenter callbacks set the
 * switch back in line with the server. Order alerts from the orders list, from EventBus events or
 * from the "Flag" extra show a NewOrderDialog, but only while the screen is resumed.
 */
package com.valravel.ui.activity.main;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valravel.R;
import com.valravel.app.App;
import com.valravel.common.activities.BaseActivity;
import com.valravel.common.callBacks.RedirectToHomePage;
import com.valravel.common.data.Global;
import com.valravel.common.data.PrefConnect;
import com.valravel.common.data.fcm.MyMessagingService;
import com.valravel.common.firebaseListener.CurrentRequestFirebase;
import com.valravel.common.webServices.SocketHandler;
import com.valravel.models.AvailableStatusEvent;
import com.valravel.models.LoginResponse;
import com.valravel.models.OrderListResponse;
import com.valravel.models.UpdateResponse;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;
import com.valravel.ui.activity.login.LoginActivity;
import com.valravel.ui.activity.main.presenter.MainPresenter;
import com.valravel.ui.activity.main.presenter.MainView;
import com.valravel.ui.activity.orders.OrdersActivity;
import com.valravel.ui.activity.orders.presenter.OrdersPresenter;
import com.valravel.ui.activity.orders.presenter.OrdersView;
import com.valravel.ui.dialogs.NewOrderDialog;
import com.valravel.ui.fragment.businessFragment.BusinessFragment;
import com.valravel.ui.fragment.discountFragment.DiscountFragment;
import com.valravel.ui.fragment.foodmanagement.FoodManagementFragment;
import com.valravel.ui.fragment.moreFragment.MoreFragment;
import com.caltelio.food.common.Common;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements OrdersView, MainView, NavigationBarView.OnItemSelectedListener, RedirectToHomePage {
    /**
     * Static flag set in onStart and cleared in onDestroy, so it stays true while the activity is
     * stopped but not yet destroyed.
     */
    public static boolean active = false;
    /**
     * First page number sent in the orders request when the "Flag" extra asks for pending orders.
     */
    private static final int PAGE_START = 1;
    @Inject
    MainPresenter presenter;
    @Inject
    OrdersPresenter mOrderPresenter;
    @BindView(R.id.main_swtich)
    SwitchCompat mainSwtich;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.iv_center_img)
    ImageView ivCenterImg;
    @BindView(R.id.center_layout)
    RelativeLayout centerLayout;
    @BindView(R.id.txt_header)
    AppCompatTextView txtHeader;
    @BindView(R.id.txt_rest_name)
    AppCompatTextView txtRestName;
    @BindView(R.id.txt_city)
    AppCompatTextView txtCity;
    @BindView(R.id.lay_navigation)
    LinearLayout layNavigation;
    private MoreFragment moreFragment;
    private DiscountFragment discountFragment;
    private FoodManagementFragment foodManagementFragment;
    private FragmentManager fragmentManager;
    private Boolean isChecked = false;
    private Animation animShow;
    private Animation animationCenter;
    private Animation animationSlideInUp;
    /**
     * Order type sent with that same request.
     */
    String orderTypeFinal = "1";
    BusinessFragment businessFragment;
    private LoginResponse userDetails;
    private String mCurrentLanguage;
    /**
     * True between onResume and onPause; while it is false, showRequestDialog shows nothing.
     */
    private boolean isInFront;
    private SocketHandler socketHandler;
    private int currentPage = PAGE_START;

    private AppUpdateManager appUpdateManager;
    private Task<AppUpdateInfo> appUpdateInfoTask;
    /**
     * Request code that ties onActivityResult back to the update flow started here.
     */
    private static final int MY_UPDATE_REQUEST_CODE = 809;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language and layout direction are applied before setContentView, so they are in place
        // when the layout is inflated.
        Common.changeLang(Global.getCurrentLanguage(this), this);
        Common.changeLayDirection(Global.getCurrentLanguage(this), this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Injection must come before attachView on either presenter, because both fields are null
        // until then.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        mOrderPresenter.attachView(this);
        // Expects at least one stored login row, the one LoginImpl saves on success; get(0) throws
        // when the table is empty.
        userDetails = App.getInstance().getmDaoSession().getLoginResponseDao().loadAll().get(0);
        mCurrentLanguage = Global.getCurrentLanguage(this);
        // The socket is keyed by this account's auth id and is closed again in onDestroy.
        socketHandler = new SocketHandler(MainActivity.this,userDetails.getAuthId());
        socketHandler.getSocket();
        // "en" uses the default name and "ar" the Arabic field; any other language falls back to
        // getName_kur.
        if (mCurrentLanguage.equalsIgnoreCase("en")) {
            txtRestName.setText(userDetails.getName());
        } else if (mCurrentLanguage.equalsIgnoreCase("ar")) {
            txtRestName.setText(userDetails.getName_ar());
        } else {
            txtRestName.setText(userDetails.getName_kur());
        }

        txtCity.setText(userDetails.getCity());
        appUpdateManager = AppUpdateManagerFactory.create(MainActivity.this);

        // Task that reports whether an update is available.
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Starts an immediate update only when one is available and that update type is allowed.
        checkUpdates();
        fragmentManager = getSupportFragmentManager();
        animShow = AnimationUtils.loadAnimation(this, R.anim.slow_animation);
        animationCenter = AnimationUtils.loadAnimation(this, R.anim.bounce);
        animationSlideInUp = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
        navigation.startAnimation(animShow);
        createTabFragments();
        navigation.setOnItemSelectedListener(this::onNavigationItemSelected);
        // Tabs stay disabled until the entry animation ends, so no tab can swap a fragment in
        // before the first one is placed.
        navigation.setEnabled(false);

        // The end of the entry animation drives the first screen: the center button bounces in,
        // the business tab fills the frame and the tabs become usable.
        animShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isFinishing()) return; // a 401 logout may have ended the screen already
                centerLayout.setVisibility(View.VISIBLE);
                navigation.clearAnimation();
                centerLayout.startAnimation(animationCenter);
                fragmentManager.beginTransaction().replace(R.id.frame, businessFragment).commit();
                navigation.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // A "Flag" extra of "1" builds the map {page=1, type=1} and fetches that first page of
        // orders. ordersListFirsSuccess then shows the order dialog if the page is not empty.
        if (getIntent().getExtras() != null) {
            String flag = getIntent().getStringExtra("Flag");
            if (!TextUtils.isEmpty(flag) && flag.equals("1")) {
                HashMap<String, String> map = new HashMap<>();
                map.put("page", String.valueOf(currentPage));
                map.put("type", orderTypeFinal);
                mOrderPresenter.ordersListFirstApi(map, mCurrentLanguage, false, MainActivity.this);
            }
        }

        // The click has already toggled the switch, so its new state picks the request: checked
        // sends "1" and unchecked sends "2". serviceError flips the switch back if the call fails.
        mainSwtich.setOnClickListener(v -> {
            // prevent double taps
            Common.preventTwoClick(v);
            if (mainSwtich.isChecked())
                presenter.availableUpdateRequest("1", mCurrentLanguage, MainActivity.this);
            else
                presenter.availableUpdateRequest("2", mCurrentLanguage, MainActivity.this);
        });
    }

    private void createTabFragments() {
        businessFragment = new BusinessFragment();
        // DiscountFragment gets redirect as its callback for returning to the business tab.
        discountFragment = new DiscountFragment(MainActivity.this::redirect);
        foodManagementFragment = new FoodManagementFragment();
        moreFragment = new MoreFragment();
    }

    private void checkUpdates() {
        // The listener runs only when the update-info task succeeds; a failed task is not handled
        // here.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, MY_UPDATE_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called from onResume, so an immediate update that is already running is brought back to the
     * front when the user returns.
     */
    private void resumeUpdateInProgress() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, MY_UPDATE_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Opens the orders screen; ButterKnife binds this method to center_layout through a debounced
     * listener.
     */
    @OnClick(R.id.center_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.center_layout:
                startActivity(new Intent(MainActivity.this, OrdersActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // recreate runs onCreate again with the new intent, so a new "Flag" extra is acted on.
        recreate();
    }

    @Override
    public void availableUpdateSuccess(UpdateResponse statusResponse) {
        // A false status forces the switch on; otherwise the switch keeps the state the click gave
        // it. Both outcomes show the server message.
        if (!statusResponse.status) {
            mainSwtich.setChecked(true);
        } else {
            if (mainSwtich.isChecked())
                mainSwtich.setChecked(true);
            else
                mainSwtich.setChecked(false);
        }
        Global.showSnackbar(statusResponse.getMessage(), MainActivity.this);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void ordersListFirsSuccess(OrderListResponse orderListResponse) {
        // Shows the order dialog only when the reply succeeded and lists at least one order.
        if (orderListResponse.isStatus())
            if (orderListResponse.getOrder_list().size() > 0)
                showRequestDialog(1);
    }

    @Override
    public void statusUpdateSuccess(UpdateResponse statusResponse, int position, int status) {

    }

    @Override
    public void ordersListNextSuccess(OrderListResponse orderListResponse) {

    }

    @Override
    public void serviceError(String error) {
        Global.showSnackbar(error, MainActivity.this);
        // Reverts the switch to its state before the click, since the click had already toggled
        // it. This happens for every error reported here, whichever presenter reports it.
        mainSwtich.setChecked(!mainSwtich.isChecked());
    }

    @Override
    public void logoutUser() {
        // Clears the stored login, stops the alert sound, opens the login screen and finishes this
        // one.
        App.getInstance().getmDaoSession().getLoginResponseDao().deleteAll();
        MyMessagingService.stopMedia();
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    @Override
    public void getStatusSuccess(UpdateResponse statusResponse) {
        // Removes any checked-change listener. setChecked does not fire the click listener used
        // above, so these updates send no request.
        mainSwtich.setOnCheckedChangeListener(null);
        if (statusResponse.status) {
            // Details "2" shows the switch off, matching the "2" that switching off sends; any
            // other value shows it on. Nothing changes when status is false.
            if (statusResponse.getDetails().equalsIgnoreCase("2"))
                mainSwtich.setChecked(false);
            else
                mainSwtich.setChecked(true);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each tab change also refreshes the availability switch when the device is online.
        if (Global.isOnline(MainActivity.this)) {
            presenter.getAvailableStatus(MainActivity.this);
        }
        switch (item.getItemId()) {
            case R.id.action_business:
                txtHeader.setText(getString(R.string.business));
                fragmentManager.beginTransaction().replace(R.id.frame, businessFragment).commit();
                break;
            case R.id.action_discount:
                txtHeader.setText(getString(R.string.discount));
                fragmentManager.beginTransaction().replace(R.id.frame, discountFragment).commit();
                break;
            case R.id.action_manage:
                txtHeader.setText(getString(R.string.management));
                fragmentManager.beginTransaction().replace(R.id.frame, foodManagementFragment).commit();
                break;
            case R.id.action_more:
                txtHeader.setText(getString(R.string.more));
                fragmentManager.beginTransaction().replace(R.id.frame, moreFragment).commit();
                break;
        }
        // Returning true marks the tapped item as selected.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isInFront = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInFront = true;
        resumeUpdateInProgress();
        if (Global.isOnline(MainActivity.this)) {
            presenter.getAvailableStatus(MainActivity.this);
        } else {
            Global.showSnackbar(getResources().getString(R.string.no_internet), MainActivity.this);
        }
    }

    @Override
    public void redirect() {
        // setSelectedItemId acts like a tap, so onNavigationItemSelected runs too. The next line
        // then replaces that fragment with a fresh BusinessFragment instead of the cached one.
        navigation.setSelectedItemId(R.id.action_business);
        fragmentManager.beginTransaction().replace(R.id.frame, new BusinessFragment()).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK registers the update check again on the task obtained in
        // onCreate.
        if (requestCode == MY_UPDATE_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                // If the update is cancelled or fails,
                // you can request to start the update again
                checkUpdates();
            }
        }
    }

    /**
     * EventBus calls these on the main thread, so they can build a dialog directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onAvailableUpdate(AvailableStatusEvent availableStatusEvent) {
        showRequestDialog(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void currentOrderStatus(CurrentRequestFirebase firebase) {
        showRequestDialog(4);
    }

    private void showRequestDialog(int type) {
        // When the screen is not resumed, the alert is dropped and no dialog appears.
        if (isInFront) {
            new NewOrderDialog(MainActivity.this, false, "") {
                @Override
                public void buttonOk() {
                    PrefConnect.writeString(MainActivity.this.getApplicationContext(), "request", "0");
                    Intent intent = new Intent(MainActivity.this, OrdersActivity.class);
                    intent.putExtra("Media", "1");
                    // NEW_TASK together with CLEAR_TASK clears the existing task before
                    // OrdersActivity starts with the "Media" extra.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MainActivity.this.startActivity(intent);
                }

                @Override
                public void buttonCancel() {
                    // Dismissing clears every notification of the app, resets the "request"
                    // preference to "0" and stops the alert sound.
                    NotificationManager notificationManager = (NotificationManager) MainActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                    PrefConnect.writeString(MainActivity.this.getApplicationContext(), "request", "0");
                    MyMessagingService.stopMedia();
                }
            };
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        active = false;
        // Closes the socket opened in onCreate.
        socketHandler.closeSocket();
    }
}
