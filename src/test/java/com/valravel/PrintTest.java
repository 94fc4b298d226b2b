package com.valravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.valravel.common.data.Global;
import com.valravel.models.FoodItem;
import com.valravel.models.OrderList;
import com.valravel.ui.activity.orders.OrdersActivity;
import com.valravel.ui.activity.orders.adapters.NewOrdersAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Print an order from its detail dialog to a paired Bluetooth printer (after the Bluetooth permission is
 * granted), with the built-in printer as fallback. */
@Config(shadows = PrintTest.ShadowPrinterDevice.class)
public class PrintTest extends StubServerTest {

    /** Robolectric's device shadow hands all devices one socket; here each paired device has its own, as on a phone. */
    @Implements(BluetoothDevice.class)
    public static class ShadowPrinterDevice extends ShadowBluetoothDevice {
        static final Map<String, BluetoothSocket> sockets = new HashMap<>();
        @RealObject
        BluetoothDevice device;

        @Implementation
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) {
            return sockets.computeIfAbsent(device.getAddress(), a -> Shadow.newInstanceOf(BluetoothSocket.class));
        }
    }

    private final Set<BluetoothDevice> bonded = new LinkedHashSet<>();
    private ActivityController<OrdersActivity> controller;

    @Before
    public void setUp() {
        ShadowPrinterDevice.sockets.clear();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(bonded);
        storeLogin();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void printsOrderFromDetailDialogOnPairedPrinter() throws Exception {
        PipedInputStream printer = pair("BT Printer", "66:55:44:33:22:11");
        OrderList order = tapOrderAndPrint();
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> "Printed successfully".equals(ShadowToast.getTextOfLatestToast()));

        String raw = new String(read(printer), Charset.forName("windows-1252"));
        assertFalse(raw.contains("\u001BE\u0001\n"));   // no line ends with bold still on
        String text = raw
                .replaceAll("\u001B@|[\u001B\u001D][!EatV][\\x00-\\xff]", "");
        List<String> lines = Arrays.asList(text.split("\n"));
        assertTrue(text, lines.contains(order.getOrder_id()));
        for (FoodItem item : order.getItem_list()) {
            String line = item.getFood_quantity() + " X " + item.getFood_name();
            assertTrue(text, lines.stream().anyMatch(l -> l.matches("\\Q" + line + "\\E +£ \\d+\\.\\d\\d")));
        }
        assertTrue(text, lines.contains(total(order)));
    }

    /** Android 11 and older have no BLUETOOTH_CONNECT to ask for; printing starts at once. */
    @Test
    public void printsWithoutAskingBeforeAndroid12() throws Exception {
        PipedInputStream printer = pair("BT Printer", "66:55:44:33:22:11");
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            tapOrderAndPrint();
            waitFor(() -> "Printed successfully".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertNull(shadowOf(controller.get()).getLastRequestedPermission());
        assertTrue(read(printer).length > 0);
    }

    @Test
    public void failedPrinterConnectionFallsBackToBuiltInPrinter() throws Exception {
        PipedInputStream printer = pair("BT Printer", "66:55:44:33:22:11");
        BluetoothSocket printerSocket = ShadowPrinterDevice.sockets.get("66:55:44:33:22:11");
        shadowOf(printerSocket).setConnectException(new IOException("printer is off"));
        printerSocket.close();
        PipedInputStream inner = pair("InnerPrinter", "00:11:22:33:44:55");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);

        OrderList order = tapOrderAndPrint();
        waitFor(() -> "Unable to connect to the printer".equals(ShadowToast.getTextOfLatestToast()));

        String bytes = new String(read(inner), "ISO-8859-1");
        assertTrue(bytes.startsWith("\u001C&\u001CC\u0000") && bytes.endsWith("\n\n\n"));
        String text = new String(bytes.substring(5).getBytes("ISO-8859-1"), "GB18030");
        assertTrue(text, text.contains("Order Number : " + order.getOrder_id() + "\n"));
        for (int i = 0; i < order.getItem_list().size(); i++) {
            FoodItem item = order.getItem_list().get(i);
            assertTrue(text, text.contains((i + 1) + ") " + item.getFood_quantity() + " X " + item.getFood_name() + "\n"));
        }
        assertTrue(text, text.contains(total(order) + "\n"));
        assertEquals(0, printer.available());
    }

    /** Pairs a device; its socket's sink is big enough to hold a whole receipt. */
    private PipedInputStream pair(String name, String address) throws IOException {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        bonded.add(device);
        PipedInputStream sink = new PipedInputStream(1 << 16);
        shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID())).setOutputStream(new PipedOutputStream(sink));
        return sink;
    }

    /** Opens the Orders screen, taps the first new order with several items and presses print in its dialog. */
    private OrderList tapOrderAndPrint() {
        controller = Robolectric.buildActivity(OrdersActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_orders);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<OrderList> orders = ((NewOrdersAdapter) list.getAdapter()).getOrderList();
        int position = 0;
        while (orders.get(position).getDelivery_type().equals("3") || orders.get(position).getItem_list().size() < 2) {
            position++;
        }
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_print).performClick();
        return orders.get(position);
    }

    private String total(OrderList order) {
        return controller.get().getString(R.string.total) + "£ "
                + Global.setDecimalFormat(Double.parseDouble(order.getBill_amount()));
    }

    private static byte[] read(PipedInputStream sink) throws IOException {
        byte[] bytes = new byte[sink.available()];
        sink.read(bytes);
        return bytes;
    }
}
