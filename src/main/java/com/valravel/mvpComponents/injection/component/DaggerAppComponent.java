/*
 * Supplies dependencies to the app's screens and their presenter classes by implementing
 * AppComponent on top of two modules. A Builder collects an ApiModule and a PresenterModule,
 * creating defaults for any left unset. The constructor stores them and then runs initialize,
 * which sets up the only cached objects: one Gson and one Gson converter factory. Each activity or
 * fragment inject method receives a presenter from a PresenterModule factory, while each presenter
 * implementation receives an ApiInterface built on demand from one of two OkHttpClient-to-Retrofit
 * chains in ApiModule. LoginImpl is wired to the first chain; every other presenter implementation
 * uses the second, auth-named chain.
 */
package com.valravel.mvpComponents.injection.component;

import com.valravel.app.App;
import com.valravel.common.webServices.ApiInterface;
import com.valravel.mvpComponents.injection.module.ApiModule;
import com.valravel.mvpComponents.injection.module.ApiModule_ProvideAuthRetrofitFactory;
import com.valravel.mvpComponents.injection.module.ApiModule_ProvideGsonConverterFactoryFactory;
import com.valravel.mvpComponents.injection.module.ApiModule_ProvideGsonFactory;
import com.valravel.mvpComponents.injection.module.ApiModule_ProvideRetrofitFactory;
import com.valravel.mvpComponents.injection.module.ApiModule_ProvidesApiServiceFactory;
import com.valravel.mvpComponents.injection.module.ApiModule_ProvidesAuthApiServiceFactory;
import com.valravel.mvpComponents.injection.module.ApiModule_ProvidesAuthLoggingInterceptorFactory;
import com.valravel.mvpComponents.injection.module.ApiModule_ProvidesAuthOkHttpClientFactory;
import com.valravel.mvpComponents.injection.module.ApiModule_ProvidesLoggingInterceptorFactory;
import com.valravel.mvpComponents.injection.module.ApiModule_ProvidesOkHttpClientFactory;
import com.valravel.mvpComponents.injection.module.AppModule;
import com.valravel.mvpComponents.injection.module.CommonModule;
import com.valravel.mvpComponents.injection.module.PersistentModule;
import com.valravel.mvpComponents.injection.module.PresenterModule;
import com.valravel.mvpComponents.injection.module.PresenterModule_AddChangePasswordPresenterFactory;
import com.valravel.mvpComponents.injection.module.PresenterModule_AddDailyEarnPresenterFactory;
import com.valravel.mvpComponents.injection.module.PresenterModule_AddEarningPresenterFactory;
import com.valravel.mvpComponents.injection.module.PresenterModule_AddMonthEarnPresenterFactory;
import com.valravel.mvpComponents.injection.module.PresenterModule_AddPayoutDetailPresenterFactory;
import com.valravel.mvpComponents.injection.module.PresenterModule_AddPayoutPresenterFactory;
import com.valravel.mvpComponents.injection.module.PresenterModule_AddProductPresenterFactory;
import com.valravel.mvpComponents.injection.module.PresenterModule_AddWeekEarnPresenterFactory;
import com.valravel.mvpComponents.injection.module.PresenterModule_AddbusinessPresenterFactory;
import com.valravel.mvpComponents.injection.module.PresenterModule_AdddiscountPresenterFactory;
import com.valravel.mvpComponents.injection.module.PresenterModule_AddloginPresenterFactory;
import com.valravel.mvpComponents.injection.module.PresenterModule_AddmainPresenterFactory;
import com.valravel.mvpComponents.injection.module.PresenterModule_AddmanageFoodPresenterFactory;
import com.valravel.mvpComponents.injection.module.PresenterModule_AddmorePresenterFactory;
import com.valravel.mvpComponents.injection.module.PresenterModule_AddordersPresenterFactory;
import com.valravel.mvpComponents.injection.module.PresenterModule_AddtransactionPresenterFactory;
import com.valravel.ui.activity.changePassword.ChangePasswordActivity;
import com.valravel.ui.activity.changePassword.ChangePasswordActivity_MembersInjector;
import com.valravel.ui.activity.changePassword.presenter.ChangePasswordImpl;
import com.valravel.ui.activity.changePassword.presenter.ChangePasswordImpl_MembersInjector;
import com.valravel.ui.activity.earnings.EarningsActivity;
import com.valravel.ui.activity.earnings.EarningsActivity_MembersInjector;
import com.valravel.ui.activity.earnings.fragments.dailyFragment.DailyEarningFragment;
import com.valravel.ui.activity.earnings.fragments.dailyFragment.DailyEarningFragment_MembersInjector;
import com.valravel.ui.activity.earnings.fragments.dailyFragment.presenter.DailyEarnImpl;
import com.valravel.ui.activity.earnings.fragments.dailyFragment.presenter.DailyEarnImpl_MembersInjector;
import com.valravel.ui.activity.earnings.fragments.monthlyFragment.MonthlyEarningFragment;
import com.valravel.ui.activity.earnings.fragments.monthlyFragment.MonthlyEarningFragment_MembersInjector;
import com.valravel.ui.activity.earnings.fragments.monthlyFragment.presenter.MonthlyEarnImpl;
import com.valravel.ui.activity.earnings.fragments.monthlyFragment.presenter.MonthlyEarnImpl_MembersInjector;
import com.valravel.ui.activity.earnings.fragments.weeklyFragment.WeeklyEarningFragment;
import com.valravel.ui.activity.earnings.fragments.weeklyFragment.WeeklyEarningFragment_MembersInjector;
import com.valravel.ui.activity.earnings.fragments.weeklyFragment.presenter.WeekEarnImpl;
import com.valravel.ui.activity.earnings.fragments.weeklyFragment.presenter.WeekEarnImpl_MembersInjector;
import com.valravel.ui.activity.earnings.presenter.EarningsImpl;
import com.valravel.ui.activity.earnings.presenter.EarningsImpl_MembersInjector;
import com.valravel.ui.activity.login.LoginActivity;
import com.valravel.ui.activity.login.LoginActivity_MembersInjector;
import com.valravel.ui.activity.login.presenter.LoginImpl;
import com.valravel.ui.activity.login.presenter.LoginImpl_MembersInjector;
import com.valravel.ui.activity.main.MainActivity;
import com.valravel.ui.activity.main.MainActivity_MembersInjector;
import com.valravel.ui.activity.main.presenter.MainImpl;
import com.valravel.ui.activity.main.presenter.MainImpl_MembersInjector;
import com.valravel.ui.activity.orders.OrdersActivity;
import com.valravel.ui.activity.orders.OrdersActivity_MembersInjector;
import com.valravel.ui.activity.orders.presenter.OrdersImpl;
import com.valravel.ui.activity.orders.presenter.OrdersImpl_MembersInjector;
import com.valravel.ui.activity.payoutDetails.PayoutDetailActivity;
import com.valravel.ui.activity.payoutDetails.PayoutDetailActivity_MembersInjector;
import com.valravel.ui.activity.payoutDetails.presenter.PayoutDetailImpl;
import com.valravel.ui.activity.payoutDetails.presenter.PayoutDetailImpl_MembersInjector;
import com.valravel.ui.activity.payouts.PayoutsActivity;
import com.valravel.ui.activity.payouts.PayoutsActivity_MembersInjector;
import com.valravel.ui.activity.payouts.presenter.PayoutsImpl;
import com.valravel.ui.activity.payouts.presenter.PayoutsImpl_MembersInjector;
import com.valravel.ui.activity.productDetails.ProductDetailActivity;
import com.valravel.ui.activity.productDetails.ProductDetailActivity_MembersInjector;
import com.valravel.ui.activity.productDetails.presenter.ProductDetailImpl;
import com.valravel.ui.activity.productDetails.presenter.ProductDetailImpl_MembersInjector;
import com.valravel.ui.activity.transactionHistory.TransactionActivity;
import com.valravel.ui.activity.transactionHistory.TransactionActivity_MembersInjector;
import com.valravel.ui.activity.transactionHistory.presenter.TransactionImpl;
import com.valravel.ui.activity.transactionHistory.presenter.TransactionImpl_MembersInjector;
import com.valravel.ui.fragment.businessFragment.BusinessFragment;
import com.valravel.ui.fragment.businessFragment.BusinessFragment_MembersInjector;
import com.valravel.ui.fragment.businessFragment.presenter.Businessimpl;
import com.valravel.ui.fragment.businessFragment.presenter.Businessimpl_MembersInjector;
import com.valravel.ui.fragment.discountFragment.DiscountFragment;
import com.valravel.ui.fragment.discountFragment.DiscountFragment_MembersInjector;
import com.valravel.ui.fragment.discountFragment.presenter.Discountimpl;
import com.valravel.ui.fragment.discountFragment.presenter.Discountimpl_MembersInjector;
import com.valravel.ui.fragment.foodmanagement.FoodManagementFragment;
import com.valravel.ui.fragment.foodmanagement.FoodManagementFragment_MembersInjector;
import com.valravel.ui.fragment.foodmanagement.presenter.ManageFoodimpl;
import com.valravel.ui.fragment.foodmanagement.presenter.ManageFoodimpl_MembersInjector;
import com.valravel.ui.fragment.moreFragment.MoreFragment;
import com.valravel.ui.fragment.moreFragment.MoreFragment_MembersInjector;
import com.valravel.ui.fragment.moreFragment.presenter.Moreimpl;
import com.valravel.ui.fragment.moreFragment.presenter.Moreimpl_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds one lazily created Gson for the lifetime of this component. It is not final because
   * initialize assigns it, and its only reader is the converter factory provider below.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Shared converter factory that both Retrofit chains read. It is null until initialize runs, so
   * a named* builder called before that would throw NullPointerException; the constructor runs
   * initialize before returning, so callers never see that state.
   */
  private Provider<Converter.Factory> provideGsonConverterFactoryProvider;

  /**
   * Source of every presenter handed to activities and fragments; it is set once at construction
   * and is never null when the component comes from Builder.build.
   */
  private final PresenterModule presenterModule;

  /**
   * Source of the interceptors, clients, Retrofit instances and ApiInterface services for both
   * chains; the same module is also passed to initialize for the Gson pieces.
   */
  private final ApiModule apiModule;

  private final DaggerAppComponent appComponent = this;

  /**
   * Private, so instances come only from Builder.build, which guarantees both arguments are
   * non-null. Fields are assigned before initialize, although initialize reads its parameters
   * rather than these fields.
   */
  private DaggerAppComponent(ApiModule apiModuleParam, PresenterModule presenterModuleParam) {

    this.presenterModule = presenterModuleParam;
    this.apiModule = apiModuleParam;
    initialize(apiModuleParam, presenterModuleParam);
  }

  /**
   * Returns an empty Builder; any module not supplied is created with its no-argument constructor
   * at build time.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut equal to builder().build(), giving a component backed by default ApiModule and
   * PresenterModule instances.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Builds the plain client by passing the module's logging interceptor into its client provider.
   * Nothing is stored here, so each call asks the module for a new interceptor and client.
   */
  private OkHttpClient namedOkHttpClient() {
    return ApiModule_ProvidesOkHttpClientFactory.providesOkHttpClient(
        apiModule, ApiModule_ProvidesLoggingInterceptorFactory.providesLoggingInterceptor(apiModule));
  }

  /**
   * Combines a client from namedOkHttpClient with the cached converter factory. The client is
   * requested again on every call, while the converter factory is the one shared instance.
   */
  private Retrofit namedRetrofit() {
    return ApiModule_ProvideRetrofitFactory.provideRetrofit(
        apiModule, namedOkHttpClient(), provideGsonConverterFactoryProvider.get());
  }

  /**
   * Top of the first chain, used only by injectLoginImpl. Each call walks the whole chain again:
   * interceptor, then client, then Retrofit, then ApiInterface.
   */
  private ApiInterface namedApiInterface() {
    return ApiModule_ProvidesApiServiceFactory.providesApiService(apiModule, namedRetrofit());
  }

  /**
   * Same shape as namedOkHttpClient, but it calls the auth-named interceptor and client providers,
   * so ApiModule can configure the two chains differently.
   */
  private OkHttpClient namedOkHttpClient2() {
    return ApiModule_ProvidesAuthOkHttpClientFactory.providesAuthOkHttpClient(
        apiModule,
        ApiModule_ProvidesAuthLoggingInterceptorFactory.providesAuthLoggingInterceptor(
            apiModule));
  }

  /**
   * Auth-named Retrofit built from namedOkHttpClient2 and the same converter factory as the first
   * chain, so both chains convert JSON through one Gson.
   */
  private Retrofit namedRetrofit2() {
    return ApiModule_ProvideAuthRetrofitFactory.provideAuthRetrofit(
        apiModule, namedOkHttpClient2(), provideGsonConverterFactoryProvider.get());
  }

  /**
   * Top of the second chain, given to every presenter implementation except LoginImpl. Like the
   * first chain it is rebuilt per call, so this class does not make two injected presenters share
   * an ApiInterface.
   */
  private ApiInterface namedApiInterface2() {
    return ApiModule_ProvidesAuthApiServiceFactory.providesAuthApiService(apiModule, namedRetrofit2());
  }

  /**
   * Sets up the only component-wide state. DoubleCheck.provider wraps a factory so the first get()
   * creates the value and later calls return that same value, with locking for concurrent first
   * calls. Order matters: provideGsonProvider must be assigned before it is handed to the
   * converter factory factory.
   */
  private void initialize(final ApiModule apiModuleParam, final PresenterModule presenterModuleParam) {
    this.provideGsonProvider =
        DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(apiModuleParam));
    // Passes the provider rather than a Gson value, so Gson is created only when the converter
    // factory itself is first requested by a Retrofit builder.
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            ApiModule_ProvideGsonConverterFactoryFactory.create(
                apiModuleParam, provideGsonProvider));
  }

  /**
   * Each public inject method delegates to a private injectX helper that sets fields and returns
   * the same instance; the return value is discarded here, so the caller's object is changed in
   * place.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(LoginImpl loginImpl) {
    injectLoginImpl(loginImpl);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(MainImpl mainImpl) {
    injectMainImpl(mainImpl);
  }

  @Override
  public void inject(OrdersActivity ordersActivity) {
    injectOrdersActivity(ordersActivity);
  }

  @Override
  public void inject(OrdersImpl orderImpl) {
    injectOrdersImpl(orderImpl);
  }

  @Override
  public void inject(ProductDetailActivity productDetailActivity) {
    injectProductDetailActivity(productDetailActivity);
  }

  @Override
  public void inject(ProductDetailImpl productDetailImpl) {
    injectProductDetailImpl(productDetailImpl);
  }

  @Override
  public void inject(App app) {

  }



  /**
   * Transaction history follows the same split as the other screens: the activity gets a
   * presenter, and the presenter implementation gets the auth-chain ApiInterface.
   */
  @Override
  public void inject(TransactionActivity transactionActivity) {
    injectTransactionActivity(transactionActivity);
  }

  @Override
  public void inject(TransactionImpl transactionImpl) {
    injectTransactionImpl(transactionImpl);
  }

  @Override
  public void inject(PayoutsActivity payoutsActivity) {
    injectPayoutsActivity(payoutsActivity);
  }

  @Override
  public void inject(PayoutsImpl payoutsImpl) {
    injectPayoutsImpl(payoutsImpl);
  }

  @Override
  public void inject(EarningsActivity earningsActivity) {
    injectEarningsActivity(earningsActivity);
  }

  @Override
  public void inject(EarningsImpl earningsImpl) {
    injectEarningsImpl(earningsImpl);
  }

  @Override
  public void inject(PayoutDetailActivity payoutDetailActivity) {
    injectPayoutDetailActivity(payoutDetailActivity);
  }

  @Override
  public void inject(PayoutDetailImpl payoutDetailImpl) {
    injectPayoutDetailImpl(payoutDetailImpl);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    injectChangePasswordActivity(changePasswordActivity);
  }

  @Override
  public void inject(ChangePasswordImpl changePasswordImpl) {
    injectChangePasswordImpl(changePasswordImpl);
  }

  @Override
  public void inject(FoodManagementFragment foodManagementFragment) {
    injectFoodManagementFragment(foodManagementFragment);
  }

  @Override
  public void inject(ManageFoodimpl manageFoodimpl) {
    injectManageFoodimpl(manageFoodimpl);
  }

  @Override
  public void inject(BusinessFragment businessFragment) {
    injectBusinessFragment(businessFragment);
  }

  @Override
  public void inject(Businessimpl businessimpl) {
    injectBusinessimpl(businessimpl);
  }

  @Override
  public void inject(MoreFragment moreFragment) {
    injectMoreFragment(moreFragment);
  }

  @Override
  public void inject(Moreimpl moreimpl) {
    injectMoreimpl(moreimpl);
  }

  @Override
  public void inject(DiscountFragment discountFragment) {
    injectDiscountFragment(discountFragment);
  }

  @Override
  public void inject(Discountimpl discountimpl) {
    injectDiscountimpl(discountimpl);
  }

  /**
   * The three earnings tab fragments and their presenter implementations are injected separately
   * from EarningsActivity, each with its own factory method.
   */
  @Override
  public void inject(DailyEarningFragment dailyEarningFragment) {
    injectDailyEarningFragment(dailyEarningFragment);
  }

  @Override
  public void inject(DailyEarnImpl dailyEarnImpl) {
    injectDailyEarnImpl(dailyEarnImpl);
  }

  @Override
  public void inject(WeeklyEarningFragment weeklyEarningFragment) {
    injectWeeklyEarningFragment(weeklyEarningFragment);
  }

  @Override
  public void inject(WeekEarnImpl weekEarnImpl) {
    injectWeekEarnImpl(weekEarnImpl);
  }

  @Override
  public void inject(MonthlyEarningFragment monthlyEarningFragment) {
    injectMonthlyEarningFragment(monthlyEarningFragment);
  }

  @Override
  public void inject(MonthlyEarnImpl monthlyEarnImpl) {
    injectMonthlyEarnImpl(monthlyEarnImpl);
  }

  /**
   * Sets the login screen's presenter. The factory method is called on every injection, so this
   * class keeps no presenter between LoginActivity instances.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectPresenter(
        instance, PresenterModule_AddloginPresenterFactory.addloginPresenter(presenterModule));
    return instance;
  }

  /**
   * The only presenter implementation given the first, non-auth chain; switching it to
   * namedApiInterface2 would send its requests through the auth-named client and Retrofit instead.
   */
  private LoginImpl injectLoginImpl(LoginImpl instance) {
    LoginImpl_MembersInjector.injectApiInterface(instance, namedApiInterface());
    return instance;
  }

  /**
   * MainActivity gets two presenter fields: its own and an orders presenter from the same factory
   * method that OrdersActivity uses. These are separate factory calls, so whether they share one
   * object depends only on PresenterModule.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectPresenter(
        instance, PresenterModule_AddmainPresenterFactory.addmainPresenter(presenterModule));
    MainActivity_MembersInjector.injectMOrderPresenter(instance,
            PresenterModule_AddordersPresenterFactory.addordersPresenter(presenterModule));
    return instance;
  }

  /**
   * From here on every presenter implementation receives namedApiInterface2, each call building
   * its own client and Retrofit.
   */
  private MainImpl injectMainImpl(MainImpl instance) {
    MainImpl_MembersInjector.injectApiInterface(instance, namedApiInterface2());
    return instance;
  }

  /**
   * Uses the same orders factory as MainActivity's second presenter field, so a change in that
   * factory affects both screens.
   */
  private OrdersActivity injectOrdersActivity(OrdersActivity instance) {
    OrdersActivity_MembersInjector.injectPresenter(
            instance, PresenterModule_AddordersPresenterFactory.addordersPresenter(presenterModule));
    return instance;
  }

  private OrdersImpl injectOrdersImpl(OrdersImpl instance) {
    OrdersImpl_MembersInjector.injectApiInterface(instance, namedApiInterface2());
    return instance;
  }

  /**
   * Product details use the product presenter factory; its implementation below receives the
   * auth-chain service.
   */
  private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
    ProductDetailActivity_MembersInjector.injectPresenter(
            instance, PresenterModule_AddProductPresenterFactory.addProductPresenter(presenterModule));
    return instance;
  }

  private ProductDetailImpl injectProductDetailImpl(ProductDetailImpl instance) {
    ProductDetailImpl_MembersInjector.injectApiInterface(instance, namedApiInterface2());
    return instance;
  }

  private TransactionActivity injectTransactionActivity(TransactionActivity instance) {
    TransactionActivity_MembersInjector.injectPresenter(
        instance, PresenterModule_AddtransactionPresenterFactory.addtransactionPresenter(presenterModule));
    return instance;
  }

  private TransactionImpl injectTransactionImpl(TransactionImpl instance) {
    TransactionImpl_MembersInjector.injectApiInterface(instance, namedApiInterface2());
    return instance;
  }

  /**
   * Payouts list screen; the payout detail screen further down uses a different factory, so the
   * two screens are given separate presenters.
   */
  private PayoutsActivity injectPayoutsActivity(PayoutsActivity instance) {
    PayoutsActivity_MembersInjector.injectPresenter(
        instance, PresenterModule_AddPayoutPresenterFactory.addPayoutPresenter(presenterModule));
    return instance;
  }

  private PayoutsImpl injectPayoutsImpl(PayoutsImpl instance) {
    PayoutsImpl_MembersInjector.injectApiInterface(instance, namedApiInterface2());
    return instance;
  }

  /**
   * Parent earnings screen; its presenter is separate from the daily, weekly and monthly tab
   * presenters injected near the end.
   */
  private EarningsActivity injectEarningsActivity(EarningsActivity instance) {
    EarningsActivity_MembersInjector.injectPresenter(
        instance, PresenterModule_AddEarningPresenterFactory.addEarningPresenter(presenterModule));
    return instance;
  }

  private EarningsImpl injectEarningsImpl(EarningsImpl instance) {
    EarningsImpl_MembersInjector.injectApiInterface(instance, namedApiInterface2());
    return instance;
  }

  private PayoutDetailActivity injectPayoutDetailActivity(PayoutDetailActivity instance) {
    PayoutDetailActivity_MembersInjector.injectPresenter(
        instance,
        PresenterModule_AddPayoutDetailPresenterFactory.addPayoutDetailPresenter(presenterModule));
    return instance;
  }

  private PayoutDetailImpl injectPayoutDetailImpl(PayoutDetailImpl instance) {
    PayoutDetailImpl_MembersInjector.injectApiInterface(instance, namedApiInterface2());
    return instance;
  }

  /**
   * Password change screen; its presenter implementation below also uses the auth chain.
   */
  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    ChangePasswordActivity_MembersInjector.injectPresenter(
        instance,
        PresenterModule_AddChangePasswordPresenterFactory.addChangePasswordPresenter(
            presenterModule));
    return instance;
  }

  private ChangePasswordImpl injectChangePasswordImpl(ChangePasswordImpl instance) {
    ChangePasswordImpl_MembersInjector.injectApiInterface(instance, namedApiInterface2());
    return instance;
  }

  /**
   * Food management fragment; its presenter comes from the manageFood factory and is paired with
   * ManageFoodimpl below.
   */
  private FoodManagementFragment injectFoodManagementFragment(FoodManagementFragment instance) {
    FoodManagementFragment_MembersInjector.injectPresenter(
            instance,
            PresenterModule_AddmanageFoodPresenterFactory.addmanageFoodPresenter(
                    presenterModule));
    return instance;
  }

  private ManageFoodimpl injectManageFoodimpl(ManageFoodimpl instance) {
    ManageFoodimpl_MembersInjector.injectApiInterface(instance, namedApiInterface2());
    return instance;
  }

  /**
   * Business fragment; like the other fragments it receives only a presenter, never an
   * ApiInterface directly.
   */
  private BusinessFragment injectBusinessFragment(BusinessFragment instance) {
    BusinessFragment_MembersInjector.injectPresenter(
            instance,
            PresenterModule_AddbusinessPresenterFactory.addbusinessPresenter(
                    presenterModule));
    return instance;
  }

  private Businessimpl injectBusinessimpl(Businessimpl instance) {
    Businessimpl_MembersInjector.injectApiInterface(instance, namedApiInterface2());
    return instance;
  }

  /**
   * More fragment, injected the same way as the other fragment screens.
   */
  private MoreFragment injectMoreFragment(MoreFragment instance) {
    MoreFragment_MembersInjector.injectPresenter(
            instance,
            PresenterModule_AddmorePresenterFactory.addmorePresenter(
                    presenterModule));
    return instance;
  }

  private Moreimpl injectMoreimpl(Moreimpl instance) {
    Moreimpl_MembersInjector.injectApiInterface(instance, namedApiInterface2());
    return instance;
  }

  /**
   * Discount fragment; its Discountimpl counterpart is injected just below.
   */
  private DiscountFragment injectDiscountFragment(DiscountFragment instance) {
    DiscountFragment_MembersInjector.injectPresenter(
            instance,
            PresenterModule_AdddiscountPresenterFactory.adddiscountPresenter(
                    presenterModule));
    return instance;
  }

  private Discountimpl injectDiscountimpl(Discountimpl instance) {
    Discountimpl_MembersInjector.injectApiInterface(instance, namedApiInterface2());
    return instance;
  }

  /**
   * Daily tab; the weekly and monthly tabs follow with their own factories and presenter
   * implementations.
   */
  private DailyEarningFragment injectDailyEarningFragment(DailyEarningFragment instance) {
    DailyEarningFragment_MembersInjector.injectPresenter(
        instance, PresenterModule_AddDailyEarnPresenterFactory.addDailyEarnPresenter(presenterModule));
    return instance;
  }

  private DailyEarnImpl injectDailyEarnImpl(DailyEarnImpl instance) {
    DailyEarnImpl_MembersInjector.injectApiInterface(instance, namedApiInterface2());
    return instance;
  }

  private WeeklyEarningFragment injectWeeklyEarningFragment(WeeklyEarningFragment instance) {
    WeeklyEarningFragment_MembersInjector.injectPresenter(
        instance,
        PresenterModule_AddWeekEarnPresenterFactory.addWeekEarnPresenter(presenterModule));
    return instance;
  }

  private WeekEarnImpl injectWeekEarnImpl(WeekEarnImpl instance) {
    WeekEarnImpl_MembersInjector.injectApiInterface(instance, namedApiInterface2());
    return instance;
  }

  private MonthlyEarningFragment injectMonthlyEarningFragment(MonthlyEarningFragment instance) {
    MonthlyEarningFragment_MembersInjector.injectPresenter(
        instance,
        PresenterModule_AddMonthEarnPresenterFactory.addMonthEarnPresenter(presenterModule));
    return instance;
  }

  /**
   * Last target; like the rest of the presenter implementations it depends on initialize having
   * run, since namedRetrofit2 reads the converter factory provider.
   */
  private MonthlyEarnImpl injectMonthlyEarnImpl(MonthlyEarnImpl instance) {
    MonthlyEarnImpl_MembersInjector.injectApiInterface(instance, namedApiInterface2());
    return instance;
  }

  /**
   * Collects the modules before building. Each setter returns this for chaining, and a later call
   * to the same setter replaces the earlier module.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private PresenterModule presenterModule;

    private Builder() {}

    /**
     * Accepts an AppModule only to reject null; after the check the argument is discarded, since
     * no binding here reads it.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * A null argument makes Preconditions.checkNotNull throw NullPointerException, leaving any
     * earlier module in place.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Like appModule, the argument is only null-checked and then discarded.
     */
    @Deprecated
    public Builder commonModule(CommonModule commonModule) {
      Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * PersistentModule is handled the same way: checked for null, then not stored.
     */
    @Deprecated
    public Builder persistentModule(PersistentModule persistentModule) {
      Preconditions.checkNotNull(persistentModule);
      return this;
    }

    /**
     * Null handling matches apiModule: NullPointerException, with no change to the stored module.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Fills in missing modules with defaults. Because the defaults are written back to the
     * builder's fields, a second build() on the same builder reuses those module objects, while
     * each new component still sets up its own Gson and converter factory through initialize.
     */
    public AppComponent build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      return new DaggerAppComponent(apiModule, presenterModule);
    }
  }
}
