/*
 * Builds table-of-contents entries for an issue by pairing each story with its pages through
 * TocMapper. getTocStories walks every stored story of the issue in the order the database returns
 * them. filterStories first asks the plain-contents interactor for stories matching the query. It
 * then reloads each story by local id so the mapped entry can carry its searchable content.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.mapper.TocMapper
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.TocResult
import com.calnovo.sdk.domain.model.external.TocStory
import com.calnovo.sdk.domain.repository.DatabaseRepository

internal class TocInteractorImpl(
    databaseRepository: DatabaseRepository,
    private val tocMapper: TocMapper,
    private var storyPlainContentsInteractor: StoryPlainContentsInteractor
) : BaseStoryInteractorImpl(databaseRepository), TocInteractor {

    override suspend fun getTocStories(information: IssueInformation): List<TocStory> {
        val result = mutableListOf<TocStory>()
        val stories = getStoriesByIssueFromDb(information.issueId)
        stories.forEach { story ->
            val tocPages = databaseRepository.getPagesPerStory(story)
            result.add(tocMapper.mapToTocStory(story, tocPages))
        }
        return result
    }

    override suspend fun filterStories(information: IssueInformation, query: String): List<TocResult> {
        val results = mutableListOf<TocResult>()
        val issueId = information.issueId
        val results2 = storyPlainContentsInteractor.getContentsFromIssue(issueId, query)
        // Search hits with no story attached are skipped.
        val stories2 = results2.mapNotNull {
            it.story
        }

        stories2.forEach { story ->
            val tocPages = databaseRepository.getPagesPerStory(story)

            // A story that cannot be reloaded by its local id is dropped, so there can be fewer
            // results than hits.
            databaseRepository.getStoryByLocalId(information.issueId, story.id)?.let {
                val tocStory = tocMapper.mapToTocStory(it, tocPages)
                // Only the first searchable content entry is kept; an empty list makes first()
                // throw.
                results.add(TocResult(tocStory = tocStory, content = it.searchableContent.first().content))
            }
        }
        return results
    }
}
