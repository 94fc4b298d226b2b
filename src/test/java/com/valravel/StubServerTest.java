package com.valravel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caltelio.food.common.Common;
import com.google.gson.Gson;
import com.valravel.app.App;
import com.valravel.common.data.Const;
import com.valravel.models.LoginResponse;
import com.valravel.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
