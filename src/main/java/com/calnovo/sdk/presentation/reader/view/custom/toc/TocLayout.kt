/*
 * Shows an issue's table of contents as a start-side drawer holding a story list, a search field
 * and theme-dependent colors. setup must run first: it injects the presenter, wires the search
 * field and drawer listener, stores the issue and theme, and asks the presenter for every story.
 * The presenter answers through showStories or showEmptySearch. Each showStories call builds a new
 * TocAdapter with the current theme and unlocks the drawer. Typing sends lowercased text to the
 * presenter, and theme callbacks recolor both this layout and the current adapter.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.analytics.ReaderTrackerHelper
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerTocComponent
import com.calnovo.sdk.presentation.dagger.module.ActivityModule
import com.calnovo.sdk.presentation.dagger.module.TocModule
import com.calnovo.sdk.presentation.reader.view.TocContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView
import app.analytics.Analytics
import f.k.d.c.ui.hide
import f.k.d.c.ui.invisible
import f.k.d.c.ui.show
import java.util.Locale
import javax.inject.Inject

private const val HINT_ALPHA = 140

private val TAG = TocLayout::class.java.name

class TocLayout(context: Context, attrs: AttributeSet?) : DrawerLayout(context, attrs), TocContract.View,
    MenuItem.OnActionExpandListener {

    /**
     * Receives the story the user taps. It is passed in through setup and may be null, in which
     * case a tap is only tracked.
     */
    interface OnClickTocItemListener {
        fun onClicked(storyView: TocStoryView)
    }

    /**
     * Set by initializeInjector during setup, so reading it before setup throws because it is
     * lateinit.
     */
    @Inject
    internal lateinit var presenter: TocContract.ViewActions

    /**
     * Colors are resolved from resources on first use and then cached for the life of this view.
     */
    private val lightThemeBackground by lazy { ContextCompat.getColor(context, android.R.color.white) }
    /**
     * The function object is the lazy initializer itself, so the color is read once, on first
     * access.
     */
    private val sepiaThemeBackground: Int by lazy(SepiaBackgroundColor(context))
    private val greyThemeBackground by lazy { ContextCompat.getColor(context, R.color.zsdk_grey_mode_bkg) }
    private val darkThemeBackground by lazy { ContextCompat.getColor(context, R.color.zsdk_dark_mode_bkg) }
    private val whiteTextColor: Int by lazy(WhiteBackgroundColor(context))
    private val blackTextColor by lazy { ContextCompat.getColor(context, android.R.color.black) }
    private val sepiaTextColor by lazy { ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_sepia) }

    /**
     * Each view is looked up on first access and the result is cached, so these are only read once
     * the child views exist.
     */
    private val navDrawerRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.nav_drawer_recycler_view) }
    private val tocToolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toc_toolbar) }
    private val tocEmptySearch: TextView by lazy { findViewById<TextView>(R.id.tocEmptySearch) }
    private val clearTocSearch: ImageView by lazy { findViewById<ImageView>(R.id.clearTocSearch) }
    private val tocSearchView: TextInputEditText by lazy { findViewById<TextInputEditText>(R.id.tocSearchView) }
    private val tocTitle: TextView by lazy { findViewById<TextView>(R.id.toc_title) }
    private val magnifier: ImageView by lazy { findViewById<ImageView>(R.id.magnifier) }
    private val tocSearchViewBg: View by lazy { findViewById<View>(R.id.tocSearchViewBg) }
    private val tocWrapper: NestedScrollView by lazy { findViewById<NestedScrollView>(R.id.tocWrapper) }

    private var issueInformation: IssueInformation? = null
    private var tocAdapter: TocAdapter? = null
    /**
     * Starts as LIGHT from init and is replaced by setup and the theme callbacks; each new
     * TocAdapter is created with this value.
     */
    private var readerTheme: ReaderTheme
    private var listener: OnClickTocItemListener? = null

    /**
     * Guards setupUiIfNeeded so the layout manager and divider are added only once; a second
     * divider decoration would draw twice.
     */
    private var isUiInitialized = false

    init {
        // The drawer cannot be swiped open until showStories has a list to show, at which point it
        // unlocks.
        setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED)
        readerTheme = ReaderTheme.LIGHT
    }

    private fun applyTheme() {
        when (readerTheme) {
            ReaderTheme.LIGHT -> {
                tocTitle.setTextColor(blackTextColor)
                tocWrapper.setBackgroundColor(lightThemeBackground)
                tocSearchView.setTextColor(blackTextColor)
                // The hint uses the text color with alpha 140 of 255, about 55% opacity, so hints
                // look fainter than typed text.
                tocSearchView.setHintTextColor(ColorUtils.setAlphaComponent(blackTextColor, 140))
                magnifier.setColorFilter(blackTextColor)
                clearTocSearch.setColorFilter(blackTextColor)
                tocSearchViewBg.setBackgroundResource(R.drawable.zsdk_toc_search_bg_white)
                tocEmptySearch.setTextColor(blackTextColor)
            }
            ReaderTheme.SEPIA -> {
                tocTitle.setTextColor(sepiaTextColor)
                tocWrapper.setBackgroundColor(sepiaThemeBackground)
                tocSearchView.setTextColor(sepiaTextColor)
                tocSearchView.setHintTextColor(ColorUtils.setAlphaComponent(sepiaTextColor, 140))
                magnifier.setColorFilter(sepiaTextColor)
                clearTocSearch.setColorFilter(sepiaTextColor)
                tocSearchViewBg.setBackgroundResource(R.drawable.zsdk_toc_search_bg_sepia)
                tocEmptySearch.setTextColor(sepiaTextColor)
            }
            ReaderTheme.GREY -> {
                tocTitle.setTextColor(whiteTextColor)
                tocWrapper.setBackgroundColor(greyThemeBackground)
                tocSearchView.setTextColor(whiteTextColor)
                tocSearchView.setHintTextColor(ColorUtils.setAlphaComponent(whiteTextColor, 140))
                magnifier.setColorFilter(whiteTextColor)
                clearTocSearch.setColorFilter(whiteTextColor)
                tocSearchViewBg.setBackgroundResource(R.drawable.zsdk_toc_search_bg_grey)
                tocEmptySearch.setTextColor(whiteTextColor)
            }
            ReaderTheme.DARK -> {
                tocTitle.setTextColor(whiteTextColor)
                tocWrapper.setBackgroundColor(darkThemeBackground)
                tocSearchView.setTextColor(whiteTextColor)
                tocSearchView.setHintTextColor(ColorUtils.setAlphaComponent(whiteTextColor, 140))
                magnifier.setColorFilter(whiteTextColor)
                clearTocSearch.setColorFilter(whiteTextColor)
                tocSearchViewBg.setBackgroundResource(R.drawable.zsdk_toc_search_bg_dark)
                tocEmptySearch.setTextColor(whiteTextColor)
            }
        }
    }

    /**
     * Does nothing before setup has stored an issue. Three or more characters filter the list and
     * shorter text reloads it all: "ab" shows every story, while "abc" asks the presenter to
     * filter.
     */
    private fun filterByText(charSequence: String) {
        issueInformation?.let {
            if (charSequence.length > 2) {
                presenter.filterStories(it, charSequence)
            } else {
                presenter.getStories(it)
            }
        }
    }

    /**
     * The component gets this view through TocModule. ActivityModule is added only when the
     * context is an Activity; otherwise this logs and builds without that module.
     */
    private fun initializeInjector() {
        val builder = DaggerTocComponent.builder()
            .applicationComponent(ApplicationComponentSingleton.applicationComponent).tocModule(TocModule(this))

        if (context is Activity) {
            builder.activityModule(ActivityModule(context as Activity))
        } else {
            Log.e(TAG, "Non appropriate context to inject module")
        }

        val component = builder.build()
        component.inject(this)
    }

    /**
     * Stores the theme first because applyTheme reads readerTheme, then recolors the views at
     * once.
     */
    private fun setReaderTheme(theme: ReaderTheme) {
        readerTheme = theme
        applyTheme()
    }

    /**
     * On close, collapsing the toolbar action view and hiding the keyboard means the next open
     * starts without an active search.
     */
    private fun setupDrawer() {
        addDrawerListener(
            object : SimpleDrawerListener() {
                override fun onDrawerClosed(drawerView: View) {
                    tocToolbar.collapseActionView()
                    UIUtilsSDK.closeKeyboard(context, tocSearchView)
                    super.onDrawerClosed(drawerView)
                }
            }
        )
    }

    private fun setupSearchBar() {
        tocSearchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // do nothing
            }

            override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // do nothing
            }

            // Runs on every keystroke, so each change either filters or reloads. The text is
            // lowercased with the default locale before filtering, and the clear button is shown
            // only while there is text.
            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                charSequence?.toString()?.let { text ->
                    filterByText(text.lowercase(Locale.getDefault()))

                    when (text.isEmpty()) {
                        true -> clearTocSearch.invisible()
                        else -> clearTocSearch.show()
                    }
                }
            }
        })

        // Setting the text fires onTextChanged, which reloads the full list and hides this button.
        // Clearing focus leaves the field inactive.
        clearTocSearch.setOnClickListener {
            tocSearchView.setText("")
            tocSearchView.clearFocus()
        }
    }

    /**
     * Called from showStories, so the list is configured the first time stories arrive rather than
     * during setup.
     */
    private fun setupUiIfNeeded() {
        if (isUiInitialized) {
            return
        }

        isUiInitialized = true
        navDrawerRecyclerView.run {
            val layoutManager = LinearLayoutManager(context)
            this.layoutManager = layoutManager
            addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))
        }
    }

    /**
     * Does nothing without an issue. The page number is added as a string to the issue's tracking
     * parameters before the event is logged.
     */
    private fun trackClickOnPage(page: Int) {
        issueInformation?.let {
            val trackParams = ReaderTrackerHelper.getIssueInformationRelatedTrackParamsWithReadingMode(context, it)
            trackParams[context.getString(R.string.zsdk_an_param_page_number)] = page.toString()
            Analytics.logEvent(context.getString(R.string.zsdk_an_click_article_overview), trackParams)
        }
    }

    override fun hide() {
        closeDrawer(Gravity.START)
    }

    override fun onDarkThemeSelected() {
        setReaderTheme(ReaderTheme.DARK)
        tocAdapter?.onDarkThemeSelected()
    }

    override fun onGreyThemeSelected() {
        setReaderTheme(ReaderTheme.GREY)
        tocAdapter?.onGreyThemeSelected()
    }

    override fun onLightThemeSelected() {
        setReaderTheme(ReaderTheme.LIGHT)
        tocAdapter?.onLightThemeSelected()
    }

    /**
     * Collapsing the search action view brings back the unfiltered list. Returning true lets the
     * collapse go ahead.
     */
    override fun onMenuItemActionCollapse(menuItem: MenuItem?): Boolean {
        issueInformation?.let {
            presenter.getStories(it)
        }
        return true
    }

    override fun onSepiaThemeSelected() {
        setReaderTheme(ReaderTheme.SEPIA)
        tocAdapter?.onSepiaThemeSelected()
    }

    /**
     * The injector must run first because the final getStories call uses the presenter. The issue
     * is stored before stories are requested so search and tracking can use it.
     */
    override fun setup(issueInformation: IssueInformation, readerTheme: ReaderTheme, listener: OnClickTocItemListener?) {
        initializeInjector()
        setupSearchBar()
        setupDrawer()
        this.issueInformation = issueInformation
        setReaderTheme(readerTheme)
        this.listener = listener

        presenter.getStories(issueInformation)
    }

    override fun show() {
        openDrawer(Gravity.START)
    }

    override fun showEmptySearch() {
        tocEmptySearch.show()
        navDrawerRecyclerView.hide()
    }

    /**
     * Each call hides the empty-search message and replaces the adapter with a new one built with
     * the current theme and a click handler that forwards the story and tracks its page.
     */
    override fun showStories(stories: List<TocStoryView>) {
        tocEmptySearch.hide()
        navDrawerRecyclerView.show()

        stories?.let {
            setDrawerLockMode(LOCK_MODE_UNLOCKED)
            tocAdapter = TocAdapter(it, readerTheme, object : TocAdapter.OnClickItemListener {
                override fun onClick(story: TocStoryView) {
                    listener?.onClicked(story)
                    // A click is tracked only when the story has a first page.
                    story.firstPage?.toInt()?.let { trackClickOnPage(it)  }
                }
            })

            navDrawerRecyclerView.run {
                setupUiIfNeeded()
                adapter = tocAdapter
                tocAdapter?.itemCount
            }
        }
    }

    /**
     * Called by the presenter once a search has stayed unchanged for its delay.
     */
    override fun trackSearch(issueInformation: IssueInformation, query: String, resultOfSearches: Int) {
        ReaderTrackerHelper.trackActionReaderSearch(context, issueInformation, query, resultOfSearches)
    }

    /**
     * Returning true lets the action view expand.
     */
    override fun onMenuItemActionExpand(item: MenuItem?) = true
}
