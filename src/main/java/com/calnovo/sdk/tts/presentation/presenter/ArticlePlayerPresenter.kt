/*
 * Plays a story as synthesized speech. synthFile fetches the story's plain text and hands it to
 * the TTS interactor, which returns audio files in batches through the listeners set in
 * initializePresenter. Each batch is appended to a ConcatenatingMediaSource that the ExoPlayer was
 * prepared with, so playback can start before every file exists. The view, the media notification
 * and audio-focus callbacks all drive the player through the same playTrack and pauseTrack paths.
 * A single-thread scheduler reports progress once a second across the whole playlist.
 * initializePresenter must run before loadStory, because the notification is bound to the player
 * that initPlayer assigns.
 */
package com.calnovo.sdk.tts.presentation.presenter

import android.app.PendingIntent
import android.graphics.Bitmap
import android.net.Uri
import app.coroutine.CoroutineDispatchers
import app.coroutine.TaskLauncher.launchTask
import f.k.d.c.tasks.TaskManager
import f.k.d.c.ui.FileUris
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DataSource
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractor
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor
import com.calnovo.sdk.tts.domain.model.TTSAudioFile
import com.calnovo.sdk.tts.domain.model.TTSAudioList
import com.calnovo.sdk.tts.presentation.model.Speed
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Implements the view's actions. View, notification and audio-focus callbacks all funnel into
 * playTrack and pauseTrack, so progress updates, media session and focus change together with
 * playWhenReady.
 */
internal class ArticlePlayerPresenter(
        view: ArticlePlayerContract.View,
        private val ttsInteractor: TTSInteractor,
        private val coroutineDispatchers: CoroutineDispatchers,
        internal val resourceManager: ArticlePlayerResourceManager,
        private val storyPlainContentsInteractor: StoryPlainContentsInteractor,
        private val userRepository: UserRepository
) : TaskManager(), ArticlePlayerContract.ViewActions {

    /**
     * Every view call goes through view.get()?, so calls are skipped once destroyPresenter clears
     * the reference or the view is collected.
     */
    private val view = WeakReference(view)
    /**
     * Volume saved by lowerVolume and put back by recoverVolume; initializePresenter seeds it from
     * resourceManager.currentVolume.
     */
    private var previousVolume: Float = 0f

    /**
     * Entry i is the start offset of playlist window i on the whole-story timeline. File durations
     * 3000, 5000 and 2000 give [0, 3000, 8000].
     */
    private val cumulativeDurations = mutableListOf<Long>()

    // Objects and instances to manage the playlist and player
    private val playlist = ConcatenatingMediaSource()
    /**
     * Grows in the same order as playlist, because loadMediaFiles adds each file to both, so list
     * index and window index match.
     */
    override var audioList = TTSAudioList()
    private val audioAttributes: AudioAttributes by lazy {
        AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_SPEECH)
                .build()
    }
    /**
     * Assigned in initPlayer; any call that reads it before initializePresenter throws.
     */
    private lateinit var player: SimpleExoPlayer
    private lateinit var notificationDescription: DescriptionAdapter
    private var notificationManager: PlayerNotificationManager? = null
    /**
     * Set when the player reaches STATE_ENDED, so the next play request restarts from the first
     * file instead of doing nothing at the end.
     */
    private var playbackFinished = false

    // Object and fields that manage the Seekbar position
    private var seekbarPositionUpdateTask: Runnable? = null
    /**
     * Created on demand by startUpdatingCallbackWithPosition and shut down and nulled by
     * stopUpdatingCallbackWithPosition.
     */
    private var executor: ScheduledExecutorService? = null
    /**
     * Sum of every loaded file's duration; sent to the view with each progress value.
     */
    private var totalDuration: Long = 0

    private val dataSourceFactory: DataSource.Factory by lazy { resourceManager.dataSourceFactory }

    override var currentSpeed: Speed = Speed.Normal

    /**
     * When tracks change (for example, a new batch is appended) and the player is idle, playback
     * starts on its own. It also clears the ended flag, since the timeline now has more to play.
     */
    private val playerListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                playbackFinished = true
            }
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            playbackFinished = false
            if (!player.isPlaying) {
                playTrack()
            }
        }
    }

    /**
     * Shows the warning only when the device volume is zero or below.
     */
    private fun checkVolume() {
        if (ZERO >= resourceManager.currentVolume) {
            onVolumeIsZero()
        }
    }

    /**
     * Removing the listener before adding it keeps repeated calls from registering it twice. The
     * playlist may still be empty at this point; sources appended later become playable without
     * preparing again.
     */
    private fun initPlayer() {
        player = resourceManager.player.apply {
            removeListener(playerListener)
            addListener(playerListener)
            setAudioAttributes(audioAttributes)
            repeatMode = Player.REPEAT_MODE_OFF

            prepare(playlist)
        }

        view.get()?.setPlayer(player)
        view.get()?.setTheme(userRepository.readerTheme.getReaderTheme())
    }

    /**
     * Zero fast-forward and rewind increments leave only play/pause and track skipping. The
     * dispatcher turns a seek into a track step: a target window below the current one plays the
     * previous file, a higher one plays the next. A seek inside the current window returns false.
     * Play and pause go through playTrack and pauseTrack, so audio focus and progress stay in
     * step. Stop reports handled but leaves the player running.
     */
    private fun initializeNotification() {
        notificationManager = resourceManager.createNotificationManager(notificationDescription).apply {
            setUseChronometer(true)
            setUseStopAction(false)
            setFastForwardIncrementMs(0)
            setRewindIncrementMs(0)
            setPlayer(player)
            setMediaSessionToken(resourceManager.mediaToken)

            setControlDispatcher(object : ControlDispatcher {
                override fun dispatchSeekTo(player: Player, windowIndex: Int, positionMs: Long): Boolean {
                    return when {
                        player.currentWindowIndex > windowIndex -> {
                            onPlayPreviousClicked()
                            true
                        }
                        player.currentWindowIndex < windowIndex -> {
                            onPlayNextClicked()
                            true
                        }
                        else                                    -> false
                    }
                }

                override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
                    if (playWhenReady) playTrack() else pauseTrack()
                    return true
                }

                override fun dispatchSetRepeatMode(player: Player, repeatMode: Int): Boolean = false

                override fun dispatchSetShuffleModeEnabled(player: Player, shuffleModeEnabled: Boolean): Boolean = false

                override fun dispatchStop(player: Player, reset: Boolean): Boolean = true
            })
        }
    }

    /**
     * Each file becomes a progressive source read through the lazily created dataSourceFactory.
     * The whole batch is appended in one call, then the durations are recomputed.
     */
    private fun loadMediaFiles(list: List<TTSAudioFile>) {
        val mediaSources = list.map { audio ->
            audioList.add(audio)
            val fileUri = FileUris.toUri(audio.file)
            ProgressiveMediaSource
                    .Factory(dataSourceFactory)
                    .createMediaSource(fileUri)
        }

        playlist.addMediaSources(mediaSources)
        updateTotalDuration()
    }

    private fun onVolumeIsZero() {
        view.get()?.showVolumeZeroWarning()
    }

    /**
     * If the last run ended, this first seeks to the first file. playWhenReady is set only inside
     * the focus callback, so sound starts once focus is granted.
     */
    private fun playTrack() {
        startUpdatingCallbackWithPosition()
        if (!player.isPlaying) {
            if (playbackFinished) {
                onReplayClicked()
                playbackFinished = false
            }
            resourceManager.setMediaSession(player)
            resourceManager.requestAudioFocus {
                player.playWhenReady = true
            }
            checkVolume()
        }
    }

    /**
     * Full gain resumes, full loss pauses, transient loss ducks to a low volume and transient gain
     * restores the saved volume.
     */
    private fun prepareAudioFocusRequest() {
        resourceManager.prepareAudioFocusRequestIfPossible(
                onGain = ::playTrack,
                onLoss = ::pauseTrack,
                onGainTransient = ::recoverVolume,
                onLossTransient = ::lowerVolume
        )
    }

    /**
     * The player is released last, because the notification, media session and progress task still
     * reference it during the earlier steps.
     */
    private fun release() {
        releaseNotification()
        resourceManager.releaseMediaSession()
        stopUpdatingCallbackWithPosition()
        player.stop()
        resourceManager.abandonAudioFocus()

        // Finally release the player
        player.release()
    }

    private fun releaseNotification() {
        notificationManager?.setPlayer(null)
        resourceManager.cancelNotification()
    }

    /**
     * The label is the speed followed by "x"; a speed of 1.5 shows "1.5x".
     */
    private fun setNewSpeed() {
        val params = PlaybackParameters(currentSpeed.speed)
        view.get()?.setSpeedLabel("${currentSpeed.speed}x")
        player.setPlaybackParameters(params)
    }

    /**
     * The first report arrives after PROGRESS_BAR_DELAY, and reports repeat at that period on the
     * executor's thread.
     */
    private fun startUpdatingCallbackWithPosition() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor()
        }

        if (seekbarPositionUpdateTask == null) {
            seekbarPositionUpdateTask = Runnable { updateProgressCallbackTask() }
        }

        executor!!.scheduleAtFixedRate(
                seekbarPositionUpdateTask,
                PROGRESS_BAR_DELAY, PROGRESS_BAR_DELAY, TimeUnit.MILLISECONDS
        )
    }

    /**
     * shutdownNow cancels the scheduled task. Nulling both fields makes the next start build a
     * fresh executor and runnable.
     */
    private fun stopUpdatingCallbackWithPosition() {
        executor?.let {
            it.shutdownNow()
            executor = null
            seekbarPositionUpdateTask = null
        }
    }

    /**
     * Adds the position within the current file to that file's start offset. With offsets [0,
     * 3000, 8000], window 2 at 1500 reports 9500. A window without an offset counts from 0.
     */
    private fun updateProgressCallbackTask() {
        val indexProgress = player.currentPosition
        val prevIndexProgress = cumulativeDurations.getOrNull(player.currentWindowIndex) ?: 0
        val progress = indexProgress + prevIndexProgress
        onUpdatedProgress(progress)
    }

    /**
     * Walks audioList, storing the running sum before each file's duration is added. The final sum
     * becomes totalDuration; for 3000, 5000 and 2000 that is 10000.
     */
    private fun updateTotalDuration() {
        var sum = 0L
        audioList.list
                .forEachIndexed { i, f ->
                    cumulativeDurations.add(i, sum)
                    sum += f.duration.toLong()
                }
        totalDuration = sum
    }

    /**
     * The interactor is released in a background task, while the player and its resources are
     * released right away on the caller's thread.
     */
    override fun destroyPresenter() {
        launchTask(block = {
            ttsInteractor.release()
        }, dispatchers = coroutineDispatchers)

        release()
        view.clear()
        resourceManager.release()
    }

    /**
     * Listeners are registered first so no batch is missed. Every batch hides the loading
     * indicator, and only the batch flagged last reports that loading finished. playTrack may run
     * against an empty playlist; onTracksChanged starts sound once files arrive.
     */
    override fun initializePresenter() {
        ttsInteractor.setOnAudioListeners(
                onSuccess = { list, isLast ->
                    loadMediaFiles(list)
                    view.get()?.hideLoading()
                    if (isLast) view.get()?.onLoadingFilesFinished()
                },
                onAudioFilesParseError = {
                    view.get()?.showError()
                }
        )
        initPlayer()
        previousVolume = resourceManager.currentVolume
        prepareAudioFocusRequest()
        playTrack()
    }

    /**
     * The description adapter must exist before initializeNotification reads it. Synthesis runs
     * asynchronously, so the notification is built before any audio is loaded.
     */
    override fun loadStory(
            storyType: StoryType,
            publicationId: Int,
            issueId: Int,
            storyId: Int,
            storyTitle: String,
            issueTitle: String,
            publicationTitle: String,
            bestCoverUri: Uri?
    ) {
        notificationDescription = DescriptionAdapter(
                publicationName = publicationTitle,
                issueName = issueTitle,
                storyName = storyTitle,
                cover = bestCoverUri
        )

        synthFile(storyType, publicationId, issueId, storyId)
        initializeNotification()
    }

    /**
     * Sets a fixed low volume rather than subtracting. A device volume of 0.8 gives 0.2, while 0.1
     * gives 0, because 0.1 minus 0.2 is not above zero.
     */
    override fun lowerVolume() {
        previousVolume = resourceManager.currentVolume
        player.volume = if (previousVolume - VOLUME_DIFF > 0) VOLUME_DIFF else ZERO
    }

    /**
     * Does nothing on the last file.
     */
    override fun onPlayNextClicked() {
        if (player.hasNext()) {
            player.next()
        }
    }

    /**
     * A buffering player that is set to play counts as playing, so a tap pauses instead of
     * requesting play again.
     */
    override fun onPlayPauseClicked() {
        if (player.isPlaying || player.playWhenReady && player.playbackState == Player.STATE_BUFFERING) {
            pauseTrack()
        } else {
            playTrack()
        }
    }

    /**
     * On the first file there is no previous one, so the current file restarts.
     */
    override fun onPlayPreviousClicked() {
        if (player.hasPrevious()) {
            player.previous()
        } else {
            player.seekTo(0)
        }
    }

    /**
     * Jumps to the start of the first file, not of the current one.
     */
    override fun onReplayClicked() {
        player.seekTo(0, 0)
    }

    override fun onUpdatedProgress(progress: Long) {
        view.get()?.updateProgress(totalDuration, progress)
    }

    /**
     * Progress updates always stop. Media session and focus change only if the player was playing
     * or about to play. With keepFocus set, audio focus is kept.
     */
    override fun pauseTrack(keepFocus: Boolean) {
        stopUpdatingCallbackWithPosition()
        if (player.isPlaying || player.playWhenReady) {
            resourceManager.unsetMediaSession()
            player.playWhenReady = false
            if (!keepFocus) resourceManager.abandonAudioFocus()
        }
    }

    override fun recoverVolume() {
        player.volume = previousVolume
    }

    /**
     * Applies normal speed to the player and updates the label.
     */
    override fun resetSpeed() {
        currentSpeed = Speed.Normal
        setNewSpeed()
    }

    override fun switchToNextSpeed() {
        currentSpeed = currentSpeed.getNext()
        setNewSpeed()
    }

    /**
     * Fetching the contents and recording speech run off the caller's thread. Results come back
     * through the listeners registered in initializePresenter.
     */
    override fun synthFile(storyType: StoryType, pubId: Int, issueId: Int, storyId: Int) {
        view.get()?.showLoading()
        runTask({
            val rawContent = storyPlainContentsInteractor.getContents(storyType, pubId, issueId, storyId)
            ttsInteractor.recordSpeech(rawContent)
        }, dispatchers = coroutineDispatchers)
    }

    companion object {
        private const val ZERO = 0f
        private const val VOLUME_DIFF = 0.2f
        /**
         * Used as both the initial delay and the period, in milliseconds.
         */
        private const val PROGRESS_BAR_DELAY = 1000L
    }

    /**
     * Supplies the notification's text: story as title, issue as text and publication as subtext.
     * It provides no content intent.
     */
    inner class DescriptionAdapter(
            private val publicationName: String,
            private val issueName: String,
            private val storyName: String,
            private val cover: Uri?
    ) : PlayerNotificationManager.MediaDescriptionAdapter {

        /**
         * Cached once loaded, so later calls return it without loading again.
         */
        var readyCover: Bitmap? = null

        override fun createCurrentContentIntent(player: Player): PendingIntent? = null

        override fun getCurrentContentText(player: Player): String? = issueName

        override fun getCurrentContentTitle(player: Player): String? = storyName

        /**
         * Without a cached cover, this starts a background load and returns the placeholder at
         * once. A successful load is cached and pushed to the notification through the callback.
         * Load errors are ignored, so the placeholder stays.
         */
        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            if (readyCover != null) return readyCover
            if (cover != null) {
                // Loads the cover in the background and hands it to the notification once ready
                launchTask(
                        block = { resourceManager.loadCover(cover) },
                        onSuccess = { bitmap ->
                            readyCover = bitmap
                            callback.onBitmap(bitmap)
                        },
                        onError = { },
                        dispatchers = coroutineDispatchers
                )
            }

            return resourceManager.coverPlaceholder
        }

        override fun getCurrentSubText(player: Player): String? = publicationName
    }
}
