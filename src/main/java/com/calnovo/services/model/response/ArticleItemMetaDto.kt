/*
 * Holds an article's reading time and excerpt, which default to zero and empty.
 */
package com.calnovo.services.model.response

data class ArticleItemMetaDto(
    var readingTime: Int = 0,
    var excerpt: String = ""
)
