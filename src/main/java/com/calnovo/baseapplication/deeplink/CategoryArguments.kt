/*
 * Stores a category id and name in the inherited map.
 */
package com.calnovo.baseapplication.deeplink

class CategoryArguments : DeepLinkArguments() {

    fun addCategoryId(categoryId: Int) {
        arguments["categoryId"] = categoryId
    }

    /**
     * The non-null cast throws if read before the matching add.
     */
    val categoryId: Int
        get() = arguments["categoryId"] as Int

    fun addCategoryName(categoryName: String) {
        arguments["categoryName"] = categoryName
    }

    val categoryName: String
        get() = arguments["categoryName"] as String
}
