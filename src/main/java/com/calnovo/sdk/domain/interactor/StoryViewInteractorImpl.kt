package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.StoriesImageTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme

internal class StoryViewInteractorImpl(
        private val databaseRepository: DatabaseRepository,
        private val userRepository: UserRepository,
        private val fileSystemRepository: FileSystemRepository
) : StoryViewInteractor {

    /**
     * FEATURED and PREVIEW have their own lookups; every other StoryType value falls through to
     * the story.html lookup.
     */
    override fun getStoryUrl(storyType: StoryType, issueId: Int, storyId: Int, pageNumber: Int): String =
            when (storyType) {
                StoryType.FEATURED -> buildFeaturedArticleUrl(issueId, storyId, pageNumber)
                // Preview files are kept by publication and story: the interface's publicationId
                // and storyId, which arrive here as issueId and pageNumber.
                StoryType.PREVIEW -> buildPreviewArticleUrl(issueId, pageNumber)
                else -> buildStoryUrl(issueId, storyId, pageNumber)
            }

    override fun getFontSizeFromPreferences(): ReaderFontSize = userRepository.readerFontSize.getReaderFontSize()

    override fun getReaderThemeFromPreferences(): ReaderTheme = userRepository.readerTheme.getReaderTheme()

    // A story counts as downloaded once it is no longer being downloaded.
    override suspend fun isStoryDownloaded(issueId: Int, storyId: Int, pageNumber: Int): Boolean =
            !databaseRepository.isStoryDownloading(issueId, storyId, pageNumber)

    override fun getStoryTableFromDB(issueId: Int, storyId: Int): StoriesTable? =
            databaseRepository.getStoryById(issueId, storyId)

    override fun getStoryImageByImageUrl(issueId: Int, storyId: Int, imageUrl: String): List<StoriesImageTable> =
            databaseRepository.getStoryImagesByImageUrl(issueId, storyId, imageUrl)

    override fun getImageList(issueId: Int, storyId: Int): List<StoriesImageTable> =
            databaseRepository.getStoryImagesByStoryId(issueId, storyId)

    /**
     * getStoryFile's result is asserted non-null, so a null from the repository ends in a
     * NullPointerException instead of a URL.
     */
    private fun buildStoryUrl(issueId: Int, storyId: Int, pageNumber: Int): String =
            FILE + fileSystemRepository.getStoryFile(issueId, storyId, pageNumber, STORY_HTML)!!.absolutePath

    private fun buildFeaturedArticleUrl(issueId: Int, storyId: Int, pageNumber: Int): String =
            FILE + fileSystemRepository.getArticleFile(issueId, storyId, pageNumber).absolutePath

    private fun buildPreviewArticleUrl(storyId: Int, pageNumber: Int): String =
            FILE + fileSystemRepository.getPreviewArticleFile(storyId, pageNumber).absolutePath

    companion object {
        const val FILE = "file://"
        /**
         * Name handed to getStoryFile for ordinary stories; the featured and preview lookups take
         * no file name.
         */
        const val STORY_HTML = "story.html"
    }
}
