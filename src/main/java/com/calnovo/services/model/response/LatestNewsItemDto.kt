/*
 * Holds one news article as Gson reads it, mapping JSON keys such as pubdate and moddate onto
 * longer property names; every property is declared non-null, including the nested image.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class LatestNewsItemDto(

		@field:SerializedName("caasId")
		val caasId: String,

		@field:SerializedName("id")
		val id: String,

		@field:SerializedName("url")
		val url: String,

		@field:SerializedName("title")
		val title: String,

		@field:SerializedName("image")
		val image: NewsImageDto,

		@field:SerializedName("category")
		val category: String,

		@field:SerializedName("author")
		val author: String,

		@field:SerializedName("pubdate")
		val publicationDate: Long,

		@field:SerializedName("moddate")
		val modificationDate: Long
)
