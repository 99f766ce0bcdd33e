package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.StoriesImageTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import java.sql.SQLException

/**
 * StoryViewInteractor.
 *
 * Interactor for story views.
 */
interface StoryViewInteractor {

    /**
     * Returns the reader font size stored in user preferences as a ReaderFontSize.
     */
    fun getFontSizeFromPreferences(): ReaderFontSize

    /**
     * Get current reader theme selected by users using [UserRepository].
     */
    fun getReaderThemeFromPreferences(): ReaderTheme

    /**
     * Query [StoriesTable] with a specific story id.
     *
     * @param publicationId    Publication id.
     * @param storyId          Story id.
     */
    @Throws(SQLException::class)
    fun getStoryTableFromDB(publicationId: Int, storyId: Int): StoriesTable?

    /**
     * Query list of [StoriesImageTable] with a specific story id and image url.
     *
     * @param publicationId    Publication id.
     * @param storyId          Story id.
     * @param imageUrl         Image url.
     */
    @Throws(SQLException::class)
    fun getStoryImageByImageUrl(
        publicationId: Int,
        storyId: Int,
        imageUrl: String
    ): List<StoriesImageTable>

    /**
     * Query list of [StoriesImageTable] with a specific story id.
     *
     * @param publicationId    Publication id.
     * @param storyId          Story id.
     */
    fun getImageList(publicationId: Int, storyId: Int): List<StoriesImageTable>

    /**
     * Check if story is downloaded.
     *
     * @param pubId            Publication id.
     * @param issueId          Issue id.
     * @param storyId          Story id.
     */
    @Throws(SQLException::class)
    suspend fun isStoryDownloaded(pubId: Int, issueId: Int, storyId: Int): Boolean

    /**
     * Get story file path if exists in the file system.
     *
     * @param storyType        Story type.
     * @param publicationId    Publication id.
     * @param issueId          Issue id.
     * @param storyId          Story id.
     */
    fun getStoryUrl(storyType: StoryType, publicationId: Int, issueId: Int, storyId: Int): String

}
