/*
 * Monthly page of the earnings pager: it supplies the base fragment's three hooks, attaching the
 * injected monthly presenter, forwarding dates to it and choosing the month's total text.
 */
package com.valravel.ui.activity.earnings.fragments.monthlyFragment;

import com.valravel.R;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;
import com.valravel.ui.activity.earnings.fragments.PeriodEarningFragment;
import com.valravel.ui.activity.earnings.fragments.monthlyFragment.presenter.MonthlyEarnPresenter;
import com.valravel.ui.activity.earnings.fragments.monthlyFragment.presenter.MonthlyEarnView;

import javax.inject.Inject;

/**
 * Earnings and orders of the month holding a chosen day.
 */
public class MonthlyEarningFragment extends PeriodEarningFragment implements MonthlyEarnView {

    @Inject
    MonthlyEarnPresenter presenter;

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
        return R.string.earn_month_total;
    }
}
