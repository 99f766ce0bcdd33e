/*
 * Declares the two outcomes a worker reports for a file, each naming that file's metadata row.
 */
package com.calnovo.sdk.domain.download

import com.calnovo.sdk.data.database.entity.DownloadMetadataTable

/**
 * What a download worker reports for each file.
 */
internal interface DownloadFileCallback {

    fun itemDownloadSuccess(item: DownloadMetadataTable)

    fun itemDownloadError(item: DownloadMetadataTable, exception: Exception)
}
