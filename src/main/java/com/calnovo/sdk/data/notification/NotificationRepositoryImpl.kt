/*
 * Builds and posts the download subsystem's notifications on one channel, each kind under its own
 * fixed ID, so showing a kind again replaces its earlier notification and dismissing cancels by
 * ID. The progress notification is the only stateful part: showProgressNotification creates a
 * builder with a custom RemoteViews layout and keeps it in a field, and updateProgressNotification
 * rebuilds from that same builder. Call showProgressNotification before
 * updateProgressNotification; until then the builder is null and no progress is written. Tap
 * actions come from PendingIntents exposed by the SDK engine and are attached only when the engine
 * provides one.
 */
package com.calnovo.sdk.data.notification

import android.annotation.SuppressLint
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.repository.NotificationRepository

/**
 * Abstraction for displaying notifications on the OS.
 */
internal class NotificationRepositoryImpl(private val application: Application) : NotificationRepository {

    /**
     * Fetched on first use; on Android O and later the init block touches it at construction time.
     */
    private val notificationManager: NotificationManager by lazy {
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private var progressNotification: Notification? = null
    private var progressNotificationBuilder: NotificationCompat.Builder? = null

    /**
     * From Android O notifications must name a channel, so the channel is created here before any
     * builder uses CHANNEL_ID; on older versions the channel ID passed to the builders is ignored.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, "calnovo", NotificationManager.IMPORTANCE_DEFAULT)
            // Vibration and sound are turned off so the frequent progress re-posts stay silent,
            // and public visibility lets the content show on the lock screen.
            channel.enableVibration(false)
            channel.setSound(null, null)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Create and return the notification that is displayed when the download subsystem is starting.
     */
    override fun getStartingNotification() : Notification {

        // This notification is only built and returned, not posted, so the caller decides how to
        // show it; auto-cancel removes it when tapped.
        val startingNotificationBuilder = NotificationCompat.Builder(application, CHANNEL_ID)
        startingNotificationBuilder.setSmallIcon(R.drawable.zsdk_ic_stat_zno_icon_5)
        startingNotificationBuilder.setContentTitle(application.getString(R.string.zsdk_download_starting))
        startingNotificationBuilder.setAutoCancel(true)

        return startingNotificationBuilder.build()
    }

    /**
     * Display the notification that says that we are actively downloading an issue.
     */
    @SuppressLint("RestrictedApi")
    override fun showProgressNotification(issueName: String, publicationName: String, coverImage: String, current: Int, total: Int) {

        // A fresh builder replaces any earlier one, and updateProgressNotification later reads
        // this field.
        progressNotificationBuilder = NotificationCompat.Builder(application, CHANNEL_ID)
        progressNotificationBuilder?.setContentTitle(publicationName)

        val contentsView = RemoteViews(application.packageName, R.layout.zsdk_custom_notification)

        // Every notification here uses request code 0 with FLAG_UPDATE_CURRENT, so PendingIntents
        // whose Intents compare equal share one entry and the newest extras replace the older
        // ones.
        CalnovoPro.sdk().engine.downloadProgressPendingIntent?.let { intent ->
            progressNotificationBuilder?.setContentIntent(PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        }

        progressNotificationBuilder?.setSmallIcon(R.drawable.zsdk_sys_download)
        progressNotificationBuilder?.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        progressNotificationBuilder?.setCustomContentView(contentsView)

        // getContentView() returns the custom view set just above, which is why the SuppressLint
        // for the restricted API is needed; example: publication "Weekly" and issue "Issue 12"
        // give the title "Weekly: Issue 12".
        progressNotificationBuilder?.getContentView()?.setTextViewText(R.id.tv_title, "%s: %s".format(publicationName, issueName))
        progressNotificationBuilder?.getContentView()?.setTextViewText(R.id.tv_text, application.getString(R.string.zsdk_download_in_progress))
        progressNotificationBuilder?.getContentView()?.setTextViewText(R.id.tv_progress, "%d%%".format(0))
        // The bar has a maximum of 100 so the progress percent can be passed to it directly; it
        // starts at 0.
        progressNotificationBuilder?.getContentView()?.setProgressBar(R.id.progress_bar, 100, 0, false)

        // The counter appears only for a batch, for example current 2 and total 5 gives "2/5";
        // with a single download the layout's own content for tv_total is left unchanged.
        if (total > 1) {
            progressNotificationBuilder?.getContentView()?.setTextViewText(R.id.tv_total, "%d/%d".format(current, total))
        }

        // The notification is posted before the cover loads so progress shows without waiting on
        // the image download.
        progressNotification = progressNotificationBuilder?.build()
        notificationManager.notify(PROGRESS_NOTIFICATION_ID, progressNotification)

        // use Glide to load the cover image into the notification
        NotificationTarget(
            application, R.id.iv_cover_image,
            contentsView, progressNotification,
            PROGRESS_NOTIFICATION_ID
        ).also { target ->
            Glide.with(application).asBitmap().let { glideRequest ->
                glideRequest.load(coverImage)
                // The load is asynchronous; when the bitmap arrives, NotificationTarget sets it
                // into contentsView and posts again under the progress ID, and because the builder
                // holds the same contentsView, later builds also carry the cover.
                glideRequest.into(target)
            }
        }
    }

    /**
     * Update an existing progress notification with the current status.
     */
    @SuppressLint("RestrictedApi")
    override fun updateProgressNotification(progressPercent: Int, total: Int, extra: Int) {
        // Only the bar and the percentage text change, for example 42 gives a bar at 42 of 100 and
        // the text "42%"; the value is used as given, without clamping.
        val notification = progressNotificationBuilder?.let { builder ->
            builder.getContentView()?.setProgressBar(R.id.progress_bar, 100, progressPercent, false)
            builder.getContentView()?.setTextViewText(R.id.tv_progress, "%d%%".format(progressPercent))
            builder.build()
        }

        // Reposting under the same ID updates the visible progress notification in place instead
        // of adding a new one.
        notificationManager.notify(PROGRESS_NOTIFICATION_ID, notification)
    }

    /**
     * Get rid of all the notifications that have been raised.
     */
    override fun dismissNotifications() {
        // Cancels only the four IDs owned by this class; other notifications of the app are left
        // alone.
        notificationManager.cancel(PROGRESS_NOTIFICATION_ID)
        notificationManager.cancel(DOWNLOAD_NOTIFICATION_ID)
        notificationManager.cancel(ERROR_NOTIFICATION_ID)
        notificationManager.cancel(PAUSED_NOTIFICATION_ID)
    }

    /**
     * Get rid of the notification that says we're currently actively downloading.
     */
    override fun dismissProgressNotification() {
        notificationManager.cancel(PROGRESS_NOTIFICATION_ID)
    }

    /**
     * Get rid of the notification that says that an error notification was displayed.
     */
    override fun dismissErrorNotification() {
        notificationManager.cancel(ERROR_NOTIFICATION_ID)
    }

    /**
     * Get rid of the notification that says that the download has paused.
     */
    override fun dismissPausedNotification() {
        notificationManager.cancel(PAUSED_NOTIFICATION_ID)
    }

    /**
     * Display a notification to the user that indicates that the downloads have completed.
     */
    override fun showDownloadCompletedNotification(downloadCount: Int) {
        // Auto-cancel removes this notification when the user taps it.
        val completionNotification = NotificationCompat.Builder(application, CHANNEL_ID)
        completionNotification.setSmallIcon(R.drawable.zsdk_ic_notification)
        completionNotification.setContentTitle(application.getString(R.string.zsdk_download_complete))
        // downloadCount fills the format argument of the completion string.
        completionNotification.setContentText(application.getString(R.string.zsdk_issues_completed, downloadCount))
        completionNotification.setAutoCancel(true)

        CalnovoPro.sdk().engine.downloadCompletedPendingIntent?.let { intent ->
            completionNotification.setContentIntent(PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        }

        notificationManager.notify(DOWNLOAD_NOTIFICATION_ID, completionNotification.build())
    }

    /**
     * Display a notification to the user that indicates that an error has occurred.
     */
    override fun showErrorNotification() {
        // No auto-cancel is set, so this notification stays after a tap until
        // dismissErrorNotification or dismissNotifications cancels it.
        val errorNotification = NotificationCompat.Builder(application, CHANNEL_ID)
        errorNotification.setSmallIcon(R.drawable.zsdk_ic_cancel)
        errorNotification.setContentTitle(application.getString(R.string.zsdk_download_failed))
        errorNotification.setContentText(application.getString(R.string.zsdk_download_error_msg))

        CalnovoPro.sdk().engine.downloadErrorPendingIntent?.let { intent ->
            errorNotification.setContentIntent(PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        }

        notificationManager.notify(ERROR_NOTIFICATION_ID, errorNotification.build())
    }

    /**
     * Show a notification to let the user know that the download has paused because the device has no internet access.
     */
    override fun showPausedNoConnectionNotification() {
        // Both paused notifications post under PAUSED_NOTIFICATION_ID, so this one and the
        // mobile-data variant replace each other, and neither auto-cancels.
        val noConnectionNotification = NotificationCompat.Builder(application, CHANNEL_ID)
        noConnectionNotification.setSmallIcon(R.drawable.zsdk_ic_pause)
        noConnectionNotification.setContentTitle(application.getString(R.string.zsdk_download_paused))
        noConnectionNotification.setContentText(application.getString(R.string.zsdk_connection_error_message))

        CalnovoPro.sdk().engine.downloadPausedNoInternetPendingIntent?.let { intent ->
            noConnectionNotification.setContentIntent(PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        }

        notificationManager.notify(PAUSED_NOTIFICATION_ID, noConnectionNotification.build())
    }

    /**
     * Show a notification to let the user know that the download has paused because only data allowed network is in play.
     */
    override fun showPausedNoDataNotification() {
        val noDataNotification = NotificationCompat.Builder(application, CHANNEL_ID)
        noDataNotification.setSmallIcon(R.drawable.zsdk_ic_pause)
        noDataNotification.setContentTitle(application.getString(R.string.zsdk_download_paused))
        noDataNotification.setContentText(application.getString(R.string.zsdk_download_using_data_not_allowed))

        CalnovoPro.sdk().engine.downloadPausedMobileDataPendingIntent?.let { intent ->
            noDataNotification.setContentIntent(PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        }

        notificationManager.notify(PAUSED_NOTIFICATION_ID, noDataNotification.build())
    }

    companion object {
        /**
         * The four IDs are distinct, so posting one kind never replaces another kind.
         */
        private const val PROGRESS_NOTIFICATION_ID = 1
        private const val DOWNLOAD_NOTIFICATION_ID = 2
        private const val ERROR_NOTIFICATION_ID = 3
        private const val PAUSED_NOTIFICATION_ID = 4
        private const val CHANNEL_ID = "calnovo_channel"
    }
}
