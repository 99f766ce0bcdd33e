package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * Request to delete a bookmark from remote storage.
 *
 * @property id the bookmark id to delete
 *
 */
data class BookmarkDeleteRequestDto(
    @SerializedName("id") val id: String
)
