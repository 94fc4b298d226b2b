// Stand-in for the DantSu ESC/POS library's BluetoothPrintersConnections: finds a paired Bluetooth printer.
package com.dantsu.escposprinter.connection.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import java.util.Set;

@SuppressLint("MissingPermission")
public class BluetoothPrintersConnections {

    /**
     * BluetoothClass bit of an imaging device that is a printer.
     */
    private static final int IMAGING_PRINTER_BIT = 0x80;

    /**
     * The first bonded device whose class is an imaging printer, else the first bonded device; null when Bluetooth
     * is missing, off limits or nothing is paired.
     */
    public static BluetoothConnection selectFirstPaired() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return null;
        }
        BluetoothDevice first = null;
        try {
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            if (bonded == null) {
                return null;
            }
            for (BluetoothDevice device : bonded) {
                if (first == null) {
                    first = device;
                }
                BluetoothClass bluetoothClass = device.getBluetoothClass();
                if (bluetoothClass != null
                        && bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING
                        && (bluetoothClass.getDeviceClass() & IMAGING_PRINTER_BIT) != 0) {
                    return new BluetoothConnection(device);
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (first == null) {
            return null;
        }
        return new BluetoothConnection(first);
    }
}
