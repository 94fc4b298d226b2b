/*
 * Holds shared endpoint base URLs and language codes, plus static UI helpers for language
 * handling. The two layout-direction helpers set a window's decor view to right-to-left for the
 * Arabic code and to left-to-right otherwise. changeLang switches both the process default locale
 * and the activity's resource configuration. preventTwoClick briefly disables a view so repeated
 * taps are ignored.
 */
package com.caltelio.food.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import java.util.Locale;

public class Common {
    /**
     * These URL fields are public static and not final, so any code can reassign them at runtime.
     */
    public static String DELIVERY_BASE_URL = "https://api-admin.app.example/api/providerApi/";

    public static String DELIVERY_BASE_SEC_URL = "https://api-admin.app.example/api/";

    public static String PARTNER_BASE_URL = "https://api-admin.app.example/api/vendorApi/";

    public static String USER_BASE_URL = "https://api-admin.app.example/api/";

    public static String SOCKET_URL = "https://api-admin.app.example:4000/";

    public static final String ARABIC = "ar";
    public static final String ENGLISH = "en";


    /**
     * Only the exact string "ar" gives RTL, so "fr" or "AR" gives LTR, and a null lang throws
     * NullPointerException.
     */
    public static void changeLayDirection(String lang,Activity mActivity){
        if (lang.equals(ARABIC)){
            mActivity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else{
            mActivity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    public static void changeLayDirectionDialog(String lang, Dialog dialog){
        if (lang.equals(ARABIC)){
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else{
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }



    /**
     * Strings loaded from this activity's resources after the update use the new locale.
     */
    public static void changeLang(String lang, Activity mActivity){
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Resources res = mActivity.getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }


    /**
     * Runs on the caller's thread and schedules re-enabling on the view after 2000 ms, so taps
     * during those two seconds reach a disabled view.
     */
    public static void preventTwoClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 2000);
    }

}
