/*
 * Shared shape of library entries: their ids, display names, cover image, publish date and a
 * mutable selection flag.
 */
package com.calnovo.baseapplication.library

import java.util.Date

interface LibraryItem {
    val id: Int
    val issueId: Int
    val name: String
    val publicationId: Int
    val publicationName: String
    val coverImage: String
    val publishDate: Date
    var isSelected: Boolean
}
