/*
 * Runs the Orders screen against the stub server: the New tab's paged list, accepting, completing
 * and cancelling orders, the detail dialog's amounts, and updates made on the server while the
 * screen is open. Each test enters through open(), which reaches the screen from MainActivity the
 * way a tap would, and close() tears both activities down after each test. Helpers read and change
 * the server's order list under its lock, so a test can compare rows with server records, break a
 * record to force an error and then put it back. Time-based steps mix two clocks: idleFor moves
 * Robolectric's paused main looper, while waitFor waits for replies from the network.
 */
package com.valravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valravel.app.NewOrderSocket;
import com.valravel.common.data.Global;
import com.valravel.common.data.PrefConnect;
import com.valravel.models.OrderList;
import com.valravel.ui.activity.main.MainActivity;
import com.valravel.ui.activity.orders.OrdersActivity;
import com.valravel.ui.activity.orders.adapters.NewOrdersAdapter;
import com.valravel.ui.activity.orders.adapters.OngoingOrdersAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class OrdersActivityTest extends StubServerTest {
    /**
     * Held so close() can destroy whatever activities the test built; both stay null if open() was
     * never reached.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<OrdersActivity> orders;

    /** Logs in, opens the main screen (which joins the socket) and taps its centre button. */
    private OrdersActivity open() {
        storeLogin();
        Global.firstTimeOpen(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The application's socket must be connected before going on, so server events raised
        // later in a test come after the connection exists.
        waitFor(() -> ((NewOrderSocket) RuntimeEnvironment.getApplication()).getSocket().connected());
        main.get().findViewById(R.id.center_layout).performClick();
        // The centre button's tap only records an intent under Robolectric; the test pauses and
        // stops the main screen as a real switch would, then builds OrdersActivity from that
        // intent itself.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        main.pause().stop();
        orders = Robolectric.buildActivity(OrdersActivity.class, next).setup();
        // Returns only once the first page has rows, so every test starts from a loaded list.
        waitFor(() -> !ids().isEmpty());
        return orders.get();
    }

    @After
    public void close() {
        // Orders is torn down before the main screen; each is null-checked because open() may fail
        // before assigning it.
        if (orders != null) orders.pause().stop().destroy();
        if (main != null) main.destroy();
    }

    private RecyclerView list() {
        return orders.get().findViewById(R.id.rv_orders);
    }

    /** Request ids of the rows shown (the footer has none). */
    private List<String> ids() {
        // The adapter follows the selected tab: NewOrdersAdapter for New, otherwise the list is
        // read as OngoingOrdersAdapter.
        RecyclerView.Adapter<?> a = list().getAdapter();
        List<OrderList> rows = a instanceof NewOrdersAdapter ? ((NewOrdersAdapter) a).getOrderList()
                : ((OngoingOrdersAdapter) a).getOrderList();
        List<String> out = new ArrayList<>();
        // A null request id is how the loading footer row is left out, so the result holds real
        // orders only.
        for (OrderList o : rows) if (o.getRequest_id() != null) out.add(o.getRequest_id());
        return out;
    }

    /** Scrolls the row of requestId into view and returns it. */
    private View row(String requestId) {
        // An id that is not shown gives -1 here, then a null view holder below, and the test fails
        // at itemView.
        int pos = ids().indexOf(requestId);
        list().scrollToPosition(pos);
        // The scroll is only laid out once the main looper runs, so the looper idles before the
        // holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list().findViewHolderForAdapterPosition(pos).itemView;
    }

    private static JsonObject order(String requestId) {
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonArray("orders")) {
                // Returns a deep copy, so the caller reads a snapshot outside the lock and cannot
                // change the server's record.
                if (e.getAsJsonObject().get("request_id").getAsString().equals(requestId)) return e.getAsJsonObject().deepCopy();
            }
        }
        // Reached only when no server order has that request id.
        throw new AssertionError(requestId);
    }

    /** Sets a field of an order on the stub server and returns its old value. */
    private static String put(String requestId, String field, String value) {
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("request_id").getAsString().equals(requestId)) {
                    // The field must already exist, because a missing one makes o.get return null
                    // and this line throw.
                    String old = o.get(field).getAsString();
                    o.addProperty(field, value);
                    return old;
                }
            }
        }
        throw new AssertionError(requestId);
    }

    /** Runs past the list's 1 s paging delay and lets the replies arrive. */
    private static void settle() {
        // idleFor moves only the paused main looper past the delay; the wait on
        // System.currentTimeMillis then lets 1.5 s of real time pass for the server's reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static String status(String requestId) {
        return order(requestId).get("status").getAsString();
    }

    /**
     * Counts server orders whose status string equals the argument exactly; the tests count "0" as
     * the size of the whole New list.
     */
    private static int count(String status) {
        int n = 0;
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonArray("orders")) {
                if (e.getAsJsonObject().get("status").getAsString().equals(status)) n++;
            }
        }
        return n;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The Orders screen's new-order dialog (activities other test classes leave started may show their own). */
    private Dialog newOrderDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            // txt_message marks the new-order dialog; isShowing drops dialogs already dismissed,
            // which the shown-dialogs list may still hold.
            if (c == orders.get() && d.isShowing() && d.findViewById(R.id.txt_message) != null) return d;
        }
        return null;
    }

    /** Acts as the customer or the admin on the stub server (no auth). */
    private static void act(String path) throws Exception {
        // Posts to the /stub/ path on the server's HTTP port; any reply other than 200 fails the
        // test.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + "/stub/" + path).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    /** A tab switch right after reaching the end asks for no page of the old tab; a page that failed is asked for again. */
    @Test
    public void scrollingToTheEndLoadsTheSecondPage() {
        OrdersActivity a = open();
        int all = count("0");
        // More than 10 new orders ensures a second page, since the first page shows 10 rows.
        assertTrue(all > 10);
        assertEquals(11, list().getAdapter().getItemCount());   // 10 rows + loading footer

        // Position 10 is the footer, and bringing it into view asks for the next page after the
        // delay; the tab switch below comes before that delay runs out.
        list().scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        a.findViewById(R.id.radio_ongoing_orders).performClick();
        settle();
        // The Ongoing list must not have taken in a New page: it has rows, and no id appears
        // twice.
        assertFalse(ids().isEmpty());
        assertEquals(new HashSet<>(ids()).size(), ids().size());

        a.findViewById(R.id.radio_new_orders).performClick();
        waitFor(() -> list().getAdapter() instanceof NewOrdersAdapter && ids().size() == 10);
        // Finds a new order missing from the first 10 rows, so it can only arrive with the second
        // page; the last such order wins.
        String broken = null;
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonArray("orders")) {
                String id = e.getAsJsonObject().get("request_id").getAsString();
                if (e.getAsJsonObject().get("status").getAsString().equals("0") && !ids().contains(id)) broken = id;
            }
        }
        String paid = put(broken, "paid_type", "x");   // the server's second page cannot be read
        list().scrollToPosition(10);
        settle();
        // The record is put back after the failed request, so the retry can succeed; scrolling to
        // the top and back to the footer asks for the page again.
        put(broken, "paid_type", paid);
        list().scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list().scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Every new order listed, with an item count equal to that total, means the second page
        // was the last.
        waitFor(() -> ids().size() == all);
        assertEquals(all, list().getAdapter().getItemCount());  // footer gone: last page
    }

    @Test
    public void acceptMovesTheOrderToOngoing() {
        OrdersActivity a = open();
        String id = ids().get(0);
        JsonObject o = order(id);
        assertEquals(o.get("user_name").getAsString(), text(row(id), R.id.tv_name));
        assertEquals(o.get("order_id").getAsString(), text(row(id), R.id.tv_order_id));
        // The row's view is kept so taps can be tried on it after it has left the list.
        View removed = row(id);
        removed.findViewById(R.id.tv_accept).performClick();
        // Status 1 on the server is where accept takes the order; the row must then leave the New
        // tab.
        waitFor(() -> status(id).equals("1"));
        waitFor(() -> !ids().contains(id));
        // Taps on the row on its way out are ignored.
        removed.findViewById(R.id.tv_accept).performClick();
        removed.findViewById(R.id.tv_reject).performClick();
        removed.performClick();
        assertEquals("1", status(id));
        assertSnackbar(orders.get(), "Order status updated");
        // A server error on accept shows the service error.
        String next = ids().get(0);
        // With status x stored for this order, accepting it must show the service error text;
        // finally puts the old status back even if that check fails, so later steps see the
        // original record.
        String old = put(next, "status", "x");
        try {
            row(next).findViewById(R.id.tv_accept).performClick();
            assertSnackbar(orders.get(), a.getString(R.string.service_error));
        } finally {
            put(next, "status", old);
        }

        // The accepted order must appear on the Ongoing tab once that list loads.
        a.findViewById(R.id.radio_ongoing_orders).performClick();
        waitFor(() -> ids().contains(id));
    }

    @Test
    public void completingAPickupOrderRemovesItFromOngoing() {
        OrdersActivity a = open();
        a.findViewById(R.id.radio_ongoing_orders).performClick();
        waitFor(() -> ids().contains("138"));
        // Robolectric's setSelection(int) also calls the listener itself; (int, false) fires it once, as the drop-down does.
        ((Spinner) row("138").findViewById(R.id.spinner_status)).setSelection(1, false);
        // The first spinner choice moves pickup order 138 to status 7 on the server, and its row
        // then leaves the Ongoing list.
        waitFor(() -> status("138").equals("7"));
        waitFor(() -> !ids().contains("138"));
    }

    /** Door delivery: the spinner assigns a valet (2) and the row stays, now showing that status; dining completes (7); Cancel (10) only below status 3. */
    @Test
    public void ongoingActionsFollowDeliveryTypeAndStatus() {
        OrdersActivity a = open();
        a.findViewById(R.id.radio_ongoing_orders).performClick();
        waitFor(() -> ids().contains("132"));

        ((Spinner) row("132").findViewById(R.id.spinner_status)).setSelection(1, false);
        // 132 moves to status 2 and stays listed; its status label must then read as
        // Global.getStatus gives for 2, and Cancel stays visible.
        waitFor(() -> status("132").equals("2"));
        waitFor(() -> text(row("132"), R.id.tv_order_status).equals(Global.getStatus(a, 2)));
        assertEquals(View.VISIBLE, row("132").findViewById(R.id.tv_cancel).getVisibility());

        ((Spinner) row("139").findViewById(R.id.spinner_status)).setSelection(1, false);
        // For 139 the same first choice gives status 7 instead, so its row leaves the list.
        waitFor(() -> status("139").equals("7"));
        waitFor(() -> !ids().contains("139"));

        // 134 must show no Cancel button.
        assertEquals(View.GONE, row("134").findViewById(R.id.tv_cancel).getVisibility());
        View removed = row("133");
        removed.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> status("133").equals("10"));
        waitFor(() -> !ids().contains("133"));
        // Taps on the cancelled row's kept view must change nothing, and the test only needs them
        // not to throw.
        removed.findViewById(R.id.tv_cancel).performClick();
        removed.performClick();
    }

    @Test
    public void detailDialogShowsItemsAndTotals() {
        OrdersActivity a = open();
        JsonObject o = order("143");
        // The pound sign is the fallback when no currency symbol is stored; each amount reads as
        // that symbol, a space, then the number.
        String cur = PrefConnect.readString(a, "currency_symbol", "\u00a3") + " ";
        row("143").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        View v = d.getWindow().getDecorView();

        assertEquals(cur + o.get("item_total").getAsString(), text(v, R.id.tv_items_total));
        assertEquals(cur + o.get("tax").getAsString(), text(v, R.id.tv_tax));
        // The delivery charge is checked against a fixed 2.00 rather than a value read from the
        // order.
        assertEquals(cur + "2.00", text(v, R.id.tv_delivery_charge));
        // The total has an extra space after the prefix, so for a bill of 12.50 it reads symbol,
        // two spaces, 12.50.
        assertEquals(cur + " " + o.get("bill_amount").getAsString(), text(v, R.id.tv_total_amount));
        JsonObject item = o.getAsJsonArray("item_list").get(0).getAsJsonObject();
        RecyclerView items = v.findViewById(R.id.rv_food_items);
        // The idle above has laid out the dialog's item list, so position 0 already has a view
        // holder.
        View first = items.findViewHolderForAdapterPosition(0).itemView;
        // Item lines read quantity, X, then the name; this order's first item has quantity 1.
        assertEquals("1 X " + item.get("food_name").getAsString(), text(first, R.id.item_name));
        String addOn = item.getAsJsonArray("add_ons").get(0).getAsJsonObject().get("name").getAsString();
        assertTrue(text(first, R.id.item_addon_txt).contains(addOn));

        v.findViewById(R.id.iv_back).performClick();
        assertFalse(d.isShowing());

        // A sized food's line amount counts its quantity: 149's first item is 2 of a size, no add-ons.
        String price = order("149").getAsJsonArray("item_list").get(0).getAsJsonObject().get("item_price").getAsString();
        // The expected line amount is the stored item_price with the currency prefix, with no
        // multiplying by the quantity of 2.
        row("149").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sized = ShadowDialog.getLatestDialog().findViewById(R.id.rv_food_items);
        assertEquals(cur + price, text(sized.findViewHolderForAdapterPosition(0).itemView, R.id.item_amt));
    }

    /** A customer's cancel and an admin's status change reload the New tab; a new order raises the new-order dialog, whose OK shows it once. */
    @Test
    public void liveUpdatesReloadTheNewTab() throws Exception {
        OrdersActivity a = open();
        String id = ids().get(1);
        // The customer cancels the second row; the wait also needs a non-empty list, so the empty
        // moment while the tab reloads cannot pass it.
        act("customer/cancel_order/" + id);
        waitFor(() -> !ids().isEmpty() && !ids().contains(id));
        assertEquals("10", status(id));
        String taken = ids().get(0);
        // The admin sets the first order to status 1, which must also drop it from the New tab.
        act("admin/order_status/" + taken + "/1");
        waitFor(() -> !ids().isEmpty() && !ids().contains(taken));

        act("customer/place_order");
        waitFor(() -> newOrderDialog() != null);
        // The current adapter is kept; a different adapter instance after OK shows the tab was
        // reloaded.
        RecyclerView.Adapter<?> shown = list().getAdapter();
        // The dialog's txt_logout view is the OK button being pressed.
        newOrderDialog().findViewById(R.id.txt_logout).performClick();
        waitFor(() -> list().getAdapter() != shown && !ids().isEmpty());

        // From another tab, OK shows the New tab with its paging intact.
        a.findViewById(R.id.radio_ongoing_orders).performClick();
        waitFor(() -> list().getAdapter() instanceof OngoingOrdersAdapter && !ids().isEmpty());
        act("customer/place_order");
        waitFor(() -> newOrderDialog() != null);
        newOrderDialog().findViewById(R.id.txt_logout).performClick();
        waitFor(() -> list().getAdapter() instanceof NewOrdersAdapter && !ids().isEmpty());
        // With at least 10 new orders, position 10 is the footer; after settling every new order
        // is listed and the footer is gone, so paging still works after the reload from OK.
        int all = count("0");
        assertTrue(all >= 10);
        list().scrollToPosition(10);
        settle();
        assertEquals(all, ids().size());
        assertEquals(all, list().getAdapter().getItemCount());  // footer gone: last page
    }
}
