/*
 * Shows a mixed list of category headers and food items, picking each row's layout from the item's
 * view type (0 header, 1 item). Rows are drawn from the finalFoodList the caller passes in. Labels
 * follow the current language, and prices carry the stored currency symbol. The availability
 * switch and the delete confirmation report back through StatusUpdateCallback with a status code
 * (1 on, 2 off, 3 delete), and this class drops a row only when remove is called. The edit icon
 * opens ProductDetailActivity for the row's food id.
 */
package com.valravel.ui.fragment.foodmanagement.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valravel.R;
import com.valravel.common.callBacks.StatusUpdateCallback;
import com.valravel.common.data.Global;
import com.valravel.common.data.PrefConnect;
import com.valravel.models.FinalFoodList;
import com.valravel.ui.activity.productDetails.ProductDetailActivity;

import java.util.List;

public class FoodCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Both are fixed when the adapter is built, and currentLanguage picks the name fields. The
     * price layout in onBindViewHolder re-reads the language on every bind instead.
     */
    private final String currency, currentLanguage;
    Activity activity;
    StatusUpdateCallback statusUpdateCallback;
    /**
     * Held by reference as passed in, so remove deletes from the caller's own list.
     */
    List<FinalFoodList> finalFoodList;

    public FoodCategoryAdapter(Activity activity,
                               final StatusUpdateCallback statusUpdateCallback,
                               List<FinalFoodList> finalFoodList) {
        this.activity = activity;
        this.statusUpdateCallback = statusUpdateCallback;
        this.finalFoodList = finalFoodList;
        // Defaults to the pound sign when no symbol is stored, and a space is appended, so a price
        // of 12 shows as "£ 12".
        currency = PrefConnect.readString(activity, "currency_symbol", "\u00a3") + " ";
        currentLanguage = Global.getCurrentLanguage(activity);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FinalFoodList itemModelClass = finalFoodList.get(position);
        Global.setLogger("TAG", "onBindViewHolder:UpdateFoodSize " + finalFoodList.size());
        // view type 0 is a category header, 1 is a food item
        switch (itemModelClass.getViewType()) {

            // Any language other than en or ar falls back to the _kur category name.
            case 0:
                if (currentLanguage.equalsIgnoreCase("en"))
                    ((CategoryViewHolder) holder).tvTypeHeader.setText(itemModelClass.getCategoryName());
                else if (currentLanguage.equalsIgnoreCase("ar"))
                    ((CategoryViewHolder) holder).tvTypeHeader.setText(itemModelClass.getCategoryName_ar());
                else
                    ((CategoryViewHolder) holder).tvTypeHeader.setText(itemModelClass.getCategoryName_kur());
                break;
            case 1:

                if (currentLanguage.equalsIgnoreCase("en"))
                    ((ItemViewHolder) holder).tvName.setText(itemModelClass.getName());
                else if (currentLanguage.equalsIgnoreCase("ar"))
                    ((ItemViewHolder) holder).tvName.setText(itemModelClass.getName_ar());
                else
                    ((ItemViewHolder) holder).tvName.setText(itemModelClass.getName_kur());

                // For Arabic the currency goes after the price, giving "12£ " for a price of 12
                // with the default symbol. Every other language puts it first.
                if (!Global.getCurrentLanguage(activity).equalsIgnoreCase("ar")) {
                    ((ItemViewHolder) holder).tvAmount.setText(currency + itemModelClass.getPrice());
                } else {
                    ((ItemViewHolder) holder).tvAmount.setText(itemModelClass.getPrice() + currency);
                }

                // Only an is_available of exactly 1 turns the switch on, and any other value shows
                // it off. Both branches set the state, so a recycled row never keeps the previous
                // item's setting.
                if (itemModelClass.getIs_available() == 1) {
                    Global.setLogger("TAG", "onBindViewHolder:UpdateFood " + itemModelClass.getIs_available());
                    ((ItemViewHolder) holder).onOffSwitch.setChecked(true);
                } else {
                    Global.setLogger("TAG", "onBindViewHolder:UpdateFood " + itemModelClass.getIs_available());
                    ((ItemViewHolder) holder).onOffSwitch.setChecked(false);
                }

                // Both drawables are loaded on every bind, though only one is used.
                Drawable nonVegDrawable = activity.getResources().getDrawable(R.drawable.ic_red_agmark);
                Drawable vegDrawable = activity.getResources().getDrawable(R.drawable.ic_green_agmark);
                // An is_veg of 1 puts the green mark left of the name; any other value gets the
                // red mark.
                if (itemModelClass.getIs_veg() == 1) {
                    ((ItemViewHolder) holder).tvName.setCompoundDrawablesWithIntrinsicBounds(vegDrawable, null, null, null);
                } else {
                    ((ItemViewHolder) holder).tvName.setCompoundDrawablesWithIntrinsicBounds(nonVegDrawable, null, null, null);
                }
                break;
        }

    }

    @Override
    public int getItemCount() {
        return finalFoodList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_management_header, parent, false);
                return new CategoryViewHolder(view);

            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_management_items, parent, false);
                return new ItemViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Passes 0 and 1 through unchanged and maps every other stored view type to -1.
        switch (finalFoodList.get(position).getViewType()) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return -1;
        }
    }


    /**
     * Listeners are attached once per holder and look up the row through getAdapterPosition at tap
     * time, so a recycled holder acts on the item it currently shows.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_amount)
        AppCompatTextView tvAmount;
        @BindView(R.id.on_off_switch)
        SwitchCompat onOffSwitch;
        @BindView(R.id.lay_switch)
        LinearLayout laySwitch;

        @BindView(R.id.txt_delete)
        AppCompatImageView txtDelete;

        @BindView(R.id.txt_edit)
        AppCompatImageView txtEdit;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            onOffSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Global.setLogger("TAG", "onClick: onOffSwitch Adapter " + onOffSwitch.isChecked());
                    // A row being removed or redrawn has no position (-1); its taps are not taken.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // SwitchCompat toggles before the click listener runs, so isChecked is already
                    // the new state: on sends status 1, off sends 2. The switch is not reset here,
                    // and getFood_id must be numeric or parseInt throws.
                    if (onOffSwitch.isChecked()) {
                        statusUpdateCallback.onStatusUpdate(getAdapterPosition(), Integer.parseInt(finalFoodList.get(getAdapterPosition()).getFood_id()), 1);
                    } else {
                        statusUpdateCallback.onStatusUpdate(getAdapterPosition(), Integer.parseInt(finalFoodList.get(getAdapterPosition()).getFood_id()), 2);
                    }
                }
            });

            txtEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Global.setLogger("TAG", "onClick:txtEdit Adapter");
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The food id is passed as its string under FoodId, with FieldName set to
                    // Edit.
                    Intent intent = new Intent(activity, ProductDetailActivity.class);
                    intent.putExtra("FieldName", "Edit");
                    intent.putExtra("FoodId", finalFoodList.get(getAdapterPosition()).getFood_id());
                    activity.startActivity(intent);
                }
            });
            txtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Delete only asks for confirmation here, with status 3. The message always
                    // uses the name from getName, whatever the language.
                    alertDialog(getAdapterPosition(), "Are you sure you want to delete \"" + finalFoodList.get(getAdapterPosition()).getName() + "\" ?", 3);
                }
            });
        }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_header)
        AppCompatTextView tvTypeHeader;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Yes forwards status to the callback with the given position and that row's food id, and No
     * only dismisses. Nothing is removed here, so the callback's owner must call remove to drop
     * the row.
     */
    public void alertDialog(int position, String message, int status) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        statusUpdateCallback.onStatusUpdate(position, Integer.parseInt(finalFoodList.get(position).getFood_id()), status);
                    }
                });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });

        alertDialog.show();
    }


    public void remove(int position) {
        // Negative positions such as NO_POSITION are ignored. A position at or beyond the list
        // size makes get throw.
        if(position > -1){
            FinalFoodList item =  finalFoodList.get(position);
            finalFoodList.remove(item);
            // notifyItemRemoved lets the RecyclerView shift the later rows instead of redrawing
            // the whole list.
            notifyItemRemoved(position);
        }
    }
}
