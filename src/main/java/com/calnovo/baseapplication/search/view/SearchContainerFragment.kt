/*
 * Hosts search inside a child container that switches between a categories fragment, a search
 * results fragment and an empty-state view. Once the activity exists, it styles the host
 * activity's toolbar SearchView and then either restores the saved display or asks the presenter
 * for the initial one. The two child references and the shouldShowCategories flag are the shared
 * state: every show or hide method updates them, onSaveInstanceState writes them out and
 * restoreShowingFragment reads them back. Network events are forwarded to whichever children are
 * held.
 */
package com.calnovo.baseapplication.search.view

import android.app.Activity.RESULT_OK
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.sew.news.R
import com.calnovo.baseapplication.binding.SearchContainerBinding
import com.calnovo.baseapplication.categories.CategoriesFragment
import com.calnovo.baseapplication.categories.newInstanceOfCategoriesFragment
import com.calnovo.baseapplication.ui.util.putFragmentSafe
import com.calnovo.baseapplication.ui.util.remove
import com.calnovo.baseapplication.ui.util.replace
import com.calnovo.baseapplication.home.domain.service.NetworkChangeListener
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.injection.component.DaggerSearchFragmentComponent
import com.calnovo.baseapplication.injection.factory.SearchModule
import com.calnovo.baseapplication.presentation.fragment.BaseBindingFragment
import com.calnovo.baseapplication.search.SearchResultsFragment
import com.calnovo.baseapplication.search.newInstanceOfSearchResultsFragment
import com.calnovo.baseapplication.search.listener.SearchFragmentListener
import com.calnovo.baseapplication.search.presentation.SearchCategoriesPresenter
import com.calnovo.core.presentation.view.CalnovoToolbar
import app.analytics.Analytics
import f.k.d.c.ui.hide
import f.k.d.c.ui.show
import javax.inject.Inject

class SearchContainerFragment : BaseBindingFragment<SearchContainerBinding>(), CategoryView, NetworkChangeListener {

    /**
     * Created lazily on first use and reused on later calls to showCategoriesFragment; it is
     * nulled in onDestroy.
     */
    private var categoriesFragment: CategoriesFragment? = null

    /**
     * Assigned only in onAttach when the host is a HomeActivity; otherwise it stays null and the
     * loaded callback is skipped.
     */
    private var listener: SearchFragmentListener? = null

    @Inject
    lateinit var injectedPresenter: SearchCategoriesPresenter

    /**
     * Valid only after initializeInjector has run, which attachBinding does before inflating the
     * layout.
     */
    override val presenter: SearchCategoriesPresenter
        get() = injectedPresenter

    override fun attachBinding(list: MutableList<SearchContainerBinding>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) {
        // Injection runs before inflation so that injectedPresenter is set by the time
        // onActivityCreated calls presenter.
        initializeInjector()
        list.add(SearchContainerBinding.inflate(layoutInflater, container, attachToRoot))
    }

    /**
     * Nulled whenever categories are shown or results are hidden, so the next search builds a new
     * instance with the new query.
     */
    private var searchResultsFragment: SearchResultsFragment? = null

    /**
     * Set to true by showCategories and false by showEmptyView; it is saved in the bundle and read
     * back before restoreShowingFragment, which depends on it.
     */
    private var shouldShowCategories: Boolean = false

    /**
     * Initializes Dagger injection.
     */
    fun initializeInjector() {
        DaggerSearchFragmentComponent.builder()
            .applicationComponent(applicationComponent())
            .searchModule(SearchModule(this))
            .build()
            .inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureSearchView()

        if (savedInstanceState != null) {
            // Read before restoreShowingFragment because that method uses this flag to decide
            // whether a categories instance must exist.
            shouldShowCategories = savedInstanceState.get(KEY_SHOW_CATEGORIES) as Boolean
            restoreShowingFragment(savedInstanceState)
        } else {
            // Sets up initial display.
            presenter.shouldShowCategories(true)
        }

        // Called after setup and any restore, so the listener sees the final display.
        listener?.let {
            it.onSearchFragmentLoaded()
        }
    }

    /**
     * Moves focus to the container and hides the keyboard shortly after.
     */
    internal fun clearSearchFocus() {
        // Pulling focus onto the container takes it away from the SearchView's text field.
        withBinding {
            searchFragmentContainer.requestFocus()
        }
        activity?.let {
            // The keyboard-hiding runnable is posted 50 ms later on whichever view holds focus; if
            // no view is focused, nothing is posted.
            it.currentFocus?.postDelayed(runnable, 50)
        }
    }

    /**
     * Hides the keyboard for the currently focused view.
     */
    private val runnable = Runnable {
        activity?.let {
            with(it){
                if (currentFocus != null) {
                    val mActivity = currentFocus
                    // The window token of the focused view is used to hide the soft input, with
                    // flags 0.
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(mActivity?.windowToken, 0)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK result with request code 1012 reloads categories, through the
        // categories fragment's presenter; every other result is ignored.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    1012 -> categoriesFragment?.injectedPresenter?.loadCategories()
                }
            }
        }
    }

    /**
     * Clears current search query in searchView.
     */
    internal fun clearSearchText() {
        // Passing false as the submit flag empties the field without firing a query submission.
        activity?.findViewById<SearchView>(R.id.top_searchview)?.setQuery("", false)
    }

    /**
     * Modifies the current searchView to handle search queries.
     */
    private fun configureSearchView() {
        activity?.let {
            with(it){
                findViewById<CalnovoToolbar>(R.id.toolbar)?.let {
                    it.findViewById<SearchView>(R.id.top_searchview)?.let {

                        // Binds the host activity's searchable configuration, so submitted queries
                        // go through the SearchManager flow.
                        val manager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
                        it.setSearchableInfo(manager.getSearchableInfo(componentName))

                        // An unbounded max width lets the field fill the toolbar, and turning
                        // iconified off keeps it expanded rather than collapsed to an icon.
                        it.maxWidth = Integer.MAX_VALUE
                        it.isIconified = false
                        it.setIconifiedByDefault(false)
                        it.isFocusable = false
                        it.findViewById<EditText>(R.id.search_src_text).run {
                            setTextColor(ContextCompat.getColor(this@with, R.color.label))
                            setHintTextColor(ContextCompat.getColor(this@with, R.color.tertiary_label))
                            setHint(R.string.a11y_search_hint)
                            // API 29 and later have a public cursor-drawable setter; earlier
                            // versions set the private TextView field by reflection.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                setTextCursorDrawable(R.drawable.cursor)
                            } else {
                                TextView::class.java.getDeclaredField("mCursorDrawableRes").apply {
                                    isAccessible = true
                                    set(this@run, R.drawable.cursor)
                                }
                            }
                        }
                        it.findViewById<ImageView>(R.id.search_mag_icon).run {
                            setColorFilter(ContextCompat.getColor(this@with, R.color.label), PorterDuff.Mode.SRC_ATOP)
                        }
                        it.findViewById<ImageView>(R.id.search_close_btn).run {
                            setColorFilter(ContextCompat.getColor(this@with, R.color.high_emphasis), PorterDuff.Mode.SRC_ATOP)
                            contentDescription = context.getString(R.string.a11y_search_clear_button)
                        }
                        // After styling, focus and text are cleared so the screen opens with an
                        // empty field.
                        clearSearchFocus()
                        clearSearchText()
                    }
                }
                findViewById<CalnovoToolbar>(R.id.toolbar)?.let {
                    it.findViewById<ImageButton>(R.id.toolbar_action_back)?.let {
                        // The toolbar back button returns to categories through the presenter and
                        // also drops the keyboard and the query.
                        it.setOnClickListener {
                            presenter.shouldShowCategories(true)
                            clearSearchFocus()
                            clearSearchText()
                        }
                        it.setColorFilter(ContextCompat.getColor(this@with, R.color.label), PorterDuff.Mode.SRC_ATOP)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host type leaves listener null.
        if (context is HomeActivity) {
            this.listener = context
        }
    }

    /**
     * Clears references before fragment is destroyed.
     */
    override fun onDestroy() {
        // Dropping the references here keeps later callbacks from reaching child fragments through
        // this object.
        categoriesFragment = null
        searchResultsFragment = null
        super.onDestroy()
    }

    /**
     * Handles device configuration changes by removing hide keyboard callback.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        activity?.let {
            // Cancels a pending keyboard hide, but only if it was posted on the view that
            // currently has focus.
            it.currentFocus?.removeCallbacks(runnable)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saves state we are currently showing so we can restore properly when returning to fragment.
        var clazzName = EMPTY_VIEW_NAME
        // The choice follows visibility. If neither child is visible, EMPTY_VIEW_NAME is saved,
        // and on restore that brings back the empty view.
        if (categoriesFragment?.isVisible() == true) {
            clazzName = CategoriesFragment::class.java.name
        } else if (searchResultsFragment?.isVisible() == true) {
            clazzName = SearchResultsFragment::class.java.name
        }
        outState.putString(KEY_SHOWING_FRAGMENT, clazzName)

        // Saves current query instance.
        outState.putString(KEY_SEARCH_QUERY, activity?.findViewById<SearchView>(R.id.top_searchview)?.query?.toString() ?: "")
        outState.putBoolean(KEY_SHOW_CATEGORIES, shouldShowCategories)

        // Child fragment references go into the bundle so restoreShowingFragment can retrieve them
        // with getFragment.
        childFragmentManager.putFragmentSafe(outState, KEY_RESULTS, searchResultsFragment)
        childFragmentManager.putFragmentSafe(outState, KEY_CATEGORIES, categoriesFragment)
    }

    /**
     * Triggers search with the given query.
     */
    fun performSearch(query: String?) {
        // The overlays are cleared and focus dropped even when the query is then rejected.
        hideEmptyView()
        hideErrorView()
        clearSnackBar()
        clearSearchFocus()
        // Validates query.
        if (query == null) {
            return
        }
        // With the minimum of 2, "a" returns here and "ab" goes on to search.
        if (query.length < SEARCH_MINIMUM_SEARCH_CHARS) {
            return
        }

        // Performs query.
        activity?.let {
            it.findViewById<SearchView>(R.id.top_searchview)?.let {
                // Writes the query into the SearchView without submitting, so the field matches
                // the search being run.
                it.setQuery(query, false)
            }
        }

        showSearchResultsFragment(query)
    }

    /**
     * Shows categories fragment.
     */
    override fun showCategories(shouldClearFocus: Boolean) {
        // The flag is set before the transaction so a save that happens right after records
        // categories mode.
        shouldShowCategories = true
        showCategoriesFragment(shouldClearFocus)
    }

    /**
     * Shows categories fragment.
     */
    private fun showCategoriesFragment(shouldClearFocus: Boolean) {
        // Dismisses keyboard and clears current query.

        if (shouldClearFocus) {
            clearSearchFocus()
        }
        clearSearchText()

        // Performs fragment transaction.
        searchResultsFragment = null
        if (categoriesFragment == null) {
            categoriesFragment = newInstanceOfCategoriesFragment()
        }
        childFragmentManager.replace(R.id.search_fragment_container, categoriesFragment)

        // Hides / show menu items.
        setHasOptionsMenu(false)
    }

    /**
     * Shows empty view.
     */
    override fun showEmptyView() {
        // Marks that categories are not being shown; the empty state shows the search title and
        // message and hides the CTA button.
        shouldShowCategories = false
        withBinding {
            hide(viewstubEmptyView.emptyStateViewCtaB)
            viewstubEmptyView.emptyStateViewTitleTv.text = getString(R.string.search_title)
            viewstubEmptyView.emptyStateViewMessageTv.text = getString(R.string.search_message)
            viewstubEmptyView.emptyStateViewImageIv.setImageResource(R.drawable.empty_state_search)
            // The results fragment is removed so the empty view is not drawn over it.
            hideSearchResultFragment()
            show(viewstubEmptyView.errorView)
        }
    }

    /**
     * Hides empty view.
     */
    private fun hideEmptyView() {
        withBinding {
            hide(viewstubEmptyView.errorView)
        }
    }

    /**
     * Hides search result fragment.
     */
    private fun hideSearchResultFragment() {
        // Dismisses keyboard and clears current query.
        clearSearchFocus()
        clearSearchText()

        // Removes search result fragment.
        childFragmentManager.remove(searchResultsFragment)
        searchResultsFragment = null

        // Hides / show menu items.
        setHasOptionsMenu(false)
    }

    /**
     * Shows search results fragment.
     */
    private fun showSearchResultsFragment(query: String) {
        // Loads results.
        if (searchResultsFragment == null) {
            // A new instance gets the query as its argument. Either way, the query is then passed
            // on: to performSearch if the fragment is visible, so it runs at once, or to
            // updateSearchQuery if not.
            searchResultsFragment = newInstanceOfSearchResultsFragment(query)
        }

        if (searchResultsFragment?.isVisible() == true) {
            searchResultsFragment?.performSearch(query)
        } else {
            searchResultsFragment?.updateSearchQuery(query)
        }

        // Performs fragment transaction.
        childFragmentManager.replace(R.id.search_fragment_container, searchResultsFragment)

        // Hides / show menu items.
        setHasOptionsMenu(true)
    }

    /**
     * Restores from bundle the fragment we were showing so we can update current display.
     */
    private fun restoreShowingFragment(savedInstanceState: Bundle) {
        // Either reference may come back null if it was not stored, hence the nullable casts.
        categoriesFragment = childFragmentManager.getFragment(savedInstanceState, KEY_CATEGORIES) as CategoriesFragment?
        searchResultsFragment = childFragmentManager.getFragment(savedInstanceState, KEY_RESULTS) as SearchResultsFragment?

        if (shouldShowCategories) {
            // When the flag says categories, an instance is guaranteed to exist even if the saved
            // class name points elsewhere.
            if (categoriesFragment == null) {
                categoriesFragment = newInstanceOfCategoriesFragment()
            }
        }

        // A missing key gives null, which matches no branch, so nothing is shown here.
        val classNameFragment = savedInstanceState.get(KEY_SHOWING_FRAGMENT) as? String

        // Restores categories.
        if (classNameFragment == CategoriesFragment::class.java.name) {
            showCategoriesFragment(true)
            // Restores search results.
        } else if (classNameFragment == SearchResultsFragment::class.java.name) {
            // The saved query is replayed through showSearchResultsFragment, reusing the restored
            // instance if one came back.
            val query = savedInstanceState.get(KEY_SEARCH_QUERY) as String
            showSearchResultsFragment(query)
            // Shows empty view.
        } else if (classNameFragment == EMPTY_VIEW_NAME) {
            showEmptyView()
        }
    }

    fun trackScreen(vararg params: String) {
        // Logs the same two search screen names on every resume.
        Analytics.logScreen(getString(R.string.an_search), getString(R.string.an_search_query))
    }

    override fun onConnectionAvailable() {
        categoriesFragment?.let {
            // Connection-available is forwarded only to children that are added; connection-lost
            // below goes to any held child.
            if (it.isAdded) it.onConnectionAvailable()
        }
        searchResultsFragment?.let {
            if (it.isAdded) it.onConnectionAvailable()
        }
    }
    override fun onConnectionLost() {
        categoriesFragment?.onConnectionLost()
        searchResultsFragment?.onConnectionLost()
    }
}

/**
 * Saved as the showing-fragment value when neither child is visible.
 */
private const val EMPTY_VIEW_NAME = "empty_view"
private const val KEY_CATEGORIES = "categories_fragment"
private const val KEY_RESULTS = "results_fragment"
private const val KEY_SEARCH_QUERY = "search_query"
private const val KEY_SHOWING_FRAGMENT = "showing_fragment"
private const val KEY_SHOW_CATEGORIES = "show_categories"
/**
 * The minimum query length accepted by performSearch.
 */
const val SEARCH_MINIMUM_SEARCH_CHARS = 2

/**
 * Creates the fragment without arguments; all state comes from the presenter or the saved bundle.
 */
fun newInstanceOfSearchFragment(): SearchContainerFragment {
    return SearchContainerFragment()
}
