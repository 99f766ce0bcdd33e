/*
 * Converts between network response objects, database objects and view models for prices,
 * payments, purchases, subscriptions, products, categories, issues and newsstand settings. Every
 * mapper is a stateless top-level extension function, so no call order is needed. Many come in
 * pairs that run both ways. Composite mappers build their nested parts by calling the matching
 * leaf mapper, so an issue detail conversion fans out through the subscription, product, price and
 * coupon mappers. Nullable nested objects are carried through with safe calls, so a missing child
 * stays null. Most constructors are filled by position, so argument order here must track each
 * target class's parameter order.
 */
package com.calnovo.baseapplication.domain.mapper

import app.issue.details.BundlePurchaseDdo
import app.issue.details.IssueDdo
import app.issue.details.IssueDetailsDdo
import app.issue.details.IssuePurchaseDdo
import app.issue.details.PriceDdo
import app.issue.details.ProductDdo
import app.issue.details.ProductPurchaseDdo
import app.issue.details.SubscriptionDdo
import app.issue.details.SubscriptionPurchaseDdo
import app.issue.details.UserPaymentProfileDdo
import com.calnovo.baseapplication.issue.model.BundlePurchaseView
import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.issue.model.IssuePurchaseView
import com.calnovo.baseapplication.magazine.presentation.model.IssueView
import com.calnovo.baseapplication.issue.model.PriceView
import com.calnovo.baseapplication.issue.model.ProductPurchaseView
import com.calnovo.baseapplication.issue.model.ProductView
import com.calnovo.baseapplication.issue.model.SubscriptionPurchaseView
import com.calnovo.baseapplication.issue.model.SubscriptionView
import com.calnovo.baseapplication.library.IssueItem
import com.calnovo.baseapplication.library.SelectableOption
import com.calnovo.baseapplication.model.CategoryEntity
import com.calnovo.baseapplication.language.NewsstandInfo
import com.calnovo.baseapplication.newsstands.domain.model.NewsstandLanguage
import com.calnovo.baseapplication.payment.profile.UserPaymentProfileView
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.ConfigurationCountryDdo
import com.calnovo.database_app.model.ddo.ConfigurationCurrencyDdo
import com.calnovo.database_app.model.ddo.IssueDatabaseDdo
import com.calnovo.database_app.model.ddo.LanguageDdo
import com.calnovo.database_app.model.ddo.LibraryIssueItemCheckoutDdo
import com.calnovo.database_app.model.ddo.LibraryIssueItemDdo
import com.calnovo.database_app.model.ddo.LibraryIssueItemEntitlementDdo
import com.calnovo.database_app.model.ddo.LibraryIssueItemPublicationDdo
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.baseapplication.payment.profile.PaymentInfoForm
import com.calnovo.services.model.response.ConfigurationCountryDto
import com.calnovo.services.model.response.ConfigurationCurrencyDto
import com.calnovo.services.model.response.LibraryIssueItemCheckoutDto
import com.calnovo.services.model.response.LibraryIssueItemDto
import com.calnovo.services.model.response.LibraryIssueItemEntitlementDto
import com.calnovo.services.model.response.LibraryIssueItemPublicationDto

/**
 * Copies the price fields by position and converts the optional coupon through toCouponDdo, so a
 * price without a coupon maps to one whose coupon is null. Because the arguments are positional,
 * reordering two adjacent PriceDdo parameters of the same type would still compile but silently
 * swap their values.
 */
fun PriceView.toPriceDdo() = PriceDdo(
    id,
    publicationId,
    productId,
    productType,
    defaultProduct,
    regularPrice,
    displayPrice,
    priceText,
    hasVat,
    isFree,
    taxInclusiveDisplayPrice,
    displayPriceAfterCoupon,
    taxInclusiveDisplayPriceAfterCoupon,
    currencyCode,
    distributionPlatform,
    taxRate,
    coupon?.toCouponDdo(),
    sku
)

/**
 * Nested coupon step of toPriceDdo; the eight fields pass unchanged in declaration order.
 */
fun PriceView.CouponView.toCouponDdo() = PriceDdo.CouponDdo(
    id,
    campaignId,
    name,
    campaignCode,
    type,
    amountOne,
    amountTwo,
    priceCurrency
)

/**
 * Mirrors toPriceDdo field for field, so the two must be edited together whenever a price field is
 * added or moved.
 */
fun PriceDdo.toPriceView() = PriceView(
    id,
    publicationId,
    productId,
    productType,
    defaultProduct,
    regularPrice,
    displayPrice,
    priceText,
    hasVat,
    isFree,
    taxInclusiveDisplayPrice,
    displayPriceAfterCoupon,
    taxInclusiveDisplayPriceAfterCoupon,
    currencyCode,
    distributionPlatform,
    taxRate,
    coupon?.toCouponView(),
    sku
)

/**
 * Runs from toPriceView only when the price actually carries a coupon.
 */
fun PriceDdo.CouponDdo.toCouponView() = PriceView.CouponView(
    id,
    campaignId,
    name,
    campaignCode,
    type,
    amountOne,
    amountTwo,
    priceCurrency
)

/**
 * Builds a separate PaymentInfoForm from the receiver's own fields, with the same name, address,
 * card and PayPal values; the receiver itself is not modified.
 */
fun PaymentInfoForm.toPaymentInfoForm() = PaymentInfoForm(
    firstName,
    lastName,
    address,
    postalCode,
    countryCode,
    cardNumber,
    cvv,
    zipCode,
    state,
    paypalEmail,
    city,
    expirationMonth,
    expirationYear
)

/**
 * One-way mapping from the stored payment profile to its view. The id is converted with toLong,
 * and every other field passes by position in the view's parameter order.
 */
fun UserPaymentProfileDdo.toUserPaymentProfileView() = UserPaymentProfileView(
    id.toLong(),
    userId,
    email,
    firstName,
    lastName,
    address,
    city,
    postalCode,
    countryCode,
    provinceCode,
    paymentHandler,
    type,
    provider,
    last4,
    projectId,
    version,
    createdAt,
    lastUsedAt,
    cardHolderName,
    expirationMonth,
    expirationYear,
    emailPaypal,
    countryName,
    stateName,
    paymentMethodNonce,
    paymentBin
)

/**
 * Nulls in name, internalName, currencyCode, localeCode and languageCode become empty strings, so
 * the view never holds null for these five fields; id, projectId, type and catalogId pass
 * unchanged.
 */
fun NewsstandInfoDdo.toNewsstandInfo() = NewsstandInfo(
    id,
    projectId,
    type,
    name ?: "",
    internalName ?: "",
    catalogId,
    currencyCode ?: "",
    localeCode ?: "",
    languageCode ?: ""
)

/**
 * Passes the fields back without restoring null, so a name that was null before toNewsstandInfo is
 * stored as an empty string after a round trip.
 */
fun NewsstandInfo.toDdo() = NewsstandInfoDdo(
    id,
    projectId,
    type,
    name,
    internalName,
    catalogId,
    currencyCode,
    localeCode,
    languageCode
)

/**
 * Copies the scalar fields in order and converts the three optional nested parts with the toDdo
 * overloads below, which Kotlin picks by receiver type; any part missing from the response stays
 * null in the database object.
 */
fun LibraryIssueItemDto.toLibraryIssueItemDdo() = LibraryIssueItemDdo(
    id,
    name,
    coverImage,
    coverDate,
    publishDate,
    legacyIssueId,
    preview,
    hasXml,
    hasPdf,
    binding,
    status,
    isAllow,
    accessType,
    addedAt,
    publication?.toDdo(),
    entitlement?.toDdo(),
    checkout?.toDdo()
)

/**
 * Keeps the publication's own allowXml and allowPdf flags beside the issue's hasXml and hasPdf.
 */
fun LibraryIssueItemPublicationDto.toDdo() = LibraryIssueItemPublicationDdo(
    id,
    name,
    allowXml,
    allowPdf
)

/**
 * Entitlement status and archive state are copied exactly as the response gives them.
 */
fun LibraryIssueItemEntitlementDto.toDdo() = LibraryIssueItemEntitlementDdo(
    id,
    status,
    archived,
    archivedAt
)

/**
 * Carries isCheckedOut plus the same archived and archivedAt pair used by the entitlement mapper.
 */
fun LibraryIssueItemCheckoutDto.toDdo() = LibraryIssueItemCheckoutDdo(
    id,
    isCheckedOut,
    archived,
    archivedAt
)

/**
 * The coupon goes through toCouponDdo, as in toPriceDdo, and isFreeTrial is copied directly.
 */
fun BundlePurchaseView.toBundlePurchaseDdo() = BundlePurchaseDdo(
    coupon?.toCouponDdo(),
    isFreeTrial
)

/**
 * A single-issue purchase carries only the cover and the name, so both directions are one-liners.
 */
fun IssuePurchaseView.toIssuePurchaseDdo() = IssuePurchaseDdo(coverImage, issueName)
fun IssuePurchaseDdo.toIssuePurchaseView() = IssuePurchaseView(coverImage, issueName)

/**
 * subscriptionView is not null-checked, so the whole subscription, including its product and
 * price, is always converted; the issue count, latest-issue and campaign fields are copied.
 */
fun SubscriptionPurchaseView.toSubscriptionPurchaseDdo() = SubscriptionPurchaseDdo(
    subscriptionView.toSubscriptionDdo(),
    numberOfIssues,
    latestIssueId,
    latestIssueCover,
    latestIssueName,
    frequency,
    campaignCode
)

/**
 * Reverse of ProductPurchaseView.toDdo at the end of the file. Each of the four optional children
 * (price, issue, subscription, bundle) is converted only when present. Property names on the
 * database object are used as they stand.
 */
fun ProductPurchaseDdo.toProductPurchaseView() = ProductPurchaseView(
    type,
    productId,
    issueId,
    issueLegacyId,
    publicationId,
    publicationName,
    price?.toPriceView(),
    issuePurchaseView?.toIssuePurchaseView(),
    subscriptionPurchaseDdo?.toSubscriptionPurchaseView(),
    bundlePurchaseView?.toBundlePurchaseView()
)

/**
 * Converts the required subscription first; the count, latest-issue, frequency and campaign fields
 * pass through.
 */
fun SubscriptionPurchaseDdo.toSubscriptionPurchaseView() = SubscriptionPurchaseView(
    subscription.toSubscriptionView(),
    numberOfIssues,
    latestIssueId,
    latestIssueCover,
    latestIssueName,
    frequency,
    campaignCode
)

/**
 * product and price are required here, so both nested mappers always run. For example, an
 * IssueDetailsDdo with three subscriptions and a default subscription runs this four times.
 */
fun SubscriptionDdo.toSubscriptionView() = SubscriptionView(
    productId,
    defaultProduct,
    isAllowFreeTrial,
    product.toProductView(),
    price.toPriceView(),
    isSelected,
    freeTrialPeriod,
    subscriptionPeriod,
    subscriptionDuration,
    introductoryPrice,
    introductoryOfferPeriod,
    introductoryOfferDuration,
    isRecurrentPaymentOffer,
    discountPrice,
    priceText,
    discountPriceText,
    hasVat
)

/**
 * Mirror of toSubscriptionView. The seventeen arguments must stay in SubscriptionDdo's parameter
 * order.
 */
fun SubscriptionView.toSubscriptionDdo() = SubscriptionDdo(
    productId,
    defaultProduct,
    isAllowFreeTrial,
    product.toProductDdo(),
    price.toPriceDdo(),
    isSelected,
    freeTrialPeriod,
    subscriptionPeriod,
    subscriptionDuration,
    introductoryPrice,
    introductoryOfferPeriod,
    introductoryOfferDuration,
    isRecurrentPaymentOffer,
    discountPrice,
    priceText,
    discountPriceText,
    hasVat
)

/**
 * Inverse of toBundlePurchaseDdo, using the coupon view mapper.
 */
fun BundlePurchaseDdo.toBundlePurchaseView() = BundlePurchaseView(
    coupon?.toCouponView(),
    isFreeTrial
)

/**
 * Copies all sixteen product fields by position, unchanged.
 */
fun ProductView.toProductDdo() = ProductDdo(
    id,
    code,
    type,
    rpp,
    name,
    rppCurrencyCode,
    description,
    publicationId,
    issueId,
    status,
    availabilityDate,
    createdAt,
    modifiedAt,
    termAmount,
    termUnits,
    credits
)

/**
 * Mirrors toProductDdo in the same order.
 */
fun ProductDdo.toProductView() = ProductView(
    id,
    code,
    type,
    rpp,
    name,
    rppCurrencyCode,
    description,
    publicationId,
    issueId,
    status,
    availabilityDate,
    createdAt,
    modifiedAt,
    termAmount,
    termUnits,
    credits
)

/**
 * Response country configuration keeps only its country code.
 */
fun ConfigurationCountryDto.toDdo() = ConfigurationCountryDdo(countryCode)

/**
 * Pairs each country code with its currency code for storage.
 */
fun ConfigurationCurrencyDto.toDdo() = ConfigurationCurrencyDdo(
    countryCode,
    currencyCode
)

/**
 * Builds a NewsstandLanguage from the code alone.
 */
fun LanguageDdo.toLanguage() = NewsstandLanguage(code)

/**
 * Requires a non-null image. The !! throws NullPointerException for a category without one, which
 * aborts an enclosing toIssueDetailDdo call for the whole issue.
 */
fun CategoryEntity.toCategoryDdo(): CategoryDdo {
    return CategoryDdo(
        id = this.id,
        name = this.name,
        image = this.image!!
    )
}

/**
 * No null check is made in this direction; image is copied directly.
 */
fun CategoryDdo.toCategoryEntity(): CategoryEntity {
    return CategoryEntity(
        id = this.id,
        name = this.name,
        image = this.image
    )
}

/**
 * Copies the seven issue fields by name, so parameter order does not matter here.
 */
fun IssueDdo.toIssue(): IssueView {
    return IssueView(
        issueId = this.issueId,
        publicationId = this.publicationId,
        issueName = this.issueName,
        coverImage = this.coverImage,
        publicationName = this.publicationName,
        followItemId = this.followItemId,
        isSelected = this.isSelected
    )
}

/**
 * Named-argument mirror of toIssue.
 */
fun IssueView.toIssueDdo(): IssueDdo {
    return IssueDdo(
        issueId = this.issueId,
        publicationId = this.publicationId,
        issueName = this.issueName,
        coverImage = this.coverImage,
        publicationName = this.publicationName,
        followItemId = this.followItemId,
        isSelected = this.isSelected
    )
}

/**
 * Converts lists element by element, so empty lists stay empty and order is kept; nullable
 * subscription, price and product are converted only when present. The view's productView becomes
 * productDdo here.
 */
fun IssueDetailView.toIssueDetailDdo(): IssueDetailsDdo {
    return IssueDetailsDdo(
        issueName = this.issueName,
        publicationId = this.publicationId,
        publicationName = this.publicationName,
        issueDescription = this.issueDescription,
        coverImage = this.coverImage,
        country = this.country,
        language = this.language,
        frequency = this.frequency,
        publisher = this.publisher,
        shareUrl = this.shareUrl,
        subscriptionViews = this.subscriptionViews.map { it.toSubscriptionDdo() },
        defaultSubscriptionView = this.defaultSubscriptionView?.toSubscriptionDdo(),
        numIssues = this.numIssues,
        price = this.price?.toPriceDdo(),
        productDdo = this.productView?.toProductDdo(),
        latestIssueId = this.latestIssueId,
        latestIssueCover = this.latestIssueCover,
        latestIssueName = this.latestIssueName,
        type = this.type,
        isPaymentCountryRestricted = this.isPaymentCountryRestricted,
        categories = this.categories.map { it.toCategoryDdo() },
        isCheckout = this.isCheckout,
        issueId = this.issueId,
        issueLegacyId = this.issueLegacyId,
        specialIssueList = this.specialIssueList.map { it.toIssueDdo() },
        recentIssueList = this.recentIssueList.map { it.toIssueDdo() }
    )
}

/**
 * Inverse of toIssueDetailDdo; categories go through toCategoryEntity, which has no image null
 * check, unlike the other direction.
 */
fun IssueDetailsDdo.toIssueDetailView(): IssueDetailView {
    return IssueDetailView(
        issueName = this.issueName,
        publicationId = this.publicationId,
        publicationName = this.publicationName,
        issueDescription = this.issueDescription,
        coverImage = this.coverImage,
        country = this.country,
        language = this.language,
        frequency = this.frequency,
        publisher = this.publisher,
        shareUrl = this.shareUrl,
        subscriptionViews = this.subscriptionViews.map { it.toSubscriptionView() },
        defaultSubscriptionView = this.defaultSubscriptionView?.toSubscriptionView(),
        numIssues = this.numIssues,
        price = this.price?.toPriceView(),
        productView = this.productDdo?.toProductView(),
        latestIssueId = this.latestIssueId,
        latestIssueCover = this.latestIssueCover,
        latestIssueName = this.latestIssueName,
        type = this.type,
        isPaymentCountryRestricted = this.isPaymentCountryRestricted,
        categories = this.categories.map { it.toCategoryEntity() },
        isCheckout = this.isCheckout,
        issueId = this.issueId,
        issueLegacyId = this.issueLegacyId,
        specialIssueList = this.specialIssueList.map { it.toIssue() },
        recentIssueList = this.recentIssueList.map { it.toIssue() }
    )
}

/**
 * Builds a library list item from a stored issue row, copying the format flags, expiry and archive
 * state by name.
 */
fun IssueDatabaseDdo.toIssueItem() = IssueItem(
    id = id,
    issueId = issueId,
    publicationId = publicationId,
    issueLegacyId = issueLegacyId,
    name = name,
    publicationName = publicationName,
    coverImage = coverImage,
    publishDate = publishDate,
    entitledAt = entitledAt,
    isHasPdf = isHasPdf,
    isHasXml = isHasXml,
    isAllowPdf = isAllowPdf,
    isAllowXml = isAllowXml,
    isExpired = isExpired,
    accessType = if (accessType == 2) {
        // Reached only when accessType equals 2.
        SelectableOption.SelectedOption
    } else {
        // Every other accessType value, such as 0, 1 or 3, yields NoneOption. The positional 0L
        // and 0f after this fill the next IssueItem parameters with zero for every item built
        // here.
        SelectableOption.NoneOption
    },
    0L,
    0f,
    isRightToLeft = isRightToLeft,
    isArchived = isArchived
)

/**
 * Reverse of toProductPurchaseView. Present children are converted and absent ones are left null,
 * matching that direction.
 */
fun ProductPurchaseView.toDdo() = ProductPurchaseDdo(
    type,
    productId,
    issueId,
    issueLegacyId,
    publicationId,
    publicationName,
    price?.toPriceDdo(),
    issuePurchaseView?.toIssuePurchaseDdo(),
    subscriptionPurchaseView?.toSubscriptionPurchaseDdo(),
    bundlePurchaseView?.toBundlePurchaseDdo()
)
