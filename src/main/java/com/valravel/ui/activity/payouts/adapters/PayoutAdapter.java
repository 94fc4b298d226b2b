/*
 * Shows a list of payout periods in a RecyclerView, one row each with the date range, order count,
 * status and total amount. The adapter reads the currency symbol once when it is constructed.
 * onBindViewHolder formats each row from the PayDetails at that position. Tapping a row opens
 * PayoutDetailActivity with that period's raw from and to dates. The list is kept by reference, so
 * getItemCount and every bind read whatever it holds at that moment.
 */
package com.valravel.ui.activity.payouts.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valravel.R;
import com.valravel.common.data.Global;
import com.valravel.common.data.PrefConnect;
import com.valravel.models.PayDetails;
import com.valravel.ui.activity.payoutDetails.PayoutDetailActivity;
import com.google.gson.Gson;

import java.util.List;

public class PayoutAdapter extends RecyclerView.Adapter<PayoutAdapter.ViewHolder> {
    Activity activity;
    List<PayDetails> payDetailsList;
    private final String currency;

    public PayoutAdapter(Activity activity,List<PayDetails> payDetailsList) {
        this.activity = activity;
        this.payDetailsList = payDetailsList;
        // Read only once here, so a symbol changed in preferences later is not seen by this
        // adapter. The default is the pound sign. A trailing space is added here and the bind code
        // adds another, so the shown text has two spaces between symbol and number.
        currency = PrefConnect.readString(activity, "currency_symbol", "\u00a3") + " ";
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payout_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Serializes the whole list to JSON on every row bind, only to log it.
        Global.setLogger("TAG", "onBindViewHolder:Amount "+ new Gson().toJson(payDetailsList)+","+payDetailsList.size());
        if (!Global.getCurrentLanguage(activity).equalsIgnoreCase("ar")) {
            // The symbol goes before the amount, except in Arabic, where it goes after. Total_amount
            // must parse as a double, and this runs outside the try below, so a bad value throws
            // out of onBindViewHolder.
            holder.tvAmount.setText(currency+" "+Global.setDecimalFormat(Double.parseDouble(payDetailsList.get(position).getTotal_amount())));
        } else {
            holder.tvAmount.setText(Global.setDecimalFormat(Double.parseDouble(payDetailsList.get(position).getTotal_amount())) +" "+currency);
        }

        holder.tvOrderCount.setText(payDetailsList.get(position).getTotal_orders()+" "+activity.getString(R.string.orders));
        // Only a status equal to Completed, ignoring case, gets the green color. Every other
        // status, including unknown ones, gets the yellow one, and a null status throws here.
        if (payDetailsList.get(position).getStatus().equalsIgnoreCase("Completed")){
            holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.accept_green));
        }else {

            holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.botom_radius_outlet_yellow));
        }
        // The status is appended straight after the payment label, with no separator added here.
        holder.tvStatus.setText(activity.getString(R.string.payment)+payDetailsList.get(position).getStatus());

        // Both dates must be yyyy-MM-dd HH:mm:ss and are shown as short month plus day with no leading
        // zero. If either fails to parse, the error is only logged and tvDate is not updated.
        try {
            String formatFrom=Global.getDateFromString(payDetailsList.get(position).getFrom_date(),"yyyy-MM-dd HH:mm:ss","MMM d");
            String formatTo=Global.getDateFromString(payDetailsList.get(position).getTo_date(),"yyyy-MM-dd HH:mm:ss","MMM d");
            holder.tvDate.setText(formatFrom+" - "+formatTo);
        }catch (Exception e){
          Global.setLogger("TAG", "onBindViewHolder:Exception "+e.getLocalizedMessage());
        }

        // Each bind sets a new listener, replacing the one from the row's previous position.
        // position is the final parameter captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen gets the raw yyyy-MM-dd HH:mm:ss strings, not the formatted text.
                Intent intent=new Intent(activity, PayoutDetailActivity.class);
                intent.putExtra("from_date",payDetailsList.get(position).getFrom_date());
                intent.putExtra("to_date",payDetailsList.get(position).getTo_date());
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return payDetailsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;
        @BindView(R.id.tv_order_count)
        AppCompatTextView tvOrderCount;
        @BindView(R.id.tv_status)
        AppCompatTextView tvStatus;
        @BindView(R.id.tv_amount)
        AppCompatTextView tvAmount;
        /**
         * ButterKnife.bind fills the four fields through PayoutAdapter$ViewHolder_ViewBinding.
         * Nothing in this adapter unbinds them later.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
