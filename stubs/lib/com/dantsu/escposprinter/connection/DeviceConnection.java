// Stand-in for the DantSu ESC/POS library's DeviceConnection: a printer link that buffers written bytes until send().
package com.dantsu.escposprinter.connection;

import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class DeviceConnection {

    protected OutputStream outputStream;
    protected final ByteArrayOutputStream data = new ByteArrayOutputStream();

    /**
     * Opens the link; does nothing when already connected.
     */
    public abstract DeviceConnection connect() throws EscPosConnectionException;

    public abstract DeviceConnection disconnect();

    public boolean isConnected() {
        return outputStream != null;
    }

    /**
     * Adds bytes to the buffer; nothing goes to the printer before send().
     */
    public void write(byte[] bytes) {
        data.write(bytes, 0, bytes.length);
    }

    /**
     * Writes the buffered bytes to the printer and empties the buffer.
     */
    public void send() throws EscPosConnectionException {
        if (!isConnected()) {
            throw new EscPosConnectionException("Printer is not connected");
        }
        try {
            outputStream.write(data.toByteArray());
            outputStream.flush();
            data.reset();
        } catch (IOException e) {
            throw new EscPosConnectionException(e.getMessage());
        }
    }
}
