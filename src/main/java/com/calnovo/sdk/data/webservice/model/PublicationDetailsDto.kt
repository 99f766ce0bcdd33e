/*
 * Gson-mapped publication details: id, name, and whether XML and PDF are allowed, read from
 * allow_xml and allow_pdf.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class PublicationDetailsDto(
        @SerializedName("id")
        val id: Int,

        @SerializedName("name")
        val name: String,

        @SerializedName("allow_xml")
        val isAllowXml: Boolean,

        @SerializedName("allow_pdf")
        val isAllowPdf: Boolean
)
