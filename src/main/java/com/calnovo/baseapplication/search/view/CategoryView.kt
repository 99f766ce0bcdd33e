/*
 * Contract for a screen that shows either categories or an empty state.
 */
package com.calnovo.baseapplication.search.view

interface CategoryView {
    fun showCategories(categories: Boolean)
    fun showEmptyView()
}
