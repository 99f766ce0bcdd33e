/*
 * Runs a checkout screen for a single issue, a magazine subscription or a bundle. It loads the
 * user's payment profile and prices, applies coupons, runs 3-D Secure for card payments, places
 * the order and opens a thank-you screen. Two pieces of state are shared across the flow:
 * productPurchaseView, whose price is replaced on every refetch, and paymentValidationView, which
 * gathers billing details and the amount that handle3DSecureOnPurchase later puts into the
 * Braintree request. Each remote step goes through runTask with a block, a success handler and an
 * error handler, and success handlers chain the next step: purchase, then entitlement check, then
 * navigation.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.app.Activity
import android.util.Log
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.models.ThreeDSecurePostalAddress
import com.braintreepayments.api.models.ThreeDSecureRequest
import com.sew.news.R
import com.calnovo.baseapplication.logging.ErrorReporter
import com.calnovo.baseapplication.gigya.util.formatPrice
import com.calnovo.baseapplication.gigya.util.isNetworkError
import com.calnovo.baseapplication.domain.mapper.toDdo
import com.calnovo.baseapplication.domain.mapper.toPriceView
import com.calnovo.baseapplication.product.price.ProductPriceInteractor
import com.calnovo.baseapplication.magazine.contract.CheckoutPresenter
import com.calnovo.baseapplication.magazine.contract.CheckoutView
import com.calnovo.baseapplication.issue.model.BundleOrderResultView
import com.calnovo.baseapplication.issue.model.PriceView
import com.calnovo.baseapplication.issue.model.ProductPurchaseView
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.payment.profile.PaymentValidationView
import com.calnovo.baseapplication.payment.profile.UserPaymentProfileView
import com.calnovo.baseapplication.signin.AuthConfiguration
import com.calnovo.core.data.model.BundleBuilder
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.SubscriptionDto
import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager
import f.k.d.c.ui.TextUtils
import payments.interactors.AddPaymentMethodInteractor
import payments.interactors.PurchaseInteractor
import app.product.mapper.PriceMapper
import app.issue.details.PurchaseType
import app.paywall.config.user.UserPreferences
import java.util.concurrent.atomic.AtomicReference

/**
 * runTask comes from TaskManager, and every call to it here passes calnovoCoroutineDispatchers.
 */
class PurchaseConfirmationPresenter(
    val view: CheckoutView,
    val purchaseInteractor: PurchaseInteractor,
    private val paymentInfoInteractor: AddPaymentMethodInteractor,
    private val userManagerRepository: UserPreferences,
    private val productPriceInteractor: ProductPriceInteractor,
    private val errorLogRepository: ErrorReporter,
    private val navigator: AppNavigator,
    private val productPurchaseViewMapper: PurchaseInfoMapper,
    private val authenticationConfigurationInteractor: AuthConfiguration,
    private val calnovoCoroutineDispatchers: CoroutineDispatchers,
    private val priceMapper: PriceMapper
) : CheckoutPresenter, TaskManager() {

    /**
     * Read only by checkPriceWithCouponCode; reading a lateinit before it is assigned throws
     * UninitializedPropertyAccessException, so it must be set before a coupon is checked.
     */
    internal lateinit var countryCode: String

    /**
     * Current purchase: its type picks the branch in showProductInfo, updatePrice,
     * purchaseCallback and verifyEntitlement, and the price-update paths overwrite its price;
     * while it is null, most of those paths do nothing.
     */
    var productPurchaseView: ProductPurchaseView? = null
    /**
     * Set only when getDeviceData succeeds; a failed fetch leaves the earlier value.
     */
    var deviceData: String? = null
    /**
     * Set by showPaymentProfile for a valid profile; true makes onClickPurchaseButton skip 3-D
     * Secure.
     */
    private var isInPayPalMode: Boolean = false
    /**
     * Collects the nonce, BIN and billing fields (fillPaymentValidationData) and the charge amount
     * (showPriceAndTaxes, displayCouponRedeemedInfo) that handle3DSecureOnPurchase reads.
     */
    private val paymentValidationView = PaymentValidationView()
    /**
     * Campaign code of the last redeemed coupon; couponNotApplied resets it to null, and
     * doPurchase and goToOrderResult forward it.
     */
    private var appliedCampaignCode: String? = null

    override fun clickEditPaymentProfile() {
        navigator.navigateToPaymentSummary(view.getPaymentUpdateSourceScreen())
    }

    /**
     * When purchasing is enabled, PayPal profiles and free trials go straight to doPurchase and
     * every other case goes to 3-D Secure first; when it is disabled, doPurchase runs directly.
     */
    override fun onClickPurchaseButton() {
        if (purchaseInteractor.isPurchaseEnabled()) {
            if (isInPayPalMode || productPurchaseView?.bundlePurchaseView?.isFreeTrial == true) {
                // Called with no nonce; an override cannot declare defaults, so this compiles only
                // because CheckoutPresenter gives purchaseNonce a default.
                doPurchase()
            } else {
                // Card path: the view receives a ThreeDSecureRequest and performs verification;
                // the order itself is not sent from here.
                handle3DSecureOnPurchase()
            }
        } else {
            doPurchase()
        }
    }

    override fun openTermsOfService() {
        navigator.navigateToTermsOfService(
            R.string.legal_notices_item,
            authenticationConfigurationInteractor.termsOfServiceUrl)
    }

    override fun openCancelAnytime() {
        navigator.navigateToCancelAnytime(
            R.string.legal_notices_item,
            authenticationConfigurationInteractor.cancelAnytimeUrl)
    }

    /**
     * Passes refreshCoupon = true, so updateSubscriptionPriceAndModel checks whether this coupon
     * was redeemed instead of only refreshing the price.
     */
    override fun checkPriceWithCouponCode(couponCode: String) {
        updateSubscriptionPrice(countryCode, couponCode, true)
    }

    /**
     * A logged-out user is sent to sign-in for a result instead; refresh is handed on to
     * PaymentProfileLoader.
     */
    override fun getPaymentProfile(refresh: Boolean) {
        if (userManagerRepository.isUserLogged()) {
            fetchPaymentProfile(refresh)
        } else {
            navigator.navigateToSignInForResult(view.getSignInTitle(), view.getSourceScreen())
        }
    }

    /**
     * Unlike getPaymentProfile, this skips the login check and always passes refresh = true.
     */
    override fun getUpdatedPrice() {
        fetchPaymentProfile(true)
    }

    /**
     * Dispatches on the purchase type; a null purchase or type shows nothing.
     */
    fun showProductInfo(countryCode: String) {

        when (productPurchaseView?.type) {
            is PurchaseType.IssueType -> prepareSingleIssueInfoAndShow(countryCode)

            is PurchaseType.SubscriptionType -> prepareSubscriptionInfoAndShow(countryCode)

            is PurchaseType.BundleType -> prepareBundleInfoAndShow(countryCode)
            null -> {}
        }
    }

    /**
     * provinceCode is used only for bundles; subscriptions reuse the campaign code already on the
     * current price and leave refreshCoupon false, so the coupon result dialog is not shown.
     */
    fun updatePrice(countryCode: String, provinceCode: String?) {

        when (productPurchaseView?.type) {
            is PurchaseType.IssueType -> updateIssuePrice(countryCode)
            is PurchaseType.BundleType -> checkProductPriceForBundle(countryCode,
                provinceCode)

            is PurchaseType.SubscriptionType -> {
                updateSubscriptionPrice(countryCode,
                    productPurchaseView?.price?.coupon?.campaignCode)
            }
            null -> {}
        }
    }

    /**
     * A valid profile is shown either as PayPal (email plus payer name) or as a card, and
     * isInPayPalMode is set to match; a null or invalid profile opens the add-payment-method
     * screen for a result instead.
     */
    fun showPaymentProfile(userPaymentToken: UserPaymentProfileView?) {

        if (userPaymentToken != null && userPaymentToken.isValid()) {

            // The provider is compared ignoring case, so "paypal" and "PAYPAL" both count as
            // PayPal.
            isInPayPalMode = if (userPaymentToken.provider.equals("PayPal", true)) {
                // A payer name is built only when both names are present; first "Ana" with a null
                // last name gives null.
                val payerName = if (userPaymentToken.firstName != null
                    && userPaymentToken.lastName != null) {
                    "${userPaymentToken.firstName} ${userPaymentToken.lastName}"
                } else null

                view.showPaypalPaymentProfile(userPaymentToken.emailPaypal, payerName)
                true
            } else {
                view.showCreditCardPaymentProfile(userPaymentToken)
                false
            }
        } else {
            navigator.navigateToPaymentInformationForResult(
                "ActionAddPaymentMethod", view.getSourceScreen()
            )
        }
    }

    /**
     * A null or invalid profile leaves the billing section untouched.
     */
    fun showBillingInfo(userPaymentToken: UserPaymentProfileView?) {

        if (userPaymentToken != null && userPaymentToken.isValid()) {
            // Null address parts are shown as empty strings.
            val address = userPaymentToken.address.orEmpty()
            val city = userPaymentToken.city.orEmpty()
            val state = userPaymentToken.stateName.orEmpty()
            val country = userPaymentToken.countryName.orEmpty()
            view.showBillingInfo(address, city, state, country)

            // The state row is hidden whenever stateName is null or empty, even if the other
            // fields are set.
            view.hideState(userPaymentToken.stateName.isNullOrEmpty())
        }
    }

    /**
     * Loads the current user, then requests a Braintree client token with merchantId "braintree"
     * and the currency as purchaseAct; a null user or token throws at the !!.
     */
    fun getUserPaymentToken(currencyCode: String?) {
        runTask(block = {
            val user = paymentInfoInteractor.getCurrentUserTable()
            paymentInfoInteractor.getBraintreeToken(
                userId = user!!.id,
                merchantId = "braintree",
                purchaseAct = currencyCode
            )!!

        },
            onSuccess = {
                val fragment = view.onBrainTreeTokenReceived(it)
                if (fragment != null) {
                    // Loading stays visible until getDeviceData finishes; it hides loading on
                    // success and on failure.
                    getDeviceData(fragment)
                } else {
                    // With no fragment from the view there is no device data step, so loading is
                    // hidden here.
                    view.hideLoading()
                }
            },
            onError = {
                view.hideLoading()
                view.onPaymentProfileUnexpectedError()
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Invalid profiles are ignored; for a valid one, the country's default currency is looked up
     * and passed on through CurrencyCodeCallback with the profile and the caller's callback.
     */
    internal fun addPaymentInfoToModel(userPaymentTokenView: UserPaymentProfileView,
        currencyCodeCallback: (String, String, String) -> Unit) {

        if (userPaymentTokenView.isValid())
            setCountryDefaultCurrency(userPaymentTokenView.countryCode,
                CurrencyCodeCallback(currencyCodeCallback, userPaymentTokenView))
    }

    /**
     * An invalid profile leaves earlier values in place; for a valid one, nonce and BIN are copied
     * as they are and null names and address parts become empty strings.
     */
    internal fun fillPaymentValidationData(paymentNonce: UserPaymentProfileView) {
        if (paymentNonce.isValid()) {
            paymentValidationView.nonce = paymentNonce.paymentMethodNonce
            paymentValidationView.bin = paymentNonce.paymentBin
            paymentValidationView.userName = paymentNonce.firstName.orEmpty()
            paymentValidationView.userLastName = paymentNonce.lastName.orEmpty()
            paymentValidationView.userAddress = paymentNonce.address.orEmpty()
            paymentValidationView.userCity = paymentNonce.city.orEmpty()
            paymentValidationView.userCountryCode = paymentNonce.countryCode.orEmpty()
            paymentValidationView.userPostalCode = paymentNonce.postalCode.orEmpty()
            paymentValidationView.userEmail = paymentNonce.email.orEmpty()
        }
    }

    /**
     * Records the issue as the last one to purchase (0 for missing ids) before the null check, so
     * this runs even when there is no purchase.
     */
    private fun prepareSingleIssueInfoAndShow(countryCode: String) {

        purchaseInteractor.setLastIssueToPurchase(productPurchaseView?.publicationId ?: 0,
            productPurchaseView?.issueId ?: 0)

        productPurchaseView?.let { purchase ->

            checkIssueAvailabilityOnCountry(countryCode)

            purchase.price?.let { price ->
                showPriceAndTaxes(price)
            }

            view.showToolbarIssue()
        }
    }

    /**
     * Only the first entry of the issue's priceDtos is used; the mapped price is stored on the
     * purchase and displayed, and errors are split into network and unexpected.
     */
    private fun updateIssuePrice(countryCode: String) {
        val issueId = productPurchaseView?.issueId ?: 0
        val publicationId = productPurchaseView?.publicationId ?: 0

        runTask(block = {

            val magazine = purchaseInteractor.getIssueAndPublication(issueId, publicationId, countryCode)
            val price = magazine.issuesDetails.priceDtos[0]
            priceMapper.mapToPriceDdo(price)
        },
            onSuccess = {
                productPurchaseView?.price = it.toPriceView()
                showPriceAndTaxes(it.toPriceView())
            },
            onError = {
                if (isNetworkError(it)) view.onPaymentProfileNetworkError()
                else view.onPaymentProfileUnexpectedError()
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Storing the price first means doPurchase, coupon tracking and the order result later read
     * the same price that is shown.
     */
    private fun updatePriceAndTaxes(priceView: PriceView) {

        productPurchaseView?.apply {
            price = priceView
        }

        showPriceAndTaxes(priceView)
    }

    private fun prepareSubscriptionInfoAndShow(countryCode: String) {

        purchaseInteractor.setLastIssueToPurchase(productPurchaseView?.publicationId ?: 0,
            productPurchaseView?.issueId ?: 0)

        productPurchaseView?.let { purchase ->

            checkIssueAvailabilityOnCountry(countryCode)

            val price = purchase.subscriptionPurchaseView?.subscriptionView?.price

            price?.let {
                // hasCouponApplied is derived from the stored price: displayPrice 9.99 and
                // displayPriceAfterCoupon 4.99 give true, so the charged amount becomes the
                // after-coupon value.
                showPriceAndTaxes(price, hasCouponApplied = price.displayPrice != price.displayPriceAfterCoupon)
            }

            view.showToolbarSubscription()
            // Only subscriptions offer coupon entry.
            view.showAddCouponCode()
        }
    }

    /**
     * With no price, nothing runs; otherwise the purchase is rebuilt from its own price and keeps
     * its free-trial flag.
     */
    private fun prepareBundleInfoAndShow(countryCode: String) {

        productPurchaseView?.price?.let {

            productPurchaseView = productPurchaseViewMapper.mapFromBundlePurchaseInfo(it,
                freeTrial = productPurchaseView?.bundlePurchaseView?.isFreeTrial ?: false)

            checkIssueAvailabilityOnCountry(countryCode)

            // The free-trial flag for display is read from the view's productPurchaseView, not
            // from this presenter's field.
            val bundlePurchaseInfo = view.productPurchaseView

            showPriceAndTaxes(it,
                isFreeTrial = bundlePurchaseInfo?.bundlePurchaseView?.isFreeTrial ?: false)

            view.showToolbarBundle()
        }
    }

    /**
     * A missing productId skips the request; the id is sent as a Long and a null provinceCode as
     * empty.
     */
    private fun checkProductPriceForBundle(countryCode: String, provinceCode: String?) {

        productPurchaseView?.productId?.let {

            runTask(block = { productPriceInteractor.getProductPrice(it.toLong(), countryCode,
                provinceCode.orEmpty()) },
                onSuccess = { productPriceForBundleCallback(it) },
                onError = { view.showPriceError() },
                dispatchers = calnovoCoroutineDispatchers
            )
        }
    }

    /**
     * The returned productId and price replace the purchase's values before they are displayed.
     */
    private fun productPriceForBundleCallback(priceView: PriceView) {
        productPurchaseView?.let {
            it.productId = priceView.productId
            it.price = priceView
        }

        showPriceAndTaxes(priceView,
            isFreeTrial = view.productPurchaseView?.bundlePurchaseView?.isFreeTrial ?: false)
    }

    /**
     * Bundles skip the check; for issues and subscriptions the publication id (0 when missing)
     * goes to CountryAvailabilityTask.
     */
    private fun checkIssueAvailabilityOnCountry(countryCode: String) {

        productPurchaseView?.let {
            if (it.type != PurchaseType.BundleType) {
                // The else branch is reached only by a null type, because bundles were excluded
                // above.
                val publicationId = AtomicReference<Int?>(when (it.type) {
                    is PurchaseType.IssueType -> it.publicationId ?: 0
                    is PurchaseType.SubscriptionType -> it.publicationId ?: 0
                    else -> 0
                })

                // A restricted result and any error both show the restricted-publication
                // disclaimer.
                runTask(block = CountryAvailabilityTask(publicationId, this, countryCode),
                    onSuccess = { isRestricted -> if (isRestricted) view.showDisclaimerPublicationRestricted() },
                    onError = {
                        Log.e(TAG, it.message, it)
                        view.showDisclaimerPublicationRestricted()
                    },
                    dispatchers = calnovoCoroutineDispatchers
                )
            }
        }
    }

    /**
     * Refetches issue and publication with the coupon code, then picks the subscription whose
     * productId equals the purchase's productId as a Long.
     */
    private fun updateSubscriptionPrice(
        countryCode: String,
        couponCode: String?,
        refreshCoupon: Boolean = false) {

        val issueId = productPurchaseView?.issueId ?: 0
        val pubId = productPurchaseView?.publicationId ?: 0

        runTask(block = { purchaseInteractor.getIssueAndPublication(issueId, pubId, countryCode,
            couponCode) },
            onSuccess = {
                val price = it.publicationDetails?.subscriptionDtos?.first {
                    // first throws NoSuchElementException when no subscription matches; a null
                    // subscription list yields null, and no update follows.
                    it.productId == productPurchaseView?.productId?.toLong()
                }
                view.hideLoading()
                price?.let { subscription ->
                    updateSubscriptionPriceAndModel(subscription, refreshCoupon, couponCode)
                }
            },
            onError = {
                view.hideLoading()
                if (TextUtils.isEmpty(couponCode)) {
                    view.onCouponUnexpectedError()
                }
                if (isNetworkError(it)) view.onPaymentProfileNetworkError()
                else view.onPaymentProfileUnexpectedError()
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Only the first price entry is used; for example, coupon type 3 with amountOne 6.0 shows 6
     * issues, and any other coupon shows the product's credits.
     */
    private fun updateSubscriptionPriceAndModel(subscription: SubscriptionDto,
        updateAddCouponDialog: Boolean,
        couponCode: String? = null) {

        val priceDto = subscription.prices[0]

        runTask(block = { priceMapper.mapToPriceDdo(priceDto) },
            onSuccess = { priceToUpdate ->

                val numberOfIssues =
                    if (priceDto.couponDto?.type == 3) {
                        priceDto.couponDto!!.amountOne.toInt()
                    } else subscription.product.credits

                if (updateAddCouponDialog && !TextUtils.isEmpty(couponCode)) {
                    // The redemption check runs only when the caller asked for it and a code is
                    // present.
                    checkCouponRedeemed(priceDto, priceToUpdate.toPriceView(), couponCode, numberOfIssues!!)
                } else {
                    // Without a redemption check the price is just updated; an empty or null code
                    // also resets the coupon state.
                    updatePriceAndTaxes(priceToUpdate.toPriceView())
                    if (TextUtils.isEmpty(couponCode)) {
                        couponNotApplied()
                    }
                }
                view.showNumberOfIssues(numberOfIssues!!)
            },
            onError = SubscriptionPriceErrorLogger,
            dispatchers = calnovoCoroutineDispatchers)
    }

    /**
     * On a match, the price is updated, the coupon result is shown and its campaign code is kept;
     * any mismatch resets the coupon state.
     */
    private fun checkCouponRedeemed(
        dto: PriceDto,
        priceUpdated: PriceView,
        coupon: String?,
        numberOfIssues: Int) {

        // Matches the typed code against campaignShortCode ignoring case, so "spring" matches
        // "SPRING"; the stored value is campaignCode, a different field.
        if (coupon != null && isCouponApplied(coupon, dto)) {
            updatePriceAndTaxes(priceUpdated)
            displayCouponRedeemedInfo(priceUpdated, coupon)

            appliedCampaignCode = dto.couponDto?.campaignCode

            // Reports the campaign code, issue count and mapped purchase (null when there is no
            // purchase) through trackPurchaseError.
            purchaseInteractor.trackPurchaseError(appliedCampaignCode,
                numberOfIssues,
                productPurchaseView?.let { productPurchaseView?.toDdo() })

        } else {
            couponNotApplied()
        }
    }

    private fun displayCouponRedeemedInfo(priceView: PriceView, coupon: String) {
        val currencyIso = priceView.currencyCode.orEmpty()
        val priceDiscounted = priceView.taxInclusiveDisplayPriceAfterCoupon
        val priceDiscountedFormatted = formatPrice(currencyIso, priceDiscounted)

        //Discount taken off by the coupon, as a negative amount
        val discounted =
            -(priceView.taxInclusiveDisplayPrice - priceDiscounted)

        //No discount amount is shown for mini-subscription coupons
        val discountedFormatted = if (priceView.coupon?.type == 3) {
            null
        } else formatPrice(currencyIso, discounted)

        // With taxInclusiveDisplayPrice 10.0 and 7.5 after the coupon, the discount is -2.5 and
        // the 3-D Secure amount becomes "7.5".
        paymentValidationView.amount = priceDiscounted.toString()
        view.onCouponApplied(coupon, discountedFormatted, priceDiscountedFormatted)
    }

    /**
     * Clearing appliedCampaignCode means later purchase tracking and the thank-you page carry no
     * campaign code.
     */
    private fun couponNotApplied() {
        view.hideLoading()
        view.onCouponNotApplied()
        appliedCampaignCode = null
    }

    /**
     * Kotlin's nullable String.equals returns false for a null short code, because coupon is never
     * null here.
     */
    private fun isCouponApplied(coupon: String, price: PriceDto): Boolean {
        return price.couponDto?.campaignShortCode.equals(coupon, true)
    }

    /**
     * Both outcomes hide loading; on failure deviceData keeps its earlier value.
     */
    private fun getDeviceData(braintreeFragment: BraintreeFragment) {
        runTask(block = DeviceDataFetcher(braintreeFragment), onSuccess = {

            deviceData = it
            view.hideLoading()
        }, onError = {
            view.hideLoading()
        }, dispatchers = calnovoCoroutineDispatchers)
    }

    private fun showPriceAndTaxes(
        priceView: PriceView,
        isFreeTrial: Boolean = false,
        hasCouponApplied: Boolean = false) {

        // Free trials and applied coupons charge the after-coupon price; for example, a free trial
        // priced 12.0 tax-inclusive and 0.0 after the coupon sets the amount to "0.0".
        paymentValidationView.amount = if (isFreeTrial || hasCouponApplied){
            priceView.taxInclusiveDisplayPriceAfterCoupon.toString()
        } else priceView.taxInclusiveDisplayPrice.toString()

        // The mapper turns the price and the two flags into the initial price, tax, total and tax
        // rate the view shows.
        val priceInfo = productPurchaseViewMapper.mapFromPurchasePriceInfo(priceView, isFreeTrial,
            hasCouponApplied)

        view.showPriceInfo(priceInfo.initialPrice, priceInfo.tax, priceInfo.totalPrice,
            priceInfo.taxRate)
    }

    /**
     * Reads whatever fillPaymentValidationData and the price paths last stored, so both must have
     * run before the purchase click.
     */
    private fun handle3DSecureOnPurchase() {
        val billingAddress = ThreeDSecurePostalAddress().apply {
            givenName(paymentValidationView.userName)
            surname(paymentValidationView.userLastName)
            streetAddress(paymentValidationView.userAddress)
            locality(paymentValidationView.userCity)
            countryCodeAlpha2(paymentValidationView.userCountryCode)
            postalCode(paymentValidationView.userPostalCode)
        }

        val request = ThreeDSecureRequest().apply {
            nonce(paymentValidationView.nonce)
            amount(paymentValidationView.amount)
            email(paymentValidationView.userEmail)
            billingAddress(billingAddress)
            // Asks Braintree for 3-D Secure version 2.
            versionRequested("2")
        }

        view.performPaymentVerification(request)
    }

    override fun doPurchase(purchaseNonce: String?) {

        // Rotation stays blocked until a result handler calls allowRotationUI.
        view.showLoading(false)
        view.blockRotationUI()

        // Tracking runs before the price-id check, so a purchase is tracked even when no order is
        // sent.
        purchaseInteractor.trackPurchase(
            productPurchaseView?.bundlePurchaseView?.isFreeTrial ?: false,
            productPurchaseView?.let { productPurchaseView?.toDdo() },
            appliedCampaignCode,
        )

        val priceId = productPurchaseView?.price?.id

        // Without a price id no request is sent.
        if (priceId != null) {
            productPurchaseView?.also {
                // PurchaseRequestTask receives the purchase, this presenter and the nonce from
                // verification (null from the PayPal or free-trial path).
                runTask(block = PurchaseRequestTask(it, this, purchaseNonce),
                    onSuccess = { purchaseCallback(it) },
                    onError = {
                        purchaseError(it)
                        view.hideLoading()
                        view.allowRotationUI()
                    },
                    dispatchers = calnovoCoroutineDispatchers
                )
            }

        } else {
            view.onPurchaseUnexpectedError()
        }
    }

    private fun purchaseCallback(orderResponse: OrderResponseDto) {
        // Issues and subscriptions notify the view and then check entitlement, which does the
        // navigation; bundles navigate immediately.
        when (productPurchaseView?.type) {
            is PurchaseType.IssueType -> {
                // -1 stands for a missing id here, while verifyEntitlement falls back to 0.
                val issueId = productPurchaseView?.issueId ?: -1
                val pubId = productPurchaseView?.publicationId ?: -1
                view.notifyIssuePurchaseDone(pubId, issueId)

                verifyEntitlement(orderResponse)
            }

            is PurchaseType.SubscriptionType -> {
                val issueId = productPurchaseView?.issueId ?: -1
                val pubId = productPurchaseView?.publicationId ?: -1
                view.notifyMagazineSubscriptionPurchaseDone(pubId, issueId)

                verifyEntitlement(orderResponse)
            }

            is PurchaseType.BundleType -> {
                view.hideLoading()
                view.allowRotationUI()

                // Bundle purchases go to the AYCR thank-you page instead of the
                // usual order result screen.

                navigator.navigateToAycrThankYouPage(
                    BundleBuilder("EXTRA_ORDER_BUNDLE_RESULT" to prepareBundleResult(orderResponse),
                        "EXTRA_ORDER_PROMO_TYPE" to if (productPurchaseView?.bundlePurchaseView?.isFreeTrial == true) {
                            PromotionType.FreeTrialOffer
                        } else null))
                // Closes without a result code, unlike goToOrderResult, which passes RESULT_OK.
                navigator.closeScreen()
            }
            null -> {}
        }
    }

    /**
     * A total of 0 gives "Free subscription" and any positive total gives "Paid subscription"; a
     * missing currency gives an empty code.
     */
    private fun prepareBundleResult(orderResponse: OrderResponseDto): BundleOrderResultView {
        return BundleOrderResultView(productId = productPurchaseView?.productId ?: 0,
            productName = if (orderResponse.total > 0) "Paid subscription" else "Free subscription",
            currency = orderResponse.currency?.code ?: "",
            price = orderResponse.total)
    }

    private fun purchaseError(e: Throwable) {
        view.allowRotationUI()
        view.hideLoading()

        // Only CalnovoErrorType.NetworkError counts as a network error here; the other error paths
        // use isNetworkError.
        if (e is CalnovoErrorType.NetworkError) {
            view.onPurchaseNetworkError()
        } else {
            view.onPurchaseUnexpectedError()
        }
    }

    /**
     * Issues set isSinglePurchase, subscriptions compute the issue count, and any other type keeps
     * 0 ids, a count of 0 and false.
     */
    private fun verifyEntitlement(orderResponseDto: OrderResponseDto?) {
        var issueId = 0
        var publicationId = 0
        var numberOfIssues = 0
        var isSinglePurchase = false

        if (productPurchaseView?.type == PurchaseType.IssueType) {
            issueId = productPurchaseView?.issueId ?: 0
            publicationId = productPurchaseView?.publicationId ?: 0

            isSinglePurchase = true
        } else if (productPurchaseView?.type == PurchaseType.SubscriptionType) {
            issueId = productPurchaseView?.issueId ?: 0
            publicationId = productPurchaseView?.publicationId ?: 0
            numberOfIssues = getNumberOfIssues()
        }

        // Both outcomes reach a handler that hides loading and restores rotation; verifySuccess
        // and verifyError then decide whether to navigate.
        runTask(block = { purchaseInteractor.isPurchaseAllowed(issueId, publicationId) },
            onSuccess = { verifySuccess(it, orderResponseDto, numberOfIssues, isSinglePurchase) },
            onError = { verifyError(it, orderResponseDto, numberOfIssues, isSinglePurchase) },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * A mini-subscription coupon with amountOne 3.0 gives 3; otherwise the subscription's
     * numberOfIssues, or 0 when absent.
     */
    private fun getNumberOfIssues(): Int {

        val coupon = productPurchaseView?.price?.coupon
        val miniSub = isMiniSubscription(coupon)

        return if (miniSub) {
            coupon?.amountOne?.toInt() ?: 0
        } else productPurchaseView?.subscriptionPurchaseView?.numberOfIssues ?: 0
    }

    private fun verifyError(
        throwable: Throwable,
        purchaseResult: OrderResponseDto?,
        numberOfIssues: Int,
        singlePurchase: Boolean) {

        // The failure is logged with the purchase's ids, and the user still goes to the order
        // result.
        errorLogRepository.sendError(TAG,
            "Unable to create entitlement for PublicationId: ${productPurchaseView?.publicationId} - IssueId: ${productPurchaseView?.issueId}",
            throwable)
        view.hideLoading()
        view.allowRotationUI()
        goToOrderResult(purchaseResult, numberOfIssues, singlePurchase)
    }

    private fun verifySuccess(
        success: Boolean,
        orderResponse: OrderResponseDto?,
        numberOfIssues: Int,
        singlePurchase: Boolean) {

        view.hideLoading()
        view.allowRotationUI()

        // A false result only hides loading, so the user stays on the checkout screen.
        if (success) goToOrderResult(orderResponse, numberOfIssues, singlePurchase)
    }

    private fun goToOrderResult(
        orderResponse: OrderResponseDto?,
        numberOfIssues: Int,
        singlePurchase: Boolean) {

        val result = productPurchaseViewMapper.mapToOrderResultView(orderResponse, numberOfIssues,
            productPurchaseView, singlePurchase)

        navigator.navigateToThankYouPage(
            BundleBuilder(
                "EXTRA_ORDER_RESULT_VIEW" to result,
                "EXTRA_APPLIED_CAMPAIGN_CODE" to appliedCampaignCode,
                "EXTRA_ORDER_PROMO_TYPE" to if (productPurchaseView?.price?.displayPrice == 0.0) {
                    PromotionType.FreeTrialOffer
                } else null)
        )

        // RESULT_OK tells the calling screen the purchase finished.
        navigator.closeScreen(Activity.RESULT_OK)
    }

    private fun setCountryDefaultCurrency(
        countryCode: String?,
        callback: (String) -> Unit) {

        // A null country code is sent as empty; the currency string reaches the callback through
        // StringResultForwarder, and an error shows a price error.
        runTask(block = { purchaseInteractor.getDefaultCurrencyForCountry(countryCode.orEmpty()) },
            onSuccess = StringResultForwarder(callback),
            onError = { view.showPriceError() },
            dispatchers = calnovoCoroutineDispatchers)
    }

    internal fun getCoupon(productView: ProductPurchaseView) = productView.price?.coupon

    /**
     * Type 3 is the same coupon type that sets the issue count in updateSubscriptionPriceAndModel
     * and hides the discount in displayCouponRedeemedInfo.
     */
    private fun isMiniSubscription(coupon: PriceView.CouponView?) =
        coupon != null && coupon.type == 3

    /**
     * Loading is shown here and hidden on error; on success PaymentProfileLoader takes over with
     * the refresh flag, and a null profile throws at the !!.
     */
    private fun fetchPaymentProfile(refresh: Boolean) {
        view.showLoading()

        runTask(block = {
            purchaseInteractor.getUserPaymentProfile(userManagerRepository.getUserId())!!
        }, onSuccess = PaymentProfileLoader(this, refresh),
            onError = {
                view.hideLoading()
                if (isNetworkError(it)) {
                    view.onPaymentProfileNetworkError()
                } else {
                    view.onPaymentProfileUnexpectedError()
                }
            }, dispatchers = calnovoCoroutineDispatchers)
    }
}
