/*
 * Stores user, session and app settings in SharedPreferences through the app.util helper
 * extensions, implementing UserPreferences with no in-memory state, so every call reads or writes
 * the preferences directly. Each getter supplies its own default for an absent key, such as false,
 * 0, -1 or an empty string. Feature flags and review thresholds come from ConfigurationRepository,
 * and the device id comes from the Android secure settings. The review-prompt flow runs
 * resetPlayStoreReviewCounter, then registerPlayStoreReviewEvent for each event, then
 * isPlayStoreReviewAllowed. The auth state is kept as an int, lazily migrated from a legacy
 * boolean flag and merged by setAuthState.
 */
package app.settings

import android.content.ContentResolver
import android.content.SharedPreferences
import android.provider.Settings
import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.AuthState
import app.paywall.config.user.UserPreferences
import app.util.clearPreferences
import app.util.containsPreference
import app.util.getBooleanFromPreferences
import app.util.getIntFromPreferences
import app.util.getLongFromPreferences
import app.util.getStringFromPreferences
import app.util.removeKeyFromPreferences
import app.util.storeBooleanInPreferences
import app.util.storeIntInPreferences
import app.util.storeLongInPreferences
import app.util.storeStringInPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SharedPrefsUserStore(
    private val contentResolver: ContentResolver,
    private val sharedPreferences: SharedPreferences,
    private val configurationRepository: ConfigurationRepository
) : UserPreferences {

    /**
     * Reads false until saveAutomaticallyDownloadIssues has written the key.
     */
    override fun isAutoDownloadEnabled(): Boolean =
        sharedPreferences.getBooleanFromPreferences(
            KEY_AUTOMATICALLY_DOWNLOAD_ISSUES,
            false
        )
    override fun getAnalyticsSignUpType(): String =
        sharedPreferences.getStringFromPreferences(
            KEY_ANALYTICS_SIGN_UP_TYPE,
            ""
        )
    /**
     * Tests only that the key exists, so the stored boolean is never read; setCountryMatched is
     * the only writer in this class.
     */
    override fun isCountryMatched(): Boolean =
        sharedPreferences.containsPreference(KEY_COUNTRY_MATCHED)

    override fun setHasSeenOnboarding(value: Boolean) {
        sharedPreferences.storeBooleanInPreferences(
            key = KEY_HAS_SEEN_ONBOARDING,
            value = value
        )
    }

    override fun isRemoteIdPairedDpg(): Boolean =
        sharedPreferences.getBooleanFromPreferences(
            KEY_REMOTE_ID_PAIRED_DPG,
            false
        )
    /**
     * Returns -1 when no id is stored, including after clearZenithDeviceId removes the key.
     */
    override fun getZenithDeviceId(): Long =
        sharedPreferences.getLongFromPreferences(
            KEY_ZENITH_DEVICE_ID,
            -1
        )
    override fun isSocialUser(): Boolean =
        sharedPreferences.getBooleanFromPreferences(
            KEY_IS_SOCIAL_USER,
            false
        )
    override fun getRemoteIdentifier(): String =
        sharedPreferences.getStringFromPreferences(
            KEY_REMOTE_IDENTIFIER,
            ""
        )
    override fun getExternalHandler(): String =
        sharedPreferences.getStringFromPreferences(
            KEY_EXTERNAL_HANDLER,
            ""
        )

    /**
     * Writes the same empty value that getAnalyticsSignInType uses as its default rather than
     * removing the key, so a cleared type and a never-set one read alike.
     */
    override fun clearAnalyticsSignInType() {
        sharedPreferences.storeStringInPreferences(
            key = KEY_ANALYTICS_SIGN_IN_TYPE,
            value = ""
        )
    }

    override fun getPaymentProfileCountryCode(): String =
        sharedPreferences.getStringFromPreferences(
            KEY_PAYMENT_PROFILE_COUNTRY_CODE,
            ""
        )
    /**
     * Converts the stored millisecond timestamp to a Date; the -1 default marks an absent value
     * and is mapped to the epoch, so callers always get a non-null Date.
     */
    override fun getLastLoginDate(): Date {
            val timeAtLastLibraryRefresh = sharedPreferences
                .getLongFromPreferences(KEY_LAST_TIME_LIBRARY_REQUESTED, -1)
            return if (timeAtLastLibraryRefresh == -1L) {
                Date(0) // the library has never been requested
            } else {
                Date(timeAtLastLibraryRefresh)
            }
        }

    override fun setAnalyticsSignInType(signInType: String) {
        sharedPreferences.storeStringInPreferences(
            key = KEY_ANALYTICS_SIGN_IN_TYPE,
            value = signInType
        )
    }

    /**
     * Not part of UserPreferences; setAuthState reads it to merge states. A read can also write,
     * because the first read with no typed value migrates the legacy flag.
     */
    val userLoggedType: AuthState
        get() {
            var logged = sharedPreferences.getIntFromPreferences(TYPE_USER_LOGGED, -1)

            // Migrates the legacy boolean login flag to the typed value.
            if (-1 == logged) {
                // A legacy true flag becomes USER only when a positive user id is stored: flag
                // true with user id 42 gives USER, flag true with id 0 gives NONE, and a missing
                // or false flag gives NONE.
                logged = if (sharedPreferences.getBooleanFromPreferences(KEY_USER_LOGGED, false)) {
                    if (getUserId() > 0) {
                        AuthState.USER.value
                    } else {
                        AuthState.NONE.value
                    }
                } else {
                    AuthState.NONE.value
                }
                // Removing the legacy key and storing the typed value means later reads find a
                // stored int and skip this block, so the migration runs once.
                sharedPreferences.removeKeyFromPreferences(KEY_USER_LOGGED)
                sharedPreferences.storeIntInPreferences(TYPE_USER_LOGGED, logged)
            }

            // Any stored int that matches no AuthState value reads back as NONE.
            return when (logged) {
                AuthState.NONE.value -> AuthState.NONE
                AuthState.GUEST.value -> AuthState.GUEST
                AuthState.USER.value -> AuthState.USER
                AuthState.GUEST_AND_USER.value -> AuthState.GUEST_AND_USER
                else -> AuthState.NONE
            }
        }

    override fun clearZenithDeviceId() {
        sharedPreferences.removeKeyFromPreferences(KEY_ZENITH_DEVICE_ID)
    }

    override fun saveRemoteIdentifier(remoteIdentifier: String) {
        sharedPreferences.storeStringInPreferences(
            key = KEY_REMOTE_IDENTIFIER,
            value = remoteIdentifier
        )
    }

    override fun resetPreferences() {
        sharedPreferences.storeLongInPreferences(
            key = KEY_LAST_TIME_LIBRARY_REQUESTED,
            value = Date().time
        )
    }

    /**
     * Writes country and state under two separate keys; the matching getters read them
     * independently.
     */
    override fun savePaymentProfileCountryAndState(countryCode: String, stateCode: String) {
        sharedPreferences.storeStringInPreferences(
            key = KEY_PAYMENT_PROFILE_COUNTRY_CODE,
            value = countryCode
        )
        sharedPreferences.storeStringInPreferences(
            key = KEY_PAYMENT_PROFILE_STATE_CODE,
            value = stateCode
        )
    }

    override fun getPaymentProfileStateCode(): String =
        sharedPreferences.getStringFromPreferences(
            KEY_PAYMENT_PROFILE_STATE_CODE,
            ""
        )
    override fun getAnalyticsSignInType(): String =
        sharedPreferences.getStringFromPreferences(
            KEY_ANALYTICS_SIGN_IN_TYPE,
            ""
        )
    /**
     * Read from the Android secure settings through the injected ContentResolver on every call;
     * nothing is kept in preferences.
     */
    override fun getDeviceId(): String =
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

    override fun getAppId(): String =
        sharedPreferences.getStringFromPreferences(
            KEY_APP_ID,
            ""
        )
    override fun getLastIssueToPurchase(): Pair<Int, Int> {
            // Each id is -1 when never stored or after clearLastIssueToPurchase.
            val publicationId = sharedPreferences.getIntFromPreferences(
                LAST_ISSUE_TO_PURCHASE_PUBLICATION_ID,
                -1
            )
            val issueId = sharedPreferences.getIntFromPreferences(
                LAST_ISSUE_TO_PURCHASE_ISSUE_ID,
                -1
            )
            return Pair(publicationId, issueId)
        }

    override fun logout() {
        sharedPreferences.removeKeyFromPreferences(KEY_LAST_TIME_LIBRARY_REQUESTED)
    }

    override fun resetPlayStoreReviewCounter() {
        // Stored as yyyyMMdd with the default locale, the same pattern
        // registerPlayStoreReviewEvent parses back.
        val sdf = SimpleDateFormat("yyyyMMdd")
        val currentDate = Calendar.getInstance().time

        // Resets the counter to 0 and stamps today's date, restarting the day count in
        // registerPlayStoreReviewEvent.
        sharedPreferences.storeIntInPreferences(
            key = KEY_PLAY_STORE_REVIEW_COUNTER,
            value = 0
        )
        sharedPreferences.storeStringInPreferences(
            key = KEY_PLAY_STORE_REVIEW_LAST_SHOWN,
            value = sdf.format(currentDate).toString()
        )
    }

    override fun setNewsstandLocaleCode(localeCode: String) {
        sharedPreferences.storeStringInPreferences(
            key = KEY_NEWSSTAND_LOCALE_CODE,
            value = localeCode
        )
    }

    /**
     * Stored as two separate int keys that getLastIssueToPurchase reads back in the same order as
     * a (publicationId, issueId) pair.
     */
    override fun setLastIssueToPurchase(publicationId: Int, issueId: Int) {
        sharedPreferences.storeIntInPreferences(
            key = LAST_ISSUE_TO_PURCHASE_PUBLICATION_ID,
            value = publicationId
        )

        sharedPreferences.storeIntInPreferences(
            key = LAST_ISSUE_TO_PURCHASE_ISSUE_ID,
            value = issueId
        )
    }

    override fun setAppId(externalAppId: String) {
        sharedPreferences.storeStringInPreferences(
            key = KEY_APP_ID,
            value = externalAppId
        )
    }

    override fun clearLastIssueToPurchase() {
        sharedPreferences.removeKeyFromPreferences(LAST_ISSUE_TO_PURCHASE_PUBLICATION_ID)
        sharedPreferences.removeKeyFromPreferences(LAST_ISSUE_TO_PURCHASE_ISSUE_ID)
    }

    override fun setExternalHandler(externalHandler: String) {
        sharedPreferences.storeStringInPreferences(
            key = KEY_EXTERNAL_HANDLER,
            value = externalHandler
        )
    }

    override fun isSyncPending(): Boolean {
            sharedPreferences.clearPreferences(
                KEY_LAST_TIME_LIBRARY_REQUESTED,
                KEY_USER_ID,
                KEY_CALLBACK_URL,
                KEY_REMOTE_IDENTIFIER
            )
            return true
        }
    override fun isPaywallEnabled(): Boolean =
        configurationRepository.isPaywallEnabled()


    /**
     * Both checks must pass; when in-app reviews are disabled, && short-circuits and the stored
     * counter is not read.
     */
    override fun isPlayStoreReviewAllowed(): Boolean = with(configurationRepository) {
        isInAppReviewsEnabled() && isAppRatingReviewEnabled()
    }

    /**
     * Declared as an extension on ConfigurationRepository so getPlayStoreReviewEventCount resolves
     * on the receiver inside the with block, while sharedPreferences still comes from this class;
     * a counter of 3 against an event count of 3 passes, and a counter of 2 does not.
     */
    private fun ConfigurationRepository.isAppRatingReviewEnabled(): Boolean {
        val playStoreReviewCount = sharedPreferences
            .getIntFromPreferences(KEY_PLAY_STORE_REVIEW_COUNTER, 0)
        // Compares the review counter against the repository's playStoreReviewEventCount; a counter of 0 passes
        // when playStoreReviewEventCount is 0 or below.
        return playStoreReviewCount >= getPlayStoreReviewEventCount()
    }

    override fun saveAutomaticallyDownloadIssues(value: Boolean) {
        sharedPreferences.storeBooleanInPreferences(
            key = KEY_AUTOMATICALLY_DOWNLOAD_ISSUES,
            value = value
        )
    }

    override fun setNewsstandId(value: Int) {
        sharedPreferences.storeIntInPreferences(
            key = KEY_NEWSSTAND_ID,
            value = value
        )
    }

    /**
     * Returns 0 until setNewsstandId stores a value.
     */
    override fun getNewsstandId(): Int =
        sharedPreferences.getIntFromPreferences(KEY_NEWSSTAND_ID, 0)

    override fun setUserId(value: Long) {
        sharedPreferences.storeLongInPreferences(
            key = KEY_USER_ID,
            value = value
        )
    }

    /**
     * Defaults to 0, which isUserLogged and the auth-state migration both treat as no user.
     */
    override fun getUserId(): Long =
        sharedPreferences.getLongFromPreferences(KEY_USER_ID, 0)

    override fun hasSeenOnboarding(): Boolean =
        sharedPreferences.getBooleanFromPreferences(
            KEY_HAS_SEEN_ONBOARDING,
            false
        )

    override fun markRemoteIdPairedDpg() {
        sharedPreferences.storeBooleanInPreferences(
            key = KEY_REMOTE_ID_PAIRED_DPG,
            value = true
        )
    }

    /**
     * Counts one review-worthy event once at least the configured number of wait days has passed
     * since the stamp written by resetPlayStoreReviewCounter; does nothing while in-app reviews
     * are disabled.
     */
    override fun registerPlayStoreReviewEvent() {
        if (!configurationRepository.isInAppReviewsEnabled()) return

        // The yyyyMMdd stamp parses to midnight of that day in the default time zone; the default
        // stamp applies when no reset has been recorded, and a stored value that does not match
        // the pattern makes parse throw ParseException.
        val sdf = SimpleDateFormat("yyyyMMdd")
        val lastReviewEmpty = sdf.parse(
            sharedPreferences.getStringFromPreferences(
                KEY_PLAY_STORE_REVIEW_LAST_SHOWN,
                "19700101"
            )
        )
        val currentDate = Calendar.getInstance().time
        // Whole days come from truncating division of the millisecond gap: a stamp parsed to
        // midnight with now 3 days and 20 hours later gives 3, so a wait of 3 days passes and a
        // wait of 4 does not.
        val diff = ((currentDate.time - lastReviewEmpty.time) / (1000 * 60 * 60 * 24)).toInt()

        // Every qualifying call adds one, so after the wait each further event raises the counter
        // until resetPlayStoreReviewCounter sets it back to 0 and restamps the date.
        if (diff >= configurationRepository.getPlayStoreReviewWaitDays()) {
            incrementPlayStoreReviewCounter()
        }
    }

    /**
     * Reads the counter and then writes it back; with no stored value the default 0 makes the
     * first call store 1.
     */
    private fun incrementPlayStoreReviewCounter() {
        val prefs = sharedPreferences
        val previousValue = prefs.getIntFromPreferences(
            KEY_PLAY_STORE_REVIEW_COUNTER,
            0
        )

        prefs.storeIntInPreferences(
            KEY_PLAY_STORE_REVIEW_COUNTER,
            previousValue + 1
        )
    }

    /**
     * Writes empty values, the same as both getters' defaults, instead of removing the keys.
     */
    override fun clearPaymentProfileCountryAndState() {
        sharedPreferences.storeStringInPreferences(
            key = KEY_PAYMENT_PROFILE_COUNTRY_CODE,
            value = ""
        )
        sharedPreferences.storeStringInPreferences(
            key = KEY_PAYMENT_PROFILE_STATE_CODE,
            value = ""
        )
    }

    override fun setSocialUser(isSocialUser: Boolean) {
        sharedPreferences.storeBooleanInPreferences(
            key = KEY_IS_SOCIAL_USER,
            value = isSocialUser
        )
    }

    /**
     * Only the key's presence matters to isCountryMatched; the true value is never read back.
     */
    override fun setCountryMatched() {
        sharedPreferences.storeBooleanInPreferences(
            key = KEY_COUNTRY_MATCHED,
            value = true
        )
    }

    /**
     * Merges a new GUEST or USER with the opposite current state into GUEST_AND_USER: setting
     * GUEST while USER is stored saves GUEST_AND_USER, and setting USER while GUEST is stored does
     * the same. Other values, including NONE, are stored as given and overwrite any merged state.
     * Reading userLoggedType first may run its legacy migration.
     */
    override fun setAuthState(typeUserLogged: AuthState) {
        var newState = typeUserLogged
        if (AuthState.GUEST == newState) {
            if (AuthState.USER == userLoggedType)
                newState = AuthState.GUEST_AND_USER
        } else if (AuthState.USER == newState) {
            if (AuthState.GUEST == userLoggedType)
                newState = AuthState.GUEST_AND_USER
        }
        sharedPreferences.storeIntInPreferences(TYPE_USER_LOGGED, newState.value)
    }

    /**
     * Logged-in status depends only on the stored user id, not on the AuthState saved by
     * setAuthState.
     */
    override fun isUserLogged(): Boolean = getUserId() > 0

    override fun getNewsstandLocaleCode(): String =
        sharedPreferences
            .getStringFromPreferences(KEY_NEWSSTAND_LOCALE_CODE, "")

    /**
     * These strings are the names under which values are saved, so changing one leaves data under
     * the old name unread.
     */
    private companion object {
        const val KEY_AUTOMATICALLY_DOWNLOAD_ISSUES = "KEY_AUTOMATICALLY_DOWNLOAD_ISSUES"
        const val KEY_ANALYTICS_SIGN_UP_TYPE = "KEY_ANALYTICS_SIGN_UP_TYPE"
        const val KEY_ANALYTICS_SIGN_IN_TYPE = "KEY_ANALYTICS_SIGN_IN_TYPE"
        const val KEY_COUNTRY_MATCHED = "country_matched"
        const val KEY_HAS_SEEN_ONBOARDING = "KEY_HAS_SEEN_ONBOARDING"
        const val KEY_REMOTE_ID_PAIRED_DPG = "KEY_REMOTE_ID_PAIRED_DPG"
        const val KEY_ZENITH_DEVICE_ID = "zenith_device_id"
        const val KEY_IS_SOCIAL_USER = "KEY_IS_SOCIAL_USER"
        const val KEY_REMOTE_IDENTIFIER = "KEY_REMOTE_IDENTIFIER"
        const val KEY_EXTERNAL_HANDLER = "KEY_EXTERNAL_HANDLER"
        const val KEY_PAYMENT_PROFILE_COUNTRY_CODE = "KEY_PAYMENT_PROFILE_COUNTRY_CODE"
        const val KEY_PAYMENT_PROFILE_STATE_CODE = "KEY_PAYMENT_PROFILE_STATE_CODE"
        const val KEY_LAST_TIME_LIBRARY_REQUESTED = "KEY_LAST_TIME_LIBRARY_REQUESTED"
        // TYPE_USER_LOGGED holds the int auth state, while KEY_USER_LOGGED is the legacy boolean
        // that userLoggedType migrates from and removes.
        const val TYPE_USER_LOGGED = "TYPE_USER_LOGGED"
        const val KEY_USER_LOGGED = "user_logged"
        const val KEY_USER_ID = "user_id"
        const val KEY_APP_ID = "KEY_APP_ID"
        const val KEY_CALLBACK_URL = "KEY_CALLBACK_URL"
        const val KEY_NEWSSTAND_ID = "KEY_NEWSSTAND_ID"
        const val KEY_NEWSSTAND_LOCALE_CODE = "KEY_NEWSSTAND_LOCALE_CODE"
        const val KEY_PLAY_STORE_REVIEW_COUNTER = "KEY_PLAY_STORE_REVIEW_COUNTER"
        const val KEY_PLAY_STORE_REVIEW_LAST_SHOWN = "KEY_PLAY_STORE_REVIEW_LAST_SHOWN"
        const val LAST_ISSUE_TO_PURCHASE_PUBLICATION_ID = "last_issue_to_purchase_publication_id"
        const val LAST_ISSUE_TO_PURCHASE_ISSUE_ID = "last_issue_to_purchase_issue_id"
    }
}
