/*
 * Fetches the latest news from a full URL supplied by the caller, with a limit query, and returns
 * the DTO directly without a ZenithResponse wrapper.
 */
package com.calnovo.services.api

import com.calnovo.services.model.response.LatestsNewsListDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface LatestNewsApi {
    @GET
    suspend fun getLatestNews(
        @Url latestNewsUrl: String,
        @Query("limit") limit: Int
    ): LatestsNewsListDto
}
