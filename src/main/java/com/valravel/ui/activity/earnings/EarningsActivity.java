/*
 * Hosts the earnings screen: it applies the saved language and layout direction, inflates the
 * layout, binds views, injects and attaches its presenter, then sets up a toolbar with an up
 * button and a three-tab pager. The pages run their own requests. The activity itself only
 * supplies the snackbar error and progress-dialog methods of its view interface.
 */
package com.valravel.ui.activity.earnings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valravel.R;
import com.valravel.common.activities.BaseActivity;
import com.valravel.common.data.Global;
import com.valravel.common.data.ProgressDialog;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;
import com.valravel.ui.activity.earnings.presenter.EarningsPresenter;
import com.valravel.ui.activity.earnings.presenter.EarningsView;
import com.caltelio.food.common.Common;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

/**
 * Daily, weekly and monthly earnings as three tabs; each page fetches its own figures.
 */
public class EarningsActivity extends BaseActivity implements EarningsView {

    @Inject
    EarningsPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.titleTabs)
    TabLayout titleTabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Direction and language are applied before the layout is inflated below.
        Common.changeLayDirection(Global.getCurrentLanguage(this), this);
        Common.changeLang(Global.getCurrentLanguage(this), this);
        setContentView(R.layout.activity_earnings);
        ButterKnife.bind(this);
        // Injection must come before attachView, since presenter is null until then; a new
        // component is built on each onCreate.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        // Created after attachView; a showProgress or hideProgress call arriving before this line
        // would hit a null field.
        progressDialog = new ProgressDialog(this);

        toolbar.setTitle(getString(R.string.earnings));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The pages live in this activity's fragment manager, which the date picker needs for
        // its target fragment.
        viewPager.setAdapter(new EarningsPagerAdapter(getSupportFragmentManager(), new String[]{
                getString(R.string.daily), getString(R.string.weekly), getString(R.string.monthly)}));
        // Tab labels come from the adapter's getPageTitle, so the title order daily, weekly,
        // monthly must match the adapter's getItem positions.
        titleTabs.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen rather than navigating to a declared parent.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void serviceError(String message) {
        Global.showSnackbar(message, this);
    }

    @Override
    public void showProgress() {
        progressDialog.showProgressDialog();
    }

    @Override
    public void hideProgress() {
        progressDialog.removeProgressDialog();
    }
}
