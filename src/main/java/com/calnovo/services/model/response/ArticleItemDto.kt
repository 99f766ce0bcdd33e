/*
 * Holds one article's listing data. Every property has a default, so an instance can be built with
 * no arguments and then filled in field by field.
 */
package com.calnovo.services.model.response

data class ArticleItemDto(
    var id: Int = 0,
    var title: String = "",
    var subtitle: String = "",
    var section: String? = "",
    var thumbnail: String = "",
    var relatedIssue: ArticleItemRelatedIssueDto? = null,
    var contentUrl: String? = null,
    var author: String? = null,
    var category: String? = null,
    var modifiedDate: Long? = null,
    var metaDto: ArticleItemMetaDto? = null,
    var width: Int? = null,
    var height: Int? = null,
    var aspectRatio: Double? = null,
    var publicationDate: Long? = null
)
