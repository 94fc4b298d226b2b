package com.valravel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltelio.food.common.Common;
import com.valravel.common.data.Const;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs the app under Robolectric (its host here) from the manifest's launcher, past the
 * splash, and saves each screen it reaches as target/start-<Screen>.png. Not part of the test run.
 * -Dstub.api / -Dstub.socket point it at a running stub server; -Dstub.login=email:password also logs in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w600dp-h1024dp-hdpi")
public class AppStart {

    /** Runs before the Application, which builds the socket from Common.SOCKET_URL, is created. */
    @BeforeClass
    public static void pointAtStub() {
        if (System.getProperty("stub.api") != null) {
            Common.PARTNER_BASE_URL = System.getProperty("stub.api");
            Const.API_BASE_URL = Common.PARTNER_BASE_URL;
        }
        if (System.getProperty("stub.socket") != null) Common.SOCKET_URL = System.getProperty("stub.socket");
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        screen = show(next(app));
        String login = System.getProperty("stub.login");
        if (login != null && screen.getClass().getSimpleName().equals("LoginActivity")) {
            String[] parts = login.split(":", 2);
            ((EditText) screen.findViewById(R.id.et_mobile_number)).setText(parts[0]);
            screen.findViewById(R.id.btn_continue).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_password)).setText(parts[1]);
            dialog.findViewById(R.id.btn_login).performClick();
            long end = System.currentTimeMillis() + 10000;
            while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            screen = show(next(app));
        }
        // The last idle loop, about 10 s: the clock runs (the main screen's entrance animation ends and
        // the Business tab loads), and an order placed on the stub meanwhile shows its dialog.
        android.app.Dialog seen = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != seen && dialog.findViewById(R.id.txt_message) != null) {
                System.out.println("New order dialog: " + ((TextView) dialog.findViewById(R.id.txt_message)).getText());
            }
            seen = dialog;
            Thread.sleep(20);
        }
        show(screen);
    }

    private static Activity next(Application app) throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen was started");
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static Activity show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Two frames, each stamped with its time as a device does before it draws: the first starts the
        // layout animations (the report cards' fade-in), the second is drawn once they have run.
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        for (int frame = 0; frame < 2; frame++) {
            if (frame == 1) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            bitmap.eraseColor(Color.TRANSPARENT);
            root.draw(new Canvas(bitmap));
        }
        String file = "target/start-" + screen.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " (" + file + ")");
        return screen;
    }
}
