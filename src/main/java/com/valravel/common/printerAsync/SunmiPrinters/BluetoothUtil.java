/*
 * Keeps one static RFCOMM socket to the built-in printer, which is found among the bonded
 * Bluetooth devices by its fixed address or name. connectBlueTooth must succeed before sendData
 * can write to that socket. connectBlueTooth reuses a socket that is still connected; otherwise it
 * closes the old one and opens a fresh one. isBlueToothPrinter records the outcome of the latest
 * connect attempt.
 */
package com.valravel.common.printerAsync.SunmiPrinters;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.util.Set;
import java.util.UUID;

/**
 * Raw link to the Sunmi built-in printer, which shows up as a bonded Bluetooth device.
 */
@SuppressLint("MissingPermission")
public class BluetoothUtil {

    public static final String INNER_PRINTER_NAME = "InnerPrinter";
    public static final String INNER_PRINTER_ADDRESS = "00:11:22:33:44:55";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Whether the last connectBlueTooth reached the built-in printer.
     */
    public static boolean isBlueToothPrinter = false;

    /**
     * Shared by every caller in the process. It is null before the first connect and after any
     * failed connect.
     */
    private static BluetoothSocket bluetoothSocket;

    /**
     * Opens an RFCOMM socket to the bonded built-in printer; false when there is none or it does not answer.
     */
    public static boolean connectBlueTooth(Context context) {
        // A socket that is still connected is kept, so repeated calls do not reconnect.
        if (bluetoothSocket != null && bluetoothSocket.isConnected()) {
            isBlueToothPrinter = true;
            return true;
        }
        // A socket that exists but is no longer connected is closed and cleared before a new one
        // is opened.
        disconnectBlueTooth();
        BluetoothDevice device = getInnerPrinter();
        if (device == null) {
            isBlueToothPrinter = false;
            return false;
        }
        try {
            bluetoothSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // connect blocks until the link is up or it throws, so this method should not run on
            // the main thread.
            bluetoothSocket.connect();
            isBlueToothPrinter = true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // On failure the socket is closed and set to null, so a following sendData throws
            // instead of writing to a dead socket.
            disconnectBlueTooth();
            isBlueToothPrinter = false;
        }
        return isBlueToothPrinter;
    }

    /**
     * Writes the bytes to the built-in printer; throws when it is not connected.
     */
    public static void sendData(byte[] bytes) throws IOException {
        if (bluetoothSocket == null) {
            throw new IOException("Bluetooth printer is not connected");
        }
        // Writes the whole array, then flushes so the bytes reach the printer now rather than
        // staying in the buffer.
        bluetoothSocket.getOutputStream().write(bytes, 0, bytes.length);
        bluetoothSocket.getOutputStream().flush();
    }

    private static BluetoothDevice getInnerPrinter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return null;
        }
        try {
            Set<BluetoothDevice> devices = adapter.getBondedDevices();
            if (devices == null) {
                return null;
            }
            for (BluetoothDevice device : devices) {
                // The first bonded device matching either the address or the name is used.
                if (INNER_PRINTER_ADDRESS.equals(device.getAddress()) || INNER_PRINTER_NAME.equals(device.getName())) {
                    return device;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void disconnectBlueTooth() {
        if (bluetoothSocket != null) {
            try {
                bluetoothSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            bluetoothSocket = null;
        }
    }
}
