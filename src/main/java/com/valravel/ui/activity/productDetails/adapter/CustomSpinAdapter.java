/*
 * Feeds a list of MenuList entries to an adapter view, showing each entry's menu name or category
 * name as chosen by the type string given at construction. getCount reads the list size, and
 * getItem and getView use type to pick which name they read at the same index.
 */
package com.valravel.ui.activity.productDetails.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.models.MenuList;

import java.util.List;

public class CustomSpinAdapter extends BaseAdapter {
    Activity activity;
    List<MenuList> data;
    LayoutInflater inflter;
    String type;

    public CustomSpinAdapter(Activity activity, List<MenuList> data, String Type) {
        this.activity = activity;
        this.data = data;
        type=Type;
        inflter = (LayoutInflater.from(activity));
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        // Only "menu" and "category" pick a name; any other type yields null.
        switch (type){

            case "menu":
                return data.get(i).getMenu_name();
            case "category":
                return data.get(i).getCategory_name();
            default:
                return null;


        }

    }



    @Override
    public long getItemId(int i) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated with no parent on each call, so the view passed in is not reused.
        view = inflter.inflate(R.layout.custom_spin_layout, null);
        TextView textView = view.findViewById(R.id.textView);
        switch (type){

            case "menu":
                textView.setText(data.get(i).getMenu_name());
                break;
            case "category":
                textView.setText(data.get(i).getCategory_name());

        }


        return view;
    }
}
