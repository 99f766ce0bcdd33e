/*
 * Keeps the chosen sort field and passes each selection to the view, while the configuration
 * repository decides which sorting options are shown.
 */
package com.calnovo.baseapplication.library.presentation.presenter

import com.calnovo.baseapplication.library.SortField
import com.calnovo.baseapplication.library.presentation.view.SortOptionsView
import com.calnovo.baseapplication.library.presentation.view.SortSelectionView
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository

/**
 * Handles the options available for sorting.
 */
class LibrarySortPresenter(
        private val view: SortOptionsView,
        private val libraryConfigurationRepository: LibraryConfigurationRepository
) : SortSelectionView {

    /**
     * Unset until selectOption or selectDefaultOption runs, so calling getSelectedOption earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var sortType : SortField

    override fun getSelectedOption(): SortField = sortType

    fun selectDefaultOption() = selectOption(SortSelectionView.DEFAULT_OPTION)

    override fun selectOption(option: SortField) {
        // Stored before the view toggles, so a view that reads getSelectedOption during
        // toggleOptions already sees the new option.
        sortType = option
        view.toggleOptions(option)
    }

    override fun showOrHideSortingOptions(){
        view.showOrHideSortingOptions(libraryConfigurationRepository.getAvailableSortingOptions())
    }
}
