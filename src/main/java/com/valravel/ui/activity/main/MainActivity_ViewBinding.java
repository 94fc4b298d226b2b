/*
 * Connects MainActivity's ButterKnife fields to views in its layout and wires center_layout's
 * click to onViewClicked. The constructor looks up every view in the source view and fails if one
 * is missing or has another type. unbind clears the fields again and detaches the click listener,
 * and it may run only once per binding.
 */
package com.valravel.ui.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravel.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View centerLayoutView;

    public MainActivity_ViewBinding(MainActivity target) {
        // With only the activity given, the window's decor view is searched, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.mainSwtich = Utils.findRequiredViewAsType(source, R.id.main_swtich, "field 'mainSwtich'", SwitchCompat.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
        target.ivCenterImg = Utils.findRequiredViewAsType(source, R.id.iv_center_img, "field 'ivCenterImg'", ImageView.class);
        // center_layout is fetched once as a plain View, cast for the field and kept in
        // centerLayoutView so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.center_layout, "field 'centerLayout' and method 'onViewClicked'");
        target.centerLayout = Utils.castView(view, R.id.center_layout, "field 'centerLayout'", RelativeLayout.class);
        centerLayoutView = view;
        // DebouncingOnClickListener ignores a further click that comes before the first has been
        // handled, so a quick double tap opens OrdersActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", AppCompatTextView.class);
        target.txtRestName = Utils.findRequiredViewAsType(source, R.id.txt_rest_name, "field 'txtRestName'", AppCompatTextView.class);
        target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", AppCompatTextView.class);
        target.layNavigation = Utils.findRequiredViewAsType(source, R.id.lay_navigation, "field 'layNavigation'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainSwtich = null;
        target.topLayout = null;
        target.frame = null;
        target.navigation = null;
        target.ivCenterImg = null;
        target.centerLayout = null;
        target.txtHeader = null;
        target.txtRestName = null;
        target.txtCity = null;
        target.layNavigation = null;

        // Detaching the listener stops a later click from calling onViewClicked on the released
        // activity.
        centerLayoutView.setOnClickListener(null);
        centerLayoutView = null;
    }
}
