/*
 * Declares the navigation contract that screens call to reach home and its tabs, issue and
 * publication lists, sign-in, purchase flows, policy pages and external URLs. It extends
 * ScreenNavigator and redeclares its closeScreen, so an implementing class supplies both the
 * forward routes and the way a screen closes with a result. The sign-in and payment-style routes
 * default requestCode to REQUEST_CODE_AUTHENTICATION_ACTIVITY, which is 1001, so the returning
 * result can be matched against that code.
 */
package com.calnovo.baseapplication.navigation

import com.calnovo.core.data.model.BundleBuilder
import f.k.d.c.navigation.ScreenNavigator
import java.util.HashMap

/**
 * Kotlin forbids an overriding function from declaring its own default values, so the defaults
 * written here apply to every implementation; changing one changes it for all call sites that omit
 * that argument.
 */
interface AppNavigator : ScreenNavigator {
    fun navigateToHome()
    fun navigateToDefaultTab()
    fun navigateToInternationalStore()
    /**
     * The two overloads are told apart by argument types: an Int id with a String source comes
     * here, while an untyped issue with a BundleBuilder goes to the next one. Both default
     * isFromDeepLink to false.
     */
    fun navigateToIssueDetail(issueId: Int, source: String, isFromDeepLink: Boolean = false)
    fun navigateToIssueDetail(issue: Any?, bundle: BundleBuilder, isFromDeepLink: Boolean = false)
    fun navigateToIssueDetailWithinCampaign(issue: Any, bundle: BundleBuilder)
    fun navigateToIssueMoreDetail(bundle: BundleBuilder)
    fun navigateToIssueCover(issue: Any, imgLandscapeUrl: String, imgPortrailUrl: String)
    fun navigateToTocList(issueId: Int, publicationId: Int)
    fun navigateToAycrStartReading(bundle: BundleBuilder)
    fun navigateToAycrThankYouPage(bundle: BundleBuilder)
    fun navigateToAycrPurchaseSummary(bundle: BundleBuilder)
    fun navigateToThirdPartyLibraries()
    fun navigateToPrivacyPolicy(titlePageId: Int, contentPageUrl: String)
    fun navigateToCookiesPolicy(titlePageId: Int, contentPageUrl: Int)
    fun navigateToTermsOfService(titlePageId: Int, contentPageUrl: String)
    fun navigateToDoNotSellMyData(titlePageId: Int, contentPageUrl: Int)
    fun navigateToIssueList(
        source: String,
        lid: String,
        title: String,
        btnLabelId: Int,
        defaultBtnLabel: Long?,
        isFromDeepLink: Boolean = false
    )

    /**
     * Differs from the earlier overload only by the nullable isFollowed before btnLabelId. A
     * positional call with an Int fourth argument resolves to the earlier one, so reaching this
     * overload needs a String or null in that place or a named isFollowed.
     */
    fun navigateToIssueList(
        source: String,
        lid: String,
        title: String,
        isFollowed: String? = null,
        btnLabelId: Int,
        defaultBtnLabel: Long?,
        isFromDeepLink: Boolean = false
    )

    fun navigateToFollowedList(
        source: String,
        lid: String,
        title: String,
        btnLabelId: Int,
        defaultBtnLabel: Long?,
        isFromDeepLink: Boolean = false
    )

    fun navigateToContactUsEmail(
        titlePageId: Int,
        subjectEmailId: Int,
        rawChangePasswordId: Int,
        contactUsSecureEmailId: Int,
        contactUsSupportEmailId: String
    )

    fun navigateToContactUsUrl(
        titlePageId: Int,
        notificationTitle: Int,
        contactUsUrlId: String,
    )

    /**
     * This is the shorter overload. The next one adds a leading source of type Any?, which shifts
     * categoryId to the second position.
     */
    fun navigateToCategoryIssueList(categoryId: Int, title: String, isFromDeepLink: Boolean = false)
    fun navigateToCategoryIssueList(
        source: Any?,
        categoryId: Int,
        title: String,
        isFromDeepLink: Boolean = false
    )

    fun navigateToCampaignList(
        lid: String,
        title: String,
        isFeatured: String,
        isFromDeepLink: Boolean = false
    )

    fun navigateToFeaturedArticlesList(source: String? = null)
    fun navigateToRecommendationsIssueList(lid: String, btnLabelId: Int)
    /**
     * The default 1001 is shared with the other sign-in and payment routes below, so their results
     * arrive under one request code unless a caller passes another.
     */
    fun navigateToFHSignInFromDeepLink(requestCode: Int = REQUEST_CODE_AUTHENTICATION_ACTIVITY)
    fun navigateToFHPartialSignInFromDeepLink(requestCode: Int = REQUEST_CODE_AUTHENTICATION_ACTIVITY)
    fun navigateToFHPartialSignInForResult(
        source: String,
        requestCode: Int = REQUEST_CODE_AUTHENTICATION_ACTIVITY
    )

    fun navigateToGigyaSignUpForResult(
        source: String,
        isFromDeepLink: Boolean = false
    )

    fun navigateToScreen(
        source: String,
        lid: String
    )

    fun navigateToPublicationLibraryItems(bundle: BundleBuilder)

    fun navigateToGiapMigrationInfo()

    fun navigateToSyncLibrary()
    fun navigateToPlayStore()
    fun navigateToRestorePurchases()
    fun navigateToPaymentInformationForResult(
        fhResultCode: String,
        subscriptionDate: String
    )

    fun navigateToChangePassword()
    fun navigateToFreeTrialDisclaimerPage(id: Long, isFromDeepLink: Boolean = false)
    fun navigateToPublicationIssueList(
        publicationId: Int,
        subscriptionStatus: Int,
        freeTrialDays: Int,
        importId: Int
    )

    fun navigateToPurchaseSummary(bundle: BundleBuilder)
    fun navigateToCancelAnytime(publicationId: Int, calnovoId: String)
    /**
     * Both this method and the shop-tab method default tabSelected to -1. The explore tab below
     * uses a nullable null default instead, so the "no tab given" value differs between them.
     */
    fun navigateToHomeAndSelectLibraryTab(tabSelected: Int = -1)
    fun navigateToHomeAndSelectShopTab(tabSelected: Int = -1)
    fun navigateToHomeAndSelectSearchTab(query: String)
    /**
     * Every parameter has a default, so this method can be called with no arguments at all.
     */
    fun navigateToHomeAndSelectExploreTab(
        query: String? = null,
        addReadingList: Boolean = false,
        itemAddedId: Int? = null,
        tabSelected: Int? = null
    )

    fun navigateToHomeAndSelectAccountTab()
    fun navigateToHomeAndOpenFeaturedArticle(articleTypeId: Int, articleId: Int)
    fun navigateToUrl(url: String)
    /**
     * Only publicationId and issueId are required; the two label arguments and calnovoId default
     * to null.
     */
    fun navigateToMagazineProfileOrOpenIssue(
        publicationId: Int,
        issueId: Int,
        btnLabelId: Int? = null,
        defaultBtnLabel: Int? = null,
        calnovoId: String? = null
    )

    fun navigateToDeepLinkActivity(url: String)
    fun navigateToCCPA(
        publicationId: Int,
        sourceScreen: Int
    )

    fun navigateToHomeAndOpenSubscriptionDialog(issueId: Int)

    fun navigateToFhAuthentication(
        subscriptionStateId: Int,
        buttonText: String,
        closeButtonText: String,
        requestCode: Int = REQUEST_CODE_AUTHENTICATION_ACTIVITY
    )

    fun navigateToGigyaSignInFormForResult(
        source: String
    )

    fun navigateToSignUpWithEmailDeepLink(
        source: String,
        requestCode: Int = REQUEST_CODE_AUTHENTICATION_ACTIVITY
    )

    fun navigateToSignUpForResult(
        source: String,
        requestCode: Int = REQUEST_CODE_AUTHENTICATION_ACTIVITY
    )

    fun navigateToSignInFormForResult(
        source: String,
        requestCode: Int = REQUEST_CODE_AUTHENTICATION_ACTIVITY
    )

    fun navigateToSignInForResult(
        source: String,
        portal: String,
        requestCode: Int = REQUEST_CODE_AUTHENTICATION_ACTIVITY
    )

    fun navigateToPlingAuthentication(
        source: String,
        requestCode: Int = REQUEST_CODE_AUTHENTICATION_ACTIVITY
    )

    fun navigateToPaymentSummary(
        source: String,
        requestCode: Int = REQUEST_CODE_AUTHENTICATION_ACTIVITY
    )

    fun navigateToThankYouPage(bundle: BundleBuilder)

    /**
     * Redeclared with the same signature as in ScreenNavigator. Both responseCode and extras may
     * be null, so an implementation can be asked to close with no result code and no extras.
     */
    override fun closeScreen(responseCode: Int?, extras: HashMap<String, Int>?)

    fun navigateToExternalUrl(
        titlePageId: Int,
        contentPageUrl: Int
    )
}
