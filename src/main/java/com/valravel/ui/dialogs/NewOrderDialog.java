/*
 * Abstract alert that builds and shows itself as soon as it is constructed, using the
 * alert_new_order layout with cancelling turned off. Subclasses supply buttonOk and buttonCancel;
 * each button dismisses the dialog and then calls its hook. Showing it also writes "1" under the
 * "request" preference key.
 */
package com.valravel.ui.dialogs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valravel.R;
import com.valravel.common.data.PrefConnect;

public abstract class NewOrderDialog {

    private boolean mIsFromLogin;
    private String mMessage;
    private Activity mActivity;

    public NewOrderDialog(Activity activity, boolean isfromLogin, String mMessage) {
        this.mActivity = activity;
        this.mMessage = mMessage;
        this.mIsFromLogin = isfromLogin;
        // setView runs inside the constructor, so the dialog is already on screen when
        // construction returns; the abstract hooks fire only later, on a click.
        setView();

    }

    private void setView() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_new_order, null);
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        final TextView txt_message = view.findViewById(R.id.txt_message);
        // The OK button is the view with id txt_logout in this layout.
        final TextView txt_ok = view.findViewById(R.id.txt_logout);
        final TextView txt_cancel = view.findViewById(R.id.txt_cancel);

        // Only in the login case are mMessage and the OK label applied and the cancel button
        // hidden; otherwise the layout's own texts stay and mMessage is unused.
        if (mIsFromLogin) {
            txt_message.setText(mMessage);
            txt_cancel.setVisibility(View.GONE);
            txt_ok.setText("OK");
        }
        final AlertDialog dialog = alertDialog.create();

        if (dialog != null && !dialog.isShowing()) {
            PrefConnect.writeString(mActivity, "request", "1");
            dialog.show();
        }
        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                buttonOk();

            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                buttonCancel();

            }
        });
    }

    public abstract void buttonOk();

    public abstract void buttonCancel();
}
