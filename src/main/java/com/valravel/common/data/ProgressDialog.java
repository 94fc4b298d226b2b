package com.valravel.common.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A non-cancelable spinner shown over the screen while a request runs. Both methods may be called
 * in any order and any number of times.
 */
public class ProgressDialog {

    private final Context context;
    private final Dialog dialog;

    public ProgressDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Does nothing while already showing or when the activity is finishing.
     */
    public void showProgressDialog() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void removeProgressDialog() {
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window was already removed together with its activity.
                Global.setLogger("ProgressDialog", "removeProgressDialog: " + e.getMessage());
            }
        }
    }
}
