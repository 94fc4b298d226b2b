/*
 * Connects the weekly earnings fragment's fields to the views in its layout: the date picker row,
 * the collected and incentive texts, and the bar chart. The constructor fills every field from the
 * inflated source view. unbind empties those fields again and can run only once per binding.
 */
package com.valravel.ui.activity.earnings.fragments.weeklyFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravel.R;
import com.github.mikephil.charting.charts.BarChart;

public class WeeklyEarningFragment_ViewBinding implements Unbinder {
  private WeeklyEarningFragment target;

  public WeeklyEarningFragment_ViewBinding(WeeklyEarningFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from source or
    // the view is of another type, so a layout missing any of these views fails here at binding.
    target.btnChangeDate = Utils.findRequiredViewAsType(source, R.id.btn_change_date, "field 'btnChangeDate'", AppCompatTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", AppCompatTextView.class);
    target.layDate = Utils.findRequiredViewAsType(source, R.id.lay_date, "field 'layDate'", RelativeLayout.class);
    target.txtTotalCollected = Utils.findRequiredViewAsType(source, R.id.txt_total_collected, "field 'txtTotalCollected'", AppCompatTextView.class);
    target.txtTotalCollectDesc = Utils.findRequiredViewAsType(source, R.id.txt_total_collect_desc, "field 'txtTotalCollectDesc'", AppCompatTextView.class);
    target.txtIncentivesDesc = Utils.findRequiredViewAsType(source, R.id.txt_incentives_desc, "field 'txtIncentivesDesc'", AppCompatTextView.class);
    target.txtIncentive = Utils.findRequiredViewAsType(source, R.id.txt_incentive, "field 'txtIncentive'", AppCompatTextView.class);
    target.layChart = Utils.findRequiredViewAsType(source, R.id.lay_chart, "field 'layChart'", LinearLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
  }

  @Override
  public void unbind() {
    WeeklyEarningFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's hold on views that belong to a torn-down layout.
    target.btnChangeDate = null;
    target.txtDate = null;
    target.layDate = null;
    target.txtTotalCollected = null;
    target.txtTotalCollectDesc = null;
    target.txtIncentivesDesc = null;
    target.txtIncentive = null;
    target.layChart = null;
    target.chart = null;
  }
}
