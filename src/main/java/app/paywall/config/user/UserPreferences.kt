/*
 * Declares stored user state: login and identity ids, payment-profile country and state, analytics
 * sign-in type, last issue to purchase, newsstand id and locale, onboarding, review counters, sync
 * and auto-download flags. RepositoryModule provides it as a singleton SharedPrefsUserStore over
 * the SharedPreferences named "calnovo_user_prefs", a ContentResolver and the
 * ConfigurationRepository. Most values are declared as set/get or save/clear pairs.
 */
package app.paywall.config.user

import java.util.Date

/**
 * USER PREFERENCES REPOSITORY - User state and preference persistence
 */
interface UserPreferences {
    /**
     * Declared apart from clearZenithDeviceId, setCountryMatched and clearLastIssueToPurchase; this
     * interface does not say how they overlap.
     */
    fun logout()

    /**
     * Country and state are saved together; getPaymentProfileCountryCode and
     * getPaymentProfileStateCode read them, and clearPaymentProfileCountryAndState removes them.
     */
    fun savePaymentProfileCountryAndState(countryCode: String, stateCode: String)

    fun clearLastIssueToPurchase()

    fun getPaymentProfileCountryCode(): String

    fun setAnalyticsSignInType(signInType: String)

    fun getPaymentProfileStateCode(): String

    fun getAnalyticsSignInType(): String

    fun setExternalHandler(externalHandler: String)

    fun getExternalHandler(): String

    fun clearPaymentProfileCountryAndState()

    fun setLastIssueToPurchase(publicationId: Int, issueId: Int)

    /**
     * Returns the publication id and issue id stored by setLastIssueToPurchase, as a Pair.
     */
    fun getLastIssueToPurchase(): Pair<Int, Int>

    fun isPaywallEnabled(): Boolean

    fun getNewsstandId(): Int

    fun setNewsstandId(id: Int)

    fun getAppId(): String

    fun setNewsstandLocaleCode(localeCode: String)

    fun setSocialUser(isSocialUser: Boolean)

    fun setHasSeenOnboarding(hasSeenOnboarding: Boolean)

    fun isPlayStoreReviewAllowed(): Boolean

    fun getDeviceId(): String

    fun setAppId(externalAppId: String)

    fun hasSeenOnboarding(): Boolean

    fun isSocialUser(): Boolean

    fun getRemoteIdentifier(): String

    fun clearZenithDeviceId()

    fun clearAnalyticsSignInType()

    fun resetPlayStoreReviewCounter()

    fun resetPreferences()

    fun setCountryMatched()

    fun getAnalyticsSignUpType(): String

    fun saveRemoteIdentifier(remoteIdentifier: String)

    fun markRemoteIdPairedDpg()

    fun registerPlayStoreReviewEvent()

    fun getLastLoginDate(): Date

    fun getUserId(): Long

    fun setUserId(userId: Long)

    fun isUserLogged(): Boolean

    fun getNewsstandLocaleCode(): String

    /**
     * A Long id, separate from the String returned by getDeviceId; clearZenithDeviceId resets it.
     */
    fun getZenithDeviceId(): Long

    fun isRemoteIdPairedDpg(): Boolean

    fun isSyncPending(): Boolean

    fun isAutoDownloadEnabled(): Boolean

    fun saveAutomaticallyDownloadIssues(enabled: Boolean)

    fun isCountryMatched(): Boolean

    /**
     * AuthState carries an Int from 0 (NONE) to 3 (GUEST_AND_USER), where 3 equals GUEST's 1 plus
     * USER's 2.
     */
    fun setAuthState(state: AuthState)
}
