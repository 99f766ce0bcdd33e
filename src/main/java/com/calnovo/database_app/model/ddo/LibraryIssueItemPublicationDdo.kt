/*
 * Publication attached to an issue: a required id, plus an optional name, allowXml and allowPdf.
 */
package com.calnovo.database_app.model.ddo

data class LibraryIssueItemPublicationDdo(
    val id: Int,
    val name: String?,
    val allowXml: Int?,
    val allowPdf: Int?
)
