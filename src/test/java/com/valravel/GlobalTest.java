/*
 * Checks the static helpers in Global under Robolectric: the label lookups for delivery type and
 * order status, and the date and decimal formatting. The label lookups read strings through the
 * application context. The date test changes the JVM-wide default locale, and the after-hook puts
 * it back.
 */
package com.valravel;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.valravel.common.data.Global;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GlobalTest {
    /**
     * Captured when the test instance is built, before the test body runs, so restore() can reset
     * the default even after the date test switches it to Arabic.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(locale);
    }

    /** The labels the order rows show per delivery type and status, and "" for codes without one. */
    @Test
    public void deliveryTypeAndStatusLabels() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("Door delivery", Global.getDeliveryType(c, 1));
        assertEquals("Pickup", Global.getDeliveryType(c, 2));
        assertEquals("Dining", Global.getDeliveryType(c, 3));
        // Code 0 has no delivery-type label, so the lookup falls through to the empty string;
        // status code 1 below behaves the same way.
        assertEquals("", Global.getDeliveryType(c, 0));
        assertEquals("Food prepared", Global.getStatus(c, 2));
        assertEquals("Food delivered", Global.getStatus(c, 6));
        assertEquals("Order completed", Global.getStatus(c, 7));
        assertEquals("Order cancelled", Global.getStatus(c, 10));
        assertEquals("", Global.getStatus(c, 1));
    }

    /** Server dates are reformatted with English digits whatever the device locale; bad input is kept, null gives "". */
    @Test
    public void dateAndAmountFormatting() {
        // An Arabic default locale would otherwise give non-Latin digits and names. The English
        // expectations below show that the formatter fixes its own locale.
        Locale.setDefault(new Locale("ar"));
        assertEquals("Mon, Jun 30, 08:05 PM", Global.getDateFromString("2025-06-30 20:05", "yyyy-MM-dd HH:mm", "EEE, MMM d, hh:mm a"));
        assertEquals("soon", Global.getDateFromString("soon", "yyyy-MM-dd HH:mm", "hh:mm a"));
        assertEquals("", Global.getDateFromString(null, "yyyy-MM-dd HH:mm", "hh:mm a"));
        // 12.5 comes back padded to two decimal places.
        assertEquals("12.50", Global.setDecimalFormat(12.5));
    }
}
