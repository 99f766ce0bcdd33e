/*
 * Declares a suspending load of an issue's Toc information and two analytics calls, one for a list
 * click and one for a screen view.
 */
package com.calnovo.baseapplication.issue.domain.toc

import com.calnovo.baseapplication.model.IssueTocInformation

interface TocListInteractor {
    suspend fun getIssueTocInformationList(issueId: Int): IssueTocInformation
    fun trackClick(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        listName: String,
        position: Int,
        sourceScreen: String
    )

    fun trackScreen(issueId: Int, publicationId: Int)
}
