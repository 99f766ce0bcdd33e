/*
 * Declares Retrofit endpoints of the newsstand, identity and entitlement services as suspend
 * functions, each returning its payload inside ZenithResponse. Retrofit fills the path segments
 * and query strings, and a null value for a nullable @Query leaves that parameter out of the URL.
 * Every path starts with a slash, so it resolves against the host root of the base URL rather than
 * any path the base URL has. Paging differs by endpoint: page and page_size, offset and limit, or
 * a last_id cursor.
 */
package com.calnovo.services.api

import com.calnovo.core.data.model.ZenithResponse
import com.calnovo.services.model.request.SignUpRequestDto
import com.calnovo.services.model.response.ArchiveIssueDto
import com.calnovo.services.model.response.CategoryDto
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.CountryRestrictionsDto
import com.calnovo.services.model.response.EntitlementVerificationDto
import com.calnovo.services.model.response.GenericResourceDto
import com.calnovo.services.model.response.GenericResourceRequestDto
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.IssueTocInformationDto
import com.calnovo.services.model.response.LibraryIssueItemDto
import com.calnovo.services.model.response.NewsstandInfoDto
import com.calnovo.services.model.response.ProductDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.RemoteUserDto
import com.calnovo.services.model.response.SearchPublicationDto
import com.calnovo.services.model.response.SearchStoryDto
import com.calnovo.services.model.response.SignUpResponseDto
import com.calnovo.services.model.response.StorefrontDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The newsstand catalogue, follows, search, library and archive endpoints behind NewsstandApi.
 */
interface NewsstandsApi {
    @GET("/newsstand/v2/newsstands")
    suspend fun getNewsstands(@Query("project_id") projectId: Int): ZenithResponse<List<NewsstandInfoDto>>

    @GET("/newsstand/v2/newsstands/{newsstand_id}")
    suspend fun getNewsstandInfo(@Path("newsstand_id") newsstandId: String): ZenithResponse<NewsstandInfoDto>

    /**
     * Path values are written as text, so this Long and the Int or String ids used elsewhere give
     * the same URL segment; the body lists the items to follow.
     */
    @POST("/newsstand/v2/newsstands/{newsstand_id}/users/{user_id}/followed_items")
    suspend fun addFollowedItems(
        @Path("newsstand_id") newsstandId: Long,
        @Path("user_id") userId: Long,
        @Query("project_id") projectId: Int,
        @Body items: List<GenericResourceRequestDto>
    ): ZenithResponse<List<GenericResourceDto>>

    /**
     * page and page_size are nullable, and null for either leaves it out of the query.
     */
    @GET("/newsstand/v2/newsstands/{newsstand_id}/users/{user_id}/followed_items")
    suspend fun getFollowedItems(
        @Path("newsstand_id") newsstandId: Int,
        @Path("user_id") userId: Long,
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int?
    ): ZenithResponse<List<GenericResourceDto>>

    /**
     * Each id becomes its own asset_ids[] parameter, so an empty list adds none; this call sends
     * no body.
     */
    @HTTP(method = "DELETE", path = "/newsstand/v2/newsstands/{newsstand_id}/users/{user_id}/followed_items")
    suspend fun deleteFollowedItems(
        @Path("newsstand_id") newsstandId: Int,
        @Path("user_id") userId: Long,
        @Query("asset_ids[]") assetIds: List<String>
    ): ZenithResponse<Boolean>

    /**
     * Pages by offset and limit, and sort, filter and since_id drop out when null; inner items
     * carry an Any payload that the caller reads.
     */
    @GET("/newsstand/v2/compact_lists")
    suspend fun getCompactList(
        @Query("user_id") userId: Int,
        @Query("newsstand_id") newsstandId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String?,
        @Query("filter") filter: String?,
        @Query("since_id") sinceId: Long?
    ): ZenithResponse<CompactListItemDto<List<CompactListItemDto<Any>>>>

    @GET("/newsstand/v2/newsstands/{newsstand_id}/storefront")
    suspend fun getStorefront(
        @Path("newsstand_id") newsstandId: Int,
        @Query("user_id") userId: Int
    ): ZenithResponse<StorefrontDto>

    /**
     * Sends SignUpRequestDto as the request body.
     */
    @POST("/identity/v2/users")
    suspend fun signUpUser(@Body request: SignUpRequestDto): ZenithResponse<SignUpResponseDto>

    @GET("/newsstand/v2/stories")
    suspend fun searchStories(
        @Query("asset_id") assetId: Int,
        @Query("query") query: String
    ): ZenithResponse<List<SearchStoryDto>>

    @GET("/newsstand/v2/publications/{publication_id}/country_restrictions")
    suspend fun getCountryRestrictions(
        @Path("publication_id") publicationId: Int,
        @Query("country") country: String
    ): ZenithResponse<List<CountryRestrictionsDto>>

    /**
     * Every argument is non-nullable, so all seven are always in the URL.
     */
    @GET("/newsstand/v2/publications/{publication_id}")
    suspend fun getPublicationDetails(
        @Path("publication_id") publicationId: Int,
        @Query("newsstand_id") newsstandId: Int,
        @Query("project_id") projectId: Int,
        @Query("locale") locale: String,
        @Query("country") country: String,
        @Query("session") session: String,
        @Query("include") include: String
    ): ZenithResponse<PublicationDetailsDto>

    @GET("/newsstand/v2/issues/{issue_id}/toc")
    suspend fun getIssueToc(
        @Path("issue_id") issueId: Int,
        @Query("page") page: Int,
        @Query("newsstand_id") newsstandId: Int
    ): ZenithResponse<List<IssueTocInformationDto>>

    /**
     * newsstand_id is a Long here, and all four query strings are always sent.
     */
    @GET("/newsstand/v2/products/{product_id}")
    suspend fun getProductDetails(
        @Path("product_id") productId: Int,
        @Query("newsstand_id") newsstandId: Long,
        @Query("country") country: String,
        @Query("state") state: String,
        @Query("currency") currency: String,
        @Query("offer_code") offerCode: String
    ): ZenithResponse<ProductDetailsDto>

    /**
     * publication_id travels in the query as a String, not as a path segment, and paging is by
     * page and page_size.
     */
    @GET("/newsstand/v2/newsstands/{newsstand_id}/issues")
    suspend fun getIssueItems(
        @Path("newsstand_id") newsstandId: Int,
        @Query("publication_id") publicationId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("classification") classification: Int
    ): ZenithResponse<List<IssueItemDto>>

    /**
     * Takes the same seven query parameters as getPublicationDetails, all always sent.
     */
    @GET("/newsstand/v2/issues/{issue_id}")
    suspend fun getIssueDetails(
        @Path("issue_id") issueId: Int,
        @Query("newsstand_id") newsstandId: Int,
        @Query("project_id") projectId: Int,
        @Query("locale") locale: String,
        @Query("country") country: String,
        @Query("session") session: String,
        @Query("include") include: String
    ): ZenithResponse<IssueDetailsDto>

    /**
     * Only project_id, page and page_size are always sent; with query "news" and every other
     * filter null, the URL carries just those four.
     */
    @GET("/newsstand/v2/publications")
    suspend fun searchPublications(
        @Query("project_id") projectId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("query") query: String?,
        @Query("locale") locale: String?,
        @Query("country") country: String?,
        @Query("category_id") categoryId: Int?,
        @Query("sort") sort: String?,
        @Query("campaign_code") campaignCode: String?
    ): ZenithResponse<List<SearchPublicationDto>>

    /**
     * The address goes in the query string, so it must be non-null, and Retrofit URL-encodes it.
     */
    @GET("/identity/v2/projects/{project_id}/users")
    suspend fun validateRegisteredEmail(
        @Path("project_id") projectId: Int,
        @Query("email") email: String
    ): ZenithResponse<RemoteUserDto>

    @GET("/newsstand/v2/categories")
    suspend fun getCategories(@Query("project_id") projectId: Int): ZenithResponse<List<CategoryDto>>

    /**
     * A null userId drops user_id from the query, while newsstand_id and issue_id are always sent.
     */
    @GET("/entitlement/v2/verifications")
    suspend fun verifyEntitlement(
        @Query("user_id") userId: Long?,
        @Query("newsstand_id") newsstandId: Int,
        @Query("issue_id") issueId: Int
    ): ZenithResponse<EntitlementVerificationDto>

    /**
     * Pages by the last_id cursor rather than page numbers; a null userId drops user_id.
     */
    @GET("/newsstand/v2/newsstands/{newsstand_id}/library")
    suspend fun getLibraryIssues(
        @Path("newsstand_id") newsstandId: Int,
        @Query("user_id") userId: Long?,
        @Query("last_id") lastId: Int,
        @Query("token") token: String
    ): ZenithResponse<List<LibraryIssueItemDto>>

    /**
     * Uses the same path and body type as deleteArchived and differs only in HTTP method.
     */
    @PUT("/entitlement/v2/archived_issues")
    suspend fun putArchived(@Body archived: List<ArchiveIssueDto>): ZenithResponse<List<IssueDetailsDto>>

    @HTTP(method = "DELETE", path = "/entitlement/v2/archived_issues", hasBody = true)
    suspend fun deleteArchived(@Body archived: List<ArchiveIssueDto>): ZenithResponse<List<IssueDetailsDto>>
}
