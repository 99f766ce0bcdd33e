/*
 * Declares how a single issue's run reports back: lifecycle changes keyed by publication and issue
 * id, and each finished file by its metadata row.
 */
package com.calnovo.sdk.domain.download

import com.calnovo.sdk.data.database.entity.DownloadMetadataTable
import com.calnovo.sdk.domain.model.DownloadIssueKey

/**
 * What one issue's download run reports to the engine.
 */
interface MultipleDownloadManagerCallback {

    fun notifyIssueCompleted(key: DownloadIssueKey)

    fun notifyIssueError(key: DownloadIssueKey, exception: Exception)

    fun notifyIssueStarted(key: DownloadIssueKey)

    fun notifyIssueStopped(key: DownloadIssueKey)

    fun notifyItemDownloaded(item: DownloadMetadataTable)
}
