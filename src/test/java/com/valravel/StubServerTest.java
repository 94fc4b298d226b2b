package com.valravel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.caltelio.food.common.Common;
import com.google.gson.Gson;
import com.valravel.app.App;
import com.valravel.common.data.Const;
import com.valravel.models.LoginResponse;
import com.valravel.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that talk to the stub partner backend: starts it on free loopback ports and points
 * the app's URLs at it before the Application (which opens the socket) is created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0, 0);
        Common.PARTNER_BASE_URL = server.baseUrl();
        Common.SOCKET_URL = server.socketUrl();
        Const.API_BASE_URL = Common.PARTNER_BASE_URL;
    }

    /**
     * Each test is a fresh app process: screens left open by an earlier test must not get this test's
     * events, so the process-wide default EventBus starts anew.
     */
    @Before
    public void freshEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the screen's snackbar reads expected, then lets it time out so the next one can show. */
    public static void assertSnackbar(Activity activity, String expected) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            return text != null && expected.contentEquals(text.getText());
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Stores the seeded account's login as LoginImpl does after a successful login. */
    protected static LoginResponse storeLogin() {
        LoginResponse login;
        synchronized (server) {
            login = new Gson().fromJson(server.state().get("account"), LoginResponse.class);
        }
        App.getInstance().getmDaoSession().getLoginResponseDao().insertOrReplace(login);
        return login;
    }
}
