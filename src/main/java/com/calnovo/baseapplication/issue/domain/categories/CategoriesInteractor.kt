/*
 * Suspend contract for reading categories and for reloading them from their source.
 */
package com.calnovo.baseapplication.issue.domain.categories

import com.calnovo.baseapplication.model.CategoryEntity

interface CategoriesInteractor {

    suspend fun getCategories(): List<CategoryEntity>

    suspend fun refreshCategories()
}
