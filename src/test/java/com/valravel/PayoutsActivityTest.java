/*
 * Checks the Payouts screen and the payout detail screen against the stub server, comparing the
 * shown counts, statuses and order-id tables with values the test works out from the server's
 * orders for the same dates. Helpers from BusinessFragmentTest pick dates, read text, find rows
 * and count orders, so both screens are used the way a person would: choose dates, press Apply,
 * then wait for the results. The last test turns the device while a date picker is open on each
 * screen and checks that the restored picker still fills in its field.
 */
package com.valravel;

import static com.valravel.BusinessFragmentTest.count;
import static com.valravel.BusinessFragmentTest.pick;
import static com.valravel.BusinessFragmentTest.row;
import static com.valravel.BusinessFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valravel.ui.activity.payoutDetails.PayoutDetailActivity;
import com.valravel.ui.activity.payouts.PayoutsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** More tab, Payouts, and a payout row's detail table, with the stub server answering. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PayoutsActivityTest extends StubServerTest {


    /**
     * Taken once per test instance; every range below is counted back from it, so the ranges agree
     * within a test.
     */
    private final LocalDate today = LocalDate.now();

    /** Opens Payouts as the More tab does and applies the range from..today. */
    private View openPayouts(LocalDate from) {
        storeLogin();
        // android.R.id.content is the root of the activity's own views, so text lookups stay
        // within this screen.
        View v = Robolectric.buildActivity(PayoutsActivity.class).setup().get().findViewById(android.R.id.content);
        // Waiting for today's total first means the initial load is done before another range is
        // applied.
        waitFor(() -> text(v, R.id.txt_order).endsWith(String.valueOf(count(today, today, s -> true))));
        pick(v, R.id.txt_from, from);
        v.findViewById(R.id.txt_apply).performClick();
        // The label reads Total Orders, a blank line, then the count of every order from the from
        // date to today, of any status.
        waitFor(() -> text(v, R.id.txt_order).equals("Total Orders\n\n" + count(from, today, s -> true)));
        return v;
    }

    /** Order ids of the stub's orders completed from..to, oldest first. */
    private static List<String> completed(LocalDate from, LocalDate to) {
        List<String> ids = new ArrayList<>();
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                // The first 10 characters hold the day in the same form as LocalDate.toString(),
                // so string comparison orders days correctly and both ends are inclusive.
                String day = o.get("ordered_on").getAsString().substring(0, 10);
                if (o.get("status").getAsInt() == 7 && day.compareTo(from.toString()) >= 0 && day.compareTo(to.toString()) <= 0) {
                    // ordered_on is placed before the id, so the sort below orders by time first.
                    ids.add(o.get("ordered_on").getAsString() + o.get("order_id").getAsString());
                }
            }
        }
        ids.sort(null);
        // Removes the first 16 characters, which is the ordered_on prefix when that value is 16
        // characters long, such as a yyyy-MM-dd HH:mm value; only the order id is left.
        ids.replaceAll(s -> s.substring(16));
        return ids;
    }

    /** The order-id column of the table's rows under its header. */
    private static List<String> tableIds(TableLayout table) {
        List<String> ids = new ArrayList<>();
        // Starts at 1 to skip the header row; column 1 holds the order id.
        for (int i = 1; i < table.getChildCount(); i++) {
            ids.add(((TextView) ((TableRow) table.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return ids;
    }

    @Test
    public void payoutsListForRange() {
        // A range reaching 13 days back gives one pending payout row and one completed weekly row.
        View v = openPayouts(today.minusDays(13));
        assertEquals("Rejected Orders\n\n" + count(today.minusDays(13), today, s -> s == 10), text(v, R.id.txt_reject_order));
        RecyclerView payouts = v.findViewById(R.id.recycler_payout);
        String payment = v.getContext().getString(R.string.payment);
        assertEquals(payment + "Pending", text(row(payouts, 0), R.id.tv_status));
        View week = row(payouts, 1);
        assertEquals(2, payouts.getAdapter().getItemCount());
        assertEquals(payment + "Completed", text(week, R.id.tv_status));
        // The completed row covers today-13 to today-7, and its count is the number of orders
        // completed on those seven days.
        assertEquals(completed(today.minusDays(13), today.minusDays(7)).size() + " " + v.getContext().getString(R.string.orders),
                text(week, R.id.tv_order_count));
    }

    @Test
    public void payoutDetailTableForRowThenApply() {
        RecyclerView payouts = openPayouts(today.minusDays(13)).findViewById(R.id.recycler_payout);
        // The tap only records an intent; the detail activity is built from it and carries that
        // week's range.
        row(payouts, 1).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(PayoutDetailActivity.class, intent).setup().get();
        View v = detail.findViewById(android.R.id.content);
        TableLayout table = v.findViewById(R.id.table_lay);
        List<String> week = completed(today.minusDays(13), today.minusDays(7));
        // More children than the header row means the data has arrived.
        waitFor(() -> table.getChildCount() > 1);
        assertEquals(today.minusDays(13).toString(), text(v, R.id.txt_from));
        assertEquals(today.minusDays(7).toString(), text(v, R.id.txt_to));
        // Row 0 is the header, and its first cell holds the serial-number caption.
        assertEquals(v.getContext().getString(R.string.sl_no),
                ((TextView) ((TableRow) table.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals(week, tableIds(table));

        // To is picked before from, so from is never after to: setting from to today-6 first would
        // pass the current to of today-7.
        pick(v, R.id.txt_to, today);
        pick(v, R.id.txt_from, today.minusDays(6));
        v.findViewById(R.id.txt_apply).performClick();
        List<String> now = completed(today.minusDays(6), today);
        waitFor(() -> table.getChildCount() == 1 + now.size());
        assertEquals(now, tableIds(table));

        // Here from moves first, since today-100 is still before the current to of today.
        pick(v, R.id.txt_from, today.minusDays(100));
        pick(v, R.id.txt_to, today.minusDays(90));
        v.findViewById(R.id.txt_apply).performClick();
        // No completed orders in that range leaves only the header, and a no-records snackbar
        // appears.
        waitFor(() -> table.getChildCount() == 1);
        assertSnackbar(detail, v.getContext().getString(R.string.no_records));
    }

    /** The device turns while the from picker is open; the picker restored with the screen still sets its field. */
    @Test
    public void datePickerAcrossRotation() {
        storeLogin();
        // The range is given as extras holding a date followed by a midnight time.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), PayoutDetailActivity.class)
                .putExtra("from_date", today.minusDays(13) + " 00:00:00").putExtra("to_date", today + " 00:00:00");
        // The same rotation steps run on both screens, since each has a from-date picker.
        for (ActivityController<? extends FragmentActivity> screen : Arrays.asList(Robolectric.buildActivity(PayoutsActivity.class).setup(),
                Robolectric.buildActivity(PayoutDetailActivity.class, detail).setup())) {
            screen.get().findViewById(R.id.txt_from).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // recreate() destroys and rebuilds the activity as a rotation does; the picker is
            // found again by its fragment tag in the new activity.
            screen.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) screen.get().getSupportFragmentManager()
                    .findFragmentByTag("From Date Picker")).getDialog();
            LocalDate day = today.minusDays(3);
            // DatePickerDialog counts months from 0, so getMonthValue() is reduced by one.
            picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The from field of the recreated screen must show the picked day in
            // LocalDate.toString() form.
            assertEquals(day.toString(), text(screen.get().findViewById(android.R.id.content), R.id.txt_from));
        }
    }
}
