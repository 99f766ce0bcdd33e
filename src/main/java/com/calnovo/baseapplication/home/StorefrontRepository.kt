package com.calnovo.baseapplication.home

import android.util.SparseArray
import com.calnovo.baseapplication.issues.StorefrontItem

/**
 * Responsible for retrieve information from the Storefront view: banners, categories...etc.
 */
interface StorefrontRepository {

    /**
     * @return The list of elements for Storefront
     */
    suspend fun getStorefront(): List<StorefrontItem>

    /**
     * @return The list of elements for Storefront
     */
    suspend fun getStorefrontWithConditions(): List<StorefrontItem>?

    /**
     * Perform marketing tracking for category pressed.
     *
     * @param page     The current page
     * @param analyticsTrackerKey      The tracking key-values
     */
    fun trackOnCategoryClicked(page: Int, analyticsTrackerKey: SparseArray<String>)

    /**
     * Perform marketing tracking for view all pressed.
     *
     * @param page     The current page
     * @param analyticsTrackerKey      The tracking key-values
     */
    fun trackOnViewAllClicked(page: Int, analyticsTrackerKey: SparseArray<String>)

    /**
     * Perform marketing tracking for favorites issue list pressed.
     *
     * @param page     The current page
     * @param analyticsTrackerKey      The tracking key-values
     */
    fun trackOnFavoritesClicked(page: Int, analyticsTrackerKey: SparseArray<String>)
}
