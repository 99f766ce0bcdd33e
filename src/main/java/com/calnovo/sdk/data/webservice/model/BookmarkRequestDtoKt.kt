/*
 * Maps domain StoryBookmark and PdfBookmark objects to BookmarkRequestDto bodies for a given
 * project. Both converters stringify ids and send updatedAt as created_at. They format dates
 * through toApiFormat and differ only in the type tag and in which of page, folio, article title
 * and article id they fill. The rest are left as empty strings.
 */
@file:JvmName("BookmarkRequestDtoKt")

package com.calnovo.sdk.data.webservice.model

import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A fresh formatter is built on each call, so no formatter instance is shared between callers. The
 * Z pattern writes the offset as "+0000" rather than "Z" or "+00:00".
 */
fun Date.toApiFormat(): String {
    val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    // Without this the device's default zone and offset would be written.
    df.timeZone = TimeZone.getTimeZone("UTC")
    return df.format(this)
}

/**
 * Text bookmark: page and folioNumber are empty. userId is passed through toLong() before
 * toString().
 */
fun StoryBookmark.toBookmarkRequestDto(projectId: String) = BookmarkRequestDto(
    uuid = fingerprint,
    userId = ownerId.toLong().toString(),
    type = "TEXT",
    projectId = projectId,
    publicationId = publicationId.toString(),
    issueName = issueName,
    page = "",
    thumbnail = storyThumbnail,
    createdAt = updatedAt.toApiFormat(),
    issueId = issueId.toString(),
    issueCover = issueCover,
    articleTitle = storyTitle,
    publicationName = publicationName,
    publishDate = publishDate.toApiFormat(),
    folioNumber = "",
    articleId = storyId.toString()
)

/**
 * PDF bookmark: page carries pdfIndex as text, and articleTitle and articleId are empty.
 */
fun PdfBookmark.toBookmarkRequestDto(projectId: String) = BookmarkRequestDto(
    uuid = fingerprint,
    userId = ownerId.toLong().toString(),
    type = "PDF",
    projectId = projectId,
    publicationId = publicationId.toString(),
    issueName = issueName,
    page = pdfIndex.toString(),
    thumbnail = pdfThumbnail,
    createdAt = updatedAt.toApiFormat(),
    issueId = issueId.toString(),
    issueCover = issueCover,
    articleTitle = "",
    publicationName = publicationName,
    publishDate = publishDate.toApiFormat(),
    folioNumber = folioNumber,
    articleId = ""
)
