package com.calnovo.baseapplication.library.domain

import com.calnovo.baseapplication.library.LibraryFilters
import com.calnovo.baseapplication.library.SortField

/**
 * Stores the user's library sorting and bookmark filter choices so they last beyond the current
 * session.
 */
interface LibraryConfigurationRepository {

  /**
   * Provides a list of possible sorting options to use for Library Items
   */
  fun getAvailableSortingOptions(): List<SortField>

  /**
   * Returns the last sorting type chosen by the user to use it in future sessions
   */
  val librarySortType: SortField

  /**
   * Saves the user sorting preference
   */
  fun saveMyLibrarySortType(sortType: SortField)

  /**
   * Returns the current bookmark filter preference selected by the user
   */
  val myLibraryBookmarkFilters: LibraryFilters

  /**
   * Saves the user bookmark filter preference selected
   */
  fun saveMyLibraryBookmarkFilters(bookmarkFilters: LibraryFilters)

  /**
   * Cleans the stored preferences
   */
  fun cleanUpPreferences(): Boolean
}
