/*
 * Splits the text-to-speech player screen into a View that the presenter drives (player binding,
 * theme, loading and error states, speed label, progress, volume warning) and ViewActions that the
 * screen calls for controls, story loading, speed and volume. ArticlePlayerActivity calls
 * initializePresenter before loadStory and resetSpeed, and calls destroyPresenter when it is
 * destroyed.
 */
package com.calnovo.sdk.tts.presentation.view

import android.net.Uri
import com.google.android.exoplayer2.Player
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.tts.domain.model.TTSAudioList
import com.calnovo.sdk.tts.presentation.model.Speed

interface ArticlePlayerContract {
    interface View {
        fun setPlayer(audioPlayer: Player)
        fun setTheme(readerTheme: ReaderTheme)
        fun showLoading()
        fun hideLoading()
        fun showError()
        fun hideError()
        fun setSpeedLabel(speedLabel: String)
        fun updateProgress(progress: Long, duration: Long)
        fun onLoadingFilesFinished()
        fun showVolumeZeroWarning()
    }

    interface ViewActions {
        var currentSpeed: Speed
        var audioList: TTSAudioList

        fun initializePresenter()

        fun destroyPresenter()

        fun onPlayNextClicked()

        fun onPlayPreviousClicked()

        fun onPlayPauseClicked()

        fun onReplayClicked()

        fun switchToNextSpeed()

        fun resetSpeed()

        fun onUpdatedProgress(value: Long)

        /**
         * coverUri is null when the launching intent carries no cover extra; the activity passes
         * the issue title as storySubtitle.
         */
        fun loadStory(
            storyType: StoryType,
            publicationId: Int,
            issueId: Int,
            storyId: Int,
            storyTitle: String,
            storySubtitle: String,
            publicationTitle: String,
            coverUri: Uri?
        )

        fun synthFile(
            storyType: StoryType,
            publicationId: Int,
            issueId: Int,
            storyId: Int
        )

        /**
         * The activity's noisy-audio receiver calls this with the default false.
         */
        fun pauseTrack(requestFocus: Boolean = false)

        fun lowerVolume()

        fun recoverVolume()
    }
}
