/*
 * Looks up the toolbar, tab strip and pager of an EarningsActivity, stores them in its fields, and
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view, while the two-argument form accepts any root view. A missing id or wrong view type makes
 * construction fail.
 */
package com.valravel.ui.activity.earnings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravel.R;
import com.google.android.material.tabs.TabLayout;

public class EarningsActivity_ViewBinding implements Unbinder {
  private EarningsActivity target;

  public EarningsActivity_ViewBinding(EarningsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EarningsActivity_ViewBinding(EarningsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTabs = Utils.findRequiredViewAsType(source, R.id.titleTabs, "field 'titleTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EarningsActivity target = this.target;
    // target is set to null on the first unbind and serves as the already-cleared marker, so a
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTabs = null;
    target.viewPager = null;
  }
}
