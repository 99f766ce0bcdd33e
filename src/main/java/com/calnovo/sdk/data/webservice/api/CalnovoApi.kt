/*
 * Declares the content and bookmark endpoints as Retrofit suspend calls. Content paths begin with
 * "/", so they resolve from the host root. Bookmark paths have no leading slash, so they resolve
 * against the base URL's path. Issue-level calls build on PATH_ISSUE with its newsstand and issue
 * placeholders. The bookmark calls reuse the Bookmarks constants. getBookmarks carries fixed
 * metadata query fields in its path and adds the user, range, size and page as further query
 * values.
 */
package com.calnovo.sdk.data.webservice.api

import com.calnovo.core.data.model.ZenithResponse
import com.calnovo.sdk.data.webservice.Bookmarks.DEFAULT_SIZE
import com.calnovo.sdk.data.webservice.Bookmarks.PATH_BOOKMARKS
import com.calnovo.sdk.data.webservice.Bookmarks.PATH_BOOKMARKS_WITH_METADATA_FIELDS
import com.calnovo.sdk.data.webservice.Bookmarks.QUERY_FROM
import com.calnovo.sdk.data.webservice.Bookmarks.QUERY_PAGE
import com.calnovo.sdk.data.webservice.Bookmarks.QUERY_SIZE
import com.calnovo.sdk.data.webservice.Bookmarks.QUERY_USER_IDS
import com.calnovo.sdk.data.webservice.model.BookmarkDeleteRequestDto
import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.data.webservice.model.BookmarkRequestDto
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto
import com.calnovo.sdk.data.webservice.model.PdfPasswordDto
import com.calnovo.sdk.data.webservice.model.StoryDetailsDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CalnovoApi {

    @GET(PATH_ISSUE)
    suspend fun requestIssueDetail(
        @Path(NEWSSTAND_ID) newsstandId: Int,
        @Path(ISSUE_ID) issueId: Int
    ): ZenithResponse<IssueDetailsDto>

    @GET("$PATH_ISSUE/stories/{$STORY_ID}")
    suspend fun requestArticle(
        @Path(NEWSSTAND_ID) newsstandId: Int,
        @Path(ISSUE_ID) issueId: Int,
        @Path(STORY_ID) storyId: Int,
        @Query(USER_ID) userId: String?,
        @Query(CSS_CONTENT) cssContent: Boolean,
        @Query(PREVIEW) preview: Boolean,
        @Query(METERED_PAYWALL_ENABLED) meteredPaywallEnabled: Boolean
    ): ZenithResponse<StoryDetailsDto>

    /**
     * This repeats PATH_ISSUE's prefix instead of using it, so a change to PATH_ISSUE does not
     * reach this call.
     */
    @GET("$VERSION/newsstands/{$NEWSSTAND_ID}/issues/{$ISSUE_ID}/content")
    suspend fun requestIssueContent(
        @Path(NEWSSTAND_ID) newsstandId: Int,
        @Path(ISSUE_ID) issueId: Int,
        @Query(APPLICATION_ID) applicationId: Int,
        @Query(USER_ID) userId: String?,
        @Query(CSS_CONTENT) cssContent: Boolean
    ): ZenithResponse<IssueMetadataDto>

    /**
     * Returns the DTO directly, without the ZenithResponse wrapper that the other GET calls use.
     */
    @GET("$PATH_ISSUE/password")
    suspend fun getPdfPassword(
        @Path(NEWSSTAND_ID) newsstandId: Int,
        @Path(ISSUE_ID) issueId: Int,
        @Query(USER_ID) userId: String
    ): PdfPasswordDto

    /**
     * userIds is sent as one string under the query[user_ids][] key. size defaults to DEFAULT_SIZE
     * (100) when a Kotlin caller leaves it out.
     */
    @GET(PATH_BOOKMARKS_WITH_METADATA_FIELDS)
    suspend fun getBookmarks(
        @Query(QUERY_USER_IDS) userIds: String,
        @Query(QUERY_FROM) from: String,
        @Query(QUERY_SIZE) size: Int = DEFAULT_SIZE,
        @Query(QUERY_PAGE) page: Int
    ): ZenithResponse<List<BookmarkDto>>

    @PUT(PATH_BOOKMARKS)
    suspend fun putBookmarks(@Body bookmarks: List<BookmarkRequestDto>)

    @HTTP(
        method = "DELETE",
        path = PATH_BOOKMARKS,
        hasBody = true
    )
    suspend fun deleteBookmarks(@Body bookmarks: List<BookmarkDeleteRequestDto>)

    companion object {
        // Path parameters
        private const val NEWSSTAND_ID = "newsstand_id"
        private const val ISSUE_ID = "issue_id"
        private const val STORY_ID = "story_id"

        // Query parameters
        private const val USER_ID = "user_id"
        private const val CSS_CONTENT = "css_content"
        private const val APPLICATION_ID = "application_id"
        private const val PREVIEW = "preview"
        private const val METERED_PAYWALL_ENABLED = "metered_paywall_enabled"

        // Paths
        private const val VERSION = "/newsstand/v2"
        // Expands to /newsstand/v2/newsstands/{newsstand_id}/issues/{issue_id}.
        private const val PATH_ISSUE = "$VERSION/newsstands/{$NEWSSTAND_ID}/issues/{$ISSUE_ID}"
    }
}
