package com.valravel.common.printerAsync;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.valravel.models.PrinterErrorEvent;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * Prints the formatted text of an AsyncEscPosPrinter over its connection in the background, showing progress and
 * the result. A failed connection or print posts PrinterErrorEvent so the screen can fall back to the Sunmi printer.
 */
public class AsyncEscPosPrint extends AsyncTask<AsyncEscPosPrinter, Integer, Integer> {

    public static final int FINISH_SUCCESS = 1;
    public static final int FINISH_NO_PRINTER = 2;
    public static final int FINISH_PRINTER_DISCONNECTED = 3;
    public static final int FINISH_PRINT_ERROR = 4;

    public static final int PROGRESS_CONNECTING = 1;
    public static final int PROGRESS_CONNECTED = 2;
    public static final int PROGRESS_PRINTING = 3;
    public static final int PROGRESS_PRINTED = 4;

    protected ProgressDialog dialog;
    protected WeakReference<Context> weakContext;

    public AsyncEscPosPrint(Context context) {
        this.weakContext = new WeakReference<>(context);
    }

    @Override
    protected Integer doInBackground(AsyncEscPosPrinter... printersData) {
        if (printersData.length == 0) {
            return FINISH_NO_PRINTER;
        }
        publishProgress(PROGRESS_CONNECTING);

        AsyncEscPosPrinter printerData = printersData[0];
        DeviceConnection deviceConnection = printerData.getPrinterConnection();
        if (deviceConnection == null) {
            return FINISH_NO_PRINTER;
        }

        EscPosPrinter printer = new EscPosPrinter(
                deviceConnection,
                printerData.getPrinterDpi(),
                printerData.getPrinterWidthMM(),
                printerData.getPrinterNbrCharactersPerLine()
        );
        try {
            deviceConnection.connect();
        } catch (EscPosConnectionException e) {
            e.printStackTrace();
            printer.disconnectPrinter();
            EventBus.getDefault().post(new PrinterErrorEvent());
            return FINISH_PRINTER_DISCONNECTED;
        }
        publishProgress(PROGRESS_CONNECTED);

        try {
            publishProgress(PROGRESS_PRINTING);
            printer.printFormattedTextAndCut(printerData.getTextToPrint());
            publishProgress(PROGRESS_PRINTED);
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new PrinterErrorEvent());
            return FINISH_PRINT_ERROR;
        } finally {
            printer.disconnectPrinter();
        }
        return FINISH_SUCCESS;
    }

    @Override
    protected void onPreExecute() {
        Context context = weakContext.get();
        if (dialog == null && context != null) {
            dialog = new ProgressDialog(context);
            dialog.setTitle("Printing in progress...");
            dialog.setMessage("...");
            dialog.setCancelable(false);
            dialog.setIndeterminate(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMax(PROGRESS_PRINTED);
            dialog.show();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        if (dialog == null) {
            return;
        }
        switch (progress[0]) {
            case PROGRESS_CONNECTING:
                dialog.setMessage("Connecting printer...");
                break;
            case PROGRESS_CONNECTED:
                dialog.setMessage("Printer is connected...");
                break;
            case PROGRESS_PRINTING:
                dialog.setMessage("Printer is printing...");
                break;
            case PROGRESS_PRINTED:
                dialog.setMessage("Printer has finished...");
                break;
        }
        dialog.setProgress(progress[0]);
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        Context context = weakContext.get();
        if (context == null) {
            return;
        }
        String message;
        switch (result) {
            case FINISH_SUCCESS:
                message = "Printed successfully";
                break;
            case FINISH_NO_PRINTER:
                message = "No paired Bluetooth printer found";
                break;
            case FINISH_PRINTER_DISCONNECTED:
                message = "Unable to connect to the printer";
                break;
            default:
                message = "Printing failed";
                break;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
