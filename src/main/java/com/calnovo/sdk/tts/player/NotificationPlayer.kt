/*
 * Builds the ongoing, low-priority text-to-speech notification with the article name as title and
 * the publication name as text, posts it through NotificationManagerCompat and returns it to the
 * caller.
 */
package com.calnovo.sdk.tts.player

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.calnovo.sdk.R

internal object NotificationPlayer {
    const val CHANNEL_ID = "com.calnovo.tts.1001"
    const val TAG = "ttsNotiPlayer"
    const val NOTIFICATION_ID = 1

    val CHANNEL_NAME_RES = R.string.zsdk_tts_channel_name
    val CHANNEL_DESCRIPTION_RES = R.string.zsdk_tts_channel_description

    private lateinit var notification: Notification

    fun create(context: Context, publicationName: String, articleName: String): Notification {
        val notificationManager = NotificationManagerCompat.from(context)
        notification = NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_voice_over)
            setContentTitle(articleName)
            setContentText(publicationName)
            setOngoing(true)
            setShowWhen(false)
            setPriority(NotificationCompat.PRIORITY_LOW)
        }.build()

        // Posting under the constant id 1 means each call replaces the notification shown by any
        // earlier call, and the stored field is overwritten as well.
        notificationManager.notify(NOTIFICATION_ID, notification)
        return notification
    }
}
