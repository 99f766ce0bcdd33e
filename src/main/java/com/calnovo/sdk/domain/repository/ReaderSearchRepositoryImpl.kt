/*
 * Builds and reads a per-issue search index of story text in the local database. Indexing reads
 * each story's story.html through FileSystemRepository and strips the markup with the HTML
 * cleaner. It then stores one StorySearchableContentsTable row per story through
 * DatabaseRepository. Lookups and deletion go directly to DatabaseRepository, keyed by issue id.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StorySearchableContentsTable
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor
import java.sql.SQLException

internal class ReaderSearchRepositoryImpl(
    private val htmlCleaner: HtmlCleanerInteractor,
    private val databaseRepository: DatabaseRepository,
    private val fileSystemRepository: FileSystemRepository
) : ReaderSearchRepository {

    override fun createSearchableContentFromIssue(issueId: Int, publicationId: Int) {
        // Get stories without pdfContent
        val issueStories = databaseRepository.getIssueStories(issueId)
        // Loaded once before the loop so the existence check below does not query the database for
        // each story.
        val storySearchableContents = databaseRepository.getStorySearchableContents(issueId)
        // Stories that already have a searchable row (matched by StoriesTable equality) are
        // skipped, so rerunning indexes only new stories. A story whose file lookup or read yields
        // null is skipped without error.
        issueStories
            .filter { story -> !storySearchableContents.any { it.story == story } }
            .forEach { story ->
                fileSystemRepository.getStoryFile(publicationId, issueId, story.storyId, "story.html")
                    ?.readText()
                    ?.also {
                        saveSearchableContent(story, it)
                    }
            }
    }

    @Throws(SQLException::class)
    override fun deleteSearchableContentFromIssue(issueId: Int) {
        databaseRepository.deleteStorySearchableContents(issueId)
    }

    @Throws(SQLException::class)
    override fun getContentsFromIssue(issueId: Int): List<StorySearchableContentsTable> {
        return databaseRepository.getStorySearchableContents(issueId)
    }

    override fun getSearchableContent(
        publicationId: Int,
        issueId: Int,
        storyId: Int
    ): StorySearchableContentsTable? {
        // first throws NoSuchElementException when the issue has no story with this storyId. A
        // null return means only that the story exists but has no searchable row.
        return databaseRepository.getIssueStories(issueId).first { it.storyId == storyId }
            .let { story ->
                getContentsFromIssue(issueId).firstOrNull { it.story == story }
            }
    }

    @Throws(SQLException::class)
    override fun saveSearchableContent(storyTable: StoriesTable, content: String) {
        // The issue id and title are taken from the story row itself, and only the content is
        // cleaned of HTML before saving.
        StorySearchableContentsTable(
            0,
            issueId = storyTable.issue.issueId,
            story = storyTable,
            title = storyTable.title,
            content = htmlCleaner.cleanHtml(content)
        ).also {
            databaseRepository.createOrUpdateStorySearchableContents(it)
        }
    }
}
