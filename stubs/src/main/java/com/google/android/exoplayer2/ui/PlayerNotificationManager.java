// Stand-in for ExoPlayer (not served here): a plain stand-in of the media player, with only the
// members the article player calls. The player's notification: while it has a player it shows the
// adapter's title, text and picture in a notification of its channel.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.session.MediaSession;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;

public class PlayerNotificationManager {
    public interface MediaDescriptionAdapter {
        CharSequence getCurrentContentTitle(Player player);

        PendingIntent createCurrentContentIntent(Player player);

        CharSequence getCurrentContentText(Player player);

        default CharSequence getCurrentSubText(Player player) {
            return null;
        }

        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    private final Context context;
    private final String channelId;
    private final int notificationId;
    private final MediaDescriptionAdapter adapter;
    private final NotificationManager notificationManager;
    private Player player;
    private ControlDispatcher controlDispatcher;
    private MediaSession.Token mediaSessionToken;
    private int smallIconResourceId = android.R.drawable.ic_media_play;
    private boolean useChronometer;

    public PlayerNotificationManager(Context context, String channelId, int notificationId,
            MediaDescriptionAdapter adapter) {
        this.context = context.getApplicationContext();
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.adapter = adapter;
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static PlayerNotificationManager createWithNotificationChannel(Context context,
            String channelId, int channelName, int channelDescription, int notificationId,
            MediaDescriptionAdapter adapter) {
        NotificationChannel channel = new NotificationChannel(channelId, context.getString(channelName),
                NotificationManager.IMPORTANCE_LOW);
        if (channelDescription != 0) {
            channel.setDescription(context.getString(channelDescription));
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        return new PlayerNotificationManager(context, channelId, notificationId, adapter);
    }

    public void setPlayer(Player player) {
        this.player = player;
        if (player == null) {
            notificationManager.cancel(notificationId);
        } else {
            // The notification is posted here and rebuilt only by the bitmap callback. Unlike the
            // library, player state changes don't update it, so its texts and ongoing flag keep
            // their values from this moment.
            postNotification(adapter.getCurrentLargeIcon(player, this::postNotification));
        }
    }

    private void postNotification(Bitmap largeIcon) {
        if (player == null) {
            return;
        }
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(smallIconResourceId)
                .setContentTitle(adapter.getCurrentContentTitle(player))
                .setContentText(adapter.getCurrentContentText(player))
                .setSubText(adapter.getCurrentSubText(player))
                .setContentIntent(adapter.createCurrentContentIntent(player))
                .setLargeIcon(largeIcon)
                .setUsesChronometer(useChronometer)
                .setOngoing(player.isPlaying());
        if (mediaSessionToken != null) {
            builder.setStyle(new Notification.MediaStyle().setMediaSession(mediaSessionToken));
        }
        notificationManager.notify(notificationId, builder.build());
    }

    public void setControlDispatcher(ControlDispatcher controlDispatcher) {
        this.controlDispatcher = controlDispatcher;
    }

    public void setMediaSessionToken(MediaSession.Token token) {
        mediaSessionToken = token;
    }

    public void setSmallIcon(int smallIconResourceId) {
        this.smallIconResourceId = smallIconResourceId;
    }

    public void setUseChronometer(boolean useChronometer) {
        this.useChronometer = useChronometer;
    }

    /**
     * These three setters are ignored, and the notification gets no action buttons at all, so the
     * stored control dispatcher is never called. The library shows play, pause and skip buttons
     * that act through it.
     */
    public void setUseStopAction(boolean useStopAction) {
    }

    public void setFastForwardIncrementMs(long fastForwardMs) {
    }

    public void setRewindIncrementMs(long rewindMs) {
    }
}
