/*
 * Lists orders of three kinds in one paged RecyclerView, sends order status changes to the
 * presenter, and prints order bills on a Bluetooth receipt printer. A radio change or onResume
 * calls loadFirstPage, which builds the adapter for the chosen kind and asks the presenter for
 * page 1. Scrolling to the end asks for later pages after a short delay, and the answers come back
 * through the OrdersView callbacks. orderTypeFinal picks which of the three adapters every update
 * touches, and the paging fields are shared with the scroll listener. EventBus handlers reload the
 * list, show a new-order dialog or print through a second path when a printer error event arrives.
 */
package com.valravel.ui.activity.orders;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.valravel.R;
import com.valravel.app.App;
import com.valravel.common.activities.BaseActivity;
import com.valravel.common.callBacks.OnPrintSelect;
import com.valravel.common.callBacks.StatusUpdateCallback;
import com.valravel.common.data.Const;
import com.valravel.common.data.Global;
import com.valravel.common.data.PaginationScrollListener;
import com.valravel.common.data.PrefConnect;
import com.valravel.common.data.ProgressDialog;
import com.valravel.common.data.fcm.MyMessagingService;
import com.valravel.common.firebaseListener.CurrentRequestFirebase;
import com.valravel.common.printerAsync.AsyncBluetoothEscPosPrint;
import com.valravel.common.printerAsync.AsyncEscPosPrinter;
import com.valravel.common.printerAsync.SunmiPrinters.BluetoothUtil;
import com.valravel.common.printerAsync.SunmiPrinters.ESCUtil;
import com.valravel.models.AvailableStatusEvent;
import com.valravel.models.CancelledOrderByUser;
import com.valravel.models.ChangeOrderStatusByAdmin;
import com.valravel.models.FoodItem;
import com.valravel.models.LoginResponse;
import com.valravel.models.OrderList;
import com.valravel.models.OrderListResponse;
import com.valravel.models.PrinterErrorEvent;
import com.valravel.models.UpdateResponse;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;
import com.valravel.ui.activity.login.LoginActivity;
import com.valravel.ui.activity.main.MainActivity;
import com.valravel.ui.activity.orders.adapters.NewOrdersAdapter;
import com.valravel.ui.activity.orders.adapters.OngoingOrdersAdapter;
import com.valravel.ui.activity.orders.adapters.PastOrdersAdapter;
import com.valravel.ui.activity.orders.presenter.OrdersPresenter;
import com.valravel.ui.activity.orders.presenter.OrdersView;
import com.valravel.ui.dialogs.NewOrderDialog;
import com.caltelio.food.common.Common;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own presenter view and radio listener, and is also the StatusUpdateCallback and
 * OnPrintSelect passed to each adapter in loadFirstPage, so adapter clicks come back to
 * onStatusUpdate and onPrintingBill.
 */
public class OrdersActivity extends BaseActivity
        implements OrdersView
        , RadioGroup.OnCheckedChangeListener
        , StatusUpdateCallback
        , OnPrintSelect {
    private final String TAG = "OrdersActivity";
    @Inject
    OrdersPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;
    @BindView(R.id.radio_new_orders)
    RadioButton radioNewOrders;
    @BindView(R.id.radio_ongoing_orders)
    RadioButton radioOngoingOrders;
    @BindView(R.id.radio_past_orders)
    RadioButton radioPastOrders;
    @BindView(R.id.group_orders)
    RadioGroup groupOrders;
    @BindView(R.id.tv_no_orders)
    AppCompatTextView tvNoOrders;
    NewOrdersAdapter newOrdersAdapter;
    OngoingOrdersAdapter ongoingOrdersAdapter;
    PastOrdersAdapter pastOrdersAdapter;
    /**
     * Kind of list on screen: "1" for the new-orders button, "2" for ongoing and "3" for past, as
     * onCheckedChanged maps them; it is also the "type" request parameter.
     */
    String orderTypeFinal = "1";
    private String userId;
    private ProgressDialog progressDialog;
    private LoginResponse userDetatils;
    private String mCurrentLanguage;
    /**
     * Read by the PaginationScrollListener; isLoading blocks a second page request while one is
     * pending, and isLastPage stops paging once the last page is reached.
     */
    private boolean isLoading = false, isLastPage = false;
    private static final int PAGE_START = 1;
    /**
     * TOTAL_PAGES starts at 1 and grows by one for each response that holds exactly 10 orders;
     * currentPage is the page last asked for.
     */
    private int TOTAL_PAGES = 1, currentPage = PAGE_START;
    /**
     * Posts the delayed next-page request; resetValues drops a pending one.
     */
    private final Handler pageHandler = new Handler();

    /**
     * Order used by every bill builder below; set by onPrintingBill or when a new order is
     * accepted, and must be non-null before any print path runs.
     */
    private OrderList orderList;
    public static final int PERMISSION_BLUETOOTH = 1;
    /**
     * Charset names indexed by record; codeParse maps the same index to the byte sent to the
     * printer, so the two must stay in the same order.
     */
    private String[] mStrings = {"CP437", "CP850", "CP860", "CP863", "CP865", "CP857",
            "CP737", "CP928", "Windows-1252", "CP866", "CP852", "CP858",
            "CP874", "Windows-775", "CP855", "CP862", "CP864", "GB18030","BIG5","KSC5601","utf-8"};
    /**
     * Index into mStrings and codeParse; 17 gives the charset "GB18030" and, through codeParse(17)
     * = 17 - 17, the code page byte 0.
     */
    private int record = 17;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both language calls come before setContentView, so the layout is inflated after they
        // have run.
        Common.changeLayDirection(Global.getCurrentLanguage(OrdersActivity.this), this);
        Common.changeLang(Global.getCurrentLanguage(OrdersActivity.this), this);
        setContentView(R.layout.activity_orders);
        ButterKnife.bind(this);
        // Injection fills presenter, so it must come before attachView, which would otherwise run
        // on a null field.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);

        toolbar.setTitle(getString(R.string.orders));
        setSupportActionBar(toolbar);
        mCurrentLanguage = Global.getCurrentLanguage(this);
        // Takes the first stored login record; with no stored record, get(0) throws
        // IndexOutOfBoundsException and the screen cannot open.
        userDetatils = App.getInstance().getmDaoSession().getLoginResponseDao().loadAll().get(0);
        userId = userDetatils.getAuthId();
        groupOrders.setOnCheckedChangeListener(this);
        progressDialog = new ProgressDialog(this);
        // Layout manager and scroll listener are set once here; adapters are swapped in later by
        // loadFirstPage.
        setRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The current kind is reloaded from page 1 on every resume, so returning to the screen
        // shows fresh data.
        loadFirstPage(orderTypeFinal);
        // Clears all of the app's shown notifications while the order list is in front.
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void currentOrderStatus(CurrentRequestFirebase orderStatus) {
        showRequestDialog(1);
    }

    /**
     * Resets paging, swaps in a fresh adapter for the given kind and requests page 1 of it; with
     * no network only a snackbar is shown.
     */
    private void loadFirstPage(String type) {
        // Runs before orderTypeFinal changes, so a pending next-page Runnable for the old kind is
        // dropped and cannot post its page into the new list.
        resetValues();
        orderTypeFinal = type;
        // A type other than "1", "2" or "3" leaves the current adapter in place.
        switch (orderTypeFinal) {
            case "1":
                newOrdersAdapter = new NewOrdersAdapter(this, this, presenter,this);
                rvOrders.setAdapter(newOrdersAdapter);

                break;
            case "2":
                ongoingOrdersAdapter = new OngoingOrdersAdapter(this, this, presenter,this);
                rvOrders.setAdapter(ongoingOrdersAdapter);

                break;
            case "3":
                pastOrdersAdapter = new PastOrdersAdapter(this, this, presenter,this);
                rvOrders.setAdapter(pastOrdersAdapter);

                break;
        }
        if (Global.isOnline(this)) {
            HashMap<String, String> params = new HashMap<>();
            // After resetValues this is always page 1.
            params.put("page", String.valueOf(currentPage));
            params.put("type", orderTypeFinal);

            presenter.ordersListFirstApi(params, mCurrentLanguage, true, OrdersActivity.this);
        } else {
            Global.showLongSnackbar(getResources().getString(R.string.no_internet), OrdersActivity.this);
        }
    }

    /**
     * Brings paging back to its start state: no load pending, not the last page, one known page
     * and currentPage at PAGE_START.
     */
    private void resetValues() {
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 1;
        currentPage = PAGE_START;
        pageHandler.removeCallbacksAndMessages(null);
    }

    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(OrdersActivity.this,
                LinearLayoutManager.VERTICAL, false);
        rvOrders.setLayoutManager(manager);
        rvOrders.setItemAnimator(new DefaultItemAnimator());
        // The listener calls loadMoreItems only through its own checks of isLoading and
        // isLastPage, which read the fields of this activity.
        rvOrders.addOnScrollListener(new PaginationScrollListener(manager) {
            @Override
            protected void loadMoreItems() {
                Global.setLogger("TAG", "loadMoreItems: ");
                // isLoading is set before the delayed post so further scrolling cannot queue a
                // second request for the same page.
                isLoading = true;
                // The page number moves ahead now; serviceError takes it back if the request
                // fails.
                currentPage += 1;
                // The request waits 1000 ms, and resetValues or serviceError can remove it in that
                // time.
                pageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        HashMap<String, String> params = new HashMap<>();
                        // currentPage is read when the Runnable runs, not when it is posted; a
                        // reload of the list removes the Runnable before it runs.
                        params.put("page", String.valueOf(currentPage));
                        params.put("type", orderTypeFinal);
                        presenter.ordersListNexttApi(params, mCurrentLanguage, OrdersActivity.this);
                    }
                }, 1000);

            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_new_orders:
                loadFirstPage("1");

                break;
            case R.id.radio_ongoing_orders:
                loadFirstPage("2");

                break;
            case R.id.radio_past_orders:
                loadFirstPage("3");

                break;
        }
    }

    /**
     * Fills a freshly loaded list and decides about the footer. Example: 10 orders on page 1 make
     * TOTAL_PAGES 2, so 1 < 2 adds the loading footer and paging stays open; 7 orders leave
     * TOTAL_PAGES at 1, so isLastPage becomes true.
     */
    private void UpdateFirstLoadAdapter(List<OrderList> orderLists) {
        switch (orderTypeFinal) {
            case "1":
                // The new-orders adapter is cleared before filling; the other two kinds are only
                // added to.
                newOrdersAdapter.clear();
                newOrdersAdapter.addAll(orderLists);
                if (currentPage < TOTAL_PAGES) {
                    newOrdersAdapter.addLoadingFooter();
                } else isLastPage = true;

                break;
            case "2":
                ongoingOrdersAdapter.addAll(orderLists);
                Global.setLogger("TAG", "UpdateFirstLoadAdapter:currentPage " + currentPage);
                Global.setLogger("TAG", "UpdateFirstLoadAdapter:TOTAL_PAGES " + TOTAL_PAGES);
                if (currentPage < TOTAL_PAGES) {
                    ongoingOrdersAdapter.addLoadingFooter();
                } else isLastPage = true;

                break;
            case "3":
                pastOrdersAdapter.addAll(orderLists);
                if (currentPage < TOTAL_PAGES) {
                    pastOrdersAdapter.addLoadingFooter();
                } else isLastPage = true;

                break;
        }
    }

    /**
     * Appends a later page after dropping the loading footer and clears isLoading. Example: page 2
     * with 10 orders raises TOTAL_PAGES to 3, and 2 != 3 puts the footer back; page 2 with 4
     * orders leaves TOTAL_PAGES at 2, so isLastPage is set.
     */
    private void updateNextLoadAdapter(List<OrderList> orderLists) {

        switch (orderTypeFinal) {
            case "1":
                newOrdersAdapter.removeLoadingFooter();
                isLoading = false;
                newOrdersAdapter.addAll(orderLists);
                if (currentPage != TOTAL_PAGES) newOrdersAdapter.addLoadingFooter();
                else isLastPage = true;

                break;
            case "2":
                ongoingOrdersAdapter.removeLoadingFooter();
                isLoading = false;

                ongoingOrdersAdapter.addAll(orderLists);
                if (currentPage != TOTAL_PAGES) ongoingOrdersAdapter.addLoadingFooter();
                else isLastPage = true;

                break;
            case "3":
                pastOrdersAdapter.removeLoadingFooter();
                isLoading = false;

                pastOrdersAdapter.addAll(orderLists);
                if (currentPage != TOTAL_PAGES) pastOrdersAdapter.addLoadingFooter();
                else isLastPage = true;

                break;
        }
    }

    /**
     * Settles the footer when a next-page request brings no rows: the footer is removed, isLoading
     * cleared, and the footer comes back only while currentPage differs from TOTAL_PAGES.
     */
    private void updateLastLoadAdapter() {

        switch (orderTypeFinal) {
            case "1":
                newOrdersAdapter.removeLoadingFooter();
                isLoading = false;
                if (currentPage != TOTAL_PAGES) newOrdersAdapter.addLoadingFooter();
                else isLastPage = true;

                break;
            case "2":
                ongoingOrdersAdapter.removeLoadingFooter();
                isLoading = false;

                if (currentPage != TOTAL_PAGES) ongoingOrdersAdapter.addLoadingFooter();
                else isLastPage = true;

                break;
            case "3":
                pastOrdersAdapter.removeLoadingFooter();
                isLoading = false;

                if (currentPage != TOTAL_PAGES) pastOrdersAdapter.addLoadingFooter();
                else isLastPage = true;

                break;
        }
    }

    /**
     * Applies a confirmed status change to the row at position in the current adapter; the type
     * string is first mapped to 0, 1 or 2, and -1 for any other value, which changes nothing.
     */
    private void UpdateAdapter(int position, int status) {
        int type = -1;
        switch (orderTypeFinal) {
            case "1":
                type = 0;
                break;
            case "2":
                type = 1;
                break;

            case "3":
                type = 2;
                break;
        }
        switch (type) {
            case 0:
                List<OrderList> lists = newOrdersAdapter.getOrderList();

                if (status == Const.RESTAURANT_ACCEPTED) {

                    // An accepted order is kept in orderList so the bill builders read it.
                    orderList = newOrdersAdapter.getItem(position);
                }
                // On the new-orders tab the row leaves the list whatever the new status is,
                // because the order no longer counts as new.
                newOrdersAdapter.remove(lists.get(position));
                break;
            case 1:
                OrderList ongoingOrderList = ongoingOrdersAdapter.getOrderList().get(position);
                // Cancelled or completed orders leave the ongoing list; any other status is
                // written into the row and redrawn in place.
                if (status == Const.ORDER_CANCELLED || status == Const.ORDER_COMPLETE) {
                    ongoingOrdersAdapter.remove(ongoingOrderList);
                } else {
                    ongoingOrderList.setStatus(String.valueOf(status));
                    ongoingOrdersAdapter.update(ongoingOrderList, position);
                }
                break;

            // Past orders are not changed on screen.
            case 2:
                break;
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

    @Override
    protected void onPause() {
        // The progress dialog is removed before pausing so it is not left open while the screen is
        // in the background.
        progressDialog.removeProgressDialog();
        super.onPause();
    }

    @Override
    public void onStatusUpdate(int position, int requestId, int status) {
        // For statuses 1 and 10 the alert is silenced and "request" is set back to "0", which
        // lets showRequestDialog show the next new-order dialog.
        if (status == Const.RESTAURANT_ACCEPTED || status == Const.ORDER_CANCELLED) {
            stopNotificationSound();

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancelAll();

            PrefConnect.writeString(getApplicationContext(), "request", "0");

        }
        Log.d("TAG", "statusUpdateApi:--- " + requestId + " , " + status + " , " + mCurrentLanguage);

        presenter.statusUpdateApi(position, requestId, status, mCurrentLanguage, this);

    }

    /**
     * A failed status or an empty list leaves the adapter as loadFirstPage created it. A full page
     * of exactly 10 orders is taken to mean more may follow, so TOTAL_PAGES grows by one before
     * the footer check.
     */
    @Override
    public void ordersListFirsSuccess(OrderListResponse response) {
        if (response.isStatus()) {
            List<OrderList> orderLists = response.getOrder_list();
            if (orderLists.size() > 0) {
                if (orderLists.size() == 10) ++TOTAL_PAGES;
                UpdateFirstLoadAdapter(orderLists);
            }
        }
    }

    @Override
    public void ordersListNextSuccess(OrderListResponse response) {
        if (response.isStatus()) {
            List<OrderList> orderLists = response.getOrder_list();
            if (orderLists.size() > 0) {
                if (orderLists.size() == 10) ++TOTAL_PAGES;
                updateNextLoadAdapter(orderLists);
            }

        } else {
            // The server's "No Orders Placed" message is not shown, since running out of pages is
            // normal here.
            if (!response.getMessage().equalsIgnoreCase("No Orders Placed"))
                Global.showLongSnackbar(response.getMessage(), OrdersActivity.this);
            updateLastLoadAdapter();
        }
    }

    @Override
    public void statusUpdateSuccess(UpdateResponse response, int index, int status) {

        if (response.isStatus()) {
            // The server message is compared with the localized resource string, ignoring case.
            if (!response.getMessage().equalsIgnoreCase(getString(R.string.no_prov_avail))) {
                UpdateAdapter(index, status);
                Global.showLongSnackbar(response.getMessage(), this);
            } else {
                Global.showLongSnackbar(getString(R.string.no_prov_avail), this);
                // On the ongoing tab the row is redrawn so any change shown on it is replaced by
                // its stored state.
                if (orderTypeFinal.equals("2"))
                    ongoingOrdersAdapter.refreshSingleItem(index);
            }

        } else
            Global.showLongSnackbar(response.getMessage(), this);
    }

    @Override
    public void serviceError(String error) {
        Global.setLogger("TAG", "serviceError:error " + error);
        if (!error.isEmpty()) {
            Global.showLongSnackbar(error, OrdersActivity.this);
            stopNotificationSound();
        }
        // A failed next page is given back, so scrolling to the end asks for it again.
        if (isLoading) {
            pageHandler.removeCallbacksAndMessages(null);
            currentPage -= 1;
            updateLastLoadAdapter();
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
    public void onPrintingBill(OrderList list) {
        Global.setLogger("OrdersActivity", "onClick: onPrintingBill");
        orderList = list;
        printBluetooth();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case PERMISSION_BLUETOOTH:
                    Global.setLogger("bluetooth----", "PERMISSION_BLUETOOTH");
                    printBluetooth();
                    break;
            }
        }
    }

    /**
     * Asks for BLUETOOTH_CONNECT when it is missing and resumes through
     * onRequestPermissionsResult; otherwise it records whether a Bluetooth printer connected and
     * starts the print task.
     */
    public void printBluetooth() {

        // BLUETOOTH_CONNECT exists from Android 12 (API 31); older versions need only the install-time
        // Bluetooth permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, PERMISSION_BLUETOOTH);

        } else {

            // The flag follows the connect result, and the print task is started either way.
            if (!BluetoothUtil.connectBlueTooth(this))
                BluetoothUtil.isBlueToothPrinter = false;
            else
                BluetoothUtil.isBlueToothPrinter = true;
            // The builder gets a null DeviceConnection here; the print task receives that printer
            // object.
            new AsyncBluetoothEscPosPrint(
                    this
            ).execute(this.getAsyncEscPosPrinter(null));
        }
    }

    /**
     * Builds the tagged receipt text from orderList: shop and order data, the stored login name,
     * items, amounts, payment type and order date. The discount line adds offer and restaurant
     * discounts, for example "2.50" and "1.00" give 3.5 before formatting. Amount fields and
     * delivery_type are parsed, so a non-numeric value throws.
     */
    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection) {


        // Symbol comes from preferences, "£" when none is stored, and is followed by a space
        // before each amount.
        String currencySymbol = PrefConnect.readString(this, "currency_symbol", "£") + " ";
        Global.setLogger("OrdersActivity", "getAsyncEscPosPrinter: printerConnection" + printerConnection);
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(printerConnection, 203, 48f, 32);
        // [C], [L] and [R] are the escposprinter alignment tags: centre, left and right; each
        // printed line ends with "\n".
        return printer.setTextToPrint("[C]<font size='normal'>" + getResources().getString(R.string.app_name) + "</font>\n" +
                "[C]<font size='normal'>" + getString(R.string.order_number) + "</font>\n" +
                "[C]<font size='normal'>" + orderList.getOrder_id() + "</font>\n" +
                "[C]<font size='normal'>" + Global.getDeliveryType(this, Integer.parseInt(orderList.getDelivery_type())) + "</font>\n" +
                "[C]================================\n" +
                "[C]<font size='normal'>" + getString(R.string.customer_name) + orderList.getUser_name() + "</font>\n" +
                "[C]<font size='normal'>" + getString(R.string.mob_number) + orderList.getUser_phone() + "</font>\n" +
                "[C]<font size='normal'>" + orderList.getDelivery_address() + "</font>\n" +
                "[C]================================\n" +
                "[C]<font size='normal'>" + App.getInstance().getmDaoSession().getLoginResponseDao().loadAll().get(0).getName() + "</font>\n" +
                "[C]================================\n" +
                getFormattedFoodList() +
                "[C]================================\n" +
                "[L]<font size='normal'>" + getString(R.string.subtotal) + currencySymbol.concat(Global.setDecimalFormat(Double.parseDouble(orderList.getItem_total()))) + "</font>\n" +
                "[L]<font size='normal'>" + getString(R.string.delivery_fee) + currencySymbol.concat(Global.setDecimalFormat(Double.parseDouble(orderList.getDelivery_charge()))) + "</font>\n" +
                "[L]<font size='normal'>" + getString(R.string.discount) + currencySymbol.concat(Global.setDecimalFormat(Double.parseDouble(orderList.getOffer_discount()) + Double.parseDouble(orderList.getRestaurant_discount()))) + "</font>\n" +
                "[C]================================\n" +
                "[L]<font size='normal'>" + getString(R.string.total) + currencySymbol.concat(Global.setDecimalFormat(Double.parseDouble(orderList.getBill_amount()))) + "</font>\n" +
                "[C]================================\n" +
                "[C]<b><font size='big'>" + getPaidType() + "</font></b>\n" +
                "[C]================================\n" +
                "[C]<font size='normal'>" + Global.getDateFromString(orderList.getOrdered_on(), "yyyy-MM-dd HH:mm", "EEE, MMM d, yyyy") + "</font>\n" +
                "[C]<font size='normal'>" + getString(R.string.order_at) + Global.getDateFromString(orderList.getOrdered_on(), "yyyy-MM-dd HH:mm", "hh:mm a") + "</font>\n" +
                "[C]================================\n");

    }

    /**
     * Payment type 1 prints as cash, 4 as wallet, and any other value as credit/debit.
     */
    private String getPaidType() {

        if (orderList.getPaid_type() == 1)
            return getResources().getString(R.string.cash);
        else if (orderList.getPaid_type() == 4)
            return getResources().getString(R.string.wallet);
        else return getResources().getString(R.string.credit_debit);
    }

    /**
     * One receipt line per item, in the order of the item list; an empty list gives an empty
     * string.
     */
    private String getFormattedFoodList() {
        StringBuilder stringBuilder = new StringBuilder();
        String orderFoodFormatted = "";

        for (FoodItem foodItem : orderList.getItem_list()) {

            String foodName = "";
            // "en" and "ar" pick their own name fields, matched without case; any other language
            // uses the _kur name.
            if (mCurrentLanguage.equalsIgnoreCase("en"))
                foodName = foodItem.getFood_name();
            else if (mCurrentLanguage.equalsIgnoreCase("ar"))
                foodName = foodItem.getFood_name_ar();
            else
                foodName = foodItem.getFood_name_kur();

            orderFoodFormatted = foodItem.getFood_quantity()
                    + " X "
                    + foodName;
            // Quantity and name are left-aligned and the price right-aligned on the same printed
            // line.
            stringBuilder.append("[L]<font size='normal'>" + orderFoodFormatted + "</font>"
                    + "[R]<font size='normal'>" + getFoodItemPrice(foodItem) + "</font>\n");
        }

        return stringBuilder.toString();
    }

    /**
     * Line price for one item. Example: quantity "2", first size price "5.00" and one add-on at
     * "1.50" give 2 × 5.00 + 2 × 1.50 = 13.00, returned after the currency symbol.
     */
    private String getFoodItemPrice(FoodItem foodItem) {
        String currencySymbol = PrefConnect.readString(this, "currency_symbol", "£") + " ";
        // With sizes, only the first size's price is used, times quantity; without sizes,
        // item_price is taken as it stands, not multiplied by quantity.
        double itemPrice = foodItem.getFood_size().size() > 0 ? Double.parseDouble(foodItem.getFood_quantity()) * Double.parseDouble(foodItem.getFood_size().get(0).getPrice()) : Double.parseDouble(foodItem.getItem_price());
        double itemsTotal = 0.00;
        itemsTotal += itemPrice;
        // Each add-on price is multiplied by the item quantity and added to the total.
        if (foodItem.getAdd_ons().size() > 0) {
            for (int i = 0; i < foodItem.getAdd_ons().size(); i++) {
                itemsTotal += Double.parseDouble(foodItem.getFood_quantity()) * Double.parseDouble(foodItem.getAdd_ons().get(i).getPrice());
            }
        }
        return currencySymbol.concat(Global.setDecimalFormat(itemsTotal));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPrinterError(PrinterErrorEvent event) {
        try {

            BluetoothUtil.sendData(ESCUtil.singleByteOff());
            // The code page byte from codeParse(record) is sent before the text, which is encoded
            // with mStrings[record] from the same index.
            BluetoothUtil.sendData(ESCUtil.setCodeSystem(codeParse(record)));
            // getBytes throws UnsupportedEncodingException for a charset the platform lacks; that
            // and every other exception in the block end in the error dialog.
            BluetoothUtil.sendData(getContentData().getBytes(mStrings[record]));
            BluetoothUtil.sendData(ESCUtil.nextLine(3));
            Global.setLogger("OrdersActivity", "OnPrinterError: Content Data" + getContentData());

        } catch (Exception e) {
            // Any failure in sending or building the text is shown as a dialog with the exception
            // text.
            new AlertDialog.Builder(this).setTitle("Sunmi Printer Error").setMessage(e.toString()).show();
        }
    }

    /**
     * Builds the same bill as HTML and returns it as plain text: Html.fromHtml turns the
     * line-break tags into line breaks, and toString drops all styling.
     */
    private String getContentData() {
        String currencySymbol = PrefConnect.readString(this, "currency_symbol", "£") + " ";
        String data = "<b>" +
                "<p style=text-align:center;>" +
                getResources().getString(R.string.app_name) + "<br/>" +
                getString(R.string.order_number) + " : " + "" + orderList.getOrder_id() + "<br/>" +
                "" + Global.getDeliveryType(this, Integer.parseInt(orderList.getDelivery_type())) + "" +
                "<br/>================================<br/>" +
                getString(R.string.customer_name) + orderList.getUser_name() + "<br/>" +
                getString(R.string.mob_number) + orderList.getUser_phone() + "<br/>" +
                "<br/>" + orderList.getDelivery_address() +
                "<br/>================================<br/>" +
                App.getInstance().getmDaoSession().getLoginResponseDao().loadAll().get(0).getName() +
                "<br/>================================<br/>" +
                getFormattedSunmiFoodList() +
                "<br/>================================<br/>" +
                getString(R.string.subtotal) + currencySymbol.concat(Global.setDecimalFormat(Double.parseDouble(orderList.getItem_total()))) + "<br/>" +
                getString(R.string.delivery_fee) + currencySymbol.concat(Global.setDecimalFormat(Double.parseDouble(orderList.getDelivery_charge()))) + "<br/>" +
                getString(R.string.discount_caps) + currencySymbol.concat(Global.setDecimalFormat(Double.parseDouble(orderList.getOffer_discount()) + Double.parseDouble(orderList.getRestaurant_discount()))) +
                "<br/>================================<br/>" +
                getString(R.string.total) + currencySymbol.concat(Global.setDecimalFormat(Double.parseDouble(orderList.getBill_amount()))) +
                "<br/>================================<br/>" +
                "" + getPaidType() +
                "<br/>================================<br/>" +
                "" + Global.getDateFromString(orderList.getOrdered_on(), "yyyy-MM-dd HH:mm", "EEE, MMM d, yyyy") + "<br/>" +
                getString(R.string.order_at) + Global.getDateFromString(orderList.getOrdered_on(), "yyyy-MM-dd HH:mm", "hh:mm a") +
                "<br/>================================" +
                "</p>" +
                "</b>";
        return Html.fromHtml(data).toString();
    }

    /**
     * Numbered item list for the plain-text bill: each item gets its line, an add-on line when it
     * has add-ons, and its price line.
     */
    private String getFormattedSunmiFoodList() {
        StringBuilder stringBuilder = new StringBuilder();
        String orderFoodFormatted = "";

        for (int i = 0; i < orderList.getItem_list().size(); i++) {
            FoodItem foodItem = orderList.getItem_list().get(i);

            String foodName = "";
            if (mCurrentLanguage.equalsIgnoreCase("en"))
                foodName = foodItem.getFood_name();
            else if (mCurrentLanguage.equalsIgnoreCase("ar"))
                foodName = foodItem.getFood_name_ar();
            else
                foodName = foodItem.getFood_name_kur();

            // Numbering starts at 1, for example "1) 2 X" followed by the food name.
            orderFoodFormatted = (i + 1) + ") " + foodItem.getFood_quantity()
                    + " X "
                    + foodName;
            String foodItemAddons = "";

            if (foodItem.getAdd_ons().size() > 0) {

                StringBuilder stringBuilder1 = new StringBuilder();

                for (int j = 0; j < foodItem.getAdd_ons().size(); j++) {
                    String addonName = "";
                    if (mCurrentLanguage.equalsIgnoreCase("en"))
                        addonName = foodItem.getAdd_ons().get(j).getName();
                    else if (mCurrentLanguage.equalsIgnoreCase("ar"))
                        addonName = foodItem.getAdd_ons().get(j).getName_ar();
                    else
                        addonName = foodItem.getAdd_ons().get(j).getName_kur();

                    // Joins add-on names with commas after the choices label. Example: A, B, C
                    // give the label then "A," from j 0, "B," from the middle, and "C" as the
                    // last; a single add-on gives the label and "A" with no comma.
                    if (j == 0) {
                        stringBuilder1.append(getString(R.string.choices) + addonName);
                        if (foodItem.getAdd_ons().size() > 1)
                            stringBuilder1.append(",");
                    } else if (j == foodItem.getAdd_ons().size() - 1) {
                        stringBuilder1.append(addonName);
                    } else {
                        stringBuilder1.append(addonName);
                        stringBuilder1.append(",");
                    }
                }
                foodItemAddons = stringBuilder1.toString();
            }
            // An item without add-ons gets no blank add-on line.
            if (foodItemAddons.isEmpty())
                stringBuilder.append(orderFoodFormatted + "<br/>" +
                        getFoodItemPrice(foodItem) +
                        "<br/>");

            else
                stringBuilder.append(orderFoodFormatted + "<br/>" +
                        foodItemAddons + "<br/>" +
                        getFoodItemPrice(foodItem) +
                        "<br/>");


        }
        return stringBuilder.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvailableUpdate(AvailableStatusEvent availableStatusEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelledOrderByUser(CancelledOrderByUser orderByUser) {
        if (!TextUtils.isEmpty(orderTypeFinal) && orderTypeFinal.equals("1")) {

            radioNewOrders.setChecked(true);
            radioOngoingOrders.setChecked(false);
            radioPastOrders.setChecked(false);
            loadFirstPage("1");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeOrderStatusByAdmin(ChangeOrderStatusByAdmin orderStatusByAdmin) {

        if (!TextUtils.isEmpty(orderTypeFinal) && (orderTypeFinal.equals("2") || orderTypeFinal.equals("3"))) {
            stopNotificationSound();
        }
        if (!TextUtils.isEmpty(orderTypeFinal) && orderTypeFinal.equals("1")) {
            radioNewOrders.setChecked(true);
            radioOngoingOrders.setChecked(false);
            radioPastOrders.setChecked(false);
        } else if (!TextUtils.isEmpty(orderTypeFinal) && orderTypeFinal.equals("2")) {
            radioNewOrders.setChecked(false);
            radioOngoingOrders.setChecked(true);
            radioPastOrders.setChecked(false);
        } else if (!TextUtils.isEmpty(orderTypeFinal) && orderTypeFinal.equals("3")) {
            radioNewOrders.setChecked(false);
            radioOngoingOrders.setChecked(false);
            radioPastOrders.setChecked(true);
        }



        // The reload is explicit because checking an already checked button raises no
        // onCheckedChanged.
        loadFirstPage(orderTypeFinal);
    }

    /**
     * A NewOrderDialog is created only while the "request" preference reads "0"; any other or
     * empty value skips it.
     */
    private void showRequestDialog(int STATUS) {
        String status = PrefConnect.readString(this, "request", "");
        if (!TextUtils.isEmpty(status) && status.equals("0")) {
            new NewOrderDialog(this, false, "") {
                @Override
                public void buttonOk() {
                    PrefConnect.writeString(getApplicationContext(), "request", "0");
                    if (STATUS == 1) {
                        // Checking the New button from another tab reloads it through
                        // onCheckedChanged; an already checked button raises no change event.
                        boolean newTabShown = radioNewOrders.isChecked();
                        radioNewOrders.setChecked(true);
                        radioOngoingOrders.setChecked(false);
                        radioPastOrders.setChecked(false);
                        if (newTabShown) loadFirstPage("1");
                    }
                }

                @Override
                public void buttonCancel() {
                    PrefConnect.writeString(getApplicationContext(), "request", "0");
                    // Back is pressed after a 500 ms delay instead of at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OrdersActivity.this.onBackPressed();
                        }
                    }, 500);

                }

            };
        }

    }


    @Override
    public void onBackPressed() {
        stopNotificationSound();
        if (MainActivity.active) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(OrdersActivity.this, MainActivity.class));
            finish();
        }
    }

    private void stopNotificationSound() {
        MyMessagingService.stopMedia();
    }

    // Maps an index into mStrings to the printer's ESC/POS code page number.
    private byte codeParse(int code) {
        byte pageCode = 0;
        // Example: index 1 gives 2, index 5 gives 13, index 12 gives 21, index 20 gives the byte
        // -1, and index 0 or any index outside 0..20 gives 0.
        switch (code) {
            case 0:
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                pageCode = (byte) (code + 1);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                pageCode = (byte) (code + 8);
                break;
            case 12:
                pageCode = (byte) 21;
                break;
            case 13:
                pageCode = (byte) 33;
                break;
            case 14:
                pageCode = (byte) 34;
                break;
            case 15:
                pageCode = (byte) 36;
                break;
            case 16:
                pageCode = (byte) 37;
                break;
            case 17:
            case 18:
            case 19:
                pageCode = (byte) (code - 17);
                break;
            case 20:
                pageCode = (byte) -1;
                break;
        }
        return pageCode;
    }

}
