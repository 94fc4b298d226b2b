/*
 * Declares the application-wide Dagger graph: one singleton component built from the app, API,
 * common, persistent and presenter modules. Its inject methods fill the @Inject fields and methods
 * of the application object, of each screen's activity or fragment, and of each presenter
 * implementation. Bindings scoped @Singleton, such as the shared Gson and converter factory, live
 * once per component instance, so a second component would hold its own copies. Presenters take
 * their dependencies through the inject calls below as well, not only the screens that use them.
 */
package com.valravel.mvpComponents.injection.component;

import com.valravel.app.App;
import com.valravel.mvpComponents.injection.module.ApiModule;
import com.valravel.mvpComponents.injection.module.AppModule;
import com.valravel.mvpComponents.injection.module.CommonModule;
import com.valravel.mvpComponents.injection.module.PersistentModule;
import com.valravel.mvpComponents.injection.module.PresenterModule;
import com.valravel.ui.activity.changePassword.ChangePasswordActivity;
import com.valravel.ui.activity.changePassword.presenter.ChangePasswordImpl;
import com.valravel.ui.activity.earnings.EarningsActivity;
import com.valravel.ui.activity.earnings.fragments.dailyFragment.DailyEarningFragment;
import com.valravel.ui.activity.earnings.fragments.dailyFragment.presenter.DailyEarnImpl;
import com.valravel.ui.activity.earnings.fragments.monthlyFragment.MonthlyEarningFragment;
import com.valravel.ui.activity.earnings.fragments.monthlyFragment.presenter.MonthlyEarnImpl;
import com.valravel.ui.activity.earnings.fragments.weeklyFragment.WeeklyEarningFragment;
import com.valravel.ui.activity.earnings.fragments.weeklyFragment.presenter.WeekEarnImpl;
import com.valravel.ui.activity.earnings.presenter.EarningsImpl;
import com.valravel.ui.activity.login.LoginActivity;
import com.valravel.ui.activity.login.presenter.LoginImpl;
import com.valravel.ui.activity.main.MainActivity;
import com.valravel.ui.activity.main.presenter.MainImpl;
import com.valravel.ui.activity.orders.OrdersActivity;
import com.valravel.ui.activity.orders.presenter.OrdersImpl;
import com.valravel.ui.activity.payoutDetails.PayoutDetailActivity;
import com.valravel.ui.activity.payoutDetails.presenter.PayoutDetailImpl;
import com.valravel.ui.activity.payouts.PayoutsActivity;
import com.valravel.ui.activity.payouts.presenter.PayoutsImpl;
import com.valravel.ui.activity.productDetails.ProductDetailActivity;
import com.valravel.ui.activity.productDetails.presenter.ProductDetailImpl;
import com.valravel.ui.activity.transactionHistory.TransactionActivity;
import com.valravel.ui.activity.transactionHistory.presenter.TransactionImpl;
import com.valravel.ui.fragment.businessFragment.BusinessFragment;
import com.valravel.ui.fragment.businessFragment.presenter.Businessimpl;
import com.valravel.ui.fragment.discountFragment.DiscountFragment;
import com.valravel.ui.fragment.discountFragment.presenter.Discountimpl;
import com.valravel.ui.fragment.foodmanagement.FoodManagementFragment;
import com.valravel.ui.fragment.foodmanagement.presenter.ManageFoodimpl;
import com.valravel.ui.fragment.moreFragment.MoreFragment;
import com.valravel.ui.fragment.moreFragment.presenter.Moreimpl;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, ApiModule.class, CommonModule.class,
        PersistentModule.class, PresenterModule.class})
public interface AppComponent {

    // Members injection for the application object; only fields and methods marked @Inject on App
    // and its supertypes are set, and only when this method is called.
    void inject(App app);


    //Add all presenter by which you want to inject presenter in it

    //References For Activities
    void inject(ChangePasswordActivity activity);

    // Each activity method works by its exact parameter type: calling it with a subclass fills
    // just the members declared on the named class and its supertypes, not those added by the
    // subclass.
    void inject(EarningsActivity activity);

    void inject(LoginActivity activity);

    void inject(MainActivity activity);

    void inject(OrdersActivity activity);

    void inject(PayoutDetailActivity activity);

    void inject(PayoutsActivity activity);

    void inject(ProductDetailActivity activity);

    void inject(TransactionActivity activity);

    //Fragments
    void inject(DailyEarningFragment activity);

    // Fragment methods follow the same rule, and the call has to run before the fragment reads any
    // injected field, since until then that field holds its default value.
    void inject(MonthlyEarningFragment activity);

    void inject(WeeklyEarningFragment activity);

    void inject(BusinessFragment activity);

    void inject(DiscountFragment activity);

    void inject(FoodManagementFragment activity);

    void inject(MoreFragment activity);

    //References For Presenter

    //Activities
    void inject(ChangePasswordImpl presenter);

    // Each presenter type needs its own method because Dagger resolves members injection by the
    // static parameter type, not through the shared Presenter interface.
    void inject(DailyEarnImpl presenter);

    void inject(MonthlyEarnImpl presenter);

    void inject(WeekEarnImpl presenter);

    void inject(EarningsImpl presenter);

    void inject(LoginImpl presenter);

    void inject(MainImpl presenter);

    void inject(OrdersImpl presenter);

    void inject(PayoutDetailImpl presenter);

    void inject(PayoutsImpl presenter);

    void inject(ProductDetailImpl presenter);

    void inject(TransactionImpl presenter);

    //Fragments
    void inject(Businessimpl presenter);

    // A new screen with @Inject members in its view or presenter only gets them filled once a
    // matching method for that exact type is declared here.
    void inject(Discountimpl presenter);

    void inject(ManageFoodimpl presenter);

    void inject(Moreimpl presenter);

}
