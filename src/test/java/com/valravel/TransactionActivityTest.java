/*
 * Opens the transaction history screen with a stored login while the stub server answers, then
 * checks the header earning, the row count and the first two rows against the server's seeded
 * JSON. The test derives its expected money from the stub's orders with earned, so it does not
 * depend on fixed amounts. It changes the stub's state only before it builds the activity.
 */
package com.valravel;

import static com.valravel.BusinessFragmentTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valravel.ui.activity.transactionHistory.TransactionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** More tab, Transaction history, with the stub server answering. */
public class TransactionActivityTest extends StubServerTest {


    /** The restaurant's earning of the stub's orders completed from..to, as shown ("0.00"). */
    private static String earned(LocalDate from, LocalDate to) {
        double sum = 0;
        // Lock on the server while reading its state, as storeLogin does, because the stub server
        // works on other threads.
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                // The first ten characters of ordered_on must be an ISO date (yyyy-MM-dd), or
                // LocalDate.parse throws.
                LocalDate d = LocalDate.parse(o.get("ordered_on").getAsString().substring(0, 10));
                // The sum counts only orders with status 7 whose date lies in from..to, with both
                // ends included.
                if (o.get("status").getAsInt() == 7 && !d.isBefore(from) && !d.isAfter(to)) {
                    sum += Double.parseDouble(o.get("restaurant_commision").getAsString());
                }
            }
        }
        // Locale.ENGLISH keeps "." as the decimal separator, so a sum of 12.5 becomes "12.50".
        return String.format(Locale.ENGLISH, "%.2f", sum);
    }

    @Test
    public void transactionList() {
        storeLogin();
        synchronized (server) {
            // The change to row 1 must happen before the activity loads, so that the failed row
            // and its colour can be checked beside the successful row 0.
            server.state().getAsJsonArray("transactions").get(1).getAsJsonObject().addProperty("status", "Failed");
        }
        View v = Robolectric.buildActivity(TransactionActivity.class).setup().get().findViewById(android.R.id.content);
        Context c = v.getContext();
        RecyclerView list = v.findViewById(R.id.recycle_payout);
        View row = BusinessFragmentTest.row(list, 0);
        LocalDate today = LocalDate.now();
        // The header earning covers the last seven days, today included (today-6 to today).
        assertEquals(c.getString(R.string.earning) + " \u00a3 " + earned(today.minusDays(6), today), text(v, R.id.txt_pay_earn));
        synchronized (server) {
            assertEquals(server.state().getAsJsonArray("transactions").size(), list.getAdapter().getItemCount());
        }
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("MMM d yyyy", Locale.ENGLISH);
        assertEquals(c.getString(R.string.transac_id) + " 5009", text(row, R.id.txt_trans_id));
        // The first row's period is the week before, 13 to 7 days ago, formatted like the screen
        // with English month names.
        assertEquals(today.minusDays(13).format(shown) + " - " + today.minusDays(7).format(shown), text(row, R.id.txt_date));
        assertEquals("\u00a3 " + earned(today.minusDays(13), today.minusDays(7)), text(row, R.id.txt_cash));
        assertEquals(c.getString(R.string.transaction) + " Success", text(row, R.id.txt_trans_status));
        assertEquals("Weekly payout to bank account", text(row, R.id.txt_desc));
        TextView success = row.findViewById(R.id.txt_trans_status);
        TextView failed = BusinessFragmentTest.row(list, 1).findViewById(R.id.txt_trans_status);
        assertEquals(c.getString(R.string.transaction) + " Failed", failed.getText().toString());
        // Success shows in accept_green and Failed in botom_radius_outlet_yellow.
        assertEquals(c.getColor(R.color.accept_green), success.getCurrentTextColor());
        assertEquals(c.getColor(R.color.botom_radius_outlet_yellow), failed.getCurrentTextColor());
    }
}
