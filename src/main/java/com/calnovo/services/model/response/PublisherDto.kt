/*
 * Wraps the publisher's name, read from the "name" JSON key.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class PublisherDto(
    @SerializedName("name")
    var name: String
)
