package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A representation of a bookmark.
 *
 * @property uuid unique identifier of a bookmark
 * @property userId the user identifier of a user
 * @property deviceId the device identifier of a user
 * @property type the type of bookmark
 * @property projectId the ifp identifier of the app
 * @property publicationId the publication identifier of an issue
 * @property issueId the issue identifier of the issue
 * @property issueName the issue name of the issue
 * @property issueCover the cover of the issue
 * @property publishDate the publication date
 * @property folioNumber the folio number of the issue
 * @property articleId the article identifier of the article
 * @property page the page of the article
 * @property thumbnail the thumbnail of the article
 * @property createdAt the date given when the bookmark was created at
 * @property isDeleted true if the bookmark is deleted. false otherwise.
 * @property updatedAt the date given when the bookmark was updated at
 * @property publicationName the name of the publication
 * @property articleTitle the title of the article
 *
 */
data class BookmarkDto(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("type") val type: String,
    @SerializedName("project_id") val projectId: String,
    @SerializedName("publication_id") val publicationId: String,
    @SerializedName("issue_id") val issueId: String,
    @SerializedName("issue_name") val issueName: String,
    @SerializedName("issue_cover") val issueCover: String,
    @SerializedName("issue_published_at") val publishDate: Date,
    @SerializedName("folio_number") val folioNumber: String,
    @SerializedName("article_id") val articleId: String,
    @SerializedName("page") val page: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("is_deleted") val isDeleted: Boolean,
    @SerializedName("updated_at") val updatedAt: Date,
    @SerializedName("publication_name") val publicationName: String,
    @SerializedName("article_title") val articleTitle: String
)
