/*
 * Shows a sales report as three swipeable pages: position 0 pairs yesterday with today, 1 last
 * week with this week, and 2 last month with this month. Each page's checkbox picks the period:
 * unchecked shows the earlier one and checked shows the current one. Each page fills a period
 * label, a sale heading, and cancelled, delivered and total order counts and amounts, all read
 * from the ReportResponse given to the constructor. onBindViewHolder fills a page when it is
 * bound, and the checkbox listener in ViewHolder refills the same views with the same mapping when
 * the box is toggled, so the two switch blocks must be changed together.
 */
package com.valravel.ui.fragment.businessFragment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valravel.R;
import com.valravel.common.data.Global;
import com.valravel.models.ReportResponse;
import com.google.gson.Gson;

/**
 * Has a fixed count of three items; the item's position alone decides which pair of periods it
 * shows.
 */
public class BusinessAdapter extends RecyclerView.Adapter<BusinessAdapter.ViewHolder> {
    boolean currentData = false;
    /**
     * Used only to resolve string resources for labels and the orders suffix.
     */
    Activity activity;
    /**
     * Read on every bind and every checkbox toggle. Each period object it returns (yesterday,
     * today, last week, this week, last month, this month) must be non-null when its page is
     * shown, or the getter chain throws NullPointerException.
     */
    ReportResponse reportResponse;

    public BusinessAdapter(Activity activity, ReportResponse reportResponse) {
        this.activity = activity;
        this.reportResponse = reportResponse;
    }

    @Override
    public BusinessAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same viepager_items layout, so viewType is ignored. attachToRoot
        // is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viepager_items, parent, false);

        return new BusinessAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Serializes the whole report to JSON with Gson on every bind, so the cost grows with the
        // size of the response.
        Global.setLogger("TAG", "onBindViewHolder: " + new Gson().toJson(reportResponse));
        // Positions 0 to 2 are the only ones getItemCount produces. Any other value matches no
        // case and leaves the views unchanged.
        switch (position) {
            case 0:
                // The checkbox is not reset here, so the text follows whatever checked state the
                // holder already has, including one left over from an earlier binding of a reused
                // holder.
                if (!holder.ivSwitch.isChecked()) {
                    holder.tvDays.setText(activity.getString(R.string.yesterday));
                    holder.txtDaySale.setText(activity.getString(R.string.yest_sale));
                    // Each count is joined directly to the orders string. For example, a count of
                    // 5 gives "5" immediately followed by that string, with no space added here.
                    holder.txtCancelOrd.setText(reportResponse.getYesterday().getYesterday_cancel_order() + activity.getString(R.string.orders));
                    // Amounts are passed to setText exactly as the getter returns them. No
                    // formatting or currency symbol is added in this class.
                    holder.txtCancelAmt.setText(reportResponse.getYesterday().getYesterday_cancel_amount());
                    holder.txtDeliverOrd.setText(reportResponse.getYesterday().getYesterday_complete_order() + activity.getString(R.string.orders));
                    holder.txtDeliverAmt.setText(reportResponse.getYesterday().getYesterday_complete_amount());
                    holder.txtTotalOrd.setText(reportResponse.getYesterday().getYesterday_total_order() + activity.getString(R.string.orders));
                    holder.txtTotalAmt.setText(reportResponse.getYesterday().getYesterday_total_amount());

                } else {
                    // The checked branch uses the getToday() object, whose fields mirror the
                    // yesterday ones one for one.
                    holder.tvDays.setText(activity.getString(R.string.today));
                    holder.txtDaySale.setText(activity.getString(R.string.today_sale));
                    holder.txtCancelOrd.setText(reportResponse.getToday().getToday_cancel_order() + activity.getString(R.string.orders));
                    holder.txtCancelAmt.setText(reportResponse.getToday().getToday_cancel_amount());
                    holder.txtDeliverOrd.setText(reportResponse.getToday().getToday_complete_order() + activity.getString(R.string.orders));
                    holder.txtDeliverAmt.setText(reportResponse.getToday().getToday_complete_amount());
                    holder.txtTotalOrd.setText(reportResponse.getToday().getToday_total_order() + activity.getString(R.string.orders));
                    holder.txtTotalAmt.setText(reportResponse.getToday().getToday_total_amount());


                }


                break;
            // The week pair follows the same pattern. Note that the current-week object's getters
            // are named getWeek_* rather than following the getLast_week_* naming.
            case 1:
                if (!holder.ivSwitch.isChecked()) {
                    holder.tvDays.setText(activity.getString(R.string.last_week));
                    holder.txtDaySale.setText(activity.getString(R.string.last_week_sale));
                    holder.txtCancelOrd.setText(reportResponse.getLast_week().getLast_week_cancel_order() + activity.getString(R.string.orders));
                    holder.txtCancelAmt.setText(reportResponse.getLast_week().getLast_week_cancel_amount());
                    holder.txtDeliverOrd.setText(reportResponse.getLast_week().getLast_week_complete_order() + activity.getString(R.string.orders));
                    holder.txtDeliverAmt.setText(reportResponse.getLast_week().getLast_week_complete_amount());
                    holder.txtTotalOrd.setText(reportResponse.getLast_week().getLast_week_total_order() + activity.getString(R.string.orders));
                    holder.txtTotalAmt.setText(reportResponse.getLast_week().getLast_week_total_amount());
                } else {
                    holder.tvDays.setText(activity.getString(R.string.this_week));
                    holder.txtDaySale.setText(activity.getString(R.string.this_week_sale));
                    holder.txtCancelOrd.setText(reportResponse.getThis_week().getWeek_cancel_order() + activity.getString(R.string.orders));
                    holder.txtCancelAmt.setText(reportResponse.getThis_week().getWeek_cancel_amount());
                    holder.txtDeliverOrd.setText(reportResponse.getThis_week().getWeek_complete_order() + activity.getString(R.string.orders));
                    holder.txtDeliverAmt.setText(reportResponse.getThis_week().getWeek_complete_amount());
                    holder.txtTotalOrd.setText(reportResponse.getThis_week().getWeek_total_order() + activity.getString(R.string.orders));
                    holder.txtTotalAmt.setText(reportResponse.getThis_week().getWeek_total_amount());
                }


                break;
            // The month pair works the same way; the current-month getters are named getMonth_*.
            case 2:
                if (!holder.ivSwitch.isChecked()) {
                    holder.tvDays.setText(activity.getString(R.string.last_month));
                    holder.txtDaySale.setText(activity.getString(R.string.last_month_sale));
                    holder.txtCancelOrd.setText(reportResponse.getLast_month().getLast_month_cancel_order() + activity.getString(R.string.orders));
                    holder.txtCancelAmt.setText(reportResponse.getLast_month().getLast_month_cancel_amount());
                    holder.txtDeliverOrd.setText(reportResponse.getLast_month().getLast_month_complete_order() + activity.getString(R.string.orders));
                    holder.txtDeliverAmt.setText(reportResponse.getLast_month().getLast_month_complete_amount());
                    holder.txtTotalOrd.setText(reportResponse.getLast_month().getLast_month_total_order() + activity.getString(R.string.orders));
                    holder.txtTotalAmt.setText(reportResponse.getLast_month().getLast_month_total_amount());


                    } else {
                    holder.tvDays.setText(activity.getString(R.string.this_month));
                    holder.txtDaySale.setText(activity.getString(R.string.this_month_sale));
                    holder.txtCancelOrd.setText(reportResponse.getThis_month().getMonth_cancel_order() + activity.getString(R.string.orders));
                    holder.txtCancelAmt.setText(reportResponse.getThis_month().getMonth_cancel_amount());
                    holder.txtDeliverOrd.setText(reportResponse.getThis_month().getMonth_complete_order() + activity.getString(R.string.orders));
                    holder.txtDeliverAmt.setText(reportResponse.getThis_month().getMonth_complete_amount());
                    holder.txtTotalOrd.setText(reportResponse.getThis_month().getMonth_total_order() + activity.getString(R.string.orders));
                    holder.txtTotalAmt.setText(reportResponse.getThis_month().getMonth_total_amount());

                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Must match the cases handled in both onBindViewHolder and the checkbox listener. Adding
        // a period means changing all three places together.
        return 3;
    }

    /**
     * Declared as an inner class rather than static so that its checkbox listener can read
     * activity and reportResponse from the enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_green_rupee)
        AppCompatImageView ivGreenRupee;
        @BindView(R.id.image_arrow)
        ImageView imageArrow;
        @BindView(R.id.iv_white_rupee)
        AppCompatImageView ivWhiteRupee;
        @BindView(R.id.first_layout)
        LinearLayout firstLayout;
        @BindView(R.id.center_layout)
        LinearLayout centerLayout;
        @BindView(R.id.iv_white_rupee_two)
        AppCompatImageView ivWhiteRupeeTwo;
        @BindView(R.id.right_layout)
        LinearLayout rightLayout;
        @BindView(R.id.tv_days)
        AppCompatTextView tvDays;
        @BindView(R.id.txt_day_sale)
        AppCompatTextView txtDaySale;
        /**
         * The page's only toggleable control. Its checked state chooses between the earlier period
         * (unchecked) and the current period (checked).
         */
        @BindView(R.id.iv_switch)
        AppCompatCheckBox ivSwitch;
        @BindView(R.id.txt_cancel_amt)
        AppCompatTextView txtCancelAmt;
        @BindView(R.id.txt_cancel_ord)
        AppCompatTextView txtCancelOrd;
        @BindView(R.id.txt_deliver_amt)
        AppCompatTextView txtDeliverAmt;
        @BindView(R.id.txt_deliver_ord)
        AppCompatTextView txtDeliverOrd;
        @BindView(R.id.txt_total_amt)
        AppCompatTextView txtTotalAmt;
        @BindView(R.id.txt_total_ord)
        AppCompatTextView txtTotalOrd;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the listener is attached, because ivSwitch is null until ButterKnife
            // fills the fields.
            ButterKnife.bind(this, itemView);
            // Registered once per holder, so the same listener serves whatever position the holder
            // is bound to at the time of the toggle.
            ivSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // getAdapterPosition returns the holder's current position, or
                    // RecyclerView.NO_POSITION (-1) when none is known. In that case no case
                    // matches and the text stays as it was.
                    switch (getAdapterPosition()) {
                        case 0:

                            // Reads ivSwitch.isChecked() instead of the isChecked parameter. Both
                            // hold the new state when this callback runs.
                            if (!ivSwitch.isChecked()) {
                                // Repeats the position 0 mapping from onBindViewHolder. For
                                // example, checking the box on page 0 replaces yesterday's four
                                // figures with today's.
                                tvDays.setText(activity.getString(R.string.yesterday));
                                txtDaySale.setText(activity.getString(R.string.yest_sale));
                                txtCancelOrd.setText(reportResponse.getYesterday().getYesterday_cancel_order() + activity.getString(R.string.orders));
                                txtCancelAmt.setText(reportResponse.getYesterday().getYesterday_cancel_amount());
                                txtDeliverOrd.setText(reportResponse.getYesterday().getYesterday_complete_order() + activity.getString(R.string.orders));
                                txtDeliverAmt.setText(reportResponse.getYesterday().getYesterday_complete_amount());
                                txtTotalOrd.setText(reportResponse.getYesterday().getYesterday_total_order() + activity.getString(R.string.orders));
                                txtTotalAmt.setText(reportResponse.getYesterday().getYesterday_total_amount());


                            } else {
                                tvDays.setText(activity.getString(R.string.today));
                                txtDaySale.setText(activity.getString(R.string.today_sale));
                                txtCancelOrd.setText(reportResponse.getToday().getToday_cancel_order() + activity.getString(R.string.orders));
                                txtCancelAmt.setText(reportResponse.getToday().getToday_cancel_amount());
                                txtDeliverOrd.setText(reportResponse.getToday().getToday_complete_order() + activity.getString(R.string.orders));
                                txtDeliverAmt.setText(reportResponse.getToday().getToday_complete_amount());
                                txtTotalOrd.setText(reportResponse.getToday().getToday_total_order() + activity.getString(R.string.orders));
                                txtTotalAmt.setText(reportResponse.getToday().getToday_total_amount());


                            }

                            break;
                        case 1:
                            // Same week mapping as in onBindViewHolder: unchecked shows last week,
                            // checked shows this week.
                            if (!ivSwitch.isChecked()) {
                                tvDays.setText(activity.getString(R.string.last_week));
                                txtDaySale.setText(activity.getString(R.string.last_week_sale));
                                txtCancelOrd.setText(reportResponse.getLast_week().getLast_week_cancel_order() + activity.getString(R.string.orders));
                                txtCancelAmt.setText(reportResponse.getLast_week().getLast_week_cancel_amount());
                                txtDeliverOrd.setText(reportResponse.getLast_week().getLast_week_complete_order() + activity.getString(R.string.orders));
                                txtDeliverAmt.setText(reportResponse.getLast_week().getLast_week_complete_amount());
                                txtTotalOrd.setText(reportResponse.getLast_week().getLast_week_total_order() + activity.getString(R.string.orders));
                                txtTotalAmt.setText(reportResponse.getLast_week().getLast_week_total_amount());
                            } else {
                                tvDays.setText(activity.getString(R.string.this_week));
                                txtDaySale.setText(activity.getString(R.string.this_week_sale));
                                txtCancelOrd.setText(reportResponse.getThis_week().getWeek_cancel_order() + activity.getString(R.string.orders));
                                txtCancelAmt.setText(reportResponse.getThis_week().getWeek_cancel_amount());
                                txtDeliverOrd.setText(reportResponse.getThis_week().getWeek_complete_order() + activity.getString(R.string.orders));
                                txtDeliverAmt.setText(reportResponse.getThis_week().getWeek_complete_amount());
                                txtTotalOrd.setText(reportResponse.getThis_week().getWeek_total_order() + activity.getString(R.string.orders));
                                txtTotalAmt.setText(reportResponse.getThis_week().getWeek_total_amount());
                            }
                            break;
                        case 2:
                            // Same month mapping as in onBindViewHolder: unchecked shows last
                            // month, checked shows this month.
                            if (!ivSwitch.isChecked()) {
                                tvDays.setText(activity.getString(R.string.last_month));
                                txtDaySale.setText(activity.getString(R.string.last_month_sale));
                                txtCancelOrd.setText(reportResponse.getLast_month().getLast_month_cancel_order() + activity.getString(R.string.orders));
                                txtCancelAmt.setText(reportResponse.getLast_month().getLast_month_cancel_amount());
                                txtDeliverOrd.setText(reportResponse.getLast_month().getLast_month_complete_order() + activity.getString(R.string.orders));
                                txtDeliverAmt.setText(reportResponse.getLast_month().getLast_month_complete_amount());
                                txtTotalOrd.setText(reportResponse.getLast_month().getLast_month_total_order() + activity.getString(R.string.orders));
                                txtTotalAmt.setText(reportResponse.getLast_month().getLast_month_total_amount());

                            } else {
                                tvDays.setText(activity.getString(R.string.this_month));
                                txtDaySale.setText(activity.getString(R.string.this_month_sale));
                                txtCancelOrd.setText(reportResponse.getThis_month().getMonth_cancel_order() + activity.getString(R.string.orders));
                                txtCancelAmt.setText(reportResponse.getThis_month().getMonth_cancel_amount());
                                txtDeliverOrd.setText(reportResponse.getThis_month().getMonth_complete_order() + activity.getString(R.string.orders));
                                txtDeliverAmt.setText(reportResponse.getThis_month().getMonth_complete_amount());
                                txtTotalOrd.setText(reportResponse.getThis_month().getMonth_total_order() + activity.getString(R.string.orders));
                                txtTotalAmt.setText(reportResponse.getThis_month().getMonth_total_amount());
                            }
                            break;
                    }
                }
            });
        }
    }
}
