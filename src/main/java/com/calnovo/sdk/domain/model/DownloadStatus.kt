/*
 * Lists the six states a stored issue's download can be in.
 */
package com.calnovo.sdk.domain.model

/**
 * Download state of a stored issue. The issues table keeps the ordinal, so the order is fixed.
 */
enum class DownloadStatus {
    NOT_DOWNLOADED,
    DOWNLOADING,
    DOWNLOADED,
    PAUSED,
    ERROR,
    NOT_ALLOWED
}
