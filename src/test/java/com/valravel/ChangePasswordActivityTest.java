/*
 * Tests the change-password screen, opened from the main screen's More tab, with the stub's
 * account object as the source of truth for the password. Each test opens both screens through
 * EarningsActivityTest's helpers so that closeScreens can destroy them afterwards. submit fills
 * the three fields and taps the button, and password() reads the account's current password under
 * the server's monitor. The error test removes the password and swaps the token on the stub, then
 * puts both values back.
 */
package com.valravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valravel.ui.activity.changePassword.ChangePasswordActivity;
import com.valravel.ui.activity.login.LoginActivity;
import com.valravel.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ChangePasswordActivityTest extends StubServerTest {

    @After
    public void closeScreens() {
        // Destroys every screen opened through EarningsActivityTest.open, here the main screen and
        // this one.
        EarningsActivityTest.closeAll();
    }

    @Test
    public void rightOldPasswordChangesItOnTheStubAndCloses() {
        ChangePasswordActivity activity = open();
        submit(activity, password(), "fresh-pass1", "fresh-pass1");
        // A successful change finishes the screen, so the wait ends on isFinishing before the
        // stored password is checked.
        waitFor(activity::isFinishing);
        assertEquals("fresh-pass1", password());
        assertSnackbar(activity, activity.getString(R.string.password_reset_success));
    }

    @Test
    public void formChecksSendNothingAndAWrongOldPasswordShowsTheServersMessage() {
        ChangePasswordActivity activity = open();
        String current = password();
        // A wrong old password, the current one with "x" appended, is sent and refused; the next
        // four submits fail the form's own checks, and the last asserts show the stub's password
        // unchanged and the screen still open.
        submit(activity, current + "x", "fresh-pass2", "fresh-pass2");
        assertSnackbar(activity, "Old password is incorrect");
        submit(activity, "", "fresh-pass2", "fresh-pass2");
        assertSnackbar(activity, activity.getString(R.string.enter_old_pass));
        submit(activity, current, "", "");
        assertSnackbar(activity, activity.getString(R.string.entr_new_pass));
        submit(activity, current, "fresh-pass2", "");
        assertSnackbar(activity, activity.getString(R.string.enter_confirm_pass));
        submit(activity, current, "fresh-pass2", "fresh-pass3");
        assertSnackbar(activity, activity.getString(R.string.confirm_pass));
        assertEquals(current, password());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void serverErrorShowsMessageAndA401LogsOutToAFreshTask() {
        ChangePasswordActivity activity = open();
        JsonObject account;
        JsonElement current;
        synchronized (server) {
            account = server.state().getAsJsonObject("account");
            // Removing the password from the stub's account makes the request fail, and the screen
            // is expected to show service_error; finally puts it back even if the assertion fails.
            current = account.remove("password");
        }
        try {
            submit(activity, "any", "fresh-pass4", "fresh-pass4");
            assertSnackbar(activity, activity.getString(R.string.service_error));
        } finally {
            synchronized (server) {
                account.add("password", current);
            }
        }
        assertFalse(activity.isFinishing());

        String token;
        synchronized (server) {
            token = account.get("authToken").getAsString();
            // Replacing authToken means the token the app stored no longer matches the account's,
            // so the next request is refused; the test expects the screen to finish and
            // LoginActivity to start with FLAG_ACTIVITY_CLEAR_TASK.
            account.addProperty("authToken", "revoked");
        }
        submit(activity, current.getAsString(), "fresh-pass4", "fresh-pass4");
        waitFor(activity::isFinishing);
        synchronized (server) {
            account.addProperty("authToken", token);
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The refused request leaves the stub's password as it was before this test.
        assertEquals(current.getAsString(), password());
    }

    private static ChangePasswordActivity open() {
        // The main screen is opened through open() so closeAll ends it along with the
        // change-password screen.
        storeLogin();
        return EarningsActivityTest.openFromMore(EarningsActivityTest.open(MainActivity.class, null),
                R.id.txt_change_password, ChangePasswordActivity.class);
    }

    private static void submit(ChangePasswordActivity activity, String old, String fresh, String confirm) {
        ((TextView) activity.findViewById(R.id.et_old_password)).setText(old);
        ((TextView) activity.findViewById(R.id.et_new_password)).setText(fresh);
        ((TextView) activity.findViewById(R.id.et_confm_password)).setText(confirm);
        // performClick returns true only when a click listener handled the tap, so this also
        // checks the button has one.
        assertTrue(activity.findViewById(R.id.btn_change_password).performClick());
    }

    private static String password() {
        synchronized (server) {
            return server.state().getAsJsonObject("account").get("password").getAsString();
        }
    }
}
