/*
 * Shows a grid of categories loaded by an injected CategoriesPresenter, with pull-to-refresh,
 * retryable error states and an analytics event for each card tap. onCreate builds the Dagger
 * component and injects the presenter. onViewCreated then wires the refresh gesture, builds the
 * grid and adapter, and starts the first load. The presenter reports back through the
 * CategoriesView callbacks: the loading pair toggles the swipe spinner, showCategories hands the
 * list to the adapter, and the error pair picks between a full error view and a snackbar. Manual
 * refresh, reconnection and every retry action go through loadCategories.
 */
package com.calnovo.baseapplication.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.analytics.Analytics
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.custom.NpaGridLayoutManager
import com.calnovo.baseapplication.category.adapter.CategoryListAdapter
import com.calnovo.baseapplication.presentation.fragment.BaseBindingFragment
import com.calnovo.baseapplication.binding.CategoriesFragmentBinding as FragmentCategoriesBinding
import com.calnovo.baseapplication.home.domain.service.NetworkChangeListener
import com.calnovo.baseapplication.injection.component.DaggerCategoriesComponent
import com.calnovo.baseapplication.injection.factory.CategoriesModule
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.model.CategoryEntity
import com.calnovo.baseapplication.search.presentation.CategoriesPresenter
import com.calnovo.core.presentation.view.SpacingItemDecoration
import javax.inject.Inject

/**
 * Implementing NetworkChangeListener means a restored connection reloads the grid through
 * onConnectionAvailable.
 */
class CategoriesFragment : BaseBindingFragment<FragmentCategoriesBinding>(),
    CategoriesView, NetworkChangeListener {

    @Inject
    lateinit var injectedPresenter: CategoriesPresenter

    /**
     * Holds a copy of the last non-empty list; showCategories replaces its contents rather than
     * appending to them.
     */
    private val categoriesDataSet = ArrayList<CategoryEntity>()
    /**
     * This is null until setAdapters runs, and stays null if the fragment has no activity at that
     * point, so the `?.` calls on it do nothing.
     */
    private var categoriesAdapter: CategoryListAdapter? = null
    private var categoriesItem: MenuItem? = null

    /**
     * This exposes the lateinit injected instance to the base class, so reading it before
     * initializeInjector has run throws UninitializedPropertyAccessException.
     */
    override val presenter: CategoriesPresenter
        get() = injectedPresenter

    /**
     * This must run before anything touches presenter, which is why onCreate calls it right after
     * super. Both modules are built around this fragment.
     */
    private fun initializeInjector() {
        DaggerCategoriesComponent.builder()
            .applicationComponent(applicationComponent())
            .fragmentModule(FragmentModule(this))
            .categoriesModule(CategoriesModule(this))
            .build()
            .inject(this)
    }

    private fun loadCategories() {
        // The old error view is cleared first, so a retry or refresh does not leave a stale error
        // over the new results.
        hideErrorView()
        presenter.loadCategories()
    }

    private fun setAdapters() {
        // The column count comes from an integer resource; for example, a value of 3 lays out
        // three cards per row.
        val spanCount = resources.getInteger(R.integer.categories_columns)
        val categoriesLayoutManager = NpaGridLayoutManager(activity, spanCount)
        binding.categoriesRecyclerView.layoutManager = categoriesLayoutManager

        // The spacing decoration and the adapter both need the activity. Without one, the layout
        // manager is still set, but no adapter is attached.
        activity?.let { activity ->
            binding.categoriesRecyclerView.apply {
                addItemDecoration(SpacingItemDecoration(activity, R.dimen.grid_item_margin))
                // On a tap, the presenter is told first, with the tapped view, id and name. The
                // click event is then logged with the category id, as a string, under a key taken
                // from resources.
                categoriesAdapter = CategoryListAdapter(activity) { view, category ->
                    presenter.clickOnCategoryItem(view, category.id, category.name)

                    val params: MutableMap<String, String> = HashMap()
                    params[getString(R.string.an_param_category_id)] = category.id.toString()
                    Analytics.logEvent(
                        getString(R.string.an_click_category_card),
                        params
                    )
                }
                adapter = categoriesAdapter
            }
        }
    }

    override fun attachBinding(
        root: MutableList<FragmentCategoriesBinding>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        // Appends the freshly inflated binding to the list that BaseBindingFragment supplies.
        root += FragmentCategoriesBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * The getter resolves the error view through the current binding on every read.
     */
    override var errorView: View?
        get() = binding.viewstubErrorView.errorView
        set(value) {
        }

    override fun hideLoadingCategories() {
        // unsafeBinding is nullable, so both spinner toggles do nothing when no binding exists.
        unsafeBinding?.swipeRefreshLayoutCategories?.apply {
            // The flag is only written when it differs from the wanted state.
            if (isRefreshing) {
                isRefreshing = false
            }
        }
    }

    // region CategoriesView

    override fun showCategories(categories: List<CategoryEntity>) {
        hideErrorView()
        // An empty list is handled as an unexpected error, with a retry, instead of being shown as
        // an empty grid.
        if (categories.isEmpty()) {
            onUnexpectedCategoriesError()
        } else {
            categoriesDataSet.clear()
            categoriesDataSet.addAll(categories)
            categoriesItem?.isVisible = false
            // The adapter gets the presenter's list itself, not the copy held in
            // categoriesDataSet.
            categoriesAdapter?.setDataSet(categories)
            // Replays the RecyclerView's layout animation for the newly bound cards.
            binding.categoriesRecyclerView.scheduleLayoutAnimation()
        }
    }

    override fun showLoadingCategories() {
        unsafeBinding?.swipeRefreshLayoutCategories?.apply {
            if (!isRefreshing) {
                isRefreshing = true
            }
        }
    }

    // endregion

    // region NetworkChangeListener implementation

    override fun onConnectionAvailable() {
        // Reloads whenever the connection returns, whether or not the grid already has content.
        loadCategories()
    }

    override fun onConnectionLost() {
        // Nothing needed here
    }

    // endregion

    // region Error handlers

    override fun onNetworkCategoriesError() {
        // getString needs an attached fragment, so errors that arrive while the fragment is
        // detached are ignored.
        if (isAdded()) {
            // No child views means nothing is on screen, so a full error view with retry replaces
            // the grid. Once cards exist, they stay visible and a snackbar offers the retry
            // instead.
            if (binding.categoriesRecyclerView.getChildCount() == 0) {
                showNetworkErrorView { loadCategories() }
            } else {
                showSnackbar(
                    getString(R.string.network_error),
                    getString(R.string.retry),
                    View.OnClickListener { loadCategories() }
                )
            }
        }
    }

    /**
     * This follows the same view-or-snackbar choice as the network case. It is also reached from
     * showCategories when the list is empty.
     */
    override fun onUnexpectedCategoriesError() {
        if (isAdded()) {
            if (binding.categoriesRecyclerView.getChildCount() == 0) {
                showUnexpectedErrorView { loadCategories() }
            } else {
                showSnackbar(
                    getString(R.string.unexpected_error),
                    getString(R.string.retry),
                    View.OnClickListener { loadCategories() }
                )
            }
        }
    }

    // endregion

    // region LifeCycle handlers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeInjector()
        // This opts the fragment into the options-menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayoutCategories.setColorSchemeResources(R.color.colorAccent)
        // Pull-to-refresh shares the normal load path, so it clears the error view before asking
        // the presenter again.
        binding.swipeRefreshLayoutCategories.setOnRefreshListener { loadCategories() }
        // The adapter is created before the first load, so showCategories has somewhere to put the
        // data.
        setAdapters()
        loadCategories()
    }

    // endregion
}
