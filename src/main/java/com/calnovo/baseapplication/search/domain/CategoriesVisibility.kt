/*
 * Abstracts the yes-or-no decision of whether category listings are displayed.
 */
package com.calnovo.baseapplication.search.domain

interface CategoriesVisibility {

    fun shouldShowCategories(): Boolean
}
