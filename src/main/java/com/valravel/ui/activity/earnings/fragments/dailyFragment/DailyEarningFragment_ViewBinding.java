/*
 * Binds the daily earnings fragment's views from a given root view. Every id is required, so a
 * missing or wrongly typed view fails during construction. The date button and the date text also
 * get debouncing click listeners that forward to onViewClicked. Both clickable views are kept so
 * that unbind can detach those listeners after clearing the fragment's fields.
 */
package com.valravel.ui.activity.earnings.fragments.dailyFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravel.R;
import com.github.mikephil.charting.charts.BarChart;

public class DailyEarningFragment_ViewBinding implements Unbinder {
  private DailyEarningFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. The fragment's own field for the
   * view is cleared separately.
   */
  private View btnChangeDateView;

  private View txtDateView;

  public DailyEarningFragment_ViewBinding(final DailyEarningFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failed lookup reports which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.btn_change_date, "field 'btnChangeDate' and method 'onViewClicked'");
    target.btnChangeDate = Utils.castView(view, R.id.btn_change_date, "field 'btnChangeDate'", AppCompatTextView.class);
    btnChangeDateView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap opens one date
    // picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'txtDate' and method 'onViewClicked'");
    target.txtDate = Utils.castView(view, R.id.txt_date, "field 'txtDate'", AppCompatTextView.class);
    txtDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    DailyEarningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat unbind throw at the check above.
    this.target = null;

    target.btnChangeDate = null;
    target.txtDate = null;
    target.layDate = null;
    target.txtTotalCollected = null;
    target.txtTotalCollectDesc = null;
    target.txtIncentivesDesc = null;
    target.txtIncentive = null;
    target.layChart = null;
    target.chart = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // fragment as target.
    btnChangeDateView.setOnClickListener(null);
    btnChangeDateView = null;
    txtDateView.setOnClickListener(null);
    txtDateView = null;
  }
}
