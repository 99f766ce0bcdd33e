package com.calnovo.baseapplication.library

import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository
import com.calnovo.baseapplication.library.presentation.presenter.LibrarySortPresenter
import com.calnovo.baseapplication.library.presentation.view.SortOptionsView
import org.junit.Assert.assertEquals
import org.junit.Test

class LibrarySortPresenterTest {
    private val shown = mutableListOf<Any>()
    private val view = object : SortOptionsView {
        override fun showOrHideSortingOptions(enabledOptions: List<SortField>) { shown.add(enabledOptions) }
        override fun toggleOptions(selectedOption: SortField) { shown.add(selectedOption) }
    }
    private val configuration = object : LibraryConfigurationRepository {
        override fun getAvailableSortingOptions(): List<SortField> = listOf(SortField.AddedDateSort)
        override val librarySortType: SortField get() = SortField.AddedDateSort
        override fun saveMyLibrarySortType(sortType: SortField) = Unit
        override val myLibraryBookmarkFilters: LibraryFilters get() = throw UnsupportedOperationException()
        override fun saveMyLibraryBookmarkFilters(bookmarkFilters: LibraryFilters) = Unit
        override fun cleanUpPreferences(): Boolean = true
    }

    @Test
    fun defaultSortIsPublishDateAndOptionsComeFromConfiguration() {
        val presenter = LibrarySortPresenter(view, configuration)
        presenter.selectDefaultOption()
        assertEquals(SortField.PublishDateSort, presenter.getSelectedOption())
        presenter.showOrHideSortingOptions()
        assertEquals(listOf(SortField.PublishDateSort, listOf(SortField.AddedDateSort)), shown)
    }
}
