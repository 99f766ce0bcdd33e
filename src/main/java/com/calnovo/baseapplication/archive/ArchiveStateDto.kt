/*
 * Carries the archive flag and an optional isCheckout flag (null by default) for one publicationId
 * and issuedId pair.
 */
package com.calnovo.baseapplication.archive

data class ArchiveStateDto(val publicationId: Int, val issuedId: Int, val archived: Boolean, val isCheckout: Boolean? = null)
