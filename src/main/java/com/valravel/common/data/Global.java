package com.valravel.common.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.valravel.R;
import com.caltelio.food.common.Common;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers: the stored language, connectivity, snackbars, date and amount formatting, and
 * the labels for delivery types and order statuses. Dates and amounts are always written with
 * English digits, because the same text is sent to the server.
 */
public class Global {

    private static final String LANGUAGE = "language";

    public Global() {
    }

    /**
     * Returns the stored language code, "en" when none is stored.
     */
    public static String getCurrentLanguage(Context context) {
        return PrefConnect.readString(context, LANGUAGE, Const.ENGLISH);
    }

    public static void setCurrentLanguage(Context context, String language) {
        PrefConnect.writeString(context, LANGUAGE, language);
    }

    /**
     * Stores the defaults the screens read, leaving values that are already stored: language "en"
     * and "request" "0", so the Orders screen may show its new-order dialog on a fresh install.
     */
    public static void firstTimeOpen(Context context) {
        if (PrefConnect.readString(context, LANGUAGE, "").isEmpty()) {
            setCurrentLanguage(context, Const.ENGLISH);
        }
        if (PrefConnect.readString(context, Const.REQUEST, "").isEmpty()) {
            PrefConnect.writeString(context, Const.REQUEST, "0");
        }
    }

    public static void setLogger(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The push token stored by the messaging service, "" before one has arrived.
     */
    public static String getDeviceToken(Context context) {
        return PrefConnect.readString(context, Const.FCM, "");
    }

    public static void showSnackbar(String message, Activity activity) {
        show(message, activity, Snackbar.LENGTH_SHORT);
    }

    public static void showLongSnackbar(String message, Activity activity) {
        show(message, activity, Snackbar.LENGTH_LONG);
    }

    private static void show(String message, Activity activity, int duration) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            Snackbar.make(view, message == null ? "" : message, duration).show();
        }
    }

    public static void changeLayDirectionDialog(String language, Dialog dialog) {
        Common.changeLayDirectionDialog(language, dialog);
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    public static String setDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public static String setDateFormat(Date date, String pattern) {
        return setDate(date, pattern);
    }

    /**
     * Reformats value from inPattern to outPattern. Text that does not parse is returned as it is,
     * and null gives "".
     */
    public static String getDateFromString(String value, String inPattern, String outPattern) {
        if (value == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(inPattern, Locale.ENGLISH).parse(value);
            return new SimpleDateFormat(outPattern, Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            setLogger("Global", "getDateFromString: " + e.getMessage());
            return value;
        }
    }

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String setDecimalFormat(double value) {
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value);
    }

    /**
     * 1 door delivery, 2 pickup, 3 dining; "" for any other type.
     */
    public static String getDeliveryType(Context context, int deliveryType) {
        switch (deliveryType) {
            case Const.DOOR_DELIVERY:
                return context.getString(R.string.delivery_type_1);
            case Const.PICKUP_RESTAURANT:
                return context.getString(R.string.delivery_type_2);
            case Const.DINING:
                return context.getString(R.string.delivery_type_3);
            default:
                return "";
        }
    }

    /**
     * Label for an order status from 2 (food prepared) upward; "" for a status without one.
     */
    public static String getStatus(Context context, int status) {
        switch (status) {
            case Const.FOOD_PREPARED:
                return context.getString(R.string.status_2);
            case Const.DELIVERY_REQUEST_ACCEPTED:
                return context.getString(R.string.status_3);
            case Const.REACHED_RESTAURANT:
                return context.getString(R.string.status_4);
            case Const.FOOD_COLLECTED_ONWAY:
                return context.getString(R.string.status_5);
            case Const.FOOD_DELIVERED:
                return context.getString(R.string.status_6);
            case Const.ORDER_COMPLETE:
                return context.getString(R.string.status_7);
            case Const.ORDER_CANCELLED:
                return context.getString(R.string.status_10);
            default:
                return "";
        }
    }
}
