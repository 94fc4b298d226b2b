/*
 * Tests the earnings screen's three pages (daily, weekly and monthly tabs) against the stub's
 * seeded orders. orders() sums count, bill total and offer discounts for an inclusive day range,
 * optionally for one status. pickDay opens the screen through the More tab, selects a tab, picks a
 * day and waits for the expected total; assertPeriod then checks the period texts and the bar
 * chart. The class also holds open, openFromMore and closeAll, which other test classes use so
 * every screen they build is destroyed after each test.
 */
package com.valravel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valravel.ui.activity.earnings.EarningsActivity;
import com.valravel.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EarningsActivityTest extends StubServerTest {

    /** Days of seeded orders (the stub moves the newest to today): one with an offer, one in another week and month than today. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    /**
     * Computed once when the class loads, relative to the current date.
     */
    private static final LocalDate OFFER_DAY = LocalDate.now().minusDays(29), DAY = LocalDate.now().minusDays(33);

    @Test
    public void dailyTabShowsTheDaysEarningsAndIncentives() {
        // Status 7 orders on OFFER_DAY give the expected total (index 1) and incentive (index 2).
        double[] done = orders(OFFER_DAY, OFFER_DAY, 7);
        // Amounts show as "£ \t" followed by two decimals, e.g. 12.5 shows as "£ \t12.50".
        View page = pickDay(0, OFFER_DAY, "£ \t" + money(done[1]));
        assertEquals("£ \t" + money(done[2]), text(page, R.id.txt_incentive));
    }

    @Test
    public void weeklyTabShowsTheWeeksTotalsAndBars() {
        // Steps back to the Monday of DAY's week: getValue() is 1 for Monday, so a Friday (5) goes
        // back 4 days.
        LocalDate monday = DAY.minusDays(DAY.getDayOfWeek().getValue() - 1);
        assertPeriod(1, monday, monday.plusDays(6), R.string.earn_week_total);
    }

    @Test
    public void monthlyTabShowsTheMonthsTotalsAndBars() {
        LocalDate first = DAY.withDayOfMonth(1);
        // The month's last day is the first plus one month minus one day, so a 30-day month gives
        // the 1st through the 30th.
        assertPeriod(2, first, first.plusMonths(1).minusDays(1), R.string.earn_month_total);
    }

    private void assertPeriod(int tab, LocalDate from, LocalDate to, int totalText) {
        double[] all = orders(from, to), done = orders(from, to, 7), cancelled = orders(from, to, 10);
        View page = pickDay(tab, DAY, "£ \t" + money(all[1]));
        // The count comes back as a double and is cast to int, so the text shows "3" and not
        // "3.0".
        assertEquals(page.getContext().getString(totalText, String.valueOf((int) all[0])), text(page, R.id.txt_total_collect_desc));
        assertEquals("£ \t" + money(done[1]), text(page, R.id.txt_incentive));
        assertEquals(page.getContext().getString(R.string.earn_orders_summary, String.valueOf((int) done[0]),
                String.valueOf((int) cancelled[0]), "£ \t" + money(cancelled[1])), text(page, R.id.txt_incentives_desc));
        BarChart chart = page.findViewById(R.id.chart);
        // One bar per day, inclusive of both ends: 7 for a week, 28 to 31 for a month.
        assertEquals(to.toEpochDay() - from.toEpochDay() + 1, chart.getData().getDataSet().getEntryCount());
        double bars = 0;
        for (BarEntry e : chart.getData().getDataSet().getEntries()) bars += e.getY();
        // The bars' values must add up to the period's bill total, within 0.01 to allow for double
        // rounding.
        assertEquals(all[1], bars, 0.01);
    }

    /** More tab → Earnings → the tab → Change date → day; returns the page once it shows the total expected. */
    private View pickDay(int tab, LocalDate day, String total) {
        storeLogin();
        EarningsActivity activity = openFromMore(open(MainActivity.class, null),
                R.id.txt_earnings, EarningsActivity.class);
        ((TabLayout) activity.findViewById(R.id.titleTabs)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id plus ":" plus
        // the position, which is how the selected tab's fragment is found.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
        View page = fragment.getView();
        waitFor(() -> !text(page, R.id.txt_total_collected).isEmpty());
        // The daily page is opened by its date text, the others by their button; both open the picker.
        page.findViewById(tab == 0 ? R.id.txt_date : R.id.btn_change_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Date Picker")).getDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date text starts with the day zero-padded to two digits, e.g. the 7th shows as "07".
        assertEquals(String.format(Locale.US, "%02d", day.getDayOfMonth()), text(page, R.id.txt_date).substring(0, 2));
        waitFor(() -> total.equals(text(page, R.id.txt_total_collected)));
        return page;
    }

    /** Main screen → More tab → the entry with id → the screen it starts. */
    static <T extends Activity> T openFromMore(MainActivity main, int id, Class<T> screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_more);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(id).performClick();
        // The tapped entry only records the intent it started; open() builds the screen from it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return open(screen, next);
    }

    /** Builds and starts a screen; closeAll() ends it after the test, so it leaves no EventBus subscriber behind. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Recorded before the screen is returned, so even a test that fails right after still has
        // it destroyed by closeAll.
        OPENED.add(0, controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    static void closeAll() {
        // Each controller is taken through pause, stop and destroy in list order, then the list is
        // emptied for the next test.
        OPENED.forEach(controller -> controller.pause().stop().destroy());
        OPENED.clear();
    }

    /** {count, bill total, offer discounts} of the stub's orders placed from..to, with the status if one is given. */
    private static double[] orders(LocalDate from, LocalDate to, int... statuses) {
        double[] out = new double[3];
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                LocalDate day = LocalDate.parse(o.get("ordered_on").getAsString().substring(0, 10));
                int status = o.get("status").getAsInt();
                // Only the first status given is used; with none, orders of every status are
                // counted.
                if (day.isBefore(from) || day.isAfter(to) || (statuses.length > 0 && statuses[0] != status)) continue;
                out[0]++;
                // bill_amount and offer_discount are JSON strings, so they are parsed as doubles
                // before being summed.
                out[1] += Double.parseDouble(o.get("bill_amount").getAsString());
                out[2] += Double.parseDouble(o.get("offer_discount").getAsString());
            }
        }
        return out;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
