/*
 * Lists food quantities in rows that each have a tick box, a default radio and a price field; a
 * row is ticked, green and editable exactly when updatedFoodData holds an equal entry. The Filter
 * swaps searchList, which sets the row count, for the entries whose names match. User changes go
 * to OnFoodChecked as indexes into preferredFoodData: ticks and default taps through onChecked,
 * typed non-empty prices through onPriceChanged. onBindViewHolder and the holders share the onBind
 * flag and selectedPosition, so listeners skip changes made during binding and a default tap can
 * report the previous default.
 */
package com.valravel.ui.activity.productDetails.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valravel.R;
import com.valravel.common.callBacks.OnFoodChecked;
import com.valravel.common.data.Global;
import com.valravel.models.FoodQuantity;

import java.util.ArrayList;
import java.util.List;

public class FoodQuantityAdapter extends RecyclerView.Adapter<FoodQuantityAdapter.ViewHolder> implements Filterable {

    Activity activity;
    List<FoodQuantity> preferredFoodData;
    /**
     * The chosen entries. A row counts as chosen when this list contains an entry equal to its
     * item, and that entry supplies the price and saved default that are shown.
     */
    List<FoodQuantity> updatedFoodData;
    /**
     * Starts as the same list object as preferredFoodData; publishResults replaces it with the
     * filter's result.
     */
    List<FoodQuantity> searchList;
    OnFoodChecked onChecked;
    /**
     * Index in preferredFoodData of the saved default entry, or of the default radio last tapped;
     * -1 until either happens. Shared by all holders.
     */
    private int selectedPosition = -1;
    private String fieldName;
    // true while binding, so listener callbacks triggered by setChecked are ignored
    private boolean onBind;

    public FoodQuantityAdapter(Activity activity, String fieldName, List<FoodQuantity> preferredFoodData, List<FoodQuantity> updatedFoodData, OnFoodChecked onChecked) {
        this.activity = activity;
        this.preferredFoodData = preferredFoodData;
        this.updatedFoodData = updatedFoodData;
        this.onChecked = onChecked;
        this.fieldName = fieldName;
        this.searchList = preferredFoodData;
        Global.setLogger("TAG", "FoodQuantityAdapter:updatedFoodData Size " + updatedFoodData.size());

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_preferred_foodquantity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Set before any setChecked or setText. A recycled holder still has listeners from its
        // last bind, and they must skip these programmatic changes. Its price watcher is taken
        // off until the end, so the text set here is not reported and it is never added twice.
        onBind = true;
        holder.edtCount.removeTextChangedListener(holder);

        FoodQuantity selectedQuantity = null;
        // contains and indexOf both rely on how FoodQuantity defines equals, so the matched entry
        // may be a different object that holds the saved price.
        final boolean isPresent = updatedFoodData.contains(searchList.get(position));

        if (isPresent) {
            selectedQuantity = updatedFoodData.get(updatedFoodData.indexOf(searchList.get(position)));
        }
        Global.setLogger("Tomas", "onBindViewHolder:isPresent " + isPresent);


        if (isPresent) {
            Global.setLogger("Tomas ", "onBindViewHolder:contains " + searchList.get(position).getName());
            Global.setLogger("Tomas ", "onBindViewHolder:contains preferredFoodData ID" + searchList.get(position).getId());

            holder.chkAddonType.setChecked(true);
            holder.layRel.setBackgroundColor(activity.getResources().getColor(R.color.green));
            holder.edtCount.setEnabled(true);

            // A saved default moves selectedPosition only when the chosen entry also has a price,
            // and "1" is the only is_default value that counts.
            if (selectedQuantity.getPrice() != null) {

                Global.setLogger("Tomas ", "onBindViewHolder:contains updatedFoodData Price" + selectedQuantity.getPrice());
                holder.edtCount.setText(selectedQuantity.getPrice());
                if (selectedQuantity.getIs_default() != null) {
                    Global.setLogger("Tomas ", "onBindViewHolder:contains updatedFoodData IsDefault" + selectedQuantity.getIs_default());
                    if (selectedQuantity.getIs_default().equals("1")) {
                        Global.setLogger("Tomas ", "onBindViewHolder:contains updatedFoodData ID" + selectedQuantity.getId());
                        // Example: with preferredFoodData [A, B, C] and a filter leaving
                        // searchList [C], row 0 stores 2, the index of C in the full list.
                        selectedPosition = preferredFoodData.indexOf(searchList.get(position));
                    }


                }
            }


        }
        else {
            // An unchosen row goes back to white with its price field disabled and emptied, which
            // also wipes any text a recycled row held.
            holder.chkAddonType.setChecked(false);
            holder.layRel.setBackgroundColor(activity.getResources().getColor(R.color.white));
            holder.edtCount.setEnabled(false);
            holder.edtCount.getText().clear();
        }


        holder.txtAddon.setText(searchList.get(position).getName());

        // The radio follows the is_default of the listed item, not that of the chosen entry, so it
        // can differ from the saved default used above.
        if (searchList.get(position).getIs_default().equals("1")) {
            Global.setLogger("TAG", "onBindViewHolder:chkIsdefault true ");
            holder.chkIsdefault.setChecked(true);
            // This fires on every bind of such a row, including rebinds after scrolling or
            // filtering, not once per list.
            onChecked.onDefaultFoodSelected(searchList.get(position).getId());
        } else {
            Global.setLogger("TAG", "onBindViewHolder:chkIsdefault false");
            holder.chkIsdefault.setChecked(false);
        }

        // Listeners are set on each bind rather than in the ViewHolder constructor, so a fresh
        // holder has none until its first bind finishes.
        holder.chkAddonType.setOnCheckedChangeListener(holder);
        holder.chkIsdefault.setOnCheckedChangeListener(holder);
        holder.edtCount.addTextChangedListener(holder);
        onBind = false;


    }


    @Override
    public int getItemCount() {
        // The row count follows the last published filter result, not preferredFoodData.
        return searchList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                Global.setLogger("AgentAvailableowners", "performFiltering:FilterResults " + constraint.toString());

                List<FoodQuantity> FilteredList = new ArrayList<>();

                FilterResults results = new FilterResults();
                // Built here on the filter's thread; searchList takes it only in publishResults, on
                // the main thread, together with the notify.
                List<FoodQuantity> found;


                // A null or empty constraint restores the full list. Names and the constraint are
                // both lowercased: "rice" and "Rice" both match "Fried Rice".
                if (!TextUtils.isEmpty(constraint)) {

                    for (FoodQuantity item : preferredFoodData) {
                        String name = item.getName().toLowerCase();
                        if (name.contains(constraint.toString().toLowerCase())) {
                            Global.setLogger("PeferredOwnerData", "performFiltering:charSequence " + name);
                            FilteredList.add(item);
                        }
                    }
                    found = FilteredList;
                } else {
                    // The full list itself is published, not a copy, so searchList again becomes
                    // the same object as preferredFoodData.
                    found = preferredFoodData;
                }
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults != null) {
                    System.out.println("refresh");
                    // Rebinding every row after the swap applies the chosen state and the default
                    // radio to the new set of rows.
                    searchList = (List<FoodQuantity>) filterResults.values;
                    notifyDataSetChanged();
                }
            }
        };
    }


    /**
     * Each holder is both the listener for its two buttons and the watcher for its price field;
     * onBindViewHolder attaches it to all three.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements
            CompoundButton.OnCheckedChangeListener, TextWatcher {
        @BindView(R.id.txt_addon)
        AppCompatTextView txtAddon;
        @BindView(R.id.chk_addon_type)
        AppCompatCheckBox chkAddonType;

        @BindView(R.id.chk_isdefault)
        AppCompatRadioButton chkIsdefault;

        @BindView(R.id.edt_count)
        AppCompatEditText edtCount;
        @BindView(R.id.lay_rel)
        RelativeLayout layRel;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through FoodQuantityAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Index in preferredFoodData of the quantity this row shows; the callbacks report this, so
         * a filtered row still names its own quantity. NO_POSITION (-1) is passed on as it is.
         */
        private int itemPosition() {
            int position = getAdapterPosition();
            // Example: searchList [C] filtered from [A, B, C] gives adapter position 0, and this
            // returns 2.
            return position == RecyclerView.NO_POSITION ? position : preferredFoodData.indexOf(searchList.get(position));
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            Global.setLogger("TAG", "afterTextChanged:editable " + editable.toString());
            // Empty text is never reported. onBindViewHolder detaches this watcher while it sets
            // the text, so only the user's typing is reported.
            if (!editable.toString().isEmpty())
                onChecked.onPriceChanged(itemPosition(), true, editable.toString());
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Global.setLogger("Tomas ", "onCheckedChanged:DriverPreferredOwnerAdapter ");
            // No position while the rows are being redrawn; the tap is not taken, and the redraw
            // shows the choice as it stands.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The button's id tells which control changed, since one listener serves both.
            switch (buttonView.getId()) {
                case R.id.chk_addon_type:

                    Global.setLogger("TAG", "onCheckedChanged:B Before" + isChecked);

                    // Skips the setChecked calls made by onBindViewHolder, which run while this
                    // listener is still attached from the last bind.
                    if (!onBind) {
                        Global.setLogger("TAG", "onCheckedChanged:B after" + isChecked);

                        // Ticking reports price "0" whatever the field holds, and unticking
                        // reports the field's current text. Both pass 0 as the fourth argument
                        // along with the current default index and the radio state.
                        if (isChecked)
                            onChecked.onChecked(itemPosition(), true, "0", 0, selectedPosition, chkIsdefault.isChecked());
                        else
                        onChecked.onChecked(itemPosition(), false, edtCount.getText().toString(), 0, selectedPosition, chkIsdefault.isChecked());
                    }


                    break;

                case R.id.chk_isdefault:
                    if (!onBind) {
                        Global.setLogger("TAG", "onCheckedChanged:AgentTruckSelectAdapter chkAddonType" + chkAddonType.isChecked());

                        // The fourth argument 1 marks a default-radio tap. selectedPosition is
                        // read before it is updated, so the callback gets the previous default:
                        // with the default at 2, a tap on the row at index 0 passes 2, and then
                        // selectedPosition becomes 0.
                        onChecked.onChecked(itemPosition(), chkAddonType.isChecked(), edtCount.getText().toString(), 1, selectedPosition, chkIsdefault.isChecked());
                        // Every holder reads this shared value, so the next default tap on any row
                        // reports this row as the previous default.
                        selectedPosition = itemPosition();
                        Global.setLogger("TAG", "onCheckedChanged:AgentTruckSelectAdapter " + selectedPosition);
                    }
                    break;

            }


        }

    }
}
