/*
 * Creates a publications search fragment holding the query and an initial title.
 */
package com.calnovo.baseapplication.search

fun newInstanceOfSearchPublicationsFragment(
  querySearch: String,
  title: String
): SearchPublicationsFragment =
  SearchPublicationsFragment().apply {
    updateArguments(querySearch)
    fragmentTitle = title
  }
