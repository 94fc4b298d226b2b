/*
 * Lists the food items of a past order, one row per item, showing quantity and name, a detail line
 * with size and add-ons, and a computed amount. Names come from the plain field for "en", the _ar
 * field for "ar" and the _kur field for any other language. The language is chosen once, when the
 * adapter is created. The amount is recomputed from the item's string prices on every bind and
 * formatted with the currency passed in.
 */
package com.valravel.ui.activity.orders.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valravel.R;
import com.valravel.common.data.Global;
import com.valravel.models.FoodItem;

import java.util.List;

public class PastOrderItemAdapter extends RecyclerView.Adapter<PastOrderItemAdapter.ViewHolder> {

    private final String TAG = "PastOrderItemAdapter";
    Activity activity;
    List<FoodItem> item_list;
    private final String currency;
    private String currentLanguage;

    public PastOrderItemAdapter(Activity activity, List<FoodItem> list, String currency) {
        this.activity = activity;
        this.item_list = list;
        this.currency = currency;
        // Read once, so a language change after creation does not reach this adapter.
        currentLanguage = Global.getCurrentLanguage(activity);
    }

    @Override
    public PastOrderItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_past_order_itemlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (currentLanguage.equalsIgnoreCase("en")) {
            holder.itemName.setText(item_list.get(position).getFood_quantity() + " X " + item_list.get(position).getFood_name());
        } else if (currentLanguage.equalsIgnoreCase("ar")) {
            holder.itemName.setText(item_list.get(position).getFood_quantity() + " X " + item_list.get(position).getFood_name_ar());
        } else {
            holder.itemName.setText(item_list.get(position).getFood_quantity() + " X " + item_list.get(position).getFood_name_kur());
        }
        double amt = 0;
        String item_detail = "";
        // Only the first size is used. Its price, like each add-on's, is per unit and multiplied by
        // quantity. For example, quantity 2, size price 5 and add-ons 1.5 and 0.5 give 10 + 3 + 1 =
        // 14.
        if (item_list.get(position).getFood_size().size() > 0) {
            item_detail = "Quantity : " + (currentLanguage.equalsIgnoreCase("en") ?
                    item_list.get(position).getFood_size().get(0).getName() :
                            currentLanguage.equalsIgnoreCase("ar") ?
                                    item_list.get(position).getFood_size().get(0).getName_ar() :
                                    item_list.get(position).getFood_size().get(0).getName_kur()
                    );
            // Quantities and prices are strings parsed as doubles; a non-numeric value throws
            // NumberFormatException during binding.
            amt = Double.parseDouble(item_list.get(position).getFood_quantity()) *
                    Double.parseDouble(item_list.get(position).getFood_size().get(0).getPrice()) + amt;
        } else {
            // Without a size the item price is added once, not multiplied by quantity, while
            // add-ons below still are; quantity 3, item price 8 and one add-on at 1 give 8 + 3 =
            // 11.
            amt = Double.parseDouble(item_list.get(position).getItem_price()) + amt;
        }
        if (item_list.get(position).getAdd_ons().size() > 0) {
            StringBuilder addonslist = new StringBuilder();
            for (int k = 0; k < item_list.get(position).getAdd_ons().size(); k++) {
                amt = amt + Double.parseDouble(item_list.get(position).getFood_quantity()) *
                        Double.parseDouble(item_list.get(position).getAdd_ons().get(k).getPrice());
                String nameOFSubCategory;
                if (currentLanguage.equalsIgnoreCase("en")) {
                    nameOFSubCategory = item_list.get(position).getAdd_ons().get(k).getName();
                } else if (currentLanguage.equalsIgnoreCase("ar")) {
                    nameOFSubCategory = item_list.get(position).getAdd_ons().get(k).getName_ar();
                } else {
                    nameOFSubCategory = item_list.get(position).getAdd_ons().get(k).getName_kur();
                }
                // The first add-on is prefixed with the choices string, and every add-on but the
                // last is followed by a comma; add-ons A, B and C give the choices text followed
                // by A,B,C.
                if (k == 0) {
                    addonslist.append(
                            activity.getString(R.string.choices) + nameOFSubCategory
                    );
                    if (item_list.get(position).getAdd_ons().size() > 1) {
                        addonslist.append(",");
                    }
                } else {
                    if (k == item_list.get(position).getAdd_ons().size() - 1) {
                        addonslist.append(nameOFSubCategory);
                    } else {
                        addonslist.append(nameOFSubCategory);
                        addonslist.append(",");
                    }
                }
            }
            // A Quantity line exists only when a size was found, so the add-ons go on a new line
            // below it; otherwise they form the whole detail text.
            if (item_detail.contains("Quantity")) {
                item_detail = item_detail + "\n" + addonslist.toString();
            } else {
                item_detail = addonslist.toString();
            }
        }
        // Items with neither a size nor add-ons hide the detail view entirely.
        if (item_detail.isEmpty()) {
            holder.itemAddonTxt.setVisibility(View.GONE);
        } else {
            holder.itemAddonTxt.setVisibility(View.VISIBLE);
            holder.itemAddonTxt.setText(item_detail);
        }

        // Arabic puts the currency after the amount, every other language before it.
        if (!currentLanguage.equalsIgnoreCase("ar")) {
            holder.itemAmt.setText(currency + Global.setDecimalFormat(amt));
        } else {
            holder.itemAmt.setText(Global.setDecimalFormat(amt) + " " + currency);

        }
    }

    @Override
    public int getItemCount() {
        // item_list is the caller's list held by reference, so later changes to it appear here
        // only after a notify call.
        return item_list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_agmark)
        AppCompatImageView itemAgmark;
        @BindView(R.id.item_name)
        AppCompatTextView itemName;
        @BindView(R.id.item_amt)
        AppCompatTextView itemAmt;
        @BindView(R.id.item_addon_txt)
        TextView itemAddonTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
