/*
 * Hosts the text-to-speech article player. It reads the story from intent extras, has Dagger
 * inject the presenter and forwards every control tap to it, while the presenter calls back
 * through the View methods to bind the player, apply a reader theme and switch between loading,
 * error and progress states. onCreate fixes the order: view binding, injection, presenter
 * initialization, story loading, speed reset, then registration of a receiver that pauses playback
 * when audio becomes noisy. onDestroy unregisters that receiver and then releases the presenter.
 */
package com.calnovo.sdk.tts.presentation.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.exoplayer2.Player
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ActivityArticlePlayerBinding
import com.calnovo.sdk.databinding.ExoPlayerControlViewBinding
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.common.view.BaseActivity
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.utils.TintUtils
import com.calnovo.sdk.tts.di.component.DaggerTtsComponent
import com.calnovo.sdk.tts.di.module.TtsModule
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract
import app.analytics.Analytics
import f.k.d.c.ui.hide
import f.k.d.c.ui.loadSourceWithoutListener
import f.k.d.c.ui.parseUri
import f.k.d.c.ui.setInvisible
import f.k.d.c.ui.show
import javax.inject.Inject

private const val LIGHTER_ALPHA = 140

class ArticlePlayerActivity : BaseActivity(), ArticlePlayerContract.View {

    /**
     * Set by initializeInjector inside onCreate; any access before that throws because the
     * property is lateinit.
     */
    @Inject
    lateinit var presenter: ArticlePlayerContract.ViewActions

    private lateinit var articlePlayerActivity: ActivityArticlePlayerBinding

    /**
     * Bound to the same root view as the activity binding, so its buttons are the player controls
     * nested inside that layout.
     */
    private lateinit var exoPlayerBinding: ExoPlayerControlViewBinding

    /**
     * These colors are lazy because ContextCompat needs the activity's resources, which are not
     * ready while the object is still being constructed; each one resolves once, on first use in
     * setTheme.
     */
    private val lightThemeBackground by lazy { ContextCompat.getColor(this, android.R.color.white) }
    private val sepiaThemeBackground by lazy { ContextCompat.getColor(this, R.color.zsdk_sepia_mode_bkg) }
    private val greyThemeBackground by lazy { ContextCompat.getColor(this, R.color.zsdk_grey_mode_bkg) }
    private val darkThemeBackground by lazy { ContextCompat.getColor(this, R.color.zsdk_dark_mode_bkg) }

    /**
     * White serves as the text color for both the grey and dark themes and black for the light
     * theme; the muted variants below derive from these.
     */
    private val darkerThemesTextColor by lazy { ContextCompat.getColor(this, android.R.color.white) }
    private val lightThemeTextColor by lazy { ContextCompat.getColor(this, android.R.color.black) }
    private val sepiaTextColor by lazy { ContextCompat.getColor(this, R.color.zsdk_reader_toolbar_text_sepia) }
    private val greyTextColor by lazy { ContextCompat.getColor(this, R.color.zsdk_reader_gray) }

    // Muted variants use an alpha of 140 out of 255
    private val sepiaMutedTextColor by lazy { ColorUtils.setAlphaComponent(sepiaTextColor, 140) }
    private val lightThemeMutedTextColor by lazy { ColorUtils.setAlphaComponent(lightThemeTextColor, 140) }
    private val darkerThemesMutedTextColor by lazy { ColorUtils.setAlphaComponent(darkerThemesTextColor, 140) }

    /**
     * Created and registered at the end of onCreate and unregistered in onDestroy, so it lives
     * only between those two calls.
     */
    private lateinit var noisyReceiver: NoisyAudioReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        articlePlayerActivity = ActivityArticlePlayerBinding.inflate(layoutInflater)
        val rootView = articlePlayerActivity.root
        exoPlayerBinding = ExoPlayerControlViewBinding.bind(rootView)
        setContentView(rootView)
        // Injection must come before the next line, which is the first use of the lateinit
        // presenter.
        initializeInjector()
        presenter.initializePresenter()
        // Runs after initializePresenter because it ends by calling loadStory on the presenter;
        // resetSpeed then follows the story request.
        getExtras()
        setupListeners()
        presenter.resetSpeed()
        noisyReceiver = NoisyAudioReceiver(presenter)
        registerReceiver(noisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering before destroyPresenter means no noisy broadcast can reach the presenter
        // after it has been destroyed.
        unregisterReceiver(noisyReceiver)
        presenter.destroyPresenter()
    }

    /**
     * Reads the story from the launch intent, fills the title views, loads the cover if there is
     * one, sets up the toolbar and asks the presenter to load the story. The three title extras
     * are required: a missing one throws on !!, and a missing story type fails the cast. Missing
     * ids fall back to -1 and are passed on unchanged.
     */
    private fun getExtras() {
        intent?.let {
            val issueTitle = it.getStringExtra("EXTRA_ISSUE_TITLE")!!
            val storyTitle = it.getStringExtra("EXTRA_STORY_TITLE")!!
            val publicationTitle = it.getStringExtra("EXTRA_PUBLICATION_TITLE")!!
            val urlCoverImage = it.getStringExtra("EXTRA_COVER_IMAGE")
            // With no EXTRA_COVER_IMAGE, coverImage is null: the cover view keeps whatever the
            // layout shows and loadStory receives a null coverUri.
            val coverImage = urlCoverImage?.parseUri()
            val storyType = it.getSerializableExtra("EXTRA_STORY_TYPE") as StoryType
            val publicationId = it.getIntExtra("EXTRA_PUBLICATION_ID", -1)
            val issueId = it.getIntExtra("EXTRA_ISSUE_ID", -1)
            val storyId = it.getIntExtra("EXTRA_STORY_ID", -1)

            articlePlayerActivity.tvIssueTitle.text = issueTitle
            articlePlayerActivity.tvStoryTitle.text = storyTitle
            coverImage?.let { coverImage ->
                articlePlayerActivity.apply {
                    ivCover.loadSourceWithoutListener(coverImage)
                }
            }
            setupToolbar(publicationTitle)
            // The argument order follows loadStory's parameters, so the issue title lands in
            // storySubtitle and the publication title in publicationTitle.
            presenter.loadStory(storyType, publicationId, issueId, storyId, storyTitle, issueTitle, publicationTitle, coverImage)
        }
    }

    /**
     * Builds the TTS Dagger component on the shared application component, passing this activity
     * twice to TtsModule, and injects the presenter field.
     */
    private fun initializeInjector() {
        DaggerTtsComponent.builder()
            .applicationComponent(ApplicationComponentSingleton.getApplicationComponent())
            .ttsModule(TtsModule(this, this))
            .build()
            .inject(this)
    }

    /**
     * Replaces the navigation icon with the close icon tinted to the theme color, then invalidates
     * the options menu so that it is rebuilt.
     */
    private fun setHomeToolbarColor(color: Int, toolbar: Toolbar) {
        toolbar.navigationIcon = TintUtils().tintIcon(this, R.drawable.ic_close, color)
        invalidateOptionsMenu()
    }

    /**
     * Applies a reader theme to the titles, background, overlay, speed label and the five control
     * icons. Each call inflates fresh vector drawables and mutates them, so tinting does not alter
     * the drawable state shared by other users of those resources; a drawable that fails to load
     * throws on !!. For SEPIA, the story title gets the sepia text color, while the issue title,
     * overlay, speed label and icons get that same color at alpha 140.
     */
    override fun setTheme(newTheme: ReaderTheme) {
        val rewindDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(resources, R.drawable.zsdk_player_control_rewind, null)!!.apply { mutate() })
        val fastForwardDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(resources, R.drawable.zsdk_player_control_fastforward, null)!!.apply { mutate() })
        val pauseDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(resources, R.drawable.zsdk_player_control_pause, null)!!.apply { mutate() })
        val playDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(resources, R.drawable.zsdk_player_control_play, null)!!.apply { mutate() })
        val replayDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(resources, R.drawable.ic_replay, null)!!.apply { mutate() })

        val titleView = articlePlayerActivity.toolbar.findViewById<TextView>(R.id.toolbar_title)

        when (newTheme) {
            ReaderTheme.LIGHT -> {
                titleView.setTextColor(lightThemeTextColor)
                setHomeToolbarColor(lightThemeTextColor, toolbar = articlePlayerActivity.toolbar)
                articlePlayerActivity.root.setBackgroundColor(lightThemeBackground)
                articlePlayerActivity.tvStoryTitle.setTextColor(lightThemeTextColor)
                articlePlayerActivity.tvIssueTitle.setTextColor(lightThemeMutedTextColor)
                // The light theme uses white at alpha 140 for the overlay, grey and dark use black
                // at alpha 140, and sepia uses its own muted text color.
                articlePlayerActivity.overlay.setBackgroundColor(darkerThemesMutedTextColor)
                exoPlayerBinding.exoVelocity.setTextColor(lightThemeMutedTextColor)
                DrawableCompat.setTint(rewindDrawable, lightThemeMutedTextColor)
                DrawableCompat.setTint(fastForwardDrawable, lightThemeMutedTextColor)
                DrawableCompat.setTint(pauseDrawable, lightThemeMutedTextColor)
                DrawableCompat.setTint(playDrawable, lightThemeMutedTextColor)
                DrawableCompat.setTint(replayDrawable, lightThemeMutedTextColor)
            }
            ReaderTheme.SEPIA -> {
                titleView.setTextColor(sepiaTextColor)
                setHomeToolbarColor(sepiaTextColor, toolbar = articlePlayerActivity.toolbar)
                articlePlayerActivity.root.setBackgroundColor(sepiaThemeBackground)
                articlePlayerActivity.tvStoryTitle.setTextColor(sepiaTextColor)
                articlePlayerActivity.tvIssueTitle.setTextColor(sepiaMutedTextColor)
                articlePlayerActivity.overlay.setBackgroundColor(sepiaMutedTextColor)
                exoPlayerBinding.exoVelocity.setTextColor(sepiaMutedTextColor)
                DrawableCompat.setTint(rewindDrawable, sepiaMutedTextColor)
                DrawableCompat.setTint(fastForwardDrawable, sepiaMutedTextColor)
                DrawableCompat.setTint(pauseDrawable, sepiaMutedTextColor)
                DrawableCompat.setTint(playDrawable, sepiaMutedTextColor)
                DrawableCompat.setTint(replayDrawable, sepiaMutedTextColor)
            }
            ReaderTheme.GREY -> {
                // Grey tints the toolbar title and close icon with the grey text color, but the
                // story title and controls use the white colors shared with the dark theme.
                titleView.setTextColor(greyTextColor)
                setHomeToolbarColor(greyTextColor, toolbar = articlePlayerActivity.toolbar)
                articlePlayerActivity.root.setBackgroundColor(greyThemeBackground)
                articlePlayerActivity.tvStoryTitle.setTextColor(darkerThemesTextColor)
                articlePlayerActivity.tvIssueTitle.setTextColor(darkerThemesMutedTextColor)
                articlePlayerActivity.overlay.setBackgroundColor(lightThemeMutedTextColor)
                exoPlayerBinding.exoVelocity.setTextColor(darkerThemesMutedTextColor)
                DrawableCompat.setTint(rewindDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(fastForwardDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(pauseDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(playDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(replayDrawable, darkerThemesMutedTextColor)
            }
            ReaderTheme.DARK -> {
                titleView.setTextColor(darkerThemesTextColor)
                setHomeToolbarColor(darkerThemesTextColor, toolbar = articlePlayerActivity.toolbar)
                articlePlayerActivity.root.setBackgroundColor(darkThemeBackground)
                articlePlayerActivity.tvStoryTitle.setTextColor(darkerThemesTextColor)
                articlePlayerActivity.tvIssueTitle.setTextColor(darkerThemesMutedTextColor)
                articlePlayerActivity.overlay.setBackgroundColor(lightThemeMutedTextColor)
                exoPlayerBinding.exoVelocity.setTextColor(darkerThemesMutedTextColor)
                DrawableCompat.setTint(rewindDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(fastForwardDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(pauseDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(playDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(replayDrawable, darkerThemesMutedTextColor)
            }
            else -> {
            }
        }

        // The icons are set after the when block for every theme, replacing the previous drawables
        // with the newly tinted ones.
        exoPlayerBinding.exoRew.setImageDrawable(rewindDrawable)
        exoPlayerBinding.exoFfwd.setImageDrawable(fastForwardDrawable)
        exoPlayerBinding.exoPlay.setImageDrawable(playDrawable)
        exoPlayerBinding.exoPause.setImageDrawable(pauseDrawable)
        exoPlayerBinding.exoReplay.setImageDrawable(replayDrawable)
    }

    /**
     * Each control logs an analytics click with its label and then delegates to the presenter;
     * play and pause share onPlayPauseClicked, and the speed button is not logged.
     */
    private fun setupListeners() {
        exoPlayerBinding.apply {
            exoRew.setOnClickListener {
                trackClick(R.string.zsdk_an_tts_param_control_back)
                presenter.onPlayPreviousClicked()
            }
            exoPlay.setOnClickListener {
                trackClick(R.string.zsdk_an_tts_param_control_play)
                presenter.onPlayPauseClicked()
            }
            exoPause.setOnClickListener {
                trackClick(R.string.zsdk_an_tts_param_control_pause)
                presenter.onPlayPauseClicked()
            }
            exoFfwd.setOnClickListener {
                trackClick(R.string.zsdk_an_tts_param_control_forward)
                presenter.onPlayNextClicked()
            }
            exoReplay.setOnClickListener {
                trackClick(R.string.zsdk_an_tts_param_control_restart)
                presenter.onReplayClicked()
            }
            exoVelocity.setOnClickListener {
                presenter.switchToNextSpeed()
            }
        }
    }

    /**
     * Attaches the toolbar to this activity with back navigation, the publication title and the
     * close icon as the home indicator.
     */
    private fun setupToolbar(title: String) {
        articlePlayerActivity.toolbar.apply {
            attachToActivity(activity = this@ArticlePlayerActivity)
            setBackNavigationEnabled(enabled = true)
            setTitle(title)
            setTitleVisible(true)
            setHomeIndicator(R.drawable.ic_close)
        }
    }

    override fun setSpeedLabel(newLabel: String) {
        exoPlayerBinding.exoVelocity.text = newLabel
    }

    override fun setPlayer(exoPlayer: Player) {
        articlePlayerActivity.playerView.player = exoPlayer
    }

    override fun showVolumeZeroWarning() {
        Toast.makeText(this, R.string.zsdk_tts_turn_volume_up, Toast.LENGTH_LONG).show()
    }

    /**
     * The first argument becomes the bar's maximum and the second its position, both narrowed with
     * toInt, so values above Int.MAX_VALUE wrap. For example, 90000 and 30000 fill a third of the
     * bar.
     */
    override fun updateProgress(duration: Long, progress: Long) {
        articlePlayerActivity.progressBar.max = duration.toInt()
        articlePlayerActivity.progressBar.progress = progress.toInt()
    }

    /**
     * Shows the overlay with the loading view and hides the error view; the progress bar stays
     * indeterminate until onLoadingFilesFinished or showError clears it.
     */
    override fun showLoading() {
        articlePlayerActivity.overlay.show()
        articlePlayerActivity.loadingView.show()
        articlePlayerActivity.errorView.setInvisible()
        articlePlayerActivity.progressBar.isIndeterminate = true
    }

    /**
     * Only the overlay is hidden; loadingView and errorView keep their current visibility until
     * the next showLoading or showError.
     */
    override fun hideLoading() {
        articlePlayerActivity.overlay.hide()
    }

    override fun onLoadingFilesFinished() {
        articlePlayerActivity.progressBar.isIndeterminate = false
    }

    /**
     * Mirrors showLoading: the overlay is visible, the loading view is hidden, the error view is
     * shown, and the progress bar leaves indeterminate mode.
     */
    override fun showError() {
        articlePlayerActivity.overlay.show()
        articlePlayerActivity.loadingView.setInvisible()
        articlePlayerActivity.errorView.show()
        articlePlayerActivity.progressBar.isIndeterminate = false
    }

    /**
     * Has the same effect as hideLoading, since both only hide the overlay.
     */
    override fun hideError() {
        articlePlayerActivity.overlay.hide()
    }

    /**
     * Logs one event whose name and single parameter key are the same string resource, with the
     * tapped control's label as the value; for rewind, the value is the text of
     * zsdk_an_tts_param_control_back.
     */
    private fun trackClick(action: Int) {
        val param: MutableMap<String, String> = HashMap()
        param[getString(R.string.zsdk_an_tts_click_control)] = getString(action)
        Analytics.logEvent(getString(R.string.zsdk_an_tts_click_control), param)
    }

    // Pauses playback when the audio output is about to become noisy (e.g. headphones unplugged)
    private class NoisyAudioReceiver(private val presenter: ArticlePlayerContract.ViewActions) : BroadcastReceiver() {
        /**
         * The action check repeats the registered filter; on a noisy broadcast, pauseTrack runs
         * with requestFocus at its default false.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                presenter.pauseTrack()
            }
        }
    }
}
