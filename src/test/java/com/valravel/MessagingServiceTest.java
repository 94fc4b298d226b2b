/*
 * Drives the messaging service under Robolectric and checks what it does. A token given to the
 * service before login reaches the stub server once login happens. An incoming data message posts
 * a notification on the gps_food_partner channel that opens the Orders screen, and it starts a
 * looping sound. After a playback error the sound can start again once stopped. The tests read the
 * service's static media player field directly, so each test that starts sound ends with
 * stopMedia, leaving that field null for the next test.
 */
package com.valravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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

    /**
     * Builds and creates a new service instance on each call; the media player is a static field,
     * so separate instances share it, which the second message in the loop test relies on.
     */
    private static MyMessagingService service() {
        return Robolectric.buildService(MyMessagingService.class).create().get();
    }

    @Test
    public void newTokenIsSentWithNextLogin() {
        // The token is handed over before any login exists, so the check below shows it was kept
        // until login sent it.
        service().onNewToken("token-42");
        waitFor(LoginActivityTest.login("partner@valravel.test", "partner123")::isFinishing);
        // Reads the server's state under the server's lock, so the read cannot overlap the server
        // updating that state.
        synchronized (server) {
            assertEquals("token-42", server.state().getAsJsonObject("account").get("device_token").getAsString());
        }
    }

    @Test
    public void messageShowsNotificationAndLoopsSoundUntilStopped() {
        // Every media source reports a 1000 ms duration and no preparation delay, so sound starts
        // at once; still playing after 2500 ms of idling, more than two full passes, shows it
        // loops.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Bundle data = new Bundle();
        data.putString("message", "New order #15");
        // Only a message key is sent, so the title checked below is the app name.
        service().onMessageReceived(new RemoteMessage(data));

        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(MyMessagingService.NOTIFICATION_ID);
        assertEquals("gps_food_partner", notification.getChannelId());
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New order #15", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(OrdersActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Kept so the second message can be shown to reuse the same player instead of starting
        // another sound.
        MediaPlayer player = MyMessagingService.mMediaPlayer;
        assertTrue(player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(player.isPlaying());
        // The same bundle now also carries a title, and the notification reposted under the same
        // id must show it in place of the app name.
        data.putString("title", "Order #15 paid");
        service().onMessageReceived(new RemoteMessage(data));
        assertSame(player, MyMessagingService.mMediaPlayer);
        assertEquals("Order #15 paid", shadowOf(manager).getNotification(MyMessagingService.NOTIFICATION_ID)
                .extras.getString(Notification.EXTRA_TITLE));
        // The channel is expected to sound through Do Not Disturb.
        assertTrue(manager.getNotificationChannel("gps_food_partner").canBypassDnd());

        // stopMedia must both release the player, leaving its shadow in END, and clear the static
        // field.
        MyMessagingService.stopMedia();
        assertNull(MyMessagingService.mMediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void soundPlaysAgainAfterPlaybackErrorIsStopped() {
        ShadowMediaPlayer.MediaInfo failing = new ShadowMediaPlayer.MediaInfo(1000, 0);
        // The error fires 500 ms into the 1000 ms sound, so after 1000 ms of idling the player has
        // stopped on the error while the static field still holds it.
        failing.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        ShadowMediaPlayer.setMediaInfoProvider(source -> failing);
        Bundle data = new Bundle();
        data.putString("message", "New order #16");
        service().onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(MyMessagingService.mMediaPlayer.isPlaying());

        // Stopping clears the player that failed; with a healthy source, the next message must
        // then start sound again.
        MyMessagingService.stopMedia();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        service().onMessageReceived(new RemoteMessage(data));
        assertTrue(MyMessagingService.mMediaPlayer.isPlaying());
        MyMessagingService.stopMedia();
    }
}
