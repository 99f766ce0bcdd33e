/*
 * Storefront as nested lists of compact items.
 */
package com.calnovo.services.model.response

data class StorefrontDto(
    val lists: ArrayList<CompactListItemDto<List<CompactListItemDto<*>>>>?
) {
    /**
     * Builds a new outer ArrayList holding the same items, and a null lists becomes an empty one.
     */
    fun clone(): StorefrontDto = copy(ArrayList(lists ?: emptyList()))
}
