/*
 * Answers app configuration questions mostly from Android resources, read again on each call. A
 * few values are cached in fields at construction, and some come from Firebase Remote Config, with
 * hard-coded fallbacks when remoteConfig is null. Many answers derive from shared helpers: the
 * auth checks use getAuthOptions, the PDF and text checks use getReadingModes, and the tab checks
 * use getTabItems.
 */
package app.config.resources

import android.content.res.Resources
import app.paywall.config.ConfigurationRepository
import app.paywall.config.NavigationSection
import app.res.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.net.URI
import java.util.Locale

class AppResourceConfig(
    private val resources: Resources,
    private val remoteConfig: FirebaseRemoteConfig?
) : ConfigurationRepository {

    private var enabled = true

    /**
     * Computed at construction from supports_google_iap: 3 when true, 1 otherwise. getPageLimit
     * returns this value.
     */
    private val onboardingVariant = if (isStoreEnabled()) 3 else 1

    /**
     * Read once here, so later calls don't see resource changes, unlike the getters that call
     * resources directly.
     */
    private var yuspRecommendations: Boolean = resources.getBoolean(R.bool.yusp_recommendations)
    private val hideToc = resources.getBoolean(R.bool.hide_toc)
    /**
     * Fixed by whether a FirebaseRemoteConfig was passed in.
     */
    private var hasRemoteConfig = remoteConfig != null

    private val snowplowAppId = resources.getString(R.string.snowplow_app_id)
    private val collectorUrl = resources.getString(R.string.snowplow_collector_url)
    private val snowplowNamespace = resources.getString(R.string.snowplow_namespace)
    private val snowplowSchema = resources.getString(R.string.snowplow_schema)
    /**
     * Allowlist for getAuthOptions: any auth_options entry not listed here is dropped.
     */
    private val signInProviders =
        listOf(
            "signin",
            "facebook",
            "auth0",
            "auth0_label",
            "fh_signup",
            "fh_signin",
            "signin_label",
            "signup",
            "gigya",
            "gigya_signin_label",
            "gigya_signup"
        )

    /**
     * The fallback of 10 applies only when remoteConfig is null, not when the key is absent. The
     * Long is narrowed with toInt.
     */
    override fun getPlayStoreReviewEventCount() =
        remoteConfig?.getLong("play_store_review_event_count")?.toInt() ?: 10

    /**
     * Sharing works when Branch is on or a redirect URL is configured. canShareMagazine and
     * canShareExploreArticle follow the same rule.
     */
    override fun canShareSingleArticle() = hasBranchIo() || resources.getString(R.string.share_redirect_singlearticle_url).isNotEmpty()

    override fun getMeteredPaywallCtaTarget() = resources.getString(R.string.metered_paywall_cta_target)

    override fun getShareRedirectSingleArticleUrl() = resources.getString(R.string.share_redirect_singlearticle_url)

    override fun getSnowplowSchema() = snowplowSchema

    override fun getTermsAndConditionsUrl() = resources.getString(R.string.terms_and_conditions_url)

    override fun getShareRedirectMagazineUrl() = resources.getString(R.string.share_redirect_magazine_url)

    override fun getCollectorUrl() = collectorUrl

    /**
     * Prefers terms_and_conditions_url and falls back to terms_of_service_url only when the first
     * is an empty string.
     */
    override fun getTermsOfServiceUrl() = getTermsAndConditionsUrl().ifEmpty { resources.getString(R.string.terms_of_service_url) }

    override fun getCcpaUrl() = resources.getString(R.string.ccpa_url)

    override fun getDoNotSellDataUrl() = resources.getString(R.string.do_not_sell_data_url)

    override fun getSnowplowNamespace() = snowplowNamespace

    override fun getLatestNewsUrl() = resources.getString(R.string.latest_news_url)

    override fun getSnowplowAppId() = snowplowAppId

    override fun getOnboardingCardsCount() = resources.getInteger(R.integer.number_onboarding_cards)

    override fun getCustomPrivacyPolicyUrl() = resources.getString(R.string.custom_privacy_policy_url)

    override fun getSearchOptions(): Array<String> = resources.getStringArray(R.array.search_options)

    override fun getPublisherId() = resources.getString(R.string.publisher_id)

    override fun hasBranchIo() = resources.getBoolean(R.bool.has_branch_io)

    override fun hasLatestNewsTab() = getTabItems().contains(NavigationSection.LATEST_NEWS.label)

    override fun isSyncEnabled() = resources.getBoolean(R.bool.braintree_ignore_country)

    /**
     * Case-insensitive, so "PDF" or "pdf" in the reading-mode array both enable PDF mode.
     */
    override fun isPdfModeEnable(): Boolean {
        for (item in getReadingModes()) {
            if ("pdf".equals(item, true)) {
                return true
            }
        }
        return false
    }

    override fun isTextModeEnable(): Boolean {
        for (item in getReadingModes()) {
            if ("html".equals(item, true)) {
                return true
            }
        }
        return false
    }

    override fun canShareMagazine() = hasBranchIo() || resources.getString(R.string.share_redirect_magazine_url).isNotEmpty()

    override fun isTocHidden() = hideToc

    override fun hasContactUsEmail() = resources.getString(R.string.contact_us_email).isNotEmpty()

    /**
     * Reads the filtered list, so "gigya" counts only if it is in signInProviders (it is).
     */
    override fun hasGigya() = getAuthOptions().contains("gigya")

    override fun isPaywallEnabled() = enabled

    override fun hasMultiNewsstand() = resources.getBoolean(R.bool.has_multi_newsstand)

    override fun hasAutoDownload() = resources.getBoolean(R.bool.has_auto_download)

    override fun isStoreEnabled() = resources.getBoolean(R.bool.supports_google_iap)

    /**
     * Constant false, whatever the resources hold.
     */
    override fun isSnowplowEnabled() = false

    /**
     * Reads the remote key is_3ds_enabled and is false when there is no remote config.
     */
    override fun isOfflineEnabled() = remoteConfig?.getBoolean("is_3ds_enabled") ?: false

    override fun isMeteredPaywallAvailable() = resources.getBoolean(R.bool.metered_paywall_is_available)

    override fun isDebugTrackerEnabled() = false

    override fun hasYuspRecommendations() = yuspRecommendations

    override fun hasFacebook() = getAuthOptions().contains("facebook")

    override fun isFirebaseAnalyticsEnabled() = resources.getBoolean(R.bool.enable_firebase_analytics)

    override fun hasExternalUrl() = resources.getString(R.string.external_url).isNotEmpty()

    /**
     * Either entry counts. getAuthOptions can run twice here, re-reading resources each time.
     */
    override fun hasAuth0() = getAuthOptions().contains("auth0") || getAuthOptions().contains("auth0_label")

    override fun isMarketingEmailsAllowed() = resources.getBoolean(R.bool.allow_marketing_emails)

    override fun isDownloadEnabled() = resources.getBoolean(R.bool.supports_braintree)

    override fun isNotificationsEnabled() = resources.getBoolean(R.bool.supports_paypal)

    override fun canShareExploreArticle() = hasBranchIo() || resources.getString(R.string.share_redirect_url).isNotEmpty()

    /**
     * getAuthOptions appends "gigya_signup" whenever "gigya" is present, so a Gigya setup alone
     * makes this true.
     */
    override fun isSignUpAllowed() = getAuthOptions().any { it == "signup" || it == "gigya_signup" }

    override fun shouldShowCategoriesInStorefront() = resources.getBoolean(R.bool.show_categories_storefront)

    override fun hasRemoteConfig() = hasRemoteConfig

    override fun hasFollowPublication() = resources.getBoolean(R.bool.has_follow_publication)

    override fun hasGiapMigrationInfo() = resources.getBoolean(R.bool.giap_migration_info)

    override fun isDeliveryEmailsAllowed() = resources.getBoolean(R.bool.allow_delivery_emails)

    override fun shouldShowCategories() = resources.getBoolean(R.bool.show_categories)

    override fun hasFaqs() = resources.getBoolean(R.bool.has_faqs)

    override fun isInAppReviewsEnabled() = resources.getBoolean(R.bool.in_app_reviews)

    override fun hasExploreTab() = getTabItems().contains(NavigationSection.EXPLORE.label)

    override fun getExploreLists(): List<String> = resources.getStringArray(R.array.explore_lists).asList()

    override fun getLibrarySortOptions(): Array<String> = resources.getStringArray(R.array.library_sort)

    /**
     * As with the review event count, 90 is used only when remoteConfig is null.
     */
    override fun getPlayStoreReviewWaitDays() =
        remoteConfig?.getLong("play_store_review_wait_days")?.toInt() ?: 90

    /**
     * Appends a locale parameter, choosing "?" or "&" by whether the URL already has a query. For
     * example, "/login" with en_US gives "/login?locale=en_US", and "/login?a=1" gives
     * "/login?a=1&locale=en_US". An empty URL is returned unchanged. A malformed URL makes the URI
     * constructor throw URISyntaxException.
     */
    override fun getFhLoginUrl(): String {
        val url = resources.getString(R.string.fh_login_url)
        return if (url.isNotEmpty()) {
            val uri = URI(resources.getString(R.string.fh_login_url))
            val concatenation = if (uri.query.isNullOrEmpty()) "?" else "&"
            val languageCode = Locale.getDefault().toString()
            "$url${concatenation}locale=$languageCode"
        } else {
            url
        }
    }

    override fun getShareRedirectUrl() = resources.getString(R.string.share_redirect_url)

    /**
     * Not part of the interface; hasLatestNewsTab and hasExploreTab match labels against this
     * list.
     */
    fun getTabItems(): List<String> = resources.getStringArray(R.array.tab_items).asList()

    override fun getDoNotSellDataTitle() = resources.getString(R.string.do_not_sell_data_title)

    override fun getPackageName() = resources.getString(R.string.app_package_name)

    /**
     * Same empty-string fallback rule as getTermsOfServiceUrl.
     */
    override fun getPrivacyPolicyUrl() = getCustomPrivacyPolicyUrl().ifEmpty { resources.getString(R.string.privacy_policy_url) }

    override fun getPublicationId() = resources.getString(R.string.publication_id)

    override fun getPublisherName() = resources.getString(R.string.publisher_name)

    /**
     * The isTablet flag picks between the tablet and phone arrays; both pdf and html checks depend
     * on this choice.
     */
    override fun getReadingModes(): Array<String> = if (resources.getBoolean(R.bool.isTablet)) {
        resources.getStringArray(R.array.reader_mode_tablet)
    } else {
        resources.getStringArray(R.array.reader_mode_phone)
    }

    override fun hasContactUsUrl() = resources.getString(R.string.contact_us_url).isNotEmpty()

    /**
     * Keeps resource order and drops unknown entries. For example, ["gigya", "foo"] becomes
     * ["gigya", "gigya_signup"], and ["gigya", "gigya_signup"] becomes ["gigya", "gigya_signup",
     * "gigya_signup"].
     */
    override fun getAuthOptions(): List<String> {
        val issues = resources.getStringArray(R.array.auth_options)
            .filter { it in signInProviders }
            .toMutableList()
        if (issues.contains("gigya")) issues.add("gigya_signup")
        return issues.toList()
    }

    override fun getCcpaTitle() = resources.getString(R.string.ccpa_title)

    override fun getPageLimit() = onboardingVariant

    /**
     * Unlike isPdfModeEnable, this match is case-sensitive: only exactly "pdf" maps to
     * pdf_reading_mode, and every other mode maps to text_reading_mode.
     */
    override fun getReadingModeNames(): List<String> = getReadingModes().map { mode ->
        val resource = if ("pdf" == mode) {
            R.string.pdf_reading_mode
        } else {
            R.string.text_reading_mode
        }
        resources.getString(resource)
    }
}
