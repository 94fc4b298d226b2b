/*
 * A process-wide singleton that binds to the built-in printer's service only when the package
 * manager can resolve it. Its ServiceConnection stores the binder on connect and clears it on
 * disconnect, so printerService stays null until the system calls back.
 */
package com.valravel.common.printerAsync.SunmiPrinters;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds the Sunmi built-in printer service on devices that have it; does nothing elsewhere.
 */
public class SunmiPrintHelper {

    public static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    public static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";

    private static final SunmiPrintHelper helper = new SunmiPrintHelper();

    private IBinder printerService;

    private final ServiceConnection innerPrinterCallback = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Called later on the main thread, after bindService has returned, not during
            // initSunmiPrinterService.
            printerService = service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            printerService = null;
        }
    };

    private SunmiPrintHelper() {
    }

    public static SunmiPrintHelper getInstance() {
        return helper;
    }

    public void initSunmiPrinterService(Context context) {
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setPackage(SERVICE_PACKAGE);
        try {
            // On devices without this service, nothing resolves and the method returns without
            // binding.
            if (context.getPackageManager().resolveService(intent, 0) == null) {
                return;
            }
            // Binds with the application context, so the binding is not tied to the activity that
            // asked for it. BIND_AUTO_CREATE starts the service if it is not running.
            context.getApplicationContext().bindService(intent, innerPrinterCallback, Context.BIND_AUTO_CREATE);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
