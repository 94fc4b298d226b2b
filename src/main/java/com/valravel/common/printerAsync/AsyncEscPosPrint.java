/*
 * Runs one print job off the main thread. onPreExecute opens a progress dialog, and doInBackground
 * connects to the first AsyncEscPosPrinter's connection, prints its text and returns a result
 * code. onProgressUpdate swaps the dialog message for each step, and onPostExecute closes the
 * dialog and shows the toast for the code. Codes and steps index RESULTS and STEPS directly, so
 * each array keeps an empty slot at index 0.
 */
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

/**
 * Prints the formatted text of an AsyncEscPosPrinter over its connection in the background, with a
 * progress dialog and a closing toast. A failed connection or print posts PrinterErrorEvent, so the
 * screen can fall back to the built-in printer. Results: 1 printed, 2 no printer, 3 no connection,
 * 4 print failed; progress steps: 1 connecting, 2 printing.
 */
public class AsyncEscPosPrint extends AsyncTask<AsyncEscPosPrinter, Integer, Integer> {

    private static final String[] RESULTS = {"", "Printed successfully", "No paired Bluetooth printer found",
            "Unable to connect to the printer", "Printing failed"};
    private static final String[] STEPS = {"", "Connecting printer...", "Printer is printing..."};

    private final Context context;
    private ProgressDialog dialog;

    public AsyncEscPosPrint(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        dialog = ProgressDialog.show(context, "Printing in progress...", STEPS[1]);
    }

    @Override
    protected Integer doInBackground(AsyncEscPosPrinter... printersData) {
        // With no argument or no connection, the task returns 2 before any printer object is
        // built.
        DeviceConnection connection = printersData.length == 0 ? null : printersData[0].getPrinterConnection();
        if (connection == null) {
            return 2;
        }
        AsyncEscPosPrinter data = printersData[0];
        EscPosPrinter printer = new EscPosPrinter(connection, data.getPrinterDpi(), data.getPrinterWidthMM(),
                data.getPrinterNbrCharactersPerLine());
        int result = 1;
        try {
            publishProgress(1);
            connection.connect();
            publishProgress(2);
            printer.printFormattedTextAndCut(data.getTextToPrint());
        } catch (EscPosConnectionException e) {
            // If the connection is still open, the failure came after connecting, so it counts as
            // a print failure (4); otherwise it is a connection failure (3).
            result = connection.isConnected() ? 4 : 3;
        } catch (RuntimeException e) {
            result = 4;
        } finally {
            // Runs on success and on failure, so the connection is not left open.
            printer.disconnectPrinter();
        }
        if (result != 1) {
            // Posted from the background thread. Activities subscribe with ThreadMode.MAIN, so
            // EventBus hands the event to them on the main thread.
            EventBus.getDefault().post(new PrinterErrorEvent());
        }
        return result;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        dialog.setMessage(STEPS[progress[0]]);
    }

    @Override
    protected void onPostExecute(Integer result) {
        dialog.dismiss();
        // The result is always one of 1 to 4, so it indexes a real message in RESULTS.
        Toast.makeText(context, RESULTS[result], Toast.LENGTH_SHORT).show();
    }
}
