/*
 * Receives Firebase push messages, stores the device token, and for each data message raises a
 * high-priority notification that opens the orders screen while looping a bundled ringtone. The
 * ringtone player is a static field guarded by the shared Const.NOTIFICATION flag: the first
 * message creates and starts it, later messages leave it playing, and only stopMedia() stops it
 * and clears the flag. Each notification uses the same ID, so a newer message replaces the one
 * shown.
 */
package com.valravel.common.data.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.valravel.R;
import com.valravel.common.data.Const;
import com.valravel.common.data.PrefConnect;
import com.valravel.ui.activity.orders.OrdersActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

/**
 * Push notification Service
 */
public class MyMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Used as the notify ID, so each message replaces the previous notification; the builder also
     * gets it as a channel string, which setChannelId later overrides.
     */
    public static final int NOTIFICATION_ID = 1000;
    public static MediaPlayer mMediaPlayer;
    PendingIntent pIntent;
    /**
     * The only channel this service creates on Android O and later; the builder is pointed at it
     * explicitly.
     */
    String NOTIFICATION_CHANNEL_ID = "gps_food_partner";
    String requestId;
    private static final String GROUP_KEY = "com.gps.food.GROUP_KEY";


    @Override
    public void onNewToken(String fcm) {
        super.onNewToken(fcm);
        // Saved under the key "fcm" each time Firebase issues a new token.
        PrefConnect.writeString(this, "fcm", fcm);
    }

    /**
     * Stops and releases the shared ringtone player and clears Const.NOTIFICATION so a later
     * message can start sound again; does nothing when there is no player.
     */
    public static void stopMedia() {
        try {
            if (mMediaPlayer != null) {
                Const.NOTIFICATION = false;
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData() != null) {
            sendNotification(remoteMessage.getData().get("message"), remoteMessage.getData().get("title"));
            // Stored only after the notification is built, and sendNotification does not read it.
            requestId = remoteMessage.getData().get("request_id");
        }
    }

    private void sendNotification(String msg, String title) {
        // Records in preferences, under the key "request", that a request arrived.
        PrefConnect.writeString(getApplicationContext(), "request", "1");
        Intent intent = new Intent(this, OrdersActivity.class);
        intent.putExtra("from_notification", "1");
        // Clears any existing task so that tapping the notification starts the orders screen
        // fresh, with its parent stack rebuilt by TaskStackBuilder.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; with request code
        // 0, each message updates the same PendingIntent.
        pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Points at the bundled raw ringtone through the package's android.resource URI.
        Uri ringtoneName = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.unwavering);

        try {
            // Kept static so stopMedia() can stop the sound from outside this service. While the
            // sound is on, the playing player is kept.
            if (!Const.NOTIFICATION)
                mMediaPlayer = MediaPlayer.create(getApplicationContext(), ringtoneName);
            // Restart the ringtone each time it finishes, until stopMedia() is called
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                        mMediaPlayer.start();
                        mMediaPlayer.isLooping();
                    }
                }
            });

            // Starting the player and setting the flag together keeps a second message from
            // restarting a sound that is already playing.
            if (mMediaPlayer != null && !Const.NOTIFICATION) {
                mMediaPlayer.start();
                Const.NOTIFICATION = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,"GPS Notifications", importance);
            if (notificationManager != null) {
                // Every existing channel of the app is deleted before this one is created, so only
                // this channel remains.
                List<NotificationChannel> channels = notificationManager.getNotificationChannels();
                if (channels != null) {
                    for (int i = 0; i < channels.size(); i++) {
                        notificationManager.deleteNotificationChannel(channels.get(i).getId());
                    }
                }
            }
            mChannel.setDescription(" " );
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setBypassDnd(true);

            mChannel.enableVibration(true);
            // The pattern is in milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationManager.createNotificationChannel(mChannel);
        }

        builder = new NotificationCompat.Builder(this, String.valueOf(NOTIFICATION_ID));
        Notification notification = builder.setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setSubText(msg)
                .setContentTitle(title != null ? title : getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setGroup(GROUP_KEY)
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .setContentIntent(pIntent)
                .setSmallIcon(R.drawable.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true)
                .setColorized(true)
                .setAutoCancel(true)
                .build();

        notificationManager.notify(NOTIFICATION_ID, notification);
    }

}
