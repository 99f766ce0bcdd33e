/*
 * Calls that switch which result screens show, plus read-only result counts for the publications
 * and stories tabs.
 */
package com.calnovo.baseapplication.search

/**
 * publicationResults and storiesResults are 0 when the matching tab was never created.
 */
interface SearchResultsView2 {
  fun showResultsFound()
  fun showNoResultsFound()
  fun showAllScreens()
  fun showOnlyArticles()
  fun showOnlyPublications()
  val publicationResults: Int
  val storiesResults: Int
}
