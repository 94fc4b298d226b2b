/*
 * Shows short Android toasts for any caller with a Context; the String overload displays the given
 * message text.
 */
package com.valravel.common.data;

import android.content.Context;
import android.widget.Toast;

public class ToastMaker {

    public static void makeToast(Context context, int res) {
        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
    }

    public static void makeToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
