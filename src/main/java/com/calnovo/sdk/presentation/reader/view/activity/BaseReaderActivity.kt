/*
 * Shared base for reader screens: it reads the issue passed in the launching intent, times engaged
 * reading, themes the toolbar and menu, and shows download errors. onCreate must run first, since
 * it loads the extras, records the orientation and builds the reading timer that onResume starts
 * and onPause cancels. Setting currentReaderTheme dispatches to one of four theme handlers. Those
 * handlers recolor the bars they are given and, through setHomeToolbarColor, invalidate the
 * options menu so onCreateOptionsMenu re-tints its icons for the same theme. Subclasses supply
 * getSource and can show the share and how-to-navigate items through their flags and click hooks.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.analytics.Analytics
import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.analytics.ReaderTrackerHelper
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.common.view.BaseActivity
import com.calnovo.sdk.presentation.common.view.BaseReaderViewContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.ReaderThemeContract
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.utils.TintUtils
import kotlin.properties.Delegates

/**
 * Reading counts as engaged once the timer runs for 15_000 ms without a pause; its ticks every
 * 1_000 ms do nothing.
 */
const val READING_TIME_TIMER_IN_MILLIS: Int = 15_000
const val READING_TIME_INTERVAL_IN_MILLIS: Int = 1_000
const val DOWNLOADED_PROGRESS: Int = 0

abstract class BaseReaderActivity : BaseActivity(), BaseReaderViewContract, ReaderThemeContract {

    /**
     * Every theme handler forwards this flag to updateBottomBarTheme together with the current
     * theme.
     */
    protected var currentPageHasBookmarks: Boolean = false
    /**
     * Kept so that onDestroy can dismiss an error dialog or snackbar that is still showing.
     */
    protected var errorDialog: Dialog? = null
    protected var errorSnackBar: Snackbar? = null
    /**
     * Both default to hidden; onCreateOptionsMenu reads them each time the menu is built.
     */
    protected open var showMenuShare: Boolean = false
    protected open var showMenuHowToNavigate: Boolean = false

    /**
     * The observer runs after the new value is stored, and on every assignment even of the same
     * theme, so each handler sees the new currentReaderTheme. Handlers are called here with no
     * views, so every parameter takes its null default.
     */
    var currentReaderTheme: ReaderTheme by Delegates.observable(ReaderTheme.LIGHT) { _, _, newValue ->
        when (newValue) {
            ReaderTheme.LIGHT -> onLightThemeSelected()
            ReaderTheme.SEPIA -> onSepiaThemeSelected()
            ReaderTheme.GREY -> onGreyThemeSelected()
            ReaderTheme.DARK -> onDarkThemeSelected()
        }
    }

    /**
     * Captured once in onCreate and returned as is by getScreenOrientation.
     */
    private var orientation: Int = 0

    protected var textToolsDialog: TextToolsDialogFragment? = null

    /**
     * Built in onCreate; onResume and onPause use it, so they throw if onCreate has not run first.
     */
    private lateinit var readingTime: CountDownTimer

    /**
     * Set only by getExtras when the intent carries EXTRA_ISSUE_INFORMATION; reading it otherwise,
     * as trackClickOverview does, throws because it is lateinit.
     */
    protected lateinit var issueInformation: IssueInformation

    private var topBarMenu: Menu? = null

    /**
     * Tints the close icon with the theme colour, then invalidates the options menu so that
     * onCreateOptionsMenu runs again and re-tints the menu icons to match.
     */
    private fun setHomeToolbarColor(@ColorRes color: Int, toolbar: Toolbar) {
        val icon = TintUtils().tintIcon(
            this,
            R.drawable.ic_close,
            color
        )
        toolbar.navigationIcon = icon
        invalidateOptionsMenu()
    }

    /**
     * Each onResume restarts this timer from the full 15_000 ms and onPause cancels it, so the
     * event fires only after 15 seconds of uninterrupted foreground reading, and at most once per
     * resume.
     */
    private fun setReadingTimerCountdown() {
        readingTime = object : CountDownTimer(
            READING_TIME_TIMER_IN_MILLIS.toLong(),
            READING_TIME_INTERVAL_IN_MILLIS.toLong()
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // No need to implement this method
            }

            // Logs the engaged-reading event with the subclass's getSource value as the reader
            // type parameter.
            override fun onFinish() {
                val map = HashMap<String, String>()
                map[getString(R.string.zsdk_an_param_source_reader_type)] = getSource()
                Analytics.logEvent(
                    getString(R.string.zsdk_an_event_engaged_reading),
                    map
                )
            }
        }
    }

    override fun isTablet(): Boolean {
        return UIUtilsSDK.isTablet(this)
    }

    abstract fun getSource(): String

    /**
     * True if either the launching intent or the restored state carries the EXTRA_SHOW_ERROR flag;
     * a missing key counts as false.
     */
    protected fun errorInReader(savedInstanceState: Bundle?): Boolean {
        return intent.getBooleanExtra("EXTRA_SHOW_ERROR", false) ||
            savedInstanceState?.getBoolean("EXTRA_SHOW_ERROR") == true
    }

    override fun getScreenOrientation(): Int {
        return orientation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are read first so that issueInformation is already set for subclasses that use it
        // after super.onCreate.
        getExtras(intent)
        orientation = resources.configuration.orientation
        setReadingTimerCountdown()
    }

    open fun getExtras(intent: Intent?) {
        // When the key is present, both the bundle and the parcelable are forced non-null, so a
        // present key with a null value throws.
        if (intent != null && intent.extras != null) {
            if (intent.hasExtra("EXTRA_ISSUE_INFORMATION")) {
                val extras = intent.extras
                issueInformation = extras!!.getParcelable("EXTRA_ISSUE_INFORMATION")!!
            }
        }
    }

    /**
     * Icon tint uses the same colour per theme as the toolbar handlers: DARK takes the grey text
     * colour, SEPIA the sepia colour, and LIGHT and GREY fall to high_emphasis. Items without an
     * icon are left untouched.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.zsdk_contents_reader, menu)
        menu?.let { menuObj ->
            menuObj.findItem(R.id.item_menu_how_to_navigate)?.isVisible = showMenuHowToNavigate
            menuObj.findItem(R.id.item_menu_share)?.isVisible = showMenuShare
            (0 until menuObj.size()).forEach { index ->
                menuObj.getItem(index)?.icon?.let { drawable ->
                    val iconColor = when (currentReaderTheme) {
                        ReaderTheme.DARK -> R.color.zsdk_reader_toolbar_text_grey
                        ReaderTheme.SEPIA -> R.color.zsdk_reader_toolbar_text_sepia
                        else -> R.color.high_emphasis
                    }
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(this, iconColor))
                }
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        errorDialog?.dismiss()
        errorSnackBar?.dismiss()
    }

    /**
     * Each theme handler changes only the views passed in and skips any that are null. Grey and
     * light both use high_emphasis for the page number and the close icon and differ only in the
     * toolbar background.
     */
    protected fun onGreyThemeSelected(
        readerBottomBar: ReaderBottomBar? = null,
        readerTopBar: Toolbar? = null,
        tvSelectedPageNumber: TextView? = null
    ) {
        readerBottomBar?.updateBottomBarTheme(currentReaderTheme, currentPageHasBookmarks)
        readerTopBar?.setBackgroundColor(
            ContextCompat.getColor(this, R.color.zsdk_grey_bottombar_bkg)
        )
        tvSelectedPageNumber?.setTextColor(
            ContextCompat.getColor(this, R.color.high_emphasis)
        )
        readerTopBar?.let {
            setHomeToolbarColor(R.color.high_emphasis, it)
        }
    }

    protected fun onDarkThemeSelected(
        readerBottomBar: ReaderBottomBar? = null,
        readerTopBar: Toolbar? = null,
        tvSelectedPageNumber: TextView? = null
    ) {
        readerBottomBar?.updateBottomBarTheme(currentReaderTheme, currentPageHasBookmarks)
        readerTopBar?.setBackgroundColor(ContextCompat.getColor(this, R.color.zsdk_dark_mode_bkg))
        tvSelectedPageNumber?.setTextColor(
            ContextCompat.getColor(this, R.color.zsdk_reader_toolbar_text_grey)
        )
        readerTopBar?.let {
            setHomeToolbarColor(R.color.zsdk_reader_toolbar_text_grey, it)
        }
    }

    protected fun onSepiaThemeSelected(
        readerBottomBar: ReaderBottomBar? = null,
        readerTopBar: Toolbar? = null,
        tvSelectedPageNumber: TextView? = null
    ) {
        readerBottomBar?.updateBottomBarTheme(currentReaderTheme, currentPageHasBookmarks)
        readerTopBar?.setBackgroundColor(
            ContextCompat.getColor(this, R.color.zsdk_sepia_bottombar_bkg)
        )
        tvSelectedPageNumber?.setTextColor(
            ContextCompat.getColor(this, R.color.zsdk_reader_toolbar_text_sepia)
        )
        readerTopBar?.let {
            setHomeToolbarColor(R.color.zsdk_reader_toolbar_text_sepia, it)
        }
    }

    protected fun onLightThemeSelected(
        readerBottomBar: ReaderBottomBar? = null,
        readerTopBar: Toolbar? = null,
        tvSelectedPageNumber: TextView? = null
    ) {
        readerBottomBar?.updateBottomBarTheme(currentReaderTheme, currentPageHasBookmarks)
        readerTopBar?.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        tvSelectedPageNumber?.setTextColor(
            ContextCompat.getColor(this, R.color.high_emphasis)
        )
        readerTopBar?.let {
            setHomeToolbarColor(R.color.high_emphasis, it)
        }
    }

    /**
     * Override this if you want to provide functionality for menuHowToNavigate.
     */
    protected open fun onClickMenuHowToNavigate() {
        /* Nothing to do here */
    }

    /**
     * Override this if you want to provide functionality for share.
     */
    protected open fun onClickMenuShare() {
        /* Nothing to do here */
    }

    /**
     * Returns true for the two reader items after calling their hooks; any other id, such as the
     * toolbar navigation, gets the superclass result.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.item_menu_how_to_navigate -> onClickMenuHowToNavigate()
            R.id.item_menu_share -> onClickMenuShare()
            else -> return super.onOptionsItemSelected(menuItem)
        }

        return true
    }

    /**
     * Cancelling here means time spent paused never counts toward the engaged-reading window.
     */
    override fun onPause() {
        super.onPause()
        readingTime.cancel()
        Analytics.endSession()
    }

    override fun onResume() {
        super.onResume()
        Analytics.startSession()
        readingTime.start()
    }

    /**
     * Tapping OK finishes the activity, so the reader closes when mobile data download is not
     * allowed.
     */
    override fun showForbiddenDownloadError(e: CalnovoErrorType.MobileDataDownloadNotAllowed) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        with(alertDialogBuilder) {
            setTitle(R.string.zsdk_forbidden_network_title)
            setMessage(R.string.zsdk_forbidden_network_message)
            setPositiveButton(android.R.string.ok) { _, _ ->
                finish()
            }
        }

        errorDialog = alertDialogBuilder.create()
        errorDialog?.show()
    }

    /**
     * Uses LENGTH_INDEFINITE, so the snackbar stays until it is dismissed; each tap on retry calls
     * functionToExecute.
     */
    protected fun showRetrySnackbar(view: View, functionToExecute: () -> Unit) {
        errorSnackBar =
            Snackbar.make(
                view,
                R.string.zsdk_download_error_msg,
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                setAction(R.string.zsdk_action_retry) { functionToExecute() }
            }
        errorSnackBar?.show()
    }

    /**
     * Depends on issueInformation having been set from the intent extras.
     */
    protected fun trackClickOverview() {
        val bundle = ReaderTrackerHelper.getIssueInformationRelatedTrackParamsWithReadingMode(this, issueInformation)
        Analytics.logEvent(getString(R.string.zsdk_an_click_overview), bundle)
    }
}
