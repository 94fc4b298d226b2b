/*
 * Builds removable chip views for entries of a shared AddOns list. Each chip shows the name at the
 * position given to createChip, and tapping its close icon removes that index from the list and
 * then tells the ChipCloseCallBack.
 */
package com.valravel.ui.activity.productDetails.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.common.callBacks.ChipCloseCallBack;
import com.valravel.models.AddOns;

import java.util.List;

public class FlexChipView {


    List<AddOns> data;

    ChipCloseCallBack chipCloseCallBack;

    public FlexChipView(List<AddOns> data, ChipCloseCallBack chipCloseCallBack) {
        this.data = data;
        this.chipCloseCallBack = chipCloseCallBack;
    }

    public View createChip(Context mContext, int pos) {
        View view = View.inflate(mContext,R.layout.chip_view,null);
        TextView txtname = view.findViewById(R.id.chip_owner_name);
        txtname.setText(data.get(pos).getName());

        ImageView ivClose = view.findViewById(R.id.ivClose);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one fixed when the chip was made; the view passed to the
                // callback is the tapped close icon, because this parameter hides the chip view.
                data.remove(pos);
                chipCloseCallBack.closeCallback(pos,view);
            }
        });

        return view;
    }
}
