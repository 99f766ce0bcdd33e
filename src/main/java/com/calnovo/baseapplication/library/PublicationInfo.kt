/*
 * Common read-only view of a publication's id, name and cover images.
 */
package com.calnovo.baseapplication.library

interface PublicationInfo {

    val publicationId: Int

    val publicationName: String

    val coverImages: List<String>

}
