/*
 * Tests the main screen's discount tab against the stub's discount object: the values it shows,
 * the form check for an empty offer, a successful update that returns to the Business tab, an
 * update still on its way when the user leaves the tab, and a server error. discount(key) reads
 * one field of that object as a string under the server's monitor. Screens are opened through
 * EarningsActivityTest.open so closeScreens destroys them after the test.
 */
package com.valravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valravel.ui.activity.main.MainActivity;
import com.valravel.ui.fragment.businessFragment.BusinessFragment;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;

public class DiscountFragmentTest extends StubServerTest {

    @After
    public void closeScreens() {
        EarningsActivityTest.closeAll();
    }

    @Test
    public void discountTabShowsAndUpdatesTheStubsDiscount() {
        storeLogin();
        MainActivity main = EarningsActivityTest.open(MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        // Selecting the item swaps the fragment in R.id.frame; the idle lets that transaction run
        // before the fields are looked up.
        navigation.setSelectedItemId(R.id.action_discount);
        shadowOf(Looper.getMainLooper()).idle();
        TextView target = main.findViewById(R.id.edt_target_amt), offer = main.findViewById(R.id.edt_off_amt);
        // The fields fill only once the discount has loaded, so the asserts wait for a target
        // amount.
        waitFor(() -> target.getText().length() > 0);
        assertTrue(((RadioButton) main.findViewById(R.id.flat_offer)).isChecked());
        assertEquals(discount("target_amount"), target.getText().toString());
        assertEquals(discount("offer_amount"), offer.getText().toString());

        main.findViewById(R.id.perc_offer).performClick();
        target.setText("30");
        offer.setText("");
        main.findViewById(R.id.btn_update).performClick();
        assertSnackbar(main, main.getString(R.string.enter_offer_amount));
        // The empty offer is refused on the form, so discount_type on the stub is still "1".
        assertEquals("1", discount("discount_type"));

        offer.setText("10");
        main.findViewById(R.id.btn_update).performClick();
        // A successful update sends the navigation back to the Business tab, which the wait uses
        // as its signal.
        waitFor(() -> navigation.getSelectedItemId() == R.id.action_business);
        assertEquals("2", discount("discount_type"));
        assertEquals("30", discount("target_amount"));
        assertEquals("10", discount("offer_amount"));
        assertSnackbar(main, main.getString(R.string.discount_update_success));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof BusinessFragment);

        // The user leaves the tab while an update is still on its way; its success still shows.
        navigation.setSelectedItemId(R.id.action_discount);
        shadowOf(Looper.getMainLooper()).idle();
        // The reopened tab loads its values again; waiting for "10" first keeps that load from
        // overwriting the "12" typed next.
        waitFor(() -> "10".contentEquals(((TextView) main.findViewById(R.id.edt_off_amt)).getText()));
        ((TextView) main.findViewById(R.id.edt_off_amt)).setText("12");
        main.findViewById(R.id.btn_update).performClick();
        navigation.setSelectedItemId(R.id.action_more);
        // executePendingTransactions completes the switch to More at once, so the discount
        // fragment is gone while its update is still pending.
        main.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> "12".equals(discount("offer_amount")));
        assertSnackbar(main, main.getString(R.string.discount_update_success));

        // A server error on update shows the service error.
        navigation.setSelectedItemId(R.id.action_discount);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> "12".contentEquals(((TextView) main.findViewById(R.id.edt_off_amt)).getText()));
        JsonElement saved;
        synchronized (server) {
            // Removing "discount" from the state makes the update fail; finally restores it so
            // later tests find the object.
            saved = server.state().remove("discount");
        }
        try {
            main.findViewById(R.id.btn_update).performClick();
            assertSnackbar(main, main.getString(R.string.service_error));
        } finally {
            synchronized (server) {
                server.state().add("discount", saved);
            }
        }
    }

    private static String discount(String key) {
        synchronized (server) {
            return ((JsonObject) server.state().get("discount")).get(key).getAsString();
        }
    }
}
