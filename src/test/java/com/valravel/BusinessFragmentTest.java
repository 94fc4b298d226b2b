/*
 * Tests the main screen's Business tab against the stub server. Expected figures are counted
 * straight from the server's JSON orders by count() and compared with the texts the tab shows.
 * openBusinessTab stores a login, builds MainActivity, idles the main looper and then reads the
 * fragment in R.id.frame. pick and row drive the UI in a fixed order: tap, idle the looper, read
 * the latest dialog or holder. Every read of the server state holds the server's monitor, as all
 * state access in these tests does.
 */
package com.valravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valravel.ui.activity.main.MainActivity;
import com.valravel.ui.activity.payoutDetails.PayoutDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.function.IntPredicate;

/** The main screen's first tab, Business, with the stub server answering. */
public class BusinessFragmentTest extends StubServerTest {


    /**
     * JUnit makes a new instance for each test method, so each test takes the date when its
     * instance is built and compares against that day throughout.
     */
    private final LocalDate today = LocalDate.now();

    /** Opens the main screen as the app does after login and returns the Business tab's view. */
    private View openBusinessTab() {
        storeLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds of looper time let posted and delayed work from setup run before the
        // fragment's view is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return main.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
    }

    /** Orders of the stub's state placed from..to whose status passes. */
    static int count(LocalDate from, LocalDate to, IntPredicate status) {
        int n = 0;
        // Holds the server's monitor for the whole walk, so the orders array is not read while
        // other code holding the same lock changes it.
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                // Only the first ten characters are parsed, so ordered_on must start with a
                // yyyy-MM-dd date and any time after it is ignored; a shorter string throws.
                LocalDate d = LocalDate.parse(o.get("ordered_on").getAsString().substring(0, 10));
                // Both bounds are inclusive: with from equal to to, exactly that one day's orders
                // are counted.
                if (!d.isBefore(from) && !d.isAfter(to) && status.test(o.get("status").getAsInt())) n++;
            }
        }
        return n;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a date field and sets the day in the picker it opens. */
    static DatePickerDialog pick(View root, int field, LocalDate day) {
        root.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog takes a zero-based month while LocalDate's is one-based, so a day in
        // March (3) is set as month 2.
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the positive button lets the work the date listener posts run before the
        // caller reads the fields.
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    /** Scrolls the list to row i as a user would and returns the row's view once it is laid out. */
    static View row(RecyclerView list, int i) {
        // Scrolling before the adapter holds row i would point past its end, so this waits until
        // the item count exceeds i.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.scrollToPosition(i);
        waitFor(() -> {
            // Each poll advances the looper 20 ms so the scroll's layout pass can run; the holder
            // stays null until the row is laid out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void businessFiguresForRange() {
        View v = openBusinessTab();
        // The order total is empty until the first figures arrive, so the asserts below wait for
        // it.
        waitFor(() -> text(v, R.id.txt_order).length() > 0);
        assertEquals(today.toString(), text(v, R.id.txt_from));
        assertEquals(String.valueOf(count(today, today, s -> true)), text(v, R.id.txt_order));
        // Status 10 is the value counted against the txt_reject_order figure.
        assertEquals(String.valueOf(count(today, today, s -> s == 10)), text(v, R.id.txt_reject_order));

        LocalDate weekStart = today.minusDays(6);
        DatePickerDialog picker = pick(v, R.id.txt_from, weekStart);
        // The picker's max date must not lie after now, so no future day can be picked.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        v.findViewById(R.id.txt_apply).performClick();
        // today minus six through today is a seven-day inclusive range; the wait ends once the
        // total equals that count.
        waitFor(() -> text(v, R.id.txt_order).equals(String.valueOf(count(weekStart, today, s -> true))));
        RecyclerView payouts = v.findViewById(R.id.recycler_payout);
        View row = row(payouts, 0);
        assertEquals(1, payouts.getAdapter().getItemCount());
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("MMM d", Locale.ENGLISH);
        // The payout row's label is both range ends in "MMM d" English form joined by " - ".
        assertEquals(weekStart.format(shown) + " - " + today.format(shown), text(row, R.id.tv_date));
        assertEquals(v.getContext().getString(R.string.payment) + "Pending", text(row, R.id.tv_status));

        row.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayoutDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the range start as yyyy-MM-dd followed by " 00:00:00".
        assertEquals(weekStart + " 00:00:00", detail.getStringExtra("from_date"));

        pick(v, R.id.txt_from, today.minusDays(100));
        pick(v, R.id.txt_to, today.minusDays(90));
        v.findViewById(R.id.txt_apply).performClick();
        // The test expects no orders between 100 and 90 days ago, so the empty view shows, the
        // total reads "0" and the payout list is hidden.
        waitFor(() -> v.findViewById(R.id.txt_no_order).getVisibility() == View.VISIBLE);
        assertEquals("0", text(v, R.id.txt_order));
        assertEquals(View.GONE, payouts.getVisibility());
    }

    @Test
    public void dashboardCardsFlipPeriods() {
        View v = openBusinessTab();
        RecyclerView cards = v.findViewById(R.id.rv_orders_item);
        // getDayOfWeek().getValue() runs from 1 (Monday) to 7, so a Wednesday (3) steps back 2
        // days to reach Monday; first is the first of the current month.
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1), first = today.withDayOfMonth(1);
        // Each row holds the previous period's from and to, then the current period's; pass p
        // reads indices 2p and 2p+1, so p = 0 checks the previous period and p = 1 the current.
        LocalDate[][] periods = {{today.minusDays(1), today.minusDays(1), today, today},
                {monday.minusDays(7), monday.minusDays(1), monday, today},
                {first.minusMonths(1), first.minusDays(1), first, today}};
        int[][] labels = {{R.string.yesterday, R.string.today}, {R.string.last_week, R.string.this_week},
                {R.string.last_month, R.string.this_month}};
        String orders = v.getContext().getString(R.string.orders);
        for (int i = 0; i < 3; i++) {
            View card = row(cards, i);
            for (int p = 0; p < 2; p++) {
                LocalDate from = periods[i][2 * p], to = periods[i][2 * p + 1];
                assertEquals(v.getContext().getString(labels[i][p]), text(card, R.id.tv_days));
                assertEquals(count(from, to, s -> true) + orders, text(card, R.id.txt_total_ord));
                assertEquals(count(from, to, s -> s == 10) + orders, text(card, R.id.txt_cancel_ord));
                // The switch flips the card to its other period before the next pass checks it.
                card.findViewById(R.id.iv_switch).performClick();
            }
        }
    }

    /**
     * The device turns while the from picker is open and then a day is picked. The main screen puts a new Business tab in
     * place of the restored one, so the day reaches the restored tab, which must take it without failing.
     */
    @Test
    public void datePickerAcrossRotation() {
        storeLogin();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.get().findViewById(R.id.txt_from).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity while the picker's DialogFragment is
        // showing, and the fragment manager restores the dialog under its tag.
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) main.get().getSupportFragmentManager()
                .findFragmentByTag("From Date Picker")).getDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The only check is that the restored dialog closes after the positive button without
        // throwing.
        assertFalse(picker.isShowing());
    }
}
