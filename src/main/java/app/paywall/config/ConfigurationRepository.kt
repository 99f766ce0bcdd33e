/*
 * Declares read-only configuration queries for the host app: ids and names, URLs, feature flags,
 * counts and option lists, with no setters. RepositoryModule binds it as one singleton
 * AppResourceConfig built from Resources and an optional FirebaseRemoteConfig. That same instance
 * is handed to SharedPrefsUserStore and read by PaywallTypeProvider.
 */
package app.paywall.config

/**
 * CONFIGURATION REPOSITORY - Host app configuration interface
 */
interface ConfigurationRepository {

    fun getPublicationId(): String

    fun getPublisherName(): String

    fun getSnowplowSchema(): String

    fun isOfflineEnabled(): Boolean

    fun hasExploreTab(): Boolean

    fun getDoNotSellDataUrl(): String

    fun getLatestNewsUrl(): String

    fun getShareRedirectUrl(): String

    fun getShareRedirectSingleArticleUrl(): String

    fun getPrivacyPolicyUrl(): String

    fun isDeliveryEmailsAllowed(): Boolean

    fun isTextModeEnable(): Boolean

    fun isPdfModeEnable(): Boolean

    /**
     * Review settings are Int values, this count and getPlayStoreReviewWaitDays; UserPreferences
     * separately declares registerPlayStoreReviewEvent, resetPlayStoreReviewCounter and
     * isPlayStoreReviewAllowed.
     */
    fun getPlayStoreReviewEventCount(): Int

    fun getOnboardingCardsCount(): Int

    fun getPublisherId(): String

    fun getSnowplowAppId(): String

    fun hasExternalUrl(): Boolean

    fun hasFacebook(): Boolean

    fun hasBranchIo(): Boolean

    fun isDebugTrackerEnabled(): Boolean

    fun hasGigya(): Boolean

    fun isFirebaseAnalyticsEnabled(): Boolean

    fun hasContactUsUrl(): Boolean

    fun isInAppReviewsEnabled(): Boolean

    fun hasContactUsEmail(): Boolean

    fun canShareMagazine(): Boolean

    fun hasRemoteConfig(): Boolean

    fun getTermsAndConditionsUrl(): String

    fun getFhLoginUrl(): String

    /**
     * PaywallTypeFactory accepts only "aycr_subscription_page" or "issue_profile" here; any other
     * string makes PaywallTypeProvider.getPaywallType throw UnsupportedOperationException.
     */
    fun getMeteredPaywallCtaTarget(): String

    /**
     * Reading modes come back as an array while auth options and explore lists come back as lists, so
     * callers handle both collection types.
     */
    fun getReadingModes(): Array<String>

    fun getSnowplowNamespace(): String

    fun getCcpaTitle(): String

    /**
     * Declared separately from getTermsAndConditionsUrl, just as getCustomPrivacyPolicyUrl is
     * separate from getPrivacyPolicyUrl; each is its own value.
     */
    fun getTermsOfServiceUrl(): String

    fun getCcpaUrl(): String

    fun getCustomPrivacyPolicyUrl(): String

    fun getDoNotSellDataTitle(): String

    fun getPageLimit(): Int

    fun getLibrarySortOptions(): Array<String>

    fun getAuthOptions(): List<String>

    fun getExploreLists(): List<String>

    fun hasLatestNewsTab(): Boolean

    fun isSignUpAllowed(): Boolean

    fun getShareRedirectMagazineUrl(): String

    fun getPackageName(): String

    fun getCollectorUrl(): String

    fun getPlayStoreReviewWaitDays(): Int

    fun shouldShowCategories(): Boolean

    fun getReadingModeNames(): List<String>

    fun hasFaqs(): Boolean

    fun hasMultiNewsstand(): Boolean

    fun isSnowplowEnabled(): Boolean

    fun hasAutoDownload(): Boolean

    fun isNotificationsEnabled(): Boolean

    fun canShareExploreArticle(): Boolean

    fun isTocHidden(): Boolean

    /**
     * UserPreferences declares its own isPaywallEnabled; this one belongs to the configuration
     * set.
     */
    fun isPaywallEnabled(): Boolean

    fun canShareSingleArticle(): Boolean

    fun hasYuspRecommendations(): Boolean

    fun isMeteredPaywallAvailable(): Boolean

    fun hasAuth0(): Boolean

    fun isSyncEnabled(): Boolean

    fun isDownloadEnabled(): Boolean

    fun isStoreEnabled(): Boolean

    fun isMarketingEmailsAllowed(): Boolean

    fun shouldShowCategoriesInStorefront(): Boolean

    fun hasFollowPublication(): Boolean

    fun hasGiapMigrationInfo(): Boolean

    fun getSearchOptions(): Array<String>
}
