/*
 * Shows the full detail of one past order in a dialog that builds and shows itself during
 * construction. Amounts come from the order's string fields, parsed as doubles and formatted by
 * Global with the stored currency symbol. The item rows go to a PastOrderItemAdapter. The back
 * button dismisses the dialog; the print button hands the order to the OnPrintSelect callback and
 * leaves the dialog open.
 */
package com.valravel.ui.dialogs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valravel.R;
import com.valravel.common.callBacks.OnPrintSelect;
import com.valravel.common.data.Global;
import com.valravel.common.data.PrefConnect;
import com.valravel.models.OrderList;
import com.valravel.ui.activity.orders.adapters.PastOrderItemAdapter;
import com.valravel.ui.activity.orders.presenter.OrdersPresenter;

public class OrderDetailDialog implements View.OnClickListener {
    private AlertDialog alertDialog;

    Activity activity;
    OrdersPresenter presenter;
    private static final String TAG = "OrderDetailDialog";


    OrderList orderList;
    private OnPrintSelect onPrintSelect;
    /**
     * currency always carries one trailing space, added in the constructor.
     */
    private String currency,mLanguage;


    public OrderDetailDialog(Activity activity, OrderList orderList, OrdersPresenter presenter, OnPrintSelect onPrintSelect, String mLanguage) {
        this.activity = activity;
        this.presenter = presenter;
        this.orderList = orderList;
        this.mLanguage=mLanguage;
        this.onPrintSelect = onPrintSelect;
        // The stored symbol, or the default when none is saved, followed by one space.
        currency = PrefConnect.readString(activity, "currency_symbol", "\u00a3") + " ";
        setView();
    }

    private void setView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.DialogSlideAnim_leftright);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_order_detail, null);
        builder.setView(view);
        ButterKnife.bind(this, view);
        AppCompatImageView iv_back = view.findViewById(R.id.iv_back);
        AppCompatButton iv_print = view.findViewById(R.id.iv_print);
        AppCompatTextView tv_order_id = view.findViewById(R.id.tv_order_id);
        AppCompatTextView tv_slot_time = view.findViewById(R.id.tv_slot_time);
        AppCompatTextView tv_delivery_type = view.findViewById(R.id.tv_delivery_type);
        AppCompatTextView tv_items_total = view.findViewById(R.id.tv_items_total);
        AppCompatTextView tv_tax = view.findViewById(R.id.tv_tax);
        AppCompatTextView tv_delivery_charge = view.findViewById(R.id.tv_delivery_charge);
        AppCompatTextView tv_total_amount = view.findViewById(R.id.tv_total_amount);
        RecyclerView rv_food_items = view.findViewById(R.id.rv_food_items);
        iv_back.setOnClickListener(this);
        iv_print.setOnClickListener(this);
        tv_order_id.setText(" "+orderList.getOrder_id());
        // ordered_on is read as yyyy-MM-dd HH:mm and shown as weekday, month, day and 12-hour
        // time.
        tv_slot_time.setText(Global.getDateFromString(orderList.getOrdered_on(),"yyyy-MM-dd HH:mm","EEE MMM d , hh:mm a"));
        // Double.parseDouble throws on a null or non-numeric amount, so the dialog is not shown if
        // any of these fields is malformed.
        tv_items_total.setText(currency.concat(Global.setDecimalFormat(Double.parseDouble(orderList.getItem_total()))));
        tv_tax.setText(currency.concat(Global.setDecimalFormat(Double.parseDouble(orderList.getTax()))));
        tv_delivery_charge.setText(currency.concat(Global.setDecimalFormat(Double.parseDouble(orderList.getDelivery_charge()))));
        // Arabic puts the currency after the total; every other language puts it before.
        if (!Global.getCurrentLanguage(activity).equalsIgnoreCase("ar")) {
            // currency already ends in a space, so the symbol and amount are separated by two
            // spaces here.
            tv_total_amount.setText(currency + " " + Global.setDecimalFormat( Double.parseDouble(orderList.getBill_amount())));
        } else {
            // The back arrow is turned 180 degrees so it points the other way in the right-to-left
            // layout.
            iv_back.setRotation(180);
            tv_total_amount.setText(Global.setDecimalFormat( Double.parseDouble(orderList.getBill_amount())) + " " + currency);
        }


        // delivery_type must be an integer string; Integer.parseInt throws otherwise.
        int delivery_type = Integer.parseInt(orderList.getDelivery_type());
        tv_delivery_type.setText(activity.getString(R.string.order_type)+Global.getDeliveryType(activity,delivery_type));
        rv_food_items.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rv_food_items.setNestedScrollingEnabled(false);
        // The adapter receives the same currency string, trailing space included.
        rv_food_items.setAdapter(new PastOrderItemAdapter(activity, orderList.getItem_list(), currency));
        builder.setCancelable(true);
        alertDialog = builder.create();
        // Layout direction follows the mLanguage passed in, while the currency order above follows
        // Global.getCurrentLanguage; direction is applied after create and before show.
        Global.changeLayDirectionDialog(mLanguage,alertDialog);
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();

    }

    public void dismissDialog() {
        Global.setLogger(TAG, "dismissDialog:DinningDialog ");
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        // Clicks from both buttons arrive here, since setView registers this object as their
        // listener.
        switch (v.getId()) {
            case R.id.iv_back:
                dismissDialog();
                break;
            case R.id.iv_print:
                Global.setLogger(TAG, "onClick: iv_print");
                onPrintSelect.onPrintingBill(orderList);
                break;
        }
    }


}
