/*
 * Each override forwards its arguments to one Retrofit proxy call and passes the result through
 * the validate extension. The argument order often differs between a method and the proxy call it
 * makes, so each override is the one place where the two are matched. getNewsstands,
 * getCachedNewsstandInfo and getCategories also turn the validated body into database DDOs with
 * the converter's transform functions. Only getNewsstands, addFollowedItem and signUpUser read the
 * constructor ids. Elsewhere a parameter of the same name hides them.
 */
package app.auth.service

import app.network.ServicesRetrofitAdapter
import app.network.api.NewsstandApi
import com.calnovo.core.data.model.validate
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.services.model.mapper.NewsstandsApiConverter.Companion.transformCategories
import com.calnovo.services.model.mapper.NewsstandsApiConverter.Companion.transformNewsstandInfo
import com.calnovo.services.model.request.SignUpRequestDto
import com.calnovo.services.model.response.ArchiveIssueDto
import com.calnovo.services.model.response.GenericResourceRequestDto
import com.calnovo.services.model.response.UserPaymentProfileDto

/**
 * Implements NewsstandApi on the newsstand API (payment profiles on the commerce API). Sign-ups
 * and the newsstand list are stamped with the project, application and directory given here.
 */
class NewsstandsServiceImpl(
    retrofitAdapter: ServicesRetrofitAdapter,
    private val projectId: Int,
    private val applicationId: Int,
    private val directoryId: Int
) : NewsstandApi {

    /**
     * Both proxies come from the same adapter, so they share its client, auth headers and Gson
     * setup.
     */
    private val api = retrofitAdapter.getNewsstandsApi()
    private val commerceApi = retrofitAdapter.getCommerceApi()

    /**
     * The list is requested for the constructor projectId, and the body is mapped with
     * transformNewsstandInfo into NewsstandInfoDdo items.
     */
    override suspend fun getNewsstands(): List<NewsstandInfoDdo> =
        api.getNewsstands(projectId).validate().transformNewsstandInfo()

    /**
     * Same endpoint as getCachedNewsstandInfo, but the validated body is returned without the DDO
     * mapping; the String parameter named projectId is the value sent.
     */
    override suspend fun getNewsstandInfo(projectId: String) = api.getNewsstandInfo(projectId).validate()

    // Callers pass the newsstand id first and the user id second.
    override suspend fun addFollowedItem(projectId: Int, newsstandId: Long, followedItems: List<GenericResourceRequestDto>) =
        api.addFollowedItems(projectId.toLong(), newsstandId, this.projectId, followedItems).validate()

    /**
     * Arguments pass through in the same order, and a null sort or filter is forwarded as null.
     */
    override suspend fun getCompactList(
        account: Int,
        newsstandId: String,
        offset: Int,
        limit: Int,
        sort: String?,
        filter: String?,
        sinceId: Long
    ) = api.getCompactList(account, newsstandId, offset, limit, sort, filter, sinceId).validate()

    /**
     * No local cache is read here: this repeats the network call of getNewsstandInfo and maps the
     * body to a NewsstandInfoDdo.
     */
    override suspend fun getCachedNewsstandInfo(newsstandId: String): NewsstandInfoDdo =
        api.getNewsstandInfo(newsstandId).validate().transformNewsstandInfo()

    /**
     * A null page or pageSize is forwarded as null.
     */
    override suspend fun getFollowedItems(newsstandId: Int, accountId: Long, page: Int?, pageSize: Int?) =
        api.getFollowedItems(newsstandId, accountId, page, pageSize).validate()

    override suspend fun deleteFollowedItem(newsstandId: Int, accountId: Long, assetIds: List<String>) =
        api.deleteFollowedItems(newsstandId, accountId, assetIds).validate()

    // The storefront is the newsstand's own; no user id is known here.
    override suspend fun getStorefront(accountId: Int) = api.getStorefront(accountId, 0).validate()

    // The fourth argument is the account's remote identifier.
    override suspend fun signUpUser(newsstandId: Int, email: String, password: String, locale: String, isSubscribed: Boolean) =
        api.signUpUser(
            SignUpRequestDto(projectId, applicationId, email, password, locale, isSubscribed, directoryId)
        ).validate()

    override suspend fun searchStories(assetId: Int, query: String) = api.searchStories(assetId, query).validate()

    override suspend fun getCountryRestrictions(id: Int, country: String) =
        api.getCountryRestrictions(id, country).validate()

    @Throws(CalnovoException::class)
    override suspend fun getPaymentProfiles(userId: String): List<UserPaymentProfileDto> =
        commerceApi.getUserPaymentProfiles(userId.toLong()).validate()

    /**
     * newsstandId is passed before id, the reverse of this method's order, and projectId is the
     * parameter, not the constructor value.
     */
    override suspend fun getPublicationDetails(
        id: Int,
        newsstandId: Int,
        projectId: Int,
        locale: String,
        country: String,
        session: String,
        include: String
    ) = api.getPublicationDetails(newsstandId, id, projectId, locale, country, session, include).validate()

    /**
     * Reordered for the proxy: issueId and page go first and newsstandId last.
     */
    override suspend fun getIssueToc(newsstandId: Int, issueId: Int, page: Int) =
        api.getIssueToc(issueId, page, newsstandId).validate()

    /**
     * productId is narrowed with toInt(), which keeps only the low 32 bits, so 2147483648 becomes
     * -2147483648; newsstandId is widened with toLong().
     */
    override suspend fun getProductDetails(
        newsstandId: Int,
        productId: Long,
        countryCode: String,
        password: String,
        currentCurrencyId: String,
        offerCode: String
    ) = api.getProductDetails(productId.toInt(), newsstandId.toLong(), countryCode, password, currentCurrencyId, offerCode).validate()

    override suspend fun getIssueItems(newsstandId: Int, accountId: String, page: Int, pageSize: Int, sinceId: Int) =
        api.getIssueItems(newsstandId, accountId, page, pageSize, sinceId).validate()

    /**
     * Same swap of id and newsstandId as in getPublicationDetails.
     */
    override suspend fun getIssueDetails(
        id: Int,
        newsstandId: Int,
        projectId: Int,
        locale: String,
        country: String,
        session: String,
        include: String
    ) = api.getIssueDetails(newsstandId, id, projectId, locale, country, session, include).validate()

    /**
     * The nullable filters after pageSize are forwarded unchanged and in the same order.
     */
    override suspend fun searchPublications(
        projectId: Int,
        page: Int,
        pageSize: Int,
        query: String?,
        locale: String?,
        country: String?,
        categoryId: Int?,
        sort: String?,
        campaignCode: String?
    ) = api.searchPublications(projectId, page, pageSize, query, locale, country, categoryId, sort, campaignCode).validate()

    override suspend fun validateRegisteredEmail(projectId: Int, email: String) =
        api.validateRegisteredEmail(projectId, email).validate()

    /**
     * Categories are fetched for the parameter projectId and mapped to CategoryDdo with
     * transformCategories.
     */
    override suspend fun getCategories(projectId: Int): List<CategoryDdo> =
        api.getCategories(projectId).validate().transformCategories()

    /**
     * A null accountId is forwarded as null.
     */
    override suspend fun verifyEntitlement(accountId: Long?, newsstandId: Int, issueId: Int) =
        api.verifyEntitlement(accountId, newsstandId, issueId).validate()

    override suspend fun getLibraryIssues(newsstandId: Int, accountId: Long?, lastId: Int, token: String) =
        api.getLibraryIssues(newsstandId, accountId, lastId, token).validate()

    /**
     * The whole list goes in one request; deleteArchived sends the same DTO type to its own
     * endpoint.
     */
    override suspend fun putArchived(archived: List<ArchiveIssueDto>) = api.putArchived(archived).validate()

    override suspend fun deleteArchived(archived: List<ArchiveIssueDto>) = api.deleteArchived(archived).validate()
}
