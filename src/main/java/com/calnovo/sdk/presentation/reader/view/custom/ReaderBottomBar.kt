/*
 * Hosts the reader's bottom row of four buttons (contents, bookmarks, text tools and read mode)
 * plus a progress bar, inflated through a view binding. Taps on the buttons become calls on a
 * single BottomBarListeners that the host supplies. The bar keeps the current theme, font size and
 * read mode as plain state. The stored theme is what bookmark and read-mode redraws use, and the
 * read mode flips between PDF and TEXT on each read-mode tap. updateBottomBarTheme colours the bar
 * itself and then hands the theme to each ReaderBottomBarButton.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkHtmlReaderBottomBarBinding

class ReaderBottomBar : ConstraintLayout, View.OnClickListener {

    /**
     * Callbacks the host supplies through setElementsListeners; each button tap maps to exactly
     * one of these methods.
     */
    interface BottomBarListeners {
        fun onTableOfContentsClicked()
        fun onBookmarkClicked()
        fun onTextToolsClicked()
        /**
         * Receives the mode before and after a read-mode tap, for example PDF then TEXT.
         */
        fun onReaderModeChanged(oldMode: ReadMode, newMode: ReadMode)
    }

    /**
     * Assigned in init, which runs after the superclass constructor and before either constructor
     * body, so the bodies can already reach the buttons.
     */
    private lateinit var readerBottomBar: ZsdkHtmlReaderBottomBarBinding

    // Reader settings
    private var currentTheme: ReaderTheme
    private var currentFontSize: ReaderFontSize
    /**
     * Starts as PDF; a tap flips it through onReadModeChanged, and setReadingMode replaces it
     * directly.
     */
    private var currentReadMode: ReadMode

    /**
     * Stays null until setElementsListeners is called; every callback goes through a safe call, so
     * taps before then are dropped.
     */
    private var bottomBarListeners: BottomBarListeners? = null

    /**
     * Shared handler for the four buttons registered in the constructors; it tells them apart by
     * view id and ignores any other id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.contents -> bottomBarListeners?.onTableOfContentsClicked()
            R.id.bookmarks -> bottomBarListeners?.onBookmarkClicked()
            R.id.text_tools -> bottomBarListeners?.onTextToolsClicked()
            // Read mode is not forwarded directly: the bar first flips its own stored mode and
            // then reports both the old and the new mode.
            R.id.read_mode -> onReadModeChanged()
        }
    }

    /**
     * Runs after super(...) in either constructor and must assign the three settings, because they
     * are declared without initial values.
     */
    init {
        // Passing true for attachToParent adds the inflated layout as a child of this view.
        readerBottomBar = ZsdkHtmlReaderBottomBarBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        currentFontSize = ReaderFontSize.S6
        currentReadMode = ReadMode.PDF
        currentTheme = ReaderTheme.LIGHT
    }

    /**
     * Both constructors register click listeners, so a bar built from code alone also handles taps
     * on its buttons.
     */
    constructor(context: Context) : super(context) {
        readerBottomBar.contents.setOnClickListener(this)
        readerBottomBar.bookmarks.setOnClickListener(this)
        readerBottomBar.textTools.setOnClickListener(this)
        readerBottomBar.readMode.setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readerBottomBar.contents.setOnClickListener(this)
        readerBottomBar.bookmarks.setOnClickListener(this)
        readerBottomBar.textTools.setOnClickListener(this)
        readerBottomBar.readMode.setOnClickListener(this)
    }

    /**
     * Toggles between the two modes: PDF becomes TEXT, and anything else becomes PDF. The stored
     * mode changes before the listener is called, so a listener that reads the bar sees the new
     * mode. The icon and title are left as they are; updateReadModeIcon, reached through
     * setReadingMode, redraws them.
     */
    private fun onReadModeChanged() {
        val oldReadMode = currentReadMode
        val newReadMode = if (oldReadMode == ReadMode.PDF)
            ReadMode.TEXT
        else
            ReadMode.PDF

        currentReadMode = newReadMode
        bottomBarListeners?.onReaderModeChanged(oldReadMode, newReadMode)
    }

    fun setElementsListeners(bottomBarListeners: BottomBarListeners) {
        this.bottomBarListeners = bottomBarListeners
    }

    /**
     * The same progress bar carries reading progress on its primary track and download progress on
     * its secondary track.
     */
    fun showProgressBar() {
        readerBottomBar.bottomBarProgress.visibility = View.VISIBLE
    }

    @Suppress("unused")
    fun hideProgressBar() {
        readerBottomBar.bottomBarProgress.visibility = View.GONE
    }

    /**
     * Enables or disables textTool action
     *
     * @param isEnabled true if action should be enabled, false otherwise
     */
    fun isTextToolsActionEnabled(isEnabled: Boolean) {
        // A disabled view does not perform clicks, so onTextToolsClicked is not reported while
        // this is false.
        readerBottomBar.textTools.isEnabled = isEnabled
    }

    /**
     * Enables or disables PDF mode action
     *
     * @param isEnabled true if action should be enabled, false otherwise
     */
    fun isPdfModeActionEnabled(isEnabled: Boolean) {
        // Acts on the same readMode button as isViewModeActionEnabled.
        readerBottomBar.readMode.isEnabled = isEnabled
    }

    /**
     * Enables or disables ViewMode action
     *
     * @param isEnabled true if action should be enabled, false otherwise
     */
    fun isViewModeActionEnabled(isEnabled: Boolean) {
        readerBottomBar.readMode.isEnabled = isEnabled
    }

    fun loadBottomBarPreferences(fontSizeFromPreferences: ReaderFontSize, viewModeFromPreferences: ReaderTheme) {
        // Only stores the values; nothing is redrawn until setBookmarkStatus, updateReadModeIcon
        // or enableReadMode uses the stored theme.
        currentTheme = viewModeFromPreferences
        currentFontSize = fontSizeFromPreferences
    }

    fun setBookmarkStatus(status: Boolean) {
        // Re-enables the bookmark button in case disableBookmark turned it off; both highlight and
        // normal mode also clear the button's disabled flag.
        readerBottomBar.bookmarks.isEnabled = true
        if (status) {
            // The stored theme picks the background, so set it before calling this method.
            readerBottomBar.bookmarks.setHighlightMode(currentTheme)
        } else {
            readerBottomBar.bookmarks.setNormalMode(currentTheme)
        }
    }

    fun setCurrentFontSize(currentFontSize: ReaderFontSize) {
        this.currentFontSize = currentFontSize
    }

    fun setCurrentTheme(currentTheme: ReaderTheme) {
        this.currentTheme = currentTheme
    }

    fun setDownloadProgress(progress: Int) {
        // Written to the secondary track so that it shows alongside the reading progress.
        readerBottomBar.bottomBarProgress.secondaryProgress = progress
    }

    /**
     * Sets initial state for ReaderBottomBar elements
     *
     * @param contents true if contents should be visible, false otherwise
     * @param bookmarks true if bookmarks should be visible, false otherwise
     * @param textTools true if text tools should be visible, false otherwise
     * @param viewMode true if view mode should be visible, false otherwise
     */
    fun setElements(contents: Boolean = false, bookmarks: Boolean = false,
                    textTools: Boolean = false, viewMode: Boolean = false) {
        // GONE also frees the element's space in the layout; with all defaults, every button is
        // hidden.
        readerBottomBar.contents.visibility = if (contents) View.VISIBLE else View.GONE
        readerBottomBar.bookmarks.visibility = if (bookmarks) View.VISIBLE else View.GONE
        readerBottomBar.textTools.visibility = if (textTools) View.VISIBLE else View.GONE
        readerBottomBar.readMode.visibility = if (viewMode) View.VISIBLE else View.GONE
    }

    @Suppress("unused")
    fun setReadingMode(readMode: ReadMode) {
        // Unlike a tap, this sets the mode without notifying the listener, and it also redraws the
        // icon and title.
        currentReadMode = readMode
        updateReadModeIcon()
    }

    @Suppress("unused")
    fun setReadingProgress(progress: Float) {
        // The float is truncated toward zero, so 42.9 becomes 42; the progress bar keeps the
        // result within its own range.
        readerBottomBar.bottomBarProgress.progress = progress.toInt()
    }

    @Suppress("unused")
    fun setTableOfContentVisibility(visibility: Boolean) {
        readerBottomBar.contents.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    @Suppress("unused")
    fun setViewModeVisibility(visibility: Boolean) {
        readerBottomBar.readMode.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Updates bottom bar content with the theme parameter received
     * If bookmarks is set and its disable will not be updated
     * @param theme theme mode to be setup
     * @param isBookmarked true if the current page is bookmarked, false otherwise
     * */
    fun updateBottomBarTheme(theme: ReaderTheme, isBookmarked: Boolean) {
        // Each theme branch sets the bar background, recolours all four buttons and picks the
        // progress drawable; only SEPIA uses a separate drawable.
        when (theme) {
            ReaderTheme.LIGHT -> changeBottomBarToLightMode(isBookmarked)
            ReaderTheme.SEPIA -> changeBottomBarToSepiaMode(isBookmarked)
            ReaderTheme.GREY -> changeBottomBarToGreyMode(isBookmarked)
            ReaderTheme.DARK -> changeBottomBarToDarkMode(isBookmarked)
        }
    }

    private fun changeBottomBarToDarkMode(isBookmarked: Boolean) {
        readerBottomBar.readerBottomBar.setBackgroundColor(ContextCompat.getColor(context, R.color.zsdk_dark_mode_bkg))
        readerBottomBar.contents.updateWithTheme(ReaderTheme.DARK)
        // Bookmarks go through updateBookmarksWithTheme, so a bookmarked page keeps its highlight
        // tint and only its background follows the theme.
        readerBottomBar.bookmarks.updateBookmarksWithTheme(isBookmarked, ReaderTheme.DARK)
        readerBottomBar.readMode.updateWithTheme(ReaderTheme.DARK)
        readerBottomBar.textTools.updateWithTheme(ReaderTheme.DARK)
        readerBottomBar.bottomBarProgress.progressDrawable = ContextCompat.getDrawable(context, R.drawable.zsdk_custom_progress_bar)
    }

    private fun changeBottomBarToGreyMode(isBookmarked: Boolean) {
        readerBottomBar.readerBottomBar.setBackgroundColor(ContextCompat.getColor(context, R.color.zsdk_grey_bottombar_bkg))
        readerBottomBar.contents.updateWithTheme(ReaderTheme.GREY)
        readerBottomBar.bookmarks.updateBookmarksWithTheme(isBookmarked, ReaderTheme.GREY)
        readerBottomBar.readMode.updateWithTheme(ReaderTheme.GREY)
        readerBottomBar.textTools.updateWithTheme(ReaderTheme.GREY)
        readerBottomBar.bottomBarProgress.progressDrawable = ContextCompat.getDrawable(context, R.drawable.zsdk_custom_progress_bar)
    }

    private fun changeBottomBarToLightMode(isBookmarked: Boolean) {
        // LIGHT uses the platform white, which is the same colour the buttons use for their LIGHT
        // background.
        readerBottomBar.readerBottomBar.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        readerBottomBar.contents.updateWithTheme(ReaderTheme.LIGHT)
        readerBottomBar.bookmarks.updateBookmarksWithTheme(isBookmarked, ReaderTheme.LIGHT)
        readerBottomBar.readMode.updateWithTheme(ReaderTheme.LIGHT)
        readerBottomBar.textTools.updateWithTheme(ReaderTheme.LIGHT)
        readerBottomBar.bottomBarProgress.progressDrawable = ContextCompat.getDrawable(context, R.drawable.zsdk_custom_progress_bar)
    }

    private fun changeBottomBarToSepiaMode(isBookmarked: Boolean) {
        readerBottomBar.readerBottomBar.setBackgroundColor(ContextCompat.getColor(context, R.color.zsdk_sepia_bottombar_bkg))
        readerBottomBar.contents.updateWithTheme(ReaderTheme.SEPIA)
        readerBottomBar.bookmarks.updateBookmarksWithTheme(isBookmarked, ReaderTheme.SEPIA)
        readerBottomBar.readMode.updateWithTheme(ReaderTheme.SEPIA)
        readerBottomBar.textTools.updateWithTheme(ReaderTheme.SEPIA)
        readerBottomBar.bottomBarProgress.progressDrawable = ContextCompat.getDrawable(context, R.drawable.zsdk_custom_progress_bar_sepia)
    }

    private fun updateReadModeIcon() {
        // Re-enables the button so that an earlier disableReadMode does not leave it unresponsive.
        readerBottomBar.readMode.isEnabled = true

        val newIcon: Int
        val newTitle: String
        // The icon offers the mode a tap would switch to: in TEXT it offers PDF, and otherwise it
        // offers TEXT.
        if (currentReadMode == ReadMode.TEXT) {
            newIcon = R.drawable.ic_pdf_mode
            newTitle = context.getString(R.string.zsdk_bottom_bar_switch_to_pdf)
        } else {
            newIcon = R.drawable.ic_text_mode
            newTitle = context.getString(R.string.zsdk_bottom_bar_switch_to_text)
        }

        // setNewState only stores the icon id; updateWithTheme then applies the image.
        readerBottomBar.readMode.setNewState(newIcon, newTitle)
        readerBottomBar.readMode.updateWithTheme(currentTheme)
    }

    fun disableBookmark() {
        // setDisableMode greys the title and icon and sets the button's flag, so later theme
        // updates keep it grey; setting isEnabled to false stops taps.
        readerBottomBar.bookmarks.setDisableMode()
        readerBottomBar.bookmarks.isEnabled = false
    }

    fun disableReadMode() {
        readerBottomBar.readMode.setDisableMode()
        readerBottomBar.readMode.isEnabled = false
    }

    fun enableReadMode() {
        // setNormalMode clears the button's disabled flag and redraws it in the stored theme
        // before taps are allowed again.
        readerBottomBar.readMode.setNormalMode(currentTheme)
        readerBottomBar.readMode.isEnabled = true
    }
}
