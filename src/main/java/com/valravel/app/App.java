/*
 * Sets up process-wide services when the app starts: it stores itself in a static field, starts
 * the Sunmi printer service, registers a connectivity broadcast receiver, opens the greenDAO
 * database and creates the shared session, and opens the shared preferences. Other code reaches
 * the database through getInstance().getmDaoSession(), so those calls only work after onCreate has
 * run. changeLang and changeLayDirection set an activity's locale and text direction. logout
 * clears the stored login rows, stops notification media and returns to the login screen.
 */
package com.valravel.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.view.View;

import com.valravel.R;
import com.valravel.common.data.fcm.MyMessagingService;
import com.valravel.common.printerAsync.SunmiPrinters.SunmiPrintHelper;
import com.valravel.common.webServices.ConnectivityReceiver;
import com.valravel.models.DaoMaster;
import com.valravel.models.DaoSession;
import com.valravel.ui.activity.login.LoginActivity;

import org.greenrobot.greendao.database.Database;

import java.util.Locale;

public class App extends Application
{
    ConnectivityReceiver connectivityReceiver;
    private DaoSession mDaoSession;
    @SuppressLint("StaticFieldLeak")
    public static App mInstance;
    private Context context;

    public static final String PREF_NAME = "GPS FOOD";
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public static App getInstance()
    {
        return mInstance;
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;
        context = getApplicationContext();


        //printer utils
        SunmiPrintHelper.getInstance().initSunmiPrinterService(this);

        //network connectivity utils
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        this.registerReceiver(connectivityReceiver, filter);
        // greenDAO's DevOpenHelper drops and recreates every table when the schema version
        // changes, so stored rows do not survive an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "DelishoRest.db");
        Database db = helper.getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();

        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Sets both the JVM default locale and the activity's resource configuration, so later string
     * lookups use the new language; for example, "en" becomes new Locale("en").
     */
    public void changeLang(String lang, Activity activity) {
        Locale myLocale;
        myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Resources res = activity.getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());

    }
    public void changeLayDirection(String lang, Activity activity) {
        // Only the exact code "ar" gives right-to-left; any other code gives left-to-right, and a
        // null lang throws.
        if (lang.equals("ar")) {
            activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }
    public void logout(Activity ctx)
    {
        // The stored login rows are removed before the login screen starts.
        getInstance().getmDaoSession().getLoginResponseDao().deleteAll();
        MyMessagingService.stopMedia();
        ctx.startActivity(new Intent(ctx, LoginActivity.class));
        ctx.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // This finishes only the calling activity.
        ctx.finish();
    }

}
