package com.valravel.common.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.valravel.app.App;

/**
 * String values kept in the app's one private preferences file.
 */
public class PrefConnect {

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(App.PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void writeString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Returns defValue when nothing is stored under key.
     */
    public static String readString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }
}
