/*
 * Weekly page of the earnings pager: it supplies the base fragment's three hooks, attaching the
 * injected weekly presenter, forwarding dates to it and choosing the week's total text.
 */
package com.valravel.ui.activity.earnings.fragments.weeklyFragment;

import com.valravel.R;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;
import com.valravel.ui.activity.earnings.fragments.PeriodEarningFragment;
import com.valravel.ui.activity.earnings.fragments.weeklyFragment.presenter.WeekEarnPresenter;
import com.valravel.ui.activity.earnings.fragments.weeklyFragment.presenter.WeekEarnView;

import javax.inject.Inject;

/**
 * Earnings and orders of the week holding a chosen day.
 */
public class WeeklyEarningFragment extends PeriodEarningFragment implements WeekEarnView {

    @Inject
    WeekEarnPresenter presenter;

    @Override
    protected void attachPresenter() {
        // Injection fills presenter before attachView uses it; a new component is built each time
        // the view is created.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void requestEarnings(String date) {
        presenter.getEarningDetails(date);
    }

    @Override
    protected int totalText() {
        return R.string.earn_week_total;
    }
}
