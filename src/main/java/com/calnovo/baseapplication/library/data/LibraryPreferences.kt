/*
 * Persists the library's sort and filter choices in SharedPreferences and reads them back, with a
 * fallback for each absent key. Sortings are stored as the int value of a SortField and mapped
 * back through getSortingFrom, while the download and archive filters are stored as booleans.
 * Three separate sortings are kept, each under its own key with its own default: the general
 * library sort type, the My Library filter sorting and the bookmark sorting. The available sort
 * options come from ConfigurationRepository, not from preferences.
 */
package com.calnovo.baseapplication.library.data

import android.content.SharedPreferences
import app.paywall.config.ConfigurationRepository
import app.util.clearPreferences
import app.util.getBooleanFromPreferences
import app.util.getIntFromPreferences
import app.util.storeBooleanInPreferences
import app.util.storeIntInPreferences
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository
import com.calnovo.baseapplication.library.DisplayMode
import com.calnovo.baseapplication.library.DownloadStatus
import com.calnovo.baseapplication.library.LibraryFilters
import com.calnovo.baseapplication.library.SortField
import com.calnovo.baseapplication.library.getSortingFrom

class LibraryPreferences(
    private val configurationRepository: ConfigurationRepository,
    private val sharedPreferences: SharedPreferences
) : LibraryConfigurationRepository {

    /**
     * KEY_IS_LIBRARY_SYNCED is the same string LibrarySyncController uses for its sync flag, so
     * both classes see one flag when they are given the same preferences.
     */
    companion object {
        private const val KEY_MY_LIBRARY_SORT_TYPE = "KEY_MY_LIBRARY_SORT_TYPE"
        private const val KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER =
            "KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER"
        private const val KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER =
            "KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER"
        private const val KEY_MY_LIBRARY_FILTERS_DOWNLOADED = "KEY_MY_LIBRARY_FILTERS_DOWNLOADED"
        private const val KEY_MY_LIBRARY_FILTERS_ARCHIVED = "KEY_MY_LIBRARY_FILTERS_ARCHIVED"
        private const val KEY_IS_LIBRARY_SYNCED = "KEY_IS_LIBRARY_SYNCED"
    }

    /**
     * Removes the bookmark sorting, the filter sorting, the downloaded flag and the sync flag, so
     * the next reads fall back to AddedDateSort, PublishDateSort, NotDownloaded and false. The
     * sort type and archived keys are not passed and keep their stored values. Always returns
     * true.
     */
    override fun cleanUpPreferences(): Boolean {
        clearPreferences(
            sharedPreferences,
            KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER,
            KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER,
            KEY_MY_LIBRARY_FILTERS_DOWNLOADED,
            KEY_IS_LIBRARY_SYNCED
        )

        return true
    }

    /**
     * Builds sort options in the order librarySortOptions lists them; unknown names are skipped and
     * duplicate names add the same option twice. An empty list gives no options.
     */
    override fun getAvailableSortingOptions(): List<SortField> {
        val availableSortingOptions = mutableListOf<SortField>()
        configurationRepository.getLibrarySortOptions().forEach {
            when (it) {
                SortField.PublishDateSort.name -> availableSortingOptions.add(
                    SortField.PublishDateSort
                )
                SortField.AddedDateSort.name -> availableSortingOptions.add(
                    SortField.AddedDateSort
                )
                SortField.TitleSort.name -> availableSortingOptions.add(SortField.TitleSort)
            }
        }

        return availableSortingOptions
    }

    /**
     * Stored apart from the My Library filter sorting; with nothing saved it reads
     * PublishDateSort.value and maps that through getSortingFrom.
     */
    override val librarySortType get() =
        getSortingFrom(
            getIntFromPreferences(
                sharedPreferences, KEY_MY_LIBRARY_SORT_TYPE,
                SortField.PublishDateSort.value
            )
        )

    /**
     * Defaults to AddedDateSort when no bookmark sorting has been saved, unlike the other two
     * sortings, which default to PublishDateSort.
     */
    override val myLibraryBookmarkFilters: LibraryFilters get() {
        // Bookmarks only keep their sorting; the other filters are fixed
        return LibraryFilters(
            getSortingFrom(
                getIntFromPreferences(
                    sharedPreferences,
                    KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER,
                    SortField.AddedDateSort.value
                )
            ),
            DownloadStatus.Downloaded,
            DisplayMode.All
        )
    }

    /**
     * Each key falls back on its own, so with nothing saved this returns PublishDateSort,
     * NotDownloaded and NotArchived.
     */
    fun getMyLibraryFilters(): LibraryFilters {
        val sorting = getSortingFrom(
            getIntFromPreferences(
                sharedPreferences,
                KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER,
                SortField.PublishDateSort.value
            )
        )

        val downloadStatus =
            if (getBooleanFromPreferences(sharedPreferences, KEY_MY_LIBRARY_FILTERS_DOWNLOADED, false))
                DownloadStatus.Downloaded
            else
                DownloadStatus.NotDownloaded

        // The archived flag only picks between Archived and NotArchived, so DisplayMode.All never
        // comes from here.
        val displayMode =
            if (getBooleanFromPreferences(sharedPreferences, KEY_MY_LIBRARY_FILTERS_ARCHIVED, false))
                DisplayMode.Archived
            else
                DisplayMode.NotArchived

        return LibraryFilters(
            sorting,
            downloadStatus,
            displayMode
        )
    }

    override fun saveMyLibrarySortType(sorting: SortField) {
        storeIntInPreferences(sharedPreferences, KEY_MY_LIBRARY_SORT_TYPE, sorting.value)
    }

    /**
     * Only the sorting is kept, because myLibraryBookmarkFilters fixes the download status and
     * display mode when it reads.
     */
    override fun saveMyLibraryBookmarkFilters(libraryFilters: LibraryFilters) {
        storeIntInPreferences(
            sharedPreferences,
            KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER,
            libraryFilters.sorting.value
        )
    }

    fun saveMyLibraryFilters(libraryFilters: LibraryFilters) {
        storeIntInPreferences(
            sharedPreferences,
            KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER,
            libraryFilters.sorting.value
        )

        // Any status other than Downloaded stores false and reads back as NotDownloaded.
        val isDownloadFilterOn = libraryFilters.downloadStatus == DownloadStatus.Downloaded

        storeBooleanInPreferences(
            sharedPreferences,
            KEY_MY_LIBRARY_FILTERS_DOWNLOADED,
            isDownloadFilterOn
        )

        // Only Archived stores true; for example, saving DisplayMode.All stores false, and
        // getMyLibraryFilters then returns NotArchived.
        val isArchiveFilterOn = libraryFilters.archiveFilter == DisplayMode.Archived

        storeBooleanInPreferences(sharedPreferences, KEY_MY_LIBRARY_FILTERS_ARCHIVED, isArchiveFilterOn)
    }
}
