/*
 * Declares the suspending backend calls for a newsstand: catalogue, storefront and category
 * lookups, following assets, sign-up and e-mail checks, story and publication search, issue,
 * product and table-of-contents details, entitlement checks, library paging and archiving. Every
 * method suspends, so callers must run them inside a coroutine. Ids are not uniform: a newsstand
 * is an Int in most calls, a Long in addFollowedItem and a String in getCompactList and
 * getCachedNewsstandInfo, so callers convert at each call site. Only getPaymentProfiles declares
 * @Throws, so it is the one call on which Java callers see CalnovoException as a checked
 * exception.
 */
package app.network.api

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.services.model.response.ArchiveIssueDto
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
import com.calnovo.services.model.response.UserPaymentProfileDto

/**
 * Newsstand-wide catalogue, follow, search, library and archive operations.
 */
interface NewsstandApi {

    /**
     * Returns database-model objects, unlike most calls here, which return network DTOs.
     */
    suspend fun getNewsstands(): List<NewsstandInfoDdo>

    /**
     * Keyed by a String project id, while addFollowedItem, searchPublications and getCategories
     * take the project id as an Int.
     */
    suspend fun getNewsstandInfo(
        projectId: String
    ): NewsstandInfoDto

    /**
     * The project is an Int and the newsstand a Long here; items go out as request DTOs and come
     * back as resource DTOs.
     */
    suspend fun addFollowedItem(
        projectId: Int,
        newsstandId: Long,
        followedItems: List<GenericResourceRequestDto>
    ): List<GenericResourceDto>

    /**
     * sinceId defaults to -1 and sort and filter default to null, so only the account, newsstand
     * and paging values are required. The result nests compact lists inside a compact list.
     */
    suspend fun getCompactList(
        account: Int,
        newsstandId: String,
        offset: Int,
        limit: Int,
        sort: String? = null,
        filter: String? = null,
        sinceId: Long = -1L
    ): CompactListItemDto<List<CompactListItemDto<Any>>>

    /**
     * Takes the newsstand id as a String and returns the stored database model, whereas
     * getNewsstandInfo takes a project id and returns the DTO.
     */
    suspend fun getCachedNewsstandInfo(
        newsstandId: String
    ): NewsstandInfoDdo

    /**
     * Paging is optional; page and pageSize may both be null.
     */
    suspend fun getFollowedItems(
        newsstandId: Int,
        accountId: Long,
        page: Int?,
        pageSize: Int?
    ): List<GenericResourceDto>

    /**
     * Removes several followed assets in one call and reports the outcome as a Boolean.
     */
    suspend fun deleteFollowedItem(
        newsstandId: Int,
        accountId: Long,
        assetIds: List<String>
    ): Boolean

    /**
     * Keyed only by an Int account id, with no newsstand id, unlike most calls here.
     */
    suspend fun getStorefront(
        accountId: Int
    ): StorefrontDto

    /**
     * The subscription flag travels in the same call as the credentials and locale, so there is no
     * separate opt-in request.
     */
    suspend fun signUpUser(
        newsstandId: Int,
        email: String,
        password: String,
        locale: String,
        isSubscribed: Boolean
    ): SignUpResponseDto

    /**
     * assetId is an Int here, whereas deleteFollowedItem takes asset ids as Strings.
     */
    suspend fun searchStories(
        assetId: Int,
        query: String
    ): List<SearchStoryDto>

    /**
     * The country is a String paired with an Int id, and the result is a list, so one call can
     * return several restrictions.
     */
    suspend fun getCountryRestrictions(
        id: Int,
        country: String
    ): List<CountryRestrictionsDto>

    /**
     * Declared to throw CalnovoException; keyed by a String user id, unlike the Long account ids
     * elsewhere.
     */
    @Throws(CalnovoException::class)
    suspend fun getPaymentProfiles(
        userId: String
    ): List<UserPaymentProfileDto>

    /**
     * Takes the same platform, country, state, currency and access-type values as getIssueDetails,
     * but for a whole publication.
     */
    suspend fun getPublicationDetails(
        nodeId: Int,
        publicationId: Int,
        distributionPlatform: Int,
        countryCode: String,
        stateCode: String,
        currencyCode2: String,
        accessIssueType: String
    ): PublicationDetailsDto


    /**
     * Only a page number is given; unlike getIssueItems there is no page size.
     */
    suspend fun getIssueToc(
        newsstandId: Int,
        issueId: Int,
        page: Int
    ): List<IssueTocInformationDto>

    /**
     * The product id is a Long while the other ids in this interface are Ints; country, password,
     * currency id and offer code are all required.
     */
    suspend fun getProductDetails(
        newsstandId: Int,
        productId: Long,
        countryCode: String,
        password: String,
        currentCurrencyId: String,
        offerCode: String
    ): ProductDetailsDto

    /**
     * A publication's issues of one classification, by page and pageSize; its caller passes the
     * publication id as accountId and the classification as sinceId.
     */
    suspend fun getIssueItems(
        newsstandId: Int,
        accountId: String,
        page: Int,
        pageSize: Int,
        sinceId: Int
    ): List<IssueItemDto>

    /**
     * Matches getPublicationDetails parameter for parameter, with issueId in place of
     * publicationId.
     */
    suspend fun getIssueDetails(
        nodeId: Int,
        issueId: Int,
        distributionPlatform: Int,
        countryCode: String,
        stateCode: String,
        currencyCode2: String,
        accessIssueType: String
    ): IssueDetailsDto


    /**
     * Only project and paging are required; every filter defaults to null.
     */
    suspend fun searchPublications(
        projectId: Int,
        page: Int,
        pageSize: Int,
        query: String? = null,
        locale: String? = null,
        country: String? = null,
        categoryId: Int? = null,
        sort: String? = null,
        campaignCode: String? = null
    ): List<SearchPublicationDto>

    /**
     * Resolves an e-mail within one project to a RemoteUserDto; the project id is an Int here.
     */
    suspend fun validateRegisteredEmail(
        projectId: Int,
        email: String
    ): RemoteUserDto

    /**
     * Returns database-model categories, as getNewsstands does, rather than a network DTO.
     */
    suspend fun getCategories(
        projectId: Int
    ): List<CategoryDdo>

    /**
     * accountId may be null; the check still needs newsstand and issue ids.
     */
    suspend fun verifyEntitlement(
        accountId: Long?,
        newsstandId: Int,
        issueId: Int,
    ): EntitlementVerificationDto

    /**
     * Pages by lastId rather than page numbers; accountId may be null.
     */
    suspend fun getLibraryIssues(
        newsstandId: Int,
        accountId: Long?,
        lastId: Int,
        token: String
    ): List<LibraryIssueItemDto>

    /**
     * Archive and unarchive take the same payload and return the updated issue details.
     */
    suspend fun putArchived(
        archived: List<ArchiveIssueDto>,
    ): List<IssueDetailsDto>

    /**
     * The counterpart of putArchived, with the same payload and result types, so both responses
     * can be handled alike.
     */
    suspend fun deleteArchived(
        archived: List<ArchiveIssueDto>,
    ): List<IssueDetailsDto>

}
