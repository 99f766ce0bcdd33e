/*
 * Places orders with the payment backend by three routes: a card order that carries a payment
 * nonce, either regular or discounted by a coupon, and Google Play in-app purchases, which are
 * posted and then consumed or acknowledged with Google Play. Every order post first stamps the
 * current newsstand from the local store, so a current newsstand must exist or `!!` throws before
 * any network call. The class also retries entitlement checks, loads issue and publication
 * details, checks country restrictions and sends click analytics for purchase confirmation and
 * coupon use. Currency always comes from a per-country default in the key-value store, which is
 * then passed to the country-currency interactor.
 */
package payments.interactors

import com.android.billingclient.api.Purchase
import com.calnovo.analytics.domain.repository.EventTracker
import app.network.api.NewsstandApi
import app.network.api.PaymentApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.DeviceLocaleProvider
import app.paywall.config.user.UserPreferences
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import app.issue.details.IssueDetailsDdo
import app.issue.details.PriceDdo
import app.issue.details.ProductDdo
import app.issue.details.ProductPurchaseDdo
import app.issue.details.PurchaseType
import payments.repository.google.GoogleIapRepository
import com.calnovo.services.model.exception.CalnovoVerificationException
import com.calnovo.services.model.request.GoogleIapOrderRequestDto
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.OrderRequestDto
import com.calnovo.services.model.request.OrderRequestDto.DiscountItems
import com.calnovo.services.model.request.OrderRequestDto.Items
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.MagazineProfileDto
import com.calnovo.services.model.response.OrderResponseDto
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

/**
 * The payment API, user store, configuration, flags and locale provider go to the base class, and
 * platformId becomes its merchantId. sourceApplicationId is kept here and written into every order
 * request built below.
 */
class PurchaseInteractorImpl(
    commerceService: PaymentApi,
    authenticationDatabaseRepository: UserStore,
    private val newsstandsService: NewsstandApi,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val userManagerRepository: UserPreferences,
    private val configurationRepository: ConfigurationRepository,
    private val projectConfigurationRepository: KeyValueStore,
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val calnovoAnalyticsRepository: EventTracker,
    regionsRepository: DeviceLocaleProvider,
    paymentMethodsInteractor: ConfigurationFlags,
    private val giapRepository: GoogleIapRepository,
    platformId: Int,
    private val sourceApplicationId: Int
) : BasePaymentInteractorImpl(
    commerceService = commerceService,
    authenticationDatabaseRepository = authenticationDatabaseRepository,
    configurationRepository = configurationRepository,
    paymentMethodsInteractor = paymentMethodsInteractor,
    regionsRepository = regionsRepository,
    merchantId = platformId
), PurchaseInteractor {

    /**
     * Read from configuration on first access and then cached for the life of the instance.
     */
    private val pageLimit: Int by lazy {
        configurationRepository.getPageLimit()
    }

    /**
     * Stamps the newsstand and source project ids, posts the order, then finalizes the Google
     * purchase. That happens only when the response has a non-null first item and the request
     * carries a purchase token. If any piece is missing, the response is returned and nothing is
     * consumed or acknowledged.
     */
    suspend fun postGoogleIapOrder(request: GoogleIapOrderRequestDto): OrderResponseDto {
        val newsstand = newsstandsDatabaseRepository.getCurrentNewsstand()!!
        request.newsstandId = newsstand.id
        request.sourceProjectId = newsstand.projectId
        val response = getCommerceService().postGoogleIapOrder(request)

        val items = response.items
        if (items.isNullOrEmpty()) {
            return response
        }

        // Only the first response item decides between consume and acknowledge; any later items
        // are ignored.
        val item = items.first()
        if (item == null) {
            return response
        }

        val purchase = request.googlePurchase
        if (purchase == null) {
            return response
        }

        val token = purchase.purchaseToken
        if (token == null) {
            return response
        }

        // Whether the item is consumable comes from the server response, not from the Google
        // purchase. Consuming lets the same product be bought again, while acknowledging keeps the
        // purchase owned.
        if (item.isConsumable) {
            giapRepository.consumePurchase(token)
        } else {
            giapRepository.acknowledgePurchase(token)
        }

        return response
    }

    /**
     * Only the newsstand id is stamped here; unlike the in-app route, no source project id is set.
     */
    suspend fun postOrder(request: RegularOrderRequestDto): OrderResponseDto {
        val newsstand = newsstandsDatabaseRepository.getCurrentNewsstand()!!
        request.newsstandId = newsstand.id
        return getCommerceService().postOrder(request)
    }

    suspend fun postPromoOrder(request: PromoOrderRequestDto): OrderResponseDto {
        val newsstand = newsstandsDatabaseRepository.getCurrentNewsstand()!!
        request.newsstandId = newsstand.id
        return getCommerceService().postPromoOrder(request)
    }

    /**
     * A country with no stored entry gives an empty default, and countryCurrencyInteractor then
     * chooses the final currency code from the country and that default.
     */
    override suspend fun getDefaultCurrencyForCountry(countryCode: String): String {
        val defaultCurrency = projectConfigurationRepository.readValue(countryCode).orEmpty()
        return countryCurrencyInteractor.getAssociatedCountryCurrency(countryCode, defaultCurrency)
    }

    /**
     * Does nothing when productPurchase is null. Otherwise it sends two events from one shared
     * map: a type-specific event, then ClickConfirmPurchase. The second event carries every key
     * added after the first was sent. For example, a subscription with coupon campaign code "A"
     * and campaignId "B" sends CampaignId "B", because a non-blank argument overrides the coupon's
     * code.
     */
    override fun trackPurchase(
        isFreemium: Boolean?,
        productPurchase: ProductPurchaseDdo?,
        campaignId: String?
    ) {
        productPurchase?.let { product ->
            val parameters = LinkedHashMap<String, String?>()
            product.publicationId?.let { parameters["PublicationId"] = "$it" }
            product.issueId?.let { parameters["IssueId"] = "$it" }
            when (product.type) {
                PurchaseType.IssueType -> {
                    calnovoAnalyticsRepository.trackClick("ClickConfirmPurchaseIssue", parameters)
                }
                PurchaseType.SubscriptionType -> {
                    parameters["PublicationName"] = product.publicationName
                    product.price?.coupon?.campaignCode?.let { parameters["CampaignId"] = "$it" }
                    if (!campaignId.isNullOrBlank()) {
                        parameters["CampaignId"] = campaignId
                    }
                    calnovoAnalyticsRepository.trackClick("ClickConfirmPurchaseSubs", parameters)
                }
                PurchaseType.BundleType -> {
                    // This flag is written again at the end, where a null isFreemium becomes
                    // "false", so ClickConfirmPurchase always carries FreeTrialFlag.
                    isFreemium?.let { parameters["FreeTrialFlag"] = "$it" }
                    calnovoAnalyticsRepository.trackClick("ClickConfirmPurchaseAccessBundle", parameters)
                }
            }
            val bundleType = product.type is PurchaseType.BundleType
            if (bundleType) {
                parameters["BundleId"] = product.price?.coupon?.id?.let { "$it" }
                parameters["BundleName"] = product.price?.coupon?.name
            }
            if (product.type is PurchaseType.SubscriptionType) {
                val subscriptionView = product.subscriptionPurchaseDdo?.subscription
                parameters["SubscriptionName"] = subscriptionView?.product?.name
                parameters["RenewalFrequency"] = product.subscriptionPurchaseDdo?.frequency
                // String interpolation turns a missing view or a null credit count into the text
                // "null" rather than leaving the key out.
                parameters["NumberOfIssues"] = "${subscriptionView?.product?.credits}"
            }
            parameters["FreeTrialFlag"] = "${isFreemium ?: false}"
            calnovoAnalyticsRepository.trackClick("ClickConfirmPurchase", parameters)
        }
    }

    override fun setLastIssueToPurchase(publicationId: Int, issueId: Int) {
        userManagerRepository.setLastIssueToPurchase(publicationId, issueId)
    }

    override suspend fun isPurchaseAllowed(issueId: Int, publicationId: Int): Boolean {
        val userId = userManagerRepository.getUserId()
        // Tries the check up to four times, waiting between failed attempts
        repeat(4) { attempt ->
            val result = newsstandsService.verifyEntitlement(userId, publicationId, issueId)
            if (result?.isAllow == true) {
                return true
            }
            // No wait follows the fourth attempt (attempt 3), so a full failure costs three
            // 10-second waits, 30 seconds in all, before the exception.
            if (attempt < 3) {
                delay(TimeUnit.SECONDS.toMillis(10))
            }
        }
        // Reached only when all four results are null or not allowed. An exception thrown by
        // verifyEntitlement is not caught by repeat, so it ends the loop at once with no retry.
        throw CalnovoVerificationException()
    }

    /**
     * Builds the shared order fields for a Braintree payment. Nonce and device data are set only
     * when given, so null arguments leave the request's own defaults in place.
     */
    override suspend fun makePurchase(
        productId: Int,
        priceId: Int,
        coupon: PriceDdo.CouponDdo?,
        paymentNounce: String?,
        deviceData: String?
    ): OrderResponseDto {
        val countryCode = countryCurrencyInteractor.getCountryCode()
        val currencyCode = getDefaultCurrencyForCountry(countryCode)
        val request = OrderRequestDto().apply {
            distributionPlatform = 1
            paymentHandler = "braintree"
            sourceApplicationId = this@PurchaseInteractorImpl.sourceApplicationId
            type = 2
            sourceType = 1
            userId = userManagerRepository.getUserId()
            this.countryCode = countryCode
            this.stateCode = userManagerRepository.getPaymentProfileStateCode()
            transactedDate = Date()
            this.currencyCode = currencyCode
            paymentNounce?.let { this.paymentMethodNonce = it }
            deviceData?.let { this.deviceData = it }
        }
        // The coupon chooses the route: no coupon posts a regular order with a plain item, and a
        // coupon posts a promo order whose single DiscountItems entry carries the coupon id.
        if (coupon == null) {
            val regularRequest = RegularOrderRequestDto(request)
            regularRequest.items = arrayListOf(Items().also {
                it.priceId = priceId
                it.productId = productId
            })
            return postOrder(regularRequest)
        } else {
            val regularRequest = PromoOrderRequestDto(request)
            regularRequest.items = arrayListOf(DiscountItems().also {
                it.priceId = priceId
                it.productId = productId
                it.couponId = coupon.id
            })
            return postPromoOrder(regularRequest)
        }
    }

    /**
     * Sends ClickApplyCoupon only for purchases that have a subscription part. A null issue or
     * publication id is sent as the text "null", while a null campaign code or quantity leaves
     * that key out.
     */
    override fun trackPurchaseError(
        campaignCode: String?,
        quantity: Int?,
        productPurchase: ProductPurchaseDdo?
    ) {

        if (productPurchase == null || productPurchase.subscriptionPurchaseDdo == null) {
            return
        }

        val parameters = LinkedHashMap<String, String?>()
        parameters["IssueId"] = "${productPurchase.issueId}"
        parameters["PublicationId"] = "${productPurchase.publicationId}"
        campaignCode?.let { parameters["CampaignId"] = it }
        quantity?.let { parameters["NumberOfIssues"] = "$it" }
        calnovoAnalyticsRepository.trackClick("ClickApplyCoupon", parameters)
    }

    override fun isPurchaseEnabled(): Boolean {
        return configurationRepository.isOfflineEnabled()
    }

    /**
     * Fetches issue details, then publication details, one after the other, with the same
     * newsstand, state, currency and language. Both calls must succeed to build the profile. It
     * throws if there is no current newsstand.
     */
    private suspend fun executeGetIssueAndPublication(
        issueId: Int,
        publicationId: Int,
        countryCode: String,
        languageCode: String
    ): MagazineProfileDto {
        val currentNewsstandDdo = newsstandsDatabaseRepository.getCurrentNewsstand()!!
        val stateCode = userManagerRepository.getPaymentProfileStateCode()
        val currencyCode = getDefaultCurrencyForCountry(countryCode)

        val issueDetails = newsstandsService.getIssueDetails(
            currentNewsstandDdo.id, issueId, configurationRepository.getPageLimit(),
            countryCode, stateCode, currencyCode, languageCode
        )
        val publicationDetails = newsstandsService.getPublicationDetails(
            currentNewsstandDdo.id, publicationId, configurationRepository.getPageLimit(), countryCode,
            stateCode, currencyCode, languageCode
        )
        return MagazineProfileDto(issueDetails, publicationDetails)
    }

    /**
     * A null language code is passed on as an empty string.
     */
    override suspend fun getIssueAndPublication(
        issueId: Int,
        publicationId: Int,
        countryCode: String,
        languageCode: String?
    ): MagazineProfileDto =
        executeGetIssueAndPublication(
            issueId,
            publicationId,
            countryCode,
            languageCode ?: ""
        )

    /**
     * True only when the restriction list is non-empty and names the given country. For example,
     * restrictions for "DE" and "AT" give true for "AT" and false for "US", and an empty list
     * always gives false.
     */
    override suspend fun verifyPurchase(publicationId: Int, countryCode: String): Boolean {
        val restrictions = newsstandsService.getCountryRestrictions(publicationId, countryCode)
        if (restrictions.isNotEmpty()) {
            val countriesList: List<String> = restrictions.map { it.country.code }
            return countriesList.contains(countryCode)
        }
        return false
    }

    /**
     * For SINGLE_ISSUE the issue's own product and price are used. Any other mode picks the
     * subscription view whose price SKU equals the Google product id. If nothing matches, product
     * and price are null: the item ids keep their defaults, no currency is set and the display
     * price is null.
     */
    override suspend fun submitPurchase(
        purchaseTime: Date,
        googlePurchase: GooglePurchase,
        mode: PurchaseMode,
        issueDetails: IssueDetailsDdo
    ): OrderResponseDto {
        val product: ProductDdo?
        val price: PriceDdo?
        when (mode) {
            PurchaseMode.SINGLE_ISSUE -> {
                product = issueDetails.productDdo
                // Writes back onto the issue's own price object, so a null display price becomes
                // 0.0 there as well.
                price = issueDetails.price?.apply {
                    displayPrice = issueDetails.price?.displayPrice ?: 0.0
                }
            }
            else -> {
                val view = issueDetails.subscriptionViews.find { subscriptionView ->
                    subscriptionView.price.sku == googlePurchase.productId
                }
                product = view?.product
                price = view?.price
            }
        }

        // Differs from the Braintree route in distributionPlatform, payment handler and
        // transaction date, which is the Google purchase time. The matched price supplies the
        // currency code and the display price passed to the request.
        val request = GoogleIapOrderRequestDto(
            OrderRequestDto().apply {
                userId = userManagerRepository.getUserId()
                countryCode = countryCurrencyInteractor.getCountryCode()
                stateCode = userManagerRepository.getPaymentProfileStateCode()
                sourceApplicationId = this@PurchaseInteractorImpl.sourceApplicationId
                type = 2
                sourceType = 1
                this.transactedDate = purchaseTime
                distributionPlatform = 3
                paymentHandler = "google_play"
                price?.currencyCode?.let { currencyCode = it }
            },
            price?.displayPrice
        )

        val orderItem = Items()
        // Price and product ids are copied only when present and converted to Int for the order
        // item.
        price?.id?.let { orderItem.priceId = it.toInt() }
        product?.id?.let { orderItem.productId = it.toInt() }
        request.items = listOf(orderItem)
        request.googlePurchase = googlePurchase
        // Routing through postGoogleIapOrder means newsstand stamping and the consume or
        // acknowledge step happen for every submitted Google purchase.
        return postGoogleIapOrder(request)
    }

    /**
     * Only the first SKU of each purchase is kept, and skus.first() throws on an empty list. The
     * purchase time in milliseconds is sent as its decimal string.
     */
    override fun mapGooglePurchases(purchases: List<Purchase>) = purchases.map {
        GooglePurchase(
            it.skus.first(),
            it.purchaseToken,
            it.purchaseTime.toString(),
            it.packageName,
            it.orderId
        )
    }

}
