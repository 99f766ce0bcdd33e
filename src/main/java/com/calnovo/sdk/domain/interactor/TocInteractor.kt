/*
 * Declares the table-of-contents operations for one issue: listing all its stories with their
 * pages, and filtering those stories by a text query.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.TocResult
import com.calnovo.sdk.domain.model.external.TocStory

interface TocInteractor : BaseStoryInteractor {

    suspend fun getTocStories(information: IssueInformation): List<TocStory>

    suspend fun filterStories(information: IssueInformation, query: String): List<TocResult>
}
