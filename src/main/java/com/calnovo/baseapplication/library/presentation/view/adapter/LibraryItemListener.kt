/*
 * Callbacks a library item view uses to report taps, long presses, more-options taps and download
 * cancellation.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter

import com.calnovo.baseapplication.library.LibraryItem

interface LibraryItemListener {
    fun onClickLibraryView(libraryItem: LibraryItem)
    fun onClickMoreOptions(libraryItem: LibraryItem)
    fun onLongClickLibraryView(libraryItem: LibraryItem)
    fun onStopDownloadingContent(libraryItem: LibraryItem)
}
