package com.calnovo.baseapplication.library.presentation.contract

/**
 * Contract for a screen that shows navigation items in a drop down and reports sync, loading and
 * error states back to the user.
 */
interface NavigationView2 {
  /**
   * Represents the tag for the screen shown.
   * @return String that represents the screen source.
   */
  fun getSourceScreen(): String

  /**
   * Creates the navigation items based on the navigation item list.
   * @param items represents the [NavigationItem] list that will be populated inside the drop down.
   */
  fun setup(items: List<NavigationItem>)

  /**
   * Stop the current library sync.
   */
  fun stopLibrarySync()

  /**
   * Method to be invoked when there is a network error.
   */
  fun onNetworkError()

  /**
   * Method to be invoked when there is an unexpected error.
   */
  fun onUnexpectedError()

  /**
   * Method to be invoked when loading data.
   */
  fun showLoading()

  /**
   * Method to be invoked when the loading
   * data has been completed.
   */
  fun hideLoading()
}
