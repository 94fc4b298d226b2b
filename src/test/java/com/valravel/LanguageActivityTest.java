/*
 * Drives the language screen end to end against the stub server. It stores a login, opens the
 * language screen from the More tab of the main screen, picks Arabic and confirms. It then checks
 * the stored language and currency symbol and the restart intent. Finally it checks that both the
 * relaunched main screen and a screen opened afterwards show Arabic text and a right-to-left
 * layout. Helpers from EarningsActivityTest open the screens, and the teardown closes them.
 */
package com.valravel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valravel.common.data.Global;
import com.valravel.common.data.PrefConnect;
import com.valravel.ui.activity.changePassword.ChangePasswordActivity;
import com.valravel.ui.activity.language.LanguageActivity;
import com.valravel.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

public class LanguageActivityTest extends StubServerTest {

    /**
     * Held so the teardown can undo the change the Arabic choice makes to the process-wide default
     * locale.
     */
    private final Locale before = Locale.getDefault();

    @After
    public void closeScreens() {
        EarningsActivityTest.closeAll();
        Locale.setDefault(before);
    }

    @Test
    public void arabicIsStoredAndTheScreensReopenInArabic() {
        // The Arabic name from the stored login is kept to compare with the restaurant name shown
        // after the restart.
        String nameAr = storeLogin().getName_ar();
        LanguageActivity language = EarningsActivityTest.openFromMore(EarningsActivityTest.open(MainActivity.class, null),
                R.id.txt_language, LanguageActivity.class);
        language.findViewById(R.id.arabic).performClick();
        language.findViewById(R.id.bn_ok).performClick();
        assertEquals("ar", Global.getCurrentLanguage(language));
        // Choosing the language also rewrites the stored currency symbol, so both preferences are
        // checked.
        assertEquals("£", PrefConnect.readString(language, "currency_symbol", ""));

        // Confirming starts a new main screen. The clear-top check shows that the screens above it
        // in the stack are dropped.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Building the main screen from the captured intent replays the restart.
        MainActivity main = EarningsActivityTest.open(MainActivity.class, next);
        assertEquals(nameAr, ((TextView) main.findViewById(R.id.txt_rest_name)).getText().toString());
        assertEquals("الأعمال", ((TextView) main.findViewById(R.id.txt_header)).getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.getWindow().getDecorView().getLayoutDirection());

        // A screen opened after the restart is checked as well, so the language and direction hold
        // beyond the relaunched main screen.
        ChangePasswordActivity later = EarningsActivityTest.openFromMore(main, R.id.txt_change_password, ChangePasswordActivity.class);
        assertEquals("تغيير كلمة المرور", ((TextView) later.findViewById(R.id.btn_change_password)).getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, later.getWindow().getDecorView().getLayoutDirection());
    }
}
