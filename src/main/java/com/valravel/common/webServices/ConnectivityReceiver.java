package com.valravel.common.webServices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valravel.common.data.Global;

/**
 * Receives network changes for the whole process and logs whether the device is online. Screens
 * check Global.isOnline themselves before each request.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public ConnectivityReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Global.setLogger("ConnectivityReceiver", "onReceive: online " + Global.isOnline(context));
    }
}
