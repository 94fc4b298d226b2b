/*
 * Exercises the login flow against the stub server. login() fills the email, opens the password
 * dialog and submits it. The tests then inspect the stored logins, the next started activity and
 * the dialog messages. Failure cases come from editing the server's shared JSON state under its
 * lock and restoring it in a finally block, so later tests see the account unchanged. The last
 * test checks that a stored login lets the main screen make an authenticated status call.
 */
package com.valravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonElement;
import com.valravel.app.App;
import com.valravel.models.LoginResponse;
import com.valravel.ui.activity.login.LoginActivity;
import com.valravel.ui.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class LoginActivityTest extends StubServerTest {

    /** Types the email, taps Continue, types the password in the dialog and taps Login. */
    static LoginActivity login(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.et_mobile_number)).setText(email);
        activity.findViewById(R.id.btn_continue).performClick();
        // The password dialog is the latest dialog once Continue has been clicked with a non-empty
        // email.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    /**
     * Loads every LoginResponse row from the local database; a successful login is expected to
     * write exactly the one row read below.
     */
    private static List<LoginResponse> stored() {
        return App.getInstance().getmDaoSession().getLoginResponseDao().loadAll();
    }

    @Test
    public void goodPasswordStoresLoginAndOpensMainWithRestaurant() {
        LoginActivity activity = login("partner@valravel.test", "partner123");
        // The login screen finishing marks the end of the asynchronous login. Only after that can
        // the stored row and the started activity be checked.
        waitFor(activity::isFinishing);

        assertEquals("27", stored().get(0).getAuthId());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building the main screen from the captured intent shows that the stored login supplies
        // the restaurant name and city.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Green Olive Kitchen", ((TextView) main.findViewById(R.id.txt_rest_name)).getText().toString());
        assertEquals("Erbil", ((TextView) main.findViewById(R.id.txt_city)).getText().toString());
    }

    @Test
    public void emptyEmailWrongPasswordOrServerErrorShowsMessageAndStoresNothing() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the email field left empty, Continue only shows a toast and opens no password
        // dialog.
        activity.findViewById(R.id.btn_continue).performClick();
        assertEquals(activity.getString(R.string.enter_email), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        login("partner@valravel.test", "wrong");
        // The progress dialog shown during the request is captured, so the wait ends once a
        // different dialog, the error message, becomes the latest.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> ShadowDialog.getLatestDialog() != progress);

        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txt_message);
        assertEquals("Invalid email or password", message.getText().toString());
        assertTrue(stored().isEmpty());

        JsonElement email;
        synchronized (server) {
            // Removing the account's email makes the correct password fail too, but with the
            // generic service error instead of the wrong-password text. The removed element is
            // kept so it can be put back.
            email = server.state().getAsJsonObject("account").remove("email");
        }
        try {
            login("partner@valravel.test", "partner123");
            Dialog progress500 = ShadowDialog.getLatestDialog();
            waitFor(() -> ShadowDialog.getLatestDialog() != progress500);
        } finally {
            synchronized (server) {
                // Restored in finally, so a failed wait or assertion still leaves the shared
                // server state intact for other tests.
                server.state().getAsJsonObject("account").add("email", email);
            }
        }
        message = ShadowDialog.getLatestDialog().findViewById(R.id.txt_message);
        assertEquals(activity.getString(R.string.service_error), message.getText().toString());
        // Neither failure path writes a login row.
        assertTrue(stored().isEmpty());
    }

    /** The stored login's authId/authToken must reach the server: without them get_restaurant_status is 401 → logout. */
    @Test
    public void authenticatedCallCarriesStoredLoginHeaders() {
        storeLogin();
        synchronized (server) {
            // Status "1" on the server is what turns the switch on. Seeing it checked proves the
            // status call succeeded with the stored authId and authToken.
            server.state().addProperty("restaurant_status", "1");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwitchCompat online = main.findViewById(R.id.main_swtich);
        waitFor(online::isChecked);

        // The screen not finishing and the single row remaining show that the 401 logout path was
        // not taken.
        assertFalse(main.isFinishing());
        assertEquals(1, stored().size());
    }
}
