/*
 * Shows and dismisses the download notifications: a starting one, a progress one that is shown and
 * then updated, a completion count, an error and two paused states, each with its own dismiss
 * call.
 */
package com.calnovo.sdk.domain.repository

import android.app.Notification

interface NotificationRepository {

    fun getStartingNotification(): Notification

    fun showProgressNotification(issueName: String, publicationName: String, coverImage: String, current: Int, total: Int)

    fun updateProgressNotification(progressPercent: Int, total: Int, extra: Int)

    fun dismissNotifications()

    fun dismissProgressNotification()

    fun dismissErrorNotification()

    fun dismissPausedNotification()

    fun showDownloadCompletedNotification(downloadCount: Int)

    fun showErrorNotification()

    fun showPausedNoConnectionNotification()

    fun showPausedNoDataNotification()
}

