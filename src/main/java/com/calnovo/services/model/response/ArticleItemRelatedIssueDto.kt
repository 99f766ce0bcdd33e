/*
 * Names the publication and issue linked to an article; both ids default to zero.
 */
package com.calnovo.services.model.response

data class ArticleItemRelatedIssueDto(
    var publicationId: Int = 0,
    var publicationName: String = "",
    var issueId: Int = 0,
    var issueName: String = ""
)
