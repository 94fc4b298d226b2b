/*
 * Shows pages of past orders in a RecyclerView, with an optional loading row at the end. Real
 * orders and the loading placeholder share one list, listOrderStatus. addLoadingFooter appends an
 * empty OrderList and sets isLoadingAdded, so getItemViewType treats the last position as the
 * footer, and removeLoadingFooter drops it again. Only the last position can be the footer, so
 * removeLoadingFooter has to run before the next page is appended. Normal rows show the customer
 * name, id, localized price, formatted time, delivery type, status and, for dining orders, the
 * member count. Tapping a non-dining row opens OrderDetailDialog.
 */
package com.valravel.ui.activity.orders.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valravel.R;
import com.valravel.common.callBacks.OnPrintSelect;
import com.valravel.common.callBacks.StatusUpdateCallback;
import com.valravel.common.data.Const;
import com.valravel.common.data.Global;
import com.valravel.common.data.PrefConnect;
import com.valravel.models.OrderList;
import com.valravel.ui.activity.orders.presenter.OrdersPresenter;
import com.valravel.ui.dialogs.OrderDetailDialog;

import java.util.ArrayList;
import java.util.List;

public class PastOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;
    /**
     * Read once in the constructor, so a later change to the stored currency symbol shows only in
     * a new adapter.
     */
    private final String currency;
    StatusUpdateCallback statusUpdateCallback;
    OrdersPresenter presenter;
    private List<OrderList> listOrderStatus;
    private Activity activity;
    /**
     * True while the last list entry is the placeholder that addLoadingFooter added rather than a
     * real order.
     */
    private boolean isLoadingAdded = false;
    private OnPrintSelect onPrintSelect;

    public PastOrdersAdapter(Activity activity, StatusUpdateCallback statusUpdateCallback, OrdersPresenter ordersPresenter, OnPrintSelect onPrintSelect) {
        this.activity = activity;
        listOrderStatus = new ArrayList<>();
        this.statusUpdateCallback = statusUpdateCallback;
        presenter = ordersPresenter;
        this.onPrintSelect = onPrintSelect;

        // Falls back to the pound sign when no symbol is saved, and appends a trailing space to
        // whichever symbol is used.
        currency = PrefConnect.readString(activity, "currency_symbol", "\u00A3") + " ";
    }

    /**
     * Returns the live backing list, so changes made through it bypass the adapter's notify calls.
     */
    public List<OrderList> getOrderList() {
        return listOrderStatus;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so the caller must trigger a
     * refresh. A null list makes getItemCount report 0.
     */
    public void setOrderList(List<OrderList> listOrderStatus) {
        this.listOrderStatus = listOrderStatus;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // getItemViewType only returns these two values, so viewHolder is never left null in
        // practice.
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                View v2 = inflater.inflate(R.layout.item_loading, parent, false);
                viewHolder = new FooterHolder(v2);
                break;
            case VIEW_TYPE_NORMAL:
                viewHolder = getViewHolder(parent, inflater);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows need no data, so only normal rows are filled.
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
            ViewHolder viewHolder = (ViewHolder) holder;

            OrderList orderList = listOrderStatus.get(position);
            viewHolder.tvName.setText(orderList.getUser_name());
            viewHolder.tvOrderId.setText(orderList.getOrder_id());

            // Arabic puts the currency symbol after the amount, every other language before it.
            if (!Global.getCurrentLanguage(activity).equalsIgnoreCase("ar")) {
                // currency already ends in a space, so this produces two spaces between the symbol
                // and the amount. A non-numeric bill amount makes parseDouble throw.
                viewHolder.tvPrice.setText(currency + " " + Global.setDecimalFormat(Double.parseDouble(orderList.getBill_amount())));
            } else {
                viewHolder.tvPrice.setText(Global.setDecimalFormat(Double.parseDouble(orderList.getBill_amount())) + " " + currency);

            }

            // Reformats a 24-hour "yyyy-MM-dd HH:mm" timestamp into weekday, month, day and
            // 12-hour time with an AM/PM marker.
            viewHolder.tvSlotTime.setText(Global.getDateFromString(orderList.getOrdered_on(),"yyyy-MM-dd HH:mm","EEE MMM d , hh:mm a"));

            // delivery_type and status arrive as strings and must hold integers, or parseInt
            // throws during binding.
            int deliveryType = Integer.parseInt(orderList.getDelivery_type());
            viewHolder.tvDeliveryType.setText(activity.getString(R.string.order_type) + Global.getDeliveryType(activity, deliveryType));

            int status = Integer.parseInt(orderList.getStatus());
            Global.setLogger("TAG", "onBindViewHolder:status " + status);
            // Only these five status codes set a label.
            if (status == Const.ORDER_CREATED) {
                viewHolder.tvOrderStatus.setText(activity.getResources().getString(R.string.str_status_0));
            } else if (status == Const.RESTAURANT_ACCEPTED) {
                viewHolder.tvOrderStatus.setText(activity.getResources().getString(R.string.str_status_1));
            } else if (status == Const.FOOD_PREPARED) {
                viewHolder.tvOrderStatus.setText(activity.getResources().getString(R.string.str_status_2));
            } else if (status == Const.ORDER_CANCELLED) {
                viewHolder.tvOrderStatus.setText(activity.getResources().getString(R.string.str_status_10));
            } else if (status == Const.ORDER_COMPLETE) {
                viewHolder.tvOrderStatus.setText(activity.getResources().getString(R.string.str_status_7));
            }

            // Visibility is set in both branches because recycled holders keep whatever state the
            // previous row left.
            if (deliveryType == Const.DINING) {
                viewHolder.tvNoOfPersons.setVisibility(View.VISIBLE);
                viewHolder.tvNoOfPersons.setText(activity.getString(R.string.total_member) + orderList.getTotal_members());
            } else {
                viewHolder.tvNoOfPersons.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.item_past_order, parent, false);
        viewHolder = new ViewHolder(v1);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return listOrderStatus == null ? 0 : listOrderStatus.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 orders plus the placeholder there are 11 items, so position 10 is the footer
        // only while isLoadingAdded is true.
        return (position == listOrderStatus.size() - 1 && isLoadingAdded) ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }

    /*
     *
     * Helper methods
     * */

    public void add(OrderList order) {
        // Notifies only the new last index, so existing rows are not rebound.
        listOrderStatus.add(order);
        notifyItemInserted(listOrderStatus.size() - 1);
    }

    /**
     * Sends one insert notification per order instead of a single range notification.
     */
    public void addAll(List<OrderList> orderLists) {
        for (OrderList result : orderLists) {
            add(result);
        }
    }

    public void remove(OrderList order) {
        // indexOf compares with equals and finds the first match, so only that one entry is
        // removed. Absent items are ignored.
        int position = listOrderStatus.indexOf(order);
        if (position > -1) {
            listOrderStatus.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Resets the flag first so that, once the list is emptied, no position is treated as the
        // footer.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The empty OrderList is only a placeholder whose row is drawn by FooterHolder.
        add(new OrderList());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Assumes the placeholder is the last item. Whatever item sits at that position is
        // removed.
        int position = listOrderStatus.size() - 1;
        OrderList item = getItem(position);

        if (item != null) {
            listOrderStatus.remove(position);
            notifyItemRemoved(position);
        }
    }

    private OrderList getItem(int position) {
        return listOrderStatus.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These views are looked up by hand, while tvDeliveryType is filled by ButterKnife.bind
         * below.
         */
        private AppCompatTextView tvName, tvOrderId, tvSlotTime, tvPrice, tvNoOfPersons, tvOrderStatus;
        @BindView(R.id.tv_delivery_type)
        AppCompatTextView tvDeliveryType;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvOrderId = view.findViewById(R.id.tv_order_id);
            tvSlotTime = view.findViewById(R.id.tv_slot_time);
            tvPrice = view.findViewById(R.id.tv_price);
            tvNoOfPersons = view.findViewById(R.id.tv_no_of_persons);
            tvOrderStatus = view.findViewById(R.id.tv_order_status);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is no longer tied to an adapter row, for
                    // example while it is being removed.
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Dining orders open no dialog. Every other delivery type shows the order
                    // details.
                    if (Integer.parseInt(listOrderStatus.get(getBindingAdapterPosition()).getDelivery_type()) != Const.DINING) {
                        new OrderDetailDialog(activity, listOrderStatus.get(getBindingAdapterPosition()), presenter, onPrintSelect, Global.getCurrentLanguage(activity));
                    }
                }
            });
        }
    }

    /**
     * Holds the progress bar of the loading row. The bar is bound but not changed by this adapter.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;

        FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
