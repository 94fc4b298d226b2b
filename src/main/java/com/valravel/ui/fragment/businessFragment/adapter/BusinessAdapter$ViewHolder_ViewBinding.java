/*
 * Binds the sixteen views that BusinessAdapter.ViewHolder needs. The constructor finds each view
 * in the item layout by resource ID and stores it in the holder's matching field. unbind() clears
 * those fields again and may run only once: a second call throws.
 */
package com.valravel.ui.fragment.businessFragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravel.R;

public class BusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null on unbind, and that null is what marks the
   * bindings as cleared.
   */
  private BusinessAdapter.ViewHolder target;

  public BusinessAdapter$ViewHolder_ViewBinding(BusinessAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the ID is missing from
    // source or the view is not of the given class, so a layout change shows up at construction
    // rather than later.
    target.ivGreenRupee = Utils.findRequiredViewAsType(source, R.id.iv_green_rupee, "field 'ivGreenRupee'", AppCompatImageView.class);
    target.imageArrow = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'imageArrow'", ImageView.class);
    target.ivWhiteRupee = Utils.findRequiredViewAsType(source, R.id.iv_white_rupee, "field 'ivWhiteRupee'", AppCompatImageView.class);
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.first_layout, "field 'firstLayout'", LinearLayout.class);
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", LinearLayout.class);
    target.ivWhiteRupeeTwo = Utils.findRequiredViewAsType(source, R.id.iv_white_rupee_two, "field 'ivWhiteRupeeTwo'", AppCompatImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", AppCompatTextView.class);
    target.txtDaySale = Utils.findRequiredViewAsType(source, R.id.txt_day_sale, "field 'txtDaySale'", AppCompatTextView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", AppCompatCheckBox.class);
    target.txtCancelAmt = Utils.findRequiredViewAsType(source, R.id.txt_cancel_amt, "field 'txtCancelAmt'", AppCompatTextView.class);
    target.txtCancelOrd = Utils.findRequiredViewAsType(source, R.id.txt_cancel_ord, "field 'txtCancelOrd'", AppCompatTextView.class);
    target.txtDeliverAmt = Utils.findRequiredViewAsType(source, R.id.txt_deliver_amt, "field 'txtDeliverAmt'", AppCompatTextView.class);
    target.txtDeliverOrd = Utils.findRequiredViewAsType(source, R.id.txt_deliver_ord, "field 'txtDeliverOrd'", AppCompatTextView.class);
    target.txtTotalAmt = Utils.findRequiredViewAsType(source, R.id.txt_total_amt, "field 'txtTotalAmt'", AppCompatTextView.class);
    target.txtTotalOrd = Utils.findRequiredViewAsType(source, R.id.txt_total_ord, "field 'txtTotalOrd'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy, then clears the field before touching any views. A repeated unbind then
    // finds null and throws at the check below instead of clearing twice.
    BusinessAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the holder no longer keeps the item layout reachable
    // through these fields.
    target.ivGreenRupee = null;
    target.imageArrow = null;
    target.ivWhiteRupee = null;
    target.firstLayout = null;
    target.centerLayout = null;
    target.ivWhiteRupeeTwo = null;
    target.rightLayout = null;
    target.tvDays = null;
    target.txtDaySale = null;
    target.ivSwitch = null;
    target.txtCancelAmt = null;
    target.txtCancelOrd = null;
    target.txtDeliverAmt = null;
    target.txtDeliverOrd = null;
    target.txtTotalAmt = null;
    target.txtTotalOrd = null;
  }
}
