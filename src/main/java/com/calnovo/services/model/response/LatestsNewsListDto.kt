/*
 * Wraps the JSON articles array as a list of news items.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class LatestsNewsListDto(

	@field:SerializedName("articles")
	val latestsNewsList: List<LatestNewsItemDto>
)
