/*
 * Builds a stories search fragment that holds the query in its arguments and uses the given title.
 */
package com.calnovo.baseapplication.search

fun newInstanceOfSearchStoriesFragment(querySearch: String, title: String) =
    SearchStoriesFragment().apply {
        updateArguments(querySearch)
        fragmentTitle = title
    }
