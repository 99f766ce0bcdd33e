package app.paywall.config

/**
 * CONFIGURATION REPOSITORY - Host app configuration interface
 */
interface ConfigurationRepository {

    /**
     * Every member is abstract, so each implementation must supply all of these values.
     */
    fun getPublicationId(): String

    fun getPublisherName(): String

    fun getBrandName(): String

    fun isOfflineEnabled(): Boolean

    fun isRegionLocked(): Boolean

    fun getHelpUrl(): String

    fun getTermsUrl(): String

    fun getStoreUrl(): String

    fun getApiKey(): String

    fun getPrivacyPolicyUrl(): String

    fun isDarkModeEnabled(): Boolean

    fun isTextModeEnable(): Boolean

    fun isPdfModeEnable(): Boolean

    fun getSplashDelay(): Int

    fun getOnboardingCardsCount(): Int

    fun getThemeName(): String

    fun getFontName(): String

    fun isFreeTrialEnabled(): Boolean

    fun isGooglePayEnabled(): Boolean

    fun hasBranchIo(): Boolean

    fun isSearchEnabled(): Boolean

    fun hasGigya(): Boolean

    fun isTabletLayout(): Boolean

    fun hasContactUsUrl(): Boolean

    fun isSocialLoginEnabled(): Boolean

    fun isEmailLoginEnabled(): Boolean

    fun isTabletOnly(): Boolean

    fun isBiometricEnabled(): Boolean

    fun getClientId(): String

    fun getSecondaryUrl(): String

    /**
     * PaywallTypeProvider passes this value to PaywallTypeFactory, so it must be
     * "aycr_subscription_page" or "issue_profile" or the lookup throws.
     */
    fun getApiBaseUrl(): String

    /**
     * Reading modes come back as an array while issue and excluded ids come back as lists, so
     * callers handle both collection types.
     */
    fun getReadingModes(): Array<String>

    fun getLanguageCode(): String

    fun getEnvironment(): String

    fun getCurrencyCode(): String

    fun getDefaultCountry(): String

    fun getSupportEmail(): String

    fun getAccountType(): String

    fun getPageLimit(): Int

    fun getSubscriptionIds(): Array<String>

    fun getIssueIds(): List<String>

    fun getExcludedIds(): List<String>

    fun isAutoRenew(): Boolean

    fun isSignUpAllowed(): Boolean

    fun getClientSecret(): String

    fun getPackageName(): String

    fun getCollectorUrl(): String

    fun getPlayStoreReviewWaitDays(): Int

    fun shouldShowCategories(): Boolean

    fun getCategoryNames(): List<String>

    fun isLoggingEnabled(): Boolean

    fun isAnalyticsEnabled(): Boolean

    fun isPushEnabled(): Boolean

    fun isLoginEnabled(): Boolean

    fun isNotificationsEnabled(): Boolean

    fun isTrackingEnabled(): Boolean

    fun isDebugMode(): Boolean

    fun isPaywallEnabled(): Boolean

    fun isAdsEnabled(): Boolean

    fun isRatingEnabled(): Boolean

    fun isShareEnabled(): Boolean

    fun isCacheEnabled(): Boolean

    fun isSyncEnabled(): Boolean

    fun isDownloadEnabled(): Boolean

    fun isStoreEnabled(): Boolean

    fun isNewsEnabled(): Boolean

    fun isLocalized(): Boolean

    fun isWebViewEnabled(): Boolean

    fun isReaderEnabled(): Boolean

    fun getSupportedLocales(): Array<String>
}
