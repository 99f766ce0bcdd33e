/*
 * Keeps a list screen's language and category filters in the shared FilterableIssueListInteractor
 * and reports filter use through the EventTracker. The filter properties keep no state of their
 * own; they read and write the interactor directly. On apply, onApplyClicked stores the options,
 * logs an action labelled from the resulting filter combination, then calls the implementer's
 * onFilterChanged.
 */
package com.calnovo.baseapplication.magazine.contract

import android.util.SparseArray
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.domain.FilterableIssueListInteractor
import com.calnovo.baseapplication.filter.FilterApplyListener
import com.calnovo.baseapplication.issue.model.FilterOption
import com.calnovo.baseapplication.issue.model.FilterType
import app.paywall.config.resources.ResourceProvider

interface IssueFilterView : FilterApplyListener {

    val resourcesRepository: ResourceProvider

    val analyticsRepository: EventTracker

    val filterableIssueListInteractor: FilterableIssueListInteractor

    var filterOptions: List<FilterOption>?

    val listType: String

    val filterTypes: List<FilterType>

    /**
     * The string "Default" and null both clear the interactor's language; any other value is
     * stored as is.
     */
    var languageCode: String?
        get() = filterableIssueListInteractor.languageCode
        set(value) {
            if (value == null || value == "Default")
                filterableIssueListInteractor.languageCode = null
            else
                filterableIssueListInteractor.languageCode = value
        }

    /**
     * Exposed as a string but stored as an Int: "Default" or null clears it, and any other value
     * goes through toInt, which throws NumberFormatException for non-numeric text such as "abc".
     */
    var categoryId: String?
        get() = filterableIssueListInteractor.categoryId?.toString()
        set(value) {
            if (value == null || value == "Default")
                filterableIssueListInteractor.categoryId = null
            else
                filterableIssueListInteractor.categoryId = value.toInt()
        }

    fun getCampaignCode(): String =
        filterableIssueListInteractor.campaignCode.orEmpty()

    fun setCampaignCode(campaignCode: String?) {
        filterableIssueListInteractor.campaignCode = campaignCode
    }

    fun isCalnovoProject() = resourcesRepository.getInt(R.integer.zenith_project_id) == 99

    /**
     * Applies each option whose type is listed in filterTypes, and for repeated options of one
     * type the last wins. The run block fires only when the list is null, since forEach otherwise
     * returns Unit, so an empty list leaves the previous language and category in place.
     */
    fun updateFilterOptions(filterOptions: List<FilterOption>?) {
        this.filterOptions = filterOptions
        filterOptions?.forEach {
            when (it.type) {
                FilterType.Language -> {
                    if (filterTypes.contains(FilterType.Language))
                        languageCode = it.value.id
                }
                FilterType.Category -> {
                    if (filterTypes.contains(FilterType.Category))
                        categoryId = it.value.id
                }
            }
        }
                ?: run {
                    if (filterTypes.contains(FilterType.Language))
                        languageCode = null
                    if (filterTypes.contains(FilterType.Category))
                        categoryId = null
                }
    }

    fun onFilterIconClicked() {
        val dimensions = SparseArray<String>()
        dimensions.put(R.string.an_param_list_type, listType)
        analyticsRepository.trackClick(R.string.an_click_filter, dimensions)
    }

    /**
     * The options are stored before getFilterBy runs, so the tracked value describes the new
     * state.
     */
    override fun onApplyClicked(filterOptions: List<FilterOption>?) {
        updateFilterOptions(filterOptions)
        val dimensions = SparseArray<String>()
        dimensions.put(R.string.an_param_filter_by, getFilterBy())
        dimensions.put(R.string.an_param_list_type, listType)
        analyticsRepository.trackAction(R.string.an_action_filter, dimensions)
        onFilterChanged()
    }

    fun onFilterChanged()

    /**
     * For example, language "en" with no category gives "Language", and neither set gives "Clear".
     */
    private fun getFilterBy(): String = when {
        languageCode != null && categoryId == null -> FilterBy.Language.name
        languageCode == null && categoryId != null -> FilterBy.Category.name
        languageCode != null && categoryId != null -> FilterBy.CategoryAndLanguage.name
        else -> FilterBy.Clear.name
    }

    enum class FilterBy {
        Category,
        Language,
        CategoryAndLanguage,
        Clear
    }
}
