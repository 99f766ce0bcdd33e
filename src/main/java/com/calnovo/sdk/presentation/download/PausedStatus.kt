/*
 * Parallels NotificationRepository's two paused notifications, one for no connection and one for
 * no data.
 */
package com.calnovo.sdk.presentation.download

/**
 * Why the downloader paused an issue.
 */
enum class PausedStatus {
    NO_INTERNET_CONNECTION,
    MOBILE_DATA_NOT_ENABLED
}
