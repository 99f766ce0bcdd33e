/*
 * Groups the sorting, download-status and archive display choices applied together.
 */
package com.calnovo.baseapplication.library

data class LibraryFilters(
    val sorting: SortField,
    val downloadStatus: DownloadStatus,
    val archiveFilter: DisplayMode
)
