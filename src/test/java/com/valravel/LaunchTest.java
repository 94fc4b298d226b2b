/*
 * Checks where the splash screen leads. afterSplash builds the splash activity, runs three seconds
 * of main-looper time and returns the first activity the application was asked to start. The first
 * two tests compare that activity with the login or the main screen, depending on whether
 * storeLogin ran first. The third test leaves the splash screen before any time passes.
 */
package com.valravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valravel.ui.activity.login.LoginActivity;
import com.valravel.ui.activity.main.MainActivity;
import com.valravel.ui.activity.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class LaunchTest extends StubServerTest {

    private Intent afterSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the paused main looper by three seconds of virtual time, so any delayed
        // navigation that the splash screen posted runs inside the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherOpensLoginWithoutStoredLogin() {
        assertEquals(LoginActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void launcherOpensMainWithStoredLogin() {
        storeLogin();
        Intent next = afterSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With a stored login, the main screen is started with the "Flag" extra set to "1".
        assertEquals("1", next.getStringExtra("Flag"));
    }

    @Test
    public void backOnSplashOpensNothingLater() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back is pressed and the activity is destroyed before the looper advances. The null
        // result shows that the pending navigation never starts an activity.
        splash.get().getOnBackPressedDispatcher().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
