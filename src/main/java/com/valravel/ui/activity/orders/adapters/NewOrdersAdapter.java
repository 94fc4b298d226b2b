/*
 * RecyclerView adapter that draws each OrderList in the new-orders list as a row with customer
 * name, order id, price, order time, order type and, for dining orders, party size. Paging uses a
 * loading footer: addLoadingFooter appends an empty OrderList and sets isLoadingAdded, so
 * getItemViewType reports the last position as a spinner row until removeLoadingFooter takes it
 * off. Accept and reject taps pass the row position, parsed request id and target status to the
 * StatusUpdateCallback. Tapping a non-dining row opens an OrderDetailDialog with the presenter and
 * print callback. Every list change notifies the RecyclerView one item at a time.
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

public class NewOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //Loading
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    /**
     * True while the last list entry is the placeholder added by addLoadingFooter; getItemViewType
     * relies on it, so it must change together with that entry.
     */
    private boolean isLoadingAdded = false;

    private final Activity activity;
    /**
     * setOrderList replaces this list without notifying the RecyclerView, and getOrderList returns
     * the same object, so edits made outside change what the adapter shows.
     */
    private List<OrderList> listOrderStatus;
    StatusUpdateCallback statusUpdateCallback;
    OrdersPresenter presenter;
    private OnPrintSelect onPrintSelect;
    private final String currency;

    public NewOrdersAdapter(Activity activity,StatusUpdateCallback statusUpdateCallback,OrdersPresenter presenter,OnPrintSelect onPrintSelect) {
        this.activity = activity;
        listOrderStatus = new ArrayList<>();
        this.statusUpdateCallback = statusUpdateCallback;
        this.presenter=presenter;
        this.onPrintSelect = onPrintSelect;
        // The symbol is read once here, with the pound sign as the fallback, so a later change in
        // preferences only shows in adapters created afterwards.
        currency = PrefConnect.readString(activity, "currency_symbol", "£") + " ";
    }

    public List<OrderList> getOrderList() {
        return listOrderStatus;
    }

    public void setOrderList(List<OrderList> listOrderStatus) {
        this.listOrderStatus = listOrderStatus;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case VIEW_TYPE_LOADING:
                View v2 = inflater.inflate(R.layout.item_loading, parent, false);
                viewHolder = new FooterHolder(v2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows are skipped because the placeholder OrderList behind them carries no data.
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
            ViewHolder mHolder = (ViewHolder) holder;
            OrderList orderList = listOrderStatus.get(position);
            mHolder.tvName.setText(orderList.getUser_name());
            mHolder.tvOrderId.setText(orderList.getOrder_id());
            // Arabic puts the currency after the price; every other language puts it before.
            if (!Global.getCurrentLanguage(activity).equalsIgnoreCase("ar")) {
                // bill_amount arrives as a string and is parsed as a double before formatting; a
                // non-numeric value throws NumberFormatException here.
                mHolder.tvPrice.setText(currency + " " + Global.setDecimalFormat(Double.parseDouble(orderList.getBill_amount())));
            }else {
                mHolder.tvPrice.setText(Global.setDecimalFormat(Double.parseDouble(orderList.getBill_amount())) + " " + currency);
            }

            // ordered_on must match yyyy-MM-dd HH:mm; it is redisplayed as weekday, month, day and
            // 12-hour time with AM/PM.
            String time = Global.getDateFromString(orderList.getOrdered_on(), "yyyy-MM-dd HH:mm", "EEE, MMM d, hh:mm a");
            mHolder.tvSlotTime.setText(time);

            int delivery_type = Integer.parseInt(orderList.getDelivery_type());
            mHolder.tvDeliveryType.setText(activity.getString(R.string.order_type)+Global.getDeliveryType(activity,delivery_type));

            // Both branches set visibility because holders are reused: a row that last showed a
            // dining order must hide the party-size view again.
            if (delivery_type==Const.DINING){
                mHolder.tvNoOfPersons.setVisibility(View.VISIBLE);
                mHolder.tvNoOfPersons.setText(activity.getString(R.string.total_member)+orderList.getTotal_members());
            }else {
                mHolder.tvNoOfPersons.setVisibility(View.GONE);
            }

        }
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.item_new_order, parent, false);
        viewHolder = new ViewHolder(v1);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemCount returns 0 rather than throwing.
        return listOrderStatus == null ? 0 : listOrderStatus.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while the flag is set. With 5 entries
        // and a footer added, position 4 is LOADING and positions 0 to 3 are NORMAL.
        return (position == listOrderStatus.size() - 1 && isLoadingAdded) ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }

    public void add(OrderList r) {
        listOrderStatus.add(r);
        notifyItemInserted(listOrderStatus.size() - 1);
    }

    public void addAll(List<OrderList> orderLists) {
        // Each item is announced at the new last index, so adding 3 items to a 2-item list fires
        // insertions at 2, 3 and 4.
        for (OrderList result : orderLists) {
            add(result);
        }
    }

    public void remove(OrderList r) {
        // indexOf uses OrderList equality, so the first equal entry is removed; an item not in the
        // list is ignored.
        int position = listOrderStatus.indexOf(r);
        if (position > -1) {
            listOrderStatus.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Resetting the flag here means a later addAll starts with only normal rows.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            // Removes from the front one by one, sending a removal notice at index 0 for each
            // entry.
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The footer is an empty OrderList counted in getItemCount, so it must be removed before
        // more real items are added, or they would land after it.
        add(new OrderList());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // The last entry is taken to be the footer. On an empty list, getItem gets position -1,
        // returns null, and nothing changes.
        int position = listOrderStatus.size() - 1;
        OrderList item = getItem(position);

        if (item != null) {
            listOrderStatus.remove(position);
            notifyItemRemoved(position);
        }
    }

    public OrderList getItem(int position) {
        // Returns null only when the list is empty; an out-of-range position on a non-empty list
        // still throws from List.get.
        if (getOrderList().size() > 0) {
            return listOrderStatus.get(position);
        }else
            return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views are found with findViewById, while tvDeliveryType is filled by the
         * ButterKnife.bind call below through its ViewBinding class.
         */
        private AppCompatTextView tvAccept, tvReject, tvName, tvOrderId, tvSlotTime, tvPrice, tvNoOfPersons;
        @BindView(R.id.tv_delivery_type)
        AppCompatTextView tvDeliveryType;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAccept = itemView.findViewById(R.id.tv_accept);
            tvReject = itemView.findViewById(R.id.tv_reject);
            tvName = itemView.findViewById(R.id.tv_name);
            tvOrderId = itemView.findViewById(R.id.tv_order_id);
            tvSlotTime = itemView.findViewById(R.id.tv_slot_time);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvNoOfPersons = itemView.findViewById(R.id.tv_no_of_persons);

            ButterKnife.bind(this,itemView);



            tvAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a row that is being removed or rebound reports NO_POSITION and is
                    // dropped.
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (Global.isOnline(activity)) {
                        if (listOrderStatus != null && !listOrderStatus.isEmpty()) {
                            // The request id string is parsed to an int and sent with
                            // RESTAURANT_ACCEPTED; the adapter leaves the list as it is and lets
                            // the callback act.
                            statusUpdateCallback.onStatusUpdate(getBindingAdapterPosition(), Integer.parseInt(listOrderStatus.get(getBindingAdapterPosition()).getRequest_id()), Const.RESTAURANT_ACCEPTED);
                        }
                    } else {
                        // An offline tap only shows a snackbar; no status change is requested.
                        Global.showSnackbar(activity.getResources().getString(R.string.no_internet),activity);
                    }

                }
            });
            tvReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (Global.isOnline(activity)){
                        statusUpdateCallback.onStatusUpdate(getBindingAdapterPosition(), Integer.parseInt(listOrderStatus.get(getBindingAdapterPosition()).getRequest_id()),Const.ORDER_CANCELLED);
                    } else {
                        Global.showSnackbar(activity.getResources().getString(R.string.no_internet),activity);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Dining orders open no detail dialog; every other type builds an
                    // OrderDetailDialog with this row's order and the current language.
                    int delivery_type = Integer.parseInt(listOrderStatus.get(getBindingAdapterPosition()).getDelivery_type());
                    if (delivery_type != Const.DINING){
                        new OrderDetailDialog(activity,listOrderStatus.get(getBindingAdapterPosition()),presenter, onPrintSelect,Global.getCurrentLanguage(activity));
                    }
                }
            });

        }
    }


    /**
     * Row for the loading placeholder; ButterKnife binds its progress bar, and no order data is
     * drawn into it.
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
