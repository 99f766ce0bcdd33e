/*
 * A sealed set of followable resource kinds, each carrying a numeric type code and an optional
 * source screen.
 */
package com.calnovo.baseapplication.model

sealed class ResourceType(val type: Int, val sourceScreen: String? = null) {

    // Publications are identified by resource type 1
    class PublicationResource(
        val publicationName: String? = null,
        val categoryId: Int? = null,
        sourceScreen: String? = null
    ) : ResourceType(1, sourceScreen)

}
