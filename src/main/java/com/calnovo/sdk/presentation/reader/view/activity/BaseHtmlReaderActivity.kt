/*
 * An abstract reader screen that inflates the HTML reader layout, sets up its toolbar and bottom
 * bar, and passes text-tool choices (font size, theme, brightness, text to speech) to a presenter
 * that the subclass supplies. The presenter calls back through the view methods here to apply
 * saved preferences, post font and theme changes on the default EventBus, and log analytics events
 * tagged with publication, issue and article ids. onCreate runs setupComponent, then getViews,
 * which creates the binding that almost every other method reads. A single flag tracks whether the
 * bars are showing, so repeated show or hide calls animate only once.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.analytics.Analytics
import com.calnovo.sdk.R
import com.calnovo.sdk.common.extension.getScreenBrightness
import com.calnovo.sdk.common.extension.setScreenBrightness
import com.calnovo.sdk.databinding.ZsdkActivityHtmlReaderBinding
import com.calnovo.sdk.presentation.reader.event.ChangeFontEvent
import com.calnovo.sdk.presentation.reader.event.ChangeThemeModeEvent
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBarButton
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsListener
import com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM
import com.calnovo.sdk.presentation.utils.AnimationUtils
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

@SuppressWarnings("TooManyFunctions")
abstract class BaseHtmlReaderActivity :
    BaseReaderActivity(),
    BaseHtmlReaderContract.View,
    HtmlReaderActivityInterface,
    TextToolsListener.TextModeActions {

    /**
     * Lateinit binding, assigned in getViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var baseHtmlReaderActivity: ZsdkActivityHtmlReaderBinding
    /**
     * Brightness last applied or read from the screen, updated by loadTextToolsPreferences and
     * onBrightnessSaved.
     */
    protected var currentBrightness: Int = 0
    /**
     * Stays null until saved preferences load or the user picks a size.
     */
    protected var readerFontSize: ReaderFontSize? = null

    /**
     * Set only by setupArticlesPreviewDialog; while null, the closeActivity observer and theme
     * updates are skipped.
     */
    private var unlockModuleVM: UnlockModuleVM? = null
    /**
     * Starts false so that the showBars call in onCreate actually runs the slide-in animations.
     */
    private var barsShown = false
    /**
     * Cleared by disableBottomBar; only showBars checks it, and hideBars still animates the bottom
     * bar.
     */
    private var showBottomBar = true

    protected abstract val mainPresenter: BaseHtmlReaderContract.Presenter

    /**
     * Called first in onCreate, before the binding exists, so an override must not touch
     * baseHtmlReaderActivity.
     */
    protected abstract fun setupComponent()

    override fun lockOrientationOnPhone() {
        // Intentionally empty: orientation stays unlocked
    }

    /**
     * Reads the binding, so it is valid only after getViews has run.
     */
    override fun getConversionBox() = baseHtmlReaderActivity.conversionBox

    override fun closeScreen() {
        finish()
    }

    override fun onTextToSpeechClicked() {
        Analytics.logEvent(getString(R.string.zsdk_an_tts_open))
        mainPresenter.onTextToSpeechClicked()
    }

    /**
     * The presenter gets both old and new sizes before the field and the bottom bar switch to the
     * new size.
     */
    override fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize) {
        mainPresenter.onFontSizeChanged(oldFontSize, newFontSize)
        readerFontSize = newFontSize
        baseHtmlReaderActivity.bottomBar.setCurrentFontSize(newFontSize)
    }

    override fun onBrightnessChanged(brightness: Int) = setScreenBrightness(brightness)

    override fun onThemeModeChanged(oldTheme: ReaderTheme, newTheme: ReaderTheme) =
        mainPresenter.onReaderThemeChanged(oldTheme, newTheme)

    /**
     * The parameter shadows the field, hence the explicit this; the value is kept locally and also
     * handed to the presenter to persist.
     */
    override fun onBrightnessSaved(currentBrightness: Int) {
        this.currentBrightness = currentBrightness
        mainPresenter.saveScreenBrightnessValue(currentBrightness)
    }

    /**
     * A touch outside the window hides the bars, but the event still goes to super for normal
     * dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_OUTSIDE)
            hideBars()

        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        // Clears the viewpager's shared-element transition name before the default back handling
        // runs, so no return transition can match it by name.
        baseHtmlReaderActivity.viewpager.transitionName = ""
        super.onBackPressed()
    }

    /**
     * Dismisses the inherited text tools dialog only if it exists and is showing.
     */
    override fun onPause() {
        super.onPause()

        textToolsDialog?.let {
            if (it.isVisible) {
                it.dismiss()
            }
        }
    }

    /**
     * Sets the viewpager to the same white background that the sepia, grey and dark handlers use,
     * then lets the base class restyle the bottom bar, toolbar and toolbar title.
     */
    override fun onLightThemeSelected() {
        baseHtmlReaderActivity.viewpager.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        val bottomBar = baseHtmlReaderActivity.bottomBar
        val toolbar = baseHtmlReaderActivity.toolbar

        super.onLightThemeSelected(
                bottomBar,
                toolbar,
                toolbar.findViewById(R.id.toolbar_title)
        )
    }

    override fun onSepiaThemeSelected() {
        baseHtmlReaderActivity.viewpager.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        val bottomBar = baseHtmlReaderActivity.bottomBar
        val toolbar = baseHtmlReaderActivity.toolbar

        super.onSepiaThemeSelected(
                bottomBar,
                toolbar,
                toolbar.findViewById(R.id.toolbar_title)
        )
    }

    override fun onGreyThemeSelected() {
        baseHtmlReaderActivity.viewpager.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        val bottomBar = baseHtmlReaderActivity.bottomBar
        val toolbar = baseHtmlReaderActivity.toolbar

        super.onGreyThemeSelected(
                bottomBar,
                toolbar,
                toolbar.findViewById(R.id.toolbar_title)
        )
    }

    override fun onDarkThemeSelected() {
        baseHtmlReaderActivity.viewpager.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        val bottomBar = baseHtmlReaderActivity.bottomBar
        val toolbar = baseHtmlReaderActivity.toolbar

        super.onDarkThemeSelected(
                bottomBar,
                toolbar,
                toolbar.findViewById(R.id.toolbar_title)
        )
    }

    /**
     * Runs on every resume, so the presenter can reapply the view mode after the user returns to
     * the screen.
     */
    override fun onResume() {
        super.onResume()
        mainPresenter.loadViewMode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupComponent()
        getViews()
        showBars()
        setupToolbar()
    }

    /**
     * The global layout listener removes itself first, so it runs once, after the first layout,
     * when the views have real positions. It then copies the bookmarks button's x into the
     * bookmark animation view.
     */
    protected open fun getViews() {
        baseHtmlReaderActivity = ZsdkActivityHtmlReaderBinding.inflate(layoutInflater)
        setContentView(baseHtmlReaderActivity.root)

        baseHtmlReaderActivity.coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                baseHtmlReaderActivity.coordinatorLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                baseHtmlReaderActivity.bookmarkAnimation.x = baseHtmlReaderActivity.relativeLayout.findViewById<ReaderBottomBar>(R.id.bottom_bar)
                        .findViewById<ReaderBottomBarButton>(R.id.bookmarks).x
            }
        })
    }

    /**
     * Sets up the custom toolbar, then installs it as the support action bar. The close icon and
     * hidden title only apply if an action bar results.
     */
    protected open fun setupToolbar() {
        val toolbar = baseHtmlReaderActivity.toolbar
        toolbar.attachToActivity(this)
        toolbar.setBackNavigationEnabled(true)
        toolbar.setTitleVisible(true)

        setSupportActionBar(baseHtmlReaderActivity.toolbar)
        supportActionBar?.let {
            setupToolbarCloseButton(it)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Replaces the up arrow with a close icon tinted in the high-emphasis color. SRC_ATOP keeps
     * the icon's shape and alpha but swaps its color.
     */
    protected fun setupToolbarCloseButton(actionBar: androidx.appcompat.app.ActionBar) {
        val upArrow = resources.getDrawable(R.drawable.zsdk_ic_action_close)
        upArrow.setColorFilter(resources.getColor(R.color.high_emphasis), PorterDuff.Mode.SRC_ATOP)
        actionBar.setHomeAsUpIndicator(upArrow)
    }

    /**
     * Hides the bottom bar at once, and the cleared flag stops later showBars calls from sliding
     * it back in.
     */
    fun disableBottomBar() {
        showBottomBar = false
        baseHtmlReaderActivity.relativeLayout.findViewById<ReaderBottomBar>(R.id.bottom_bar).apply {
            visibility = View.GONE
        }
    }

    /**
     * Only LIGHT counts as day mode; every other theme, sepia and grey included, is reported as
     * night mode.
     */
    private fun getContrastModeString(theme: ReaderTheme): String {
        return if (theme == ReaderTheme.LIGHT) getString(R.string.zsdk_an_value_day_mode)
        else getString(R.string.zsdk_an_value_night_mode)
    }

    private fun trackActionChangeScreenBrightness() {
        Analytics.logEvent(getString(R.string.zsdk_an_action_change_screen_brightness))
    }

    override fun changeFontSize(newFontSize: ReaderFontSize) {
        EventBus.getDefault().post(ChangeFontEvent(newFontSize))
    }

    /**
     * Updates the inherited currentReaderTheme before posting the event that carries both themes.
     */
    override fun changeThemeMode(oldReaderTheme: ReaderTheme, newReaderTheme: ReaderTheme) {
        currentReaderTheme = newReaderTheme
        EventBus.getDefault().post(ChangeThemeModeEvent(oldReaderTheme, newReaderTheme))
    }

    /**
     * Builds a string map keyed by string resources; for example, a size whose value is 2 is
     * logged as "2". The second apply only sends the finished map to Analytics.
     */
    override fun trackChangeFontSize(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        oldSize: ReaderFontSize,
        newSize: ReaderFontSize
    ) {
        HashMap<String, String>().apply {
            put(getString(R.string.zsdk_an_param_font_size_origin), oldSize.value.toString())
            put(getString(R.string.zsdk_an_param_font_size_dest), newSize.value.toString())
            put(getString(R.string.zsdk_an_param_publication_id), publicationId.toString())
            put(getString(R.string.zsdk_an_param_issue_id), issueId.toString())
            put(getString(R.string.zsdk_an_param_article_id), articleId.toString())
        }.apply {
            Analytics.logEvent(getString(R.string.zsdk_an_action_change_font_size), this)
        }
    }

    /**
     * Same structure as trackChangeFontSize, but the themes are reduced to day or night labels by
     * getContrastModeString.
     */
    override fun trackChangeMode(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        oldViewMode: ReaderTheme,
        newViewMode: ReaderTheme
    ) {
        HashMap<String, String>().apply {
            put(getString(R.string.zsdk_an_param_contrast_mode_origin), getContrastModeString(oldViewMode))
            put(getString(R.string.zsdk_an_param_contrast_mode_dest), getContrastModeString(newViewMode))
            put(getString(R.string.zsdk_an_param_publication_id), publicationId.toString())
            put(getString(R.string.zsdk_an_param_issue_id), issueId.toString())
            put(getString(R.string.zsdk_an_param_article_id), articleId.toString())
        }.apply {
            Analytics.logEvent(getString(R.string.zsdk_an_action_change_contrast_mode), this)
        }
    }

    override fun trackChangesScreenBrightness() {
        trackActionChangeScreenBrightness()
    }

    /**
     * Only publicationName reaches the toolbar title.
     */
    override fun setTitle(publicationName: String, issueName: String) {
        baseHtmlReaderActivity.toolbar.title = publicationName
    }

    /**
     * Shows the unlock panel and binds the model to it. The closeActivity observer is tied to this
     * activity's lifecycle and finishes the screen when it emits true.
     */
    fun setupArticlesPreviewDialog(unlockVM: UnlockModuleVM) {
        unlockModuleVM = unlockVM
        baseHtmlReaderActivity.articlePreviewUnlock.root.visibility = View.VISIBLE
        baseHtmlReaderActivity.articlePreviewUnlock.setModel(unlockModuleVM)
        unlockModuleVM?.closeActivity?.observe(this, Observer<Boolean> { if (it) finish() })
    }

    /**
     * A brightness of -1 means nothing was saved: the current screen value is read and left
     * unchanged. Any other value, for example 120, is stored and applied to the window.
     */
    override fun loadTextToolsPreferences(
        fontSizeFromPreferences: ReaderFontSize,
        themeFromPreferences: ReaderTheme,
        currentBrightness: Int
    ) {
        this.readerFontSize = fontSizeFromPreferences
        currentReaderTheme = themeFromPreferences

        if (currentBrightness == -1) {
            this.currentBrightness = getScreenBrightness()
        } else {
            this.currentBrightness = currentBrightness
            setScreenBrightness(currentBrightness)
        }

        baseHtmlReaderActivity.bottomBar.loadBottomBarPreferences(fontSizeFromPreferences, currentReaderTheme)
        // Reaches the unlock model only when a preview dialog was set up earlier.
        unlockModuleVM?.updateTheme(currentReaderTheme)
    }

    override fun showBars() {
        if (!barsShown) {
            barsShown = true
            AnimationUtils.slideDownFromTop(baseHtmlReaderActivity.toolbar)
            if (showBottomBar) {
                AnimationUtils.slideUpFromBottom(baseHtmlReaderActivity.relativeLayout.findViewById(R.id.bottom_bar))
            }
        }
    }

    /**
     * Unlike showBars, this also slides the bottom bar when it has been disabled.
     */
    override fun hideBars() {
        if (barsShown) {
            barsShown = false
            AnimationUtils.slideUpTop(baseHtmlReaderActivity.toolbar)
            AnimationUtils.slideDownBottom(baseHtmlReaderActivity.relativeLayout.findViewById(R.id.bottom_bar))
        }
    }

    /**
     * A finger lift toggles the bars, so one tap shows them and the next tap hides them.
     */
    override fun onActionUp() {
        if (barsShown) {
            hideBars()
        } else {
            showBars()
        }
    }

    /**
     * Any scroll of the reader hides both bars; hideBars does nothing if they are already hidden.
     */
    override fun onReaderScrolled() {
        hideBars()
    }
}
