/*
 * Tests the main screen against the stub server: the online switch, new-order dialogs over the
 * socket, logout from the More tab, and logout caused by a revoked login. open() keeps the
 * ActivityController in a field so the after-hook can pause, stop and destroy the screen, which
 * means every test must call open(). Server state is read and changed only inside blocks
 * synchronized on the server object. post() sends raw POSTs to the stub's HTTP port to act as a
 * customer.
 */
package com.valravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.valravel.app.App;
import com.valravel.app.NewOrderSocket;
import com.valravel.models.LoginResponse;
import com.valravel.ui.activity.login.LoginActivity;
import com.valravel.ui.activity.main.MainActivity;
import com.valravel.ui.activity.orders.OrdersActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

public class MainActivityTest extends StubServerTest {
    /**
     * Set by open() and used by close(); it is replaced on every open, so only the most recently
     * opened screen is torn down.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity open(String flag) {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("Flag", flag)).setup();
        return controller.get();
    }

    private static List<Dialog> newOrderDialogs() {
        // Only dialogs that contain a txt_message view are counted as new-order dialogs.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.txt_message) != null).collect(Collectors.toList());
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String restaurantStatus() {
        synchronized (server) {
            // The server keeps the restaurant status as a string; the tests expect "1" for online
            // and "2" after switching off.
            return server.state().get("restaurant_status").getAsString();
        }
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void post(String path) throws Exception {
        // Connects over loopback to the stub's HTTP port; any response code other than 200 fails
        // the test.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + path).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void switchShowsAndSendsOnlineState() {
        storeLogin();
        MainActivity activity = open(null);
        SwitchCompat sw = activity.findViewById(R.id.main_swtich);
        assertEquals("Green Olive Kitchen", text(activity, R.id.txt_rest_name));
        assertEquals("Erbil", text(activity, R.id.txt_city));
        // The switch turns on only once the status reply arrives, so this wait covers the network
        // round trip.
        waitFor(sw::isChecked);

        // Switching off shows the offline snackbar, makes the server store "2", and leaves the
        // switch unchecked.
        sw.performClick();
        assertSnackbar(activity, "Restaurant is offline");
        assertEquals("2", restaurantStatus());
        assertFalse(sw.isChecked());

        synchronized (server) {
            server.state().addProperty("restaurant_status", "1");
        }
        // With the server set back to "1", a pause and resume is enough to turn the switch on
        // again, so the status is fetched again on resume.
        controller.pause().resume();
        waitFor(sw::isChecked);
    }

    @Test
    public void customerOrderOverSocketShowsDialogForThisRestaurantOnly() throws Exception {
        storeLogin();
        open(null);
        // Waits for the application's socket to connect, so the orders posted below are sent only
        // once it is connected.
        waitFor(() -> ((NewOrderSocket) RuntimeEnvironment.getApplication()).getSocket().connected());
        int orders;
        synchronized (server) {
            orders = server.state().getAsJsonArray("orders").size();
        }

        // The first order names restaurant 99. The checks below expect exactly one new server
        // order and one dialog, from the order placed without that parameter.
        post("/stub/customer/place_order?restaurantId=99");
        post("/stub/customer/place_order");
        waitFor(() -> !newOrderDialogs().isEmpty());
        synchronized (server) {
            assertEquals(orders + 1, server.state().getAsJsonArray("orders").size());
        }
        assertEquals(1, newOrderDialogs().size());

        // The dialog's txt_logout view acts as its action button. Clicking it opens the orders
        // screen with the "Media" extra set to "1".
        newOrderDialogs().get(0).findViewById(R.id.txt_logout).performClick();
        Intent next = nextStarted();
        assertEquals(OrdersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("Media"));
    }

    @Test
    public void logoutFromMoreTab() {
        storeLogin();
        synchronized (server) {
            // Giving the account a device token lets the test see logout clear it to the empty
            // string.
            server.state().getAsJsonObject("account").addProperty("device_token", "token-1");
        }
        MainActivity activity = open(null);
        // Runs two seconds of posted main-looper work before the More tab is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.action_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.txt_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation dialog reuses the txt_logout id for its confirm button.
        confirm.findViewById(R.id.txt_logout).performClick();

        waitFor(activity::isFinishing);
        synchronized (server) {
            assertEquals("", server.state().getAsJsonObject("account").get("device_token").getAsString());
        }
        assertEquals(0, App.getInstance().getmDaoSession().getLoginResponseDao().count());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void launchWithRevokedLoginLogsOut() {
        LoginResponse login = storeLogin();
        // Overwriting the stored token with "revoked" makes the server reject the stored login.
        // Opening with flag "1" then has to clear the local login and start the login screen with
        // clear-top.
        login.setAuthToken("revoked");
        App.getInstance().getmDaoSession().getLoginResponseDao().update(login);
        MainActivity activity = open("1");

        waitFor(activity::isFinishing);
        assertEquals(0, App.getInstance().getmDaoSession().getLoginResponseDao().count());
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** A failed logout (500) says so and keeps the login; leaving the screen while logout is in flight does not crash. */
    @Test
    public void logoutErrorShowsMessageAndLeavingDuringLogoutDoesNotCrash() throws Exception {
        storeLogin();
        MainActivity activity = open(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.action_more).performClick();
        // A real one-second sleep before draining the looper gives work running off the main
        // thread time to post its results.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        com.google.gson.JsonElement authId;
        synchronized (server) {
            // Removing authId from the server account makes the logout request fail. The removed
            // element is kept so the finally block can put it back.
            authId = server.state().getAsJsonObject("account").remove("authId");
        }
        try {
            activity.findViewById(R.id.txt_logout).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.txt_logout).performClick();
            assertSnackbar(activity, activity.getString(R.string.service_error));
        } finally {
            synchronized (server) {
                server.state().getAsJsonObject("account").add("authId", authId);
            }
        }
        // After a failed logout the screen stays open and the single login row is kept.
        assertFalse(activity.isFinishing());
        assertEquals(1, App.getInstance().getmDaoSession().getLoginResponseDao().count());

        activity.findViewById(R.id.txt_logout).performClick();
        // The confirm tap and the recreate both happen while holding the server's lock. Any stub
        // handling that takes the same lock therefore waits until the activity has been recreated.
        synchronized (server) {
            ShadowDialog.getLatestDialog().findViewById(R.id.txt_logout).performClick();
            controller.recreate();
        }
        // The logout still completes after the recreate: the rows drop to zero and the login
        // screen start is recorded on the original activity instance.
        waitFor(() -> App.getInstance().getmDaoSession().getLoginResponseDao().count() == 0);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
