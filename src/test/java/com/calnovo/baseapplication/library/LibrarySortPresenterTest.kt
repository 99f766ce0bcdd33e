/*
 * Checks LibrarySortPresenter against a view object that records every call it gets in shown, and
 * checks LibraryPreferences built over the app's Robolectric resources and a SharedPreferences
 * file named "library". Each preferences() call builds a new LibraryPreferences over that same
 * file, so an assert reads back through one instance what another instance wrote.
 */
package com.calnovo.baseapplication.library

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.config.resources.AppResourceConfig
import com.calnovo.baseapplication.library.data.LibraryPreferences
import com.calnovo.baseapplication.library.presentation.presenter.LibrarySortPresenter
import com.calnovo.baseapplication.library.presentation.view.SortOptionsView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LibrarySortPresenterTest {
    /**
     * Holds the view's calls in the order they came: the list argument for
     * showOrHideSortingOptions, the SortField for toggleOptions. One assertEquals can then check
     * both which calls came and in what order.
     */
    private val shown = mutableListOf<Any>()
    private val view = object : SortOptionsView {
        override fun showOrHideSortingOptions(enabledOptions: List<SortField>) { shown.add(enabledOptions) }
        override fun toggleOptions(selectedOption: SortField) { shown.add(selectedOption) }
    }
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun preferences() = LibraryPreferences(
        AppResourceConfig(context.resources, null),
        context.getSharedPreferences("library", Context.MODE_PRIVATE)
    )

    @Test
    fun sortOptionsComeFromTheConfigurationAndTheChosenSortIsKept() {
        val presenter = LibrarySortPresenter(view, preferences())
        presenter.selectDefaultOption()
        assertEquals(SortField.PublishDateSort, presenter.getSelectedOption())
        presenter.showOrHideSortingOptions()
        // The expected list is one toggleOptions call with PublishDateSort, followed by one
        // showOrHideSortingOptions call that enables the three sort fields.
        assertEquals(listOf(SortField.PublishDateSort, listOf(SortField.PublishDateSort, SortField.AddedDateSort, SortField.TitleSort)), shown)

        // A fresh instance still reads PublishDateSort, so the default comes from what is stored
        // and not from the presenter's own instance.
        assertEquals(SortField.PublishDateSort, preferences().librarySortType)
        preferences().saveMyLibrarySortType(SortField.TitleSort)
        assertEquals(SortField.TitleSort, preferences().librarySortType)
    }

    @Test
    fun libraryFiltersAreKeptAndCleanUpDropsThemButKeepsTheSortType() {
        preferences().saveMyLibrarySortType(SortField.AddedDateSort)
        preferences().saveMyLibraryFilters(LibraryFilters(SortField.TitleSort, DownloadStatus.Downloaded, DisplayMode.Archived))
        assertEquals(LibraryFilters(SortField.TitleSort, DownloadStatus.Downloaded, DisplayMode.Archived), preferences().getMyLibraryFilters())

        preferences().cleanUpPreferences()
        // cleanUpPreferences resets the sort to PublishDateSort and the download status to
        // NotDownloaded, keeps Archived, and leaves the separately saved sort type at
        // AddedDateSort.
        assertEquals(LibraryFilters(SortField.PublishDateSort, DownloadStatus.NotDownloaded, DisplayMode.Archived), preferences().getMyLibraryFilters())
        assertEquals(SortField.AddedDateSort, preferences().librarySortType)
    }
}
