package com.calnovo.baseapplication.magazine.contract

import f.k.d.c.tasks.Destroyable

/**
 * Presenter contract for the table of contents list, story opening and screen tracking.
 */
interface TocPresenter2 : Destroyable {

    /**
     * Get toc list data
     */
    fun getIssueTocInformationList(issueId: Int)

    /**
     * Open story action
     */
    fun openStory(issueId: Int, publicationId: Int, storyId: Int,
                                           pageIndex: String, listItemCount: Int, sourceScreen: String)

    /**
     * Tracks the screen
     */
    fun trackScreen(issueId: Int, publicationId: Int)
}
