/*
 * Finds the file for a story ad and reads the reader theme. getAdFile looks up the ad row by
 * dbAdId, then builds the path from the item's publication and issue ids and the row's landscape
 * file name. It throws ContentError when that file is not on disk. The theme comes from the stored
 * preference value, converted with the getReaderTheme extension.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme
import java.io.File

/**
 * StoryAdViewInteractorImpl.
 *
 * Impl for [StoryAdViewInteractor].
 */
internal class StoryAdViewInteractorImpl(
    private val databaseRepository: DatabaseRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val userRepository: UserRepository
) : StoryAdViewInteractor {

    /**
     * Always resolves the landscape file of the ad row.
     */
    override suspend fun getAdFile(adViewItem: StoryAdViewItem): File {
        val adTable = databaseRepository.getAdById(adViewItem.dbAdId)
        val adFile = fileSystemRepository.getAdsFile(
            adViewItem.publicationId,
            adViewItem.issueId,
            adTable.landscapeFile
        )

        // Failing here, rather than returning a missing file, gives callers a ContentError that
        // names the absolute path.
        if (!adFile.exists()) {
            throw CalnovoErrorType.ContentError("Unable to get file: ${adFile.absolutePath}")
        }

        return adFile
    }

    override fun getReaderThemeFromPreferences(): ReaderTheme =
        userRepository.getReaderTheme().getReaderTheme()
}
