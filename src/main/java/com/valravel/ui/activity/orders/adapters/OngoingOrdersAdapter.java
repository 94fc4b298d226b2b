/*
 * Shows ongoing orders in a RecyclerView, one row per OrderList, with an optional trailing
 * placeholder row that shows a progress bar while more pages load. One list is shared by the
 * binding code, the pagination helpers and the row listeners, which read it by adapter position. A
 * flag records whether its last entry is the placeholder. Binding uses each order's delivery type
 * and numeric status to decide which controls a row shows. A row's spinner and cancel text report
 * through StatusUpdateCallback, and a tap on the row constructs an OrderDetailDialog.
 */
package com.valravel.ui.activity.orders.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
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

public class OngoingOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType and switched on in onCreateViewHolder; the value 0 marks the
     * placeholder row.
     */
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;

    /**
     * True while the last list entry is the blank OrderList added by addLoadingFooter;
     * getItemViewType depends on it, and clear and removeLoadingFooter reset it.
     */
    private boolean isLoadingAdded = false;

    private List<OrderList> listOrderStatus;
    private Activity activity;
    OrdersPresenter presenter;
    private final String currency;
    StatusUpdateCallback statusUpdateCallback;
    private OnPrintSelect onPrintSelect;

    public OngoingOrdersAdapter(Activity activity, StatusUpdateCallback orderStatusUpdate,
                                OrdersPresenter presenter, OnPrintSelect onPrintSelect) {
        this.activity = activity;
        listOrderStatus = new ArrayList<>();
        this.statusUpdateCallback = orderStatusUpdate;
        this.presenter = presenter;
        this.onPrintSelect = onPrintSelect;
        // Read once with a fallback symbol, so a symbol saved to preferences later shows only in a
        // new adapter; a trailing space is appended here.
        currency = PrefConnect.readString(activity, "currency_symbol", "\u00A3") + " ";
    }

    public List<OrderList> getOrderList() {
        return listOrderStatus;
    }

    public void setOrderList(List<OrderList> listOrderStatus) {
        // Swaps the backing list reference without a notify call, so rows change only after the
        // caller triggers one; isLoadingAdded keeps its value.
        this.listOrderStatus = listOrderStatus;
    }

    // region Create ViewHolders

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                View view2 = inflater.inflate(R.layout.item_loading, parent, false);
                viewHolder = new FooterHolder(view2);
                break;
            case VIEW_TYPE_NORMAL:
                viewHolder = getViewHolder(parent, inflater);
                break;
            // Any other view type leaves the holder null.
            default:
                break;
        }
        return viewHolder;
    }

    // endregion

    // region Bind Holders

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only normal rows are bound; the placeholder row carries no data and just shows its
        // progress bar.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_NORMAL:
                ViewHolder holder1 = (ViewHolder) holder;
                OrderList orderList = listOrderStatus.get(position);

                holder1.tvName.setText(orderList.getUser_name());
                holder1.tvOrderId.setText(orderList.getOrder_id());

                // Price goes before the symbol for "ar" and after it for every other language.
                if (!Global.getCurrentLanguage(activity).equalsIgnoreCase("ar")) {
                    holder1.tvPrice.setText(currency + " " +
                            Global.setDecimalFormat(Double.parseDouble(orderList.getBill_amount())));
                } else {
                    holder1.tvPrice.setText(Global.setDecimalFormat(Double.parseDouble(orderList.getBill_amount())) + " " + currency);

                }

                String oDate = orderList.getOrdered_on();
                String newDate = Global.getDateFromString(oDate, "yyyy-MM-dd HH:mm", "EEE MMM d , hh:mm a");
                holder1.tvSlotTime.setText(newDate);
                // delivery_type and status arrive as numeric strings; a non-numeric value makes
                // parseInt throw NumberFormatException during binding.
                int deliveryType = Integer.parseInt(orderList.getDelivery_type());

                int status = Integer.parseInt(orderList.getStatus());
                Global.setLogger("TAG", "onBindViewHolder:VIEW_TYPE_NORMAL status" + status);
                holder1.tvDeliveryType.setText(activity.getString(R.string.order_type) + Global.getDeliveryType(activity, deliveryType));

                // Pickup and dining orders always show both the update spinner and an in-progress
                // label, and their spinner offers completing the order; other orders offer
                // assigning a valet.
                if (deliveryType == Const.PICKUP_RESTAURANT || deliveryType == Const.DINING) {
                    Global.setLogger("TAG", "onBindViewHolder:VIEW_TYPE_NORMAL IF");
                    String[] spinnerItem = {activity.getResources().getString(R.string.select_status),
                            activity.getResources().getString(R.string.complete_order)};
                    // Setting a fresh adapter on each bind puts the spinner selection back on the
                    // select-status entry at index 0, so a recycled row does not keep an earlier
                    // choice.
                    ArrayAdapter aa = new ArrayAdapter(activity, R.layout.spinner_item, spinnerItem);
                    aa.setDropDownViewResource(R.layout.spinner_item_dropdown);
                    holder1.spinnerStatus.setAdapter(aa);
                    holder1.layUpdate.setVisibility(View.VISIBLE);
                    holder1.layStatus.setVisibility(View.VISIBLE);
                    holder1.tvOrderStatus.setText(activity.getString(R.string.order_in_progress));
                } else {
                    Global.setLogger("TAG", "onBindViewHolder:VIEW_TYPE_NORMAL ELSE");
                    String[] spinnerItem = {activity.getResources().getString(R.string.select_status),
                            activity.getResources().getString(R.string.assign_valet)};
                    ArrayAdapter aa = new ArrayAdapter(activity, R.layout.spinner_item, spinnerItem);
                    aa.setDropDownViewResource(R.layout.spinner_item_dropdown);
                    holder1.spinnerStatus.setAdapter(aa);

                    // For delivery orders, the assign-valet spinner shows only before
                    // FOOD_PREPARED; from that status on, the row shows the text from
                    // Global.getStatus instead.
                    if (status < Const.FOOD_PREPARED) {
                        Global.setLogger("TAG", "onBindViewHolder:VIEW_TYPE_NORMAL " + status + ",2");
                        holder1.layUpdate.setVisibility(View.VISIBLE);
                        holder1.layStatus.setVisibility(View.GONE);
                    } else {
                        Global.setLogger("TAG", "onBindViewHolder:VIEW_TYPE_NORMAL ELSE ---" + status + ",2");
                        holder1.layUpdate.setVisibility(View.GONE);
                        holder1.layStatus.setVisibility(View.VISIBLE);
                        holder1.tvOrderStatus.setText(Global.getStatus(activity, status));
                    }
                }

                if (deliveryType == Const.DINING) {
                    holder1.tvNoOfPersons.setVisibility(View.VISIBLE);
                    holder1.tvNoOfPersons.setText(activity.getString(R.string.total_member) + orderList.getTotal_members());
                } else {
                    holder1.tvNoOfPersons.setVisibility(View.GONE);
                }
                // Cancelling is offered only while status is below DELIVERY_REQUEST_ACCEPTED.
                if (status >= Const.DELIVERY_REQUEST_ACCEPTED) {
                    holder1.tvCancel.setVisibility(View.GONE);
                } else {
                    holder1.tvCancel.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    // endregion

    // region Helpers -> Create ViewHolders

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        view = inflater.inflate(R.layout.item_ongoing_order, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    // endregion

    // region Helpers

    @Override
    public int getItemCount() {
        // A null list, which setOrderList allows, counts as empty.
        return listOrderStatus == null ? 0 : listOrderStatus.size();
    }

    @Override
    public int getItemViewType(int position) {
        Global.setLogger("TAG", "getItemViewTypePos---: " + position);
        // Example: with 5 entries and isLoadingAdded true, position 4 is the placeholder and
        // positions 0 to 3 are orders; with the flag false, all five are orders.
        return (position == listOrderStatus.size() - 1 && isLoadingAdded) ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }

    /*
    Helpers - Pagination
   _________________________________________________________________________________________________
    */

    public void add(OrderList r) {
        listOrderStatus.add(r);
        // The item is appended, so its index is the new last position.
        notifyItemInserted(listOrderStatus.size() - 1);
    }

    public void addAll(List<OrderList> orderLists) {
        // Each element gets its own insert notification.
        for (OrderList result : orderLists) {
            add(result);
        }
    }

    public void remove(OrderList r) {
        // indexOf matches by equals, so the first equal entry is removed; an entry not in the list
        // is ignored.
        int position = listOrderStatus.indexOf(r);
        if (position > -1) {
            listOrderStatus.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        isLoadingAdded = false;
        // Removes index 0 repeatedly, notifying each removal, until getItemCount reaches 0.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The footer is a blank OrderList appended like any order, so it takes a position and is
        // counted by getItemCount.
        add(new OrderList());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Removes the last entry whatever it holds; on an empty list position is -1, getItem
        // returns null and nothing is removed.
        int position = listOrderStatus.size() - 1;
        OrderList result = getItem(position);

        if (result != null) {
            listOrderStatus.remove(position);
            notifyItemRemoved(position);
        }
    }

    private OrderList getItem(int position) {
        // The size check covers only the empty list; an index out of range on a non-empty list
        // still throws.
        if (getOrderList().size() > 0) {
            return listOrderStatus.get(position);
        }
        return null;
    }
    // endregion

    // region View Holders
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views are found by id in the constructor, while the annotated fields below are
         * filled by ButterKnife.bind.
         */
        private AppCompatTextView tvName, tvOrderId, tvSlotTime, tvPrice;
        private Spinner spinnerStatus;
        private AppCompatButton btnCallDriver;
        @BindView(R.id.lay_update)
        LinearLayout layUpdate;
        @BindView(R.id.lay_status)
        LinearLayout layStatus;
        @BindView(R.id.tv_order_status)
        AppCompatTextView tvOrderStatus;
        @BindView(R.id.tv_cancel)
        AppCompatTextView tvCancel;
        private AppCompatTextView tvNoOfPersons;
        @BindView(R.id.tv_delivery_type)
        AppCompatTextView tvDeliveryType;

        ViewHolder(View v) {
            super(v);
            btnCallDriver = v.findViewById(R.id.btn_call_driver);
            tvName = v.findViewById(R.id.tv_name);
            tvOrderId = v.findViewById(R.id.tv_order_id);
            tvSlotTime = v.findViewById(R.id.tv_slot_time);
            tvPrice = v.findViewById(R.id.tv_price);
            spinnerStatus = v.findViewById(R.id.spinner_status);
            tvNoOfPersons = v.findViewById(R.id.tv_no_of_persons);
            // bind must run before the listeners below are attached, because tvCancel is only
            // assigned here.
            ButterKnife.bind(this, v);
            spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Index 0 is the select-status prompt, which each bind reselects, so only
                    // choosing index 1 sends an update.
                    if (i == 1) {
                        // NO_POSITION means the holder is not tied to a list item at the moment,
                        // so the event is dropped.
                        if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                        if (Global.isOnline(activity)) {
                            int deliveryType =
                                    Integer.parseInt(listOrderStatus.get(getBindingAdapterPosition()).getDelivery_type());

                            // These targets match the labels set in onBindViewHolder: complete for
                            // pickup and dining orders, food prepared for the assign-valet choice.
                            if (deliveryType == Const.PICKUP_RESTAURANT || deliveryType == Const.DINING) {
                                statusUpdateCallback.onStatusUpdate(getBindingAdapterPosition(),
                                        Integer.parseInt(
                                                listOrderStatus.get(getAdapterPosition()).getRequest_id()),
                                        Const.ORDER_COMPLETE);
                            } else {
                                statusUpdateCallback.onStatusUpdate(getBindingAdapterPosition(),
                                        Integer.parseInt(
                                                listOrderStatus.get(getAdapterPosition()).getRequest_id()),
                                        Const.FOOD_PREPARED);
                            }
                        } else {
                            // Offline, no update is sent and only a snackbar is shown.
                            Global.showSnackbar(activity.getResources().getString(R.string.no_internet), activity);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {


                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Global.setLogger("TAG", "onClick:tvCancel ");
                    Global.setLogger("REQ_ID ", listOrderStatus.get(getBindingAdapterPosition()).getRequest_id());
                    // Sends ORDER_CANCELLED with the row's request id parsed to an int; a
                    // non-numeric id throws.
                    statusUpdateCallback.onStatusUpdate(getBindingAdapterPosition(),
                            Integer.parseInt(
                                    listOrderStatus.get(getAdapterPosition()).getRequest_id()),
                            Const.ORDER_CANCELLED);
                }
            });
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    int deliveryType = Integer.parseInt(listOrderStatus.get(getAdapterPosition()).getDelivery_type());
                    // Dining orders open no detail dialog when tapped.
                    if (deliveryType != Const.DINING) {
                        new OrderDetailDialog(activity,
                                listOrderStatus.get(getAdapterPosition()),
                                presenter, onPrintSelect,
                                Global.getCurrentLanguage(activity));
                    }
                }
            });
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;

        /**
         * ButterKnife.bind fills mProgressBar, which is the footer's only bound view.
         */
        FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // endregion

    public void update(OrderList r, int position) {
        // position must already exist in the list; set throws otherwise.
        listOrderStatus.set(position, r);
        notifyItemChanged(position);
    }

    public void refreshSingleItem(int position) {
        // Re-binding redraws the row from the current list data and sets a new spinner adapter,
        // which returns the selection to the prompt.
        notifyItemChanged(position);
    }
}
