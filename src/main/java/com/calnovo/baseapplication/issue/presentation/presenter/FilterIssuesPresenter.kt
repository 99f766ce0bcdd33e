/*
 * Drives a filter screen for the issue list, holding the current selection (one FilterOption per
 * enabled type) and the choices offered for each type. loadData must run first: it seeds the
 * selection from the view's restored options or from "all" defaults, and starts background loads
 * that fill the category and language choice lists, each headed by its own "all" entry. Selecting,
 * resetting and opening a type work on that selection and push it back to the view, and apply
 * hands it to the registered FilterApplyListener.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.util.Log
import com.calnovo.baseapplication.issue.presentation.presenter.FilterIssuesConstants.TAG
import com.sew.news.R
import app.coroutine.CoroutineDispatchers
import app.paywall.config.resources.ResourceProvider
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor
import com.calnovo.baseapplication.issue.model.FilterObject
import com.calnovo.baseapplication.issue.model.FilterOption
import com.calnovo.baseapplication.issue.model.FilterType
import com.calnovo.baseapplication.magazine.contract.FilterOptionsView
import com.calnovo.baseapplication.magazine.contract.FilterView
import com.calnovo.baseapplication.filter.FilterApplyListener
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor
import f.k.d.c.tasks.TaskManager
import java.util.Locale

class FilterIssuesPresenter(
    private val view: FilterOptionsView,
    private val newsstandsInteractor: NewsstandsInteractor,
    private val categoriesInteractor: CategoriesInteractor,
    private val resourcesRepository: ResourceProvider,
    private val filterTypes: List<FilterType>?,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskManager(),
    FilterView {

    private var onFilterChangedListener: FilterApplyListener? = null

    /**
     * Only loadData and onResetFilters set this, so reading it before loadData throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var filterOptions: ArrayList<FilterOption>

    private val categories: ArrayList<FilterOption> = ArrayList()
    private val languages: ArrayList<FilterOption> = ArrayList()

    /**
     * A null filterTypes enables neither filter, so there are no defaults and no loads.
     */
    private val hasLanguage = filterTypes != null && filterTypes.contains(FilterType.Language)
    private val hasCategory = filterTypes != null && filterTypes.contains(FilterType.Category)


    /**
     * Category's default comes first, so with both types enabled the list is [Category all,
     * Language all].
     */
    private fun getDefaultFilterOptions(): List<FilterOption> {
        return listOfNotNull(
            if (hasCategory) buildDefaultOptionFor(FilterType.Category) else null,
            if (hasLanguage) buildDefaultOptionFor(FilterType.Language) else null
        )
    }

    /**
     * The FILTER_DEFAULT_ID id marks a type's "all" choice, and its label comes from a resource
     * string.
     */
    private fun buildDefaultOptionFor(type: FilterType) =
        FilterOption(
            type,
            FilterObject(
                FILTER_DEFAULT_ID,
                resourcesRepository.getFormattedString(R.string.filter_list_all_title)
            )
        )

    private fun loadCategories() {
        // The default entry and the categories are added only on success, and every call appends
        // to the list, so loading twice would repeat entries; an error only writes a log line and
        // leaves the list unchanged.
        runTask(
            {
                categoriesInteractor.getCategories().map {
                    FilterOption(FilterType.Category, FilterObject(it.id.toString(), it.name))
                }
            },
            onSuccess = {
                categories.add(buildDefaultOptionFor(FilterType.Category))
                categories.addAll(it)
            },
            onError = {
                Log.e(TAG, it.message ?: "")
            }, dispatchers = coroutineDispatchers
        )
    }

    private fun loadLanguages() {
        runTask(
            {
                // Languages are sorted by display name here, so the default entry added on success
                // stays at the head.
                fetchLanguages().sortedWith(DisplayNameComparator<FilterOption>())
            },
            onSuccess = {
                languages.add(buildDefaultOptionFor(FilterType.Language))
                languages.addAll(it)
            },
            onError = {
                Log.e(TAG, it.message ?: "")
            },
            dispatchers = coroutineDispatchers
        )
    }

    internal suspend fun fetchLanguages(): List<FilterOption> {
        // Drops everything from the first underscore, leaving the bare language code
        val cleanLanguageCodeRegex = Regex("_(nt|.*)")
        // For example, codes "de_DE" and "de_AT" both become "de", and distinct keeps one.
        return newsstandsInteractor.getNewsstandsLanguages()
            .map { it.code.replace(cleanLanguageCodeRegex, "") }
            .distinct()
            .mapNotNull {
                // The name comes from the first installed locale with that language code and is
                // given in the device's default locale; a code that no installed locale matches is
                // dropped.
                val displayName = Locale.getAvailableLocales()
                    .firstOrNull { locale -> locale.language == it }?.displayLanguage
                if (displayName != null) {
                    FilterOption(FilterType.Language, FilterObject(it, displayName))
                } else {
                    null
                }
            }
    }

    override fun loadData() {
        filterOptions = view.restoredOptions?.let { ArrayList(it) } ?: ArrayList(getDefaultFilterOptions())
        if (hasLanguage) loadLanguages()
        if (hasCategory) loadCategories()
    }

    override fun onApplyFilters() {
        onFilterChangedListener?.onApplyClicked(filterOptions)
    }


    override fun onFilterSelected(option: FilterOption) {
        // The selection must already hold an option of this type, or first throws
        // NoSuchElementException, for instance when the restored options lack it.
        val selectedOption = filterOptions.first { it.type == option.type }
        filterOptions.remove(selectedOption)
        // Removing and then adding keeps one option per type, but the changed type moves to the
        // end of the list.
        filterOptions.add(option)
        view.updateFilters(filterOptions)
    }

    override fun onResetFilters() {
        filterOptions = ArrayList(getDefaultFilterOptions())
        view.updateFilters(filterOptions)
    }

    override fun openFilterOptions(filterOption: FilterOption) {
        // The shared choice list is passed as is, so it has entries only once its load has
        // succeeded.
        val selectedOption = filterOptions.first { it.type == filterOption.type }
        val options = when (filterOption.type) {
            FilterType.Category -> categories
            FilterType.Language -> languages
        }
        view.showFilterOptions(selectedOption, options)
    }

    override fun registerOnFilterChangedListener(onFilterChangedListener: FilterApplyListener) {
        this.onFilterChangedListener = onFilterChangedListener
    }

    override fun unregisterOnFilterChangedListener() {
        this.onFilterChangedListener = null
    }
}
