/*
 * Prepares a Bluetooth printer before the parent print task runs. With no printer given it returns
 * 2. With no connection it swaps in the first paired printer, keeping the same size settings and
 * text. Otherwise it opens the given connection. The printing itself is left to
 * AsyncEscPosPrint.doInBackground.
 */
package com.valravel.common.printerAsync;

import android.content.Context;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

public class AsyncBluetoothEscPosPrint extends AsyncEscPosPrint {
    public AsyncBluetoothEscPosPrint(Context context) {
        super(context);
    }

    @Override
    protected Integer doInBackground(AsyncEscPosPrinter... printersData) {
        if(printersData.length == 0) {
            return 2;
        }

        AsyncEscPosPrinter printer = printersData[0];
        DeviceConnection printerConnection = printer.getPrinterConnection();
        // Reports progress step 1 to the parent before connecting.
        publishProgress(1);

        if (printerConnection == null) {
            // No connection given: fall back to the first paired Bluetooth printer
            printersData[0] = new AsyncEscPosPrinter(
                    BluetoothPrintersConnections.selectFirstPaired(),
                    printer.getPrinterDpi(),
                    printer.getPrinterWidthMM(),
                    printer.getPrinterNbrCharactersPerLine()
            );
            // The replacement printer starts with empty text, so the text is copied over.
            printersData[0].setTextToPrint(printer.getTextToPrint());

        } else {
            try {
                printerConnection.connect();
            } catch (EscPosConnectionException e) {
                // A failed connect is only logged; the parent task still runs.
                e.printStackTrace();
            }
        }

        return super.doInBackground(printersData);
    }
}
