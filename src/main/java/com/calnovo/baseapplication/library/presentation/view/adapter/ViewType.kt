/*
 * Maps RecyclerView view-type integers to row kinds. get falls back to
 * VIEW_TYPE_PUBLICATION_BOOKMARKS for any value other than 0, 1 or 2, for example 3 or 7.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter

enum class ViewType(val value: Int) {

    VIEW_TYPE_SINGLE_ISSUE(0),
    VIEW_TYPE_PUBLICATION_ISSUES(1),
    VIEW_TYPE_SINGLE_BOOKMARK(2),
    VIEW_TYPE_PUBLICATION_BOOKMARKS(3);

    companion object {
        fun get(value: Int): ViewType =
            when (value) {
                VIEW_TYPE_SINGLE_ISSUE.value -> VIEW_TYPE_SINGLE_ISSUE
                VIEW_TYPE_PUBLICATION_ISSUES.value -> VIEW_TYPE_PUBLICATION_ISSUES
                VIEW_TYPE_SINGLE_BOOKMARK.value -> VIEW_TYPE_SINGLE_BOOKMARK
                else -> VIEW_TYPE_PUBLICATION_BOOKMARKS
            }
    }
}
