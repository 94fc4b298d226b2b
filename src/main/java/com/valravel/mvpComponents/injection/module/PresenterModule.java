/*
 * Tells Dagger which concrete presenter class to build for each presenter interface listed here.
 * Each @Provides method constructs its implementation with no arguments and returns it, so none of
 * them depends on any other binding in the graph. Dagger calls these methods through matching
 * PresenterModule_…Factory classes, which keep a reference to one module instance and check every
 * result for null. No method carries a scope annotation, so nothing is cached here and the methods
 * may be called in any order.
 */
package com.valravel.mvpComponents.injection.module;

import com.valravel.ui.activity.changePassword.presenter.ChangePasswordImpl;
import com.valravel.ui.activity.changePassword.presenter.ChangePasswordPresenter;
import com.valravel.ui.activity.earnings.fragments.dailyFragment.presenter.DailyEarnImpl;
import com.valravel.ui.activity.earnings.fragments.dailyFragment.presenter.DailyEarnPresenter;
import com.valravel.ui.activity.earnings.fragments.monthlyFragment.presenter.MonthlyEarnImpl;
import com.valravel.ui.activity.earnings.fragments.monthlyFragment.presenter.MonthlyEarnPresenter;
import com.valravel.ui.activity.earnings.fragments.weeklyFragment.presenter.WeekEarnImpl;
import com.valravel.ui.activity.earnings.fragments.weeklyFragment.presenter.WeekEarnPresenter;
import com.valravel.ui.activity.earnings.presenter.EarningsImpl;
import com.valravel.ui.activity.earnings.presenter.EarningsPresenter;
import com.valravel.ui.activity.login.presenter.LoginImpl;
import com.valravel.ui.activity.login.presenter.LoginPresenter;
import com.valravel.ui.activity.main.presenter.MainImpl;
import com.valravel.ui.activity.main.presenter.MainPresenter;
import com.valravel.ui.activity.orders.presenter.OrdersImpl;
import com.valravel.ui.activity.orders.presenter.OrdersPresenter;
import com.valravel.ui.activity.payoutDetails.presenter.PayoutDetailImpl;
import com.valravel.ui.activity.payoutDetails.presenter.PayoutDetailPresenter;
import com.valravel.ui.activity.payouts.presenter.PayoutsImpl;
import com.valravel.ui.activity.payouts.presenter.PayoutsPresenter;
import com.valravel.ui.activity.productDetails.presenter.ProductDetailImpl;
import com.valravel.ui.activity.productDetails.presenter.ProductDetailPresenter;
import com.valravel.ui.activity.transactionHistory.presenter.TransactionImpl;
import com.valravel.ui.activity.transactionHistory.presenter.TransactionPresenter;
import com.valravel.ui.fragment.businessFragment.presenter.BusinessPresenter;
import com.valravel.ui.fragment.businessFragment.presenter.Businessimpl;
import com.valravel.ui.fragment.discountFragment.presenter.DiscountPresenter;
import com.valravel.ui.fragment.discountFragment.presenter.Discountimpl;
import com.valravel.ui.fragment.foodmanagement.presenter.ManageFoodPresenter;
import com.valravel.ui.fragment.foodmanagement.presenter.ManageFoodimpl;
import com.valravel.ui.fragment.moreFragment.presenter.MorePresenter;
import com.valravel.ui.fragment.moreFragment.presenter.Moreimpl;

import dagger.Module;
import dagger.Provides;

/**
 * Holds no fields, so the one instance handed to every PresenterModule_…Factory is stateless; if a
 * field were added, every presenter built from that instance would see the same value.
 */
@Module
public class PresenterModule {
    /**
     * Binding the interface keeps injecting classes tied only to LoginPresenter; returning another
     * implementation here changes what every login injection point receives.
     */
    @Provides
    LoginPresenter addloginPresenter() {
        return new LoginImpl();
    }

    @Provides
    MainPresenter addmainPresenter() {
        // Unscoped, so Dagger runs this for each request, and a MainImpl's state belongs only to
        // the object that received it.
        return new MainImpl();
    }

    @Provides
    OrdersPresenter addordersPresenter() {
        return new OrdersImpl();
    }

    @Provides
    ProductDetailPresenter addProductPresenter() {
        // A null return would never reach the caller, because the factory's null check would throw
        // instead.
        return new ProductDetailImpl();
    }

    @Provides
    TransactionPresenter addtransactionPresenter() {
        return new TransactionImpl();
    }

    @Provides
    PayoutsPresenter addPayoutPresenter() {
        return new PayoutsImpl();
    }


    @Provides
    EarningsPresenter addEarningPresenter() {
        return new EarningsImpl();
    }

    @Provides
    PayoutDetailPresenter addPayoutDetailPresenter() {
        return new PayoutDetailImpl();
    }

    @Provides
    ChangePasswordPresenter addChangePasswordPresenter() {
        // Built with a no-argument constructor, so this method passes the implementation nothing
        // from the dependency graph.
        return new ChangePasswordImpl();
    }

    @Provides
    ManageFoodPresenter addmanageFoodPresenter() {
        return new ManageFoodimpl();
    }


    @Provides
    BusinessPresenter addbusinessPresenter() {
        return new Businessimpl();
    }

    @Provides
    MorePresenter addmorePresenter() {
        return new Moreimpl();
    }


    @Provides
    DiscountPresenter adddiscountPresenter() {
        return new Discountimpl();
    }



    //Earnings

    @Provides
    DailyEarnPresenter addDailyEarnPresenter() {
        // This and the weekly and monthly methods after it are bound separately from
        // EarningsPresenter, so each of these types gets its own implementation object.
        return new DailyEarnImpl();
    }


    @Provides
    WeekEarnPresenter addWeekEarnPresenter() {
        return new WeekEarnImpl();
    }


    @Provides
    MonthlyEarnPresenter addMonthEarnPresenter() {
        return new MonthlyEarnImpl();
    }
}
