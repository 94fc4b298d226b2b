package com.valravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.valravel.common.data.fcm.MyMessagingService;
import com.valravel.ui.activity.orders.OrdersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

public class MessagingServiceTest extends StubServerTest {

    private static MyMessagingService service() {
        return Robolectric.buildService(MyMessagingService.class).create().get();
    }

    @Test
    public void newTokenIsSentWithNextLogin() {
        service().onNewToken("token-42");
        waitFor(LoginActivityTest.login("partner@valravel.test", "partner123")::isFinishing);
        synchronized (server) {
            assertEquals("token-42", server.state().getAsJsonObject("account").get("device_token").getAsString());
        }
    }

    @Test
    public void messageShowsNotificationAndLoopsSoundUntilStopped() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Bundle data = new Bundle();
        data.putString("message", "New order #15");
        service().onMessageReceived(new RemoteMessage(data));

        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(MyMessagingService.NOTIFICATION_ID);
        assertEquals("gps_food_partner", notification.getChannelId());
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New order #15", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(OrdersActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        MediaPlayer player = MyMessagingService.mMediaPlayer;
        assertTrue(player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(player.isPlaying());

        MyMessagingService.stopMedia();
        assertNull(MyMessagingService.mMediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
