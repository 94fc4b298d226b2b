package com.valravel.ui.activity.productDetails.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valravel.R;
import com.valravel.common.callBacks.OnChecked;
import com.valravel.common.data.Global;
import com.valravel.models.AddOns;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows add-ons as checkboxes, ticking exactly those in updatedAddOnData. The filter replaces
 * searchList, and searchList sets the row count.
 */
public class AddOnAdapter extends RecyclerView.Adapter<AddOnAdapter.ViewHolder> implements Filterable {

    Activity activity;
    List<AddOns> preferredAddOnData;
    List<AddOns> updatedAddOnData;
    public List<AddOns> searchList;
    OnChecked onChecked;

    public AddOnAdapter(Activity activity, List<AddOns> preferredAddOnData, List<AddOns> updatedAddOnData, OnChecked onChecked) {
        this.activity = activity;
        this.preferredAddOnData = preferredAddOnData;
        this.updatedAddOnData = updatedAddOnData;
        this.onChecked = onChecked;
        // searchList starts as the same list object as preferredAddOnData, so the unfiltered row
        // count is the full list size.
        this.searchList = preferredAddOnData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_preferred_addons, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding the last index of preferredAddOnData reports that position through
        // onBottomReached.
        if (position == preferredAddOnData.size() - 1) {
            onChecked.onBottomReached(position);
        }
        // Membership uses List.contains, so it depends on how AddOns defines equals. The listener
        // is off meanwhile, so showing the tick of a recycled row reports no change.
        holder.chkAddonType.setOnCheckedChangeListener(null);
        if (updatedAddOnData.contains(searchList.get(position))) {
            Global.setLogger("Tomas ", "onBindViewHolder:contains " + searchList.get(position).getName());
            holder.chkAddonType.setChecked(true);
        } else {
            holder.chkAddonType.setChecked(false);
        }
        holder.chkAddonType.setOnCheckedChangeListener(holder);
        holder.txtAddon.setText(searchList.get(position).getName());
    }


    @Override
    public int getItemCount() {
        return searchList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                Global.setLogger("AgentAvailableowners", "performFiltering:FilterResults " + constraint.toString());

                List<AddOns> FilteredList = new ArrayList<>();

                FilterResults results = new FilterResults();
                // Built here on the filter's thread; searchList takes it only in publishResults, on
                // the main thread, together with the notify.
                List<AddOns> found;


                // A null or empty constraint restores the full list. Only the item name is
                // lowercased, not the constraint: "chee" matches "Extra Cheese", but "Chee"
                // matches nothing.
                if (!TextUtils.isEmpty(constraint)) {

                    for (AddOns item : preferredAddOnData) {
                        String name = item.getName().toLowerCase();
                        if (name.contains(constraint)) {
                            Global.setLogger("PeferredOwnerData", "performFiltering:charSequence " + name);
                            FilteredList.add(item);
                        }
                    }
                    found = FilteredList;
                } else {
                    found = preferredAddOnData;
                }
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults != null) {
                    System.out.println("refresh");
                    searchList = (List<AddOns>) filterResults.values;
                    // Redraws every row, since the filtered set can differ from the old one at any
                    // position.
                    notifyDataSetChanged();
                }
            }
        };
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        @BindView(R.id.txt_addon)
        AppCompatTextView txtAddon;
        @BindView(R.id.chk_addon_type)
        AppCompatCheckBox chkAddonType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the user's taps reach onChecked; onBindViewHolder detaches this while it ticks.
            chkAddonType.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Global.setLogger("Tomas ", "onCheckedChanged:DriverPreferredOwnerAdapter ");
            // The position is read when the box changes. It is RecyclerView.NO_POSITION (-1) while
            // the list is being redrawn; that change is not reported, and the redraw shows the
            // choice as it stands.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            onChecked.onChecked(getAdapterPosition(), isChecked);

        }
    }
}
