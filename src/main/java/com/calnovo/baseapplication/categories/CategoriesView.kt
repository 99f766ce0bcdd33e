/*
 * The contract a categories presenter uses to push data, spinner state and error outcomes to its
 * screen.
 */
package com.calnovo.baseapplication.categories

import com.calnovo.baseapplication.model.CategoryEntity

interface CategoriesView {

    fun showCategories(categories: List<CategoryEntity>)

    fun showLoadingCategories()

    fun hideLoadingCategories()

    fun onNetworkCategoriesError()

    fun onUnexpectedCategoriesError()
}
