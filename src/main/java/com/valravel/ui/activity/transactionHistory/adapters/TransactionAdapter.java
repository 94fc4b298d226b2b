/*
 * Renders TransactionDetails entries as rows of item_transaction. Each row shows the id, the date
 * range, the payout with a currency symbol, a status coloured by its outcome, and the description.
 * The adapter keeps the caller's list reference instead of copying it, so the activity changes
 * rows by editing that list and notifying. The language and currency symbol are read once, at
 * construction.
 */
package com.valravel.ui.activity.transactionHistory.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valravel.R;
import com.valravel.common.data.Global;
import com.valravel.common.data.PrefConnect;
import com.valravel.models.TransactionDetails;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {
    Activity activity;
    private final String currency;
    private String mCurrentLanguage;

    /**
     * This is the activity's own list, and getItemCount and onBindViewHolder read it at the time
     * they are called.
     */
    List<TransactionDetails> transactionDetailsList;

    public TransactionAdapter(Activity mActivity, List<TransactionDetails> transactionDetailsList) {
        this.activity = mActivity;
        this.transactionDetailsList = transactionDetailsList;
        mCurrentLanguage = Global.getCurrentLanguage(mActivity);
        // Reads the same preference key as the activity, with the same fallback symbol and a
        // trailing space.
        currency = PrefConnect.readString(mActivity, "currency_symbol", "\u00A3") + " ";

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView itself; attaching it here would
        // add it to the parent twice.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtTransId.setText(activity.getString(R.string.transac_id) + " " + transactionDetailsList.get(position).getTransaction_id());

        try {
            // The range is shown only when both dates are non-empty; otherwise txtDate is cleared,
            // so a recycled row does not keep another transaction's range. Dates are converted
            // from "yyyy-MM-dd" to "MMM d yyyy".
            if(!TextUtils.isEmpty(transactionDetailsList.get(position).getFrom_date()) && !TextUtils.isEmpty(transactionDetailsList.get(position).getTo_date())) {
                String fromDate = Global.getDateFromString(transactionDetailsList.get(position).getFrom_date(), "yyyy-MM-dd", "MMM d yyyy");
                String toDate = Global.getDateFromString(transactionDetailsList.get(position).getTo_date(), "yyyy-MM-dd", "MMM d yyyy");
                holder.txtDate.setText(fromDate + " - " + toDate);
            } else holder.txtDate.setText("");
        } catch (Exception e) {
            Global.setLogger("TAG", "onBindViewHolder:Date: "+e.getLocalizedMessage());
        }
        // Only "Success", compared without case, turns the text green; for example "SUCCESS" is
        // green and "Pending" is yellow. Both branches set a colour, so a recycled row never keeps
        // the previous row's colour.
        if (transactionDetailsList.get(position).getStatus().equalsIgnoreCase("Success")) {
            holder.txtTransStatus.setTextColor(activity.getResources().getColor(R.color.accept_green));
        } else {
            holder.txtTransStatus.setTextColor(activity.getResources().getColor(R.color.botom_radius_outlet_yellow));

        }
        holder.txtDesc.setText(transactionDetailsList.get(position).getDescription());
        holder.txtTransStatus.setText(activity.getString(R.string.transaction) + " " + transactionDetailsList.get(position).getStatus());

        // The amount goes through Double.parseDouble outside the try block, so a non-numeric
        // payout throws NumberFormatException from binding.
        holder.txtCash.setText(currency + Global.setDecimalFormat(Double.parseDouble(transactionDetailsList.get(position).getPayout_amount())));


    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list, so an empty list shows no rows until items are
        // added and the adapter is notified.
        return transactionDetailsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_trans_id)
        AppCompatTextView txtTransId;
        @BindView(R.id.txt_date)
        AppCompatTextView txtDate;
        @BindView(R.id.txt_cash)
        AppCompatTextView txtCash;
        @BindView(R.id.txt_trans_status)
        AppCompatTextView txtTransStatus;
        @BindView(R.id.txt_desc)
        AppCompatTextView txtDesc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // After this call all five annotated fields refer to views inside itemView.
            ButterKnife.bind(this, itemView);

        }
    }
}
