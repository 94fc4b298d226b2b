package com.valravel.common.printerAsync;

import com.dantsu.escposprinter.EscPosPrinterSize;
import com.dantsu.escposprinter.connection.DeviceConnection;

/**
 * Printer size settings plus the connection and text to send, passed to the print task as one
 * argument.
 */
public class AsyncEscPosPrinter extends EscPosPrinterSize {

    private DeviceConnection printerConnection;
    /**
     * Starts empty, so getTextToPrint returns null only if null is set explicitly.
     */
    private String textToPrint = "";

    /**
     * <p>
     * Create a new AsyncEscPosPrinter (to use with AsyncEscPosPrint).
     * </p>
     *
     * @param printerConnection        Instance of one of the printer connection class.
     * @param printerDpi               Printer DPI.
     * @param printerWidthMM           Printer width in millimeters.
     * @param printerNbrCharactersPerLine Number of characters in one line.
     */
    public AsyncEscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) {
        super(printerDpi, printerWidthMM, printerNbrCharactersPerLine);
        // May be null; AsyncBluetoothEscPosPrint then uses the first paired Bluetooth printer.
        this.printerConnection = printerConnection;
    }

    public DeviceConnection getPrinterConnection() {
        return printerConnection;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public AsyncEscPosPrinter setTextToPrint(String textToPrint) {
        this.textToPrint = textToPrint;
        return this;
    }

    public String getTextToPrint() {
        return this.textToPrint;
    }
}
