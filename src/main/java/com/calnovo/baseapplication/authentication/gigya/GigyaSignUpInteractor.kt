/*
 * Registers an account with Gigya, exchanges the returned uid and signature for a local user, then
 * records that user in the SDK, the user store, user preferences and both analytics trackers. It
 * also supplies the sign-up screen with its auth options and with string resources for titles,
 * hints, legal text and opt-in text. It decides whether explicit consent is needed by looking up a
 * token of the stored newsstand locale code in the project configuration store. Sign-up work runs
 * in suspend functions, and the text getters build their values on each call.
 */
package com.calnovo.baseapplication.authentication.gigya

import androidx.annotation.StringRes
import app.paywall.config.user.AuthState
import app.paywall.config.user.UserPreferences
import app.library.store.KeyValueStore
import app.library.store.UserStore
import app.network.api.GigyaApi
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.analytics.Tracker
import com.calnovo.baseapplication.signin.AuthConfiguration
import com.calnovo.baseapplication.signin.AuthViewType
import com.calnovo.database_app.model.dao.UserTable
import javax.inject.Inject

class GigyaSignUpInteractor @Inject constructor(
    private val gigyaAuthenticationService: GigyaApi,
    private val authenticationDatabaseRepository: UserStore,
    private val authenticationConfigurationInteractor: AuthConfiguration,
    private val gigyaAuthenticationInteractor: SignupInteractor,
    private val userManagerRepository: UserPreferences,
    private val projectConfigurationRepository: KeyValueStore,
    private val calnovoSdkInteractor: IssueReader,
    private val calnovoAnalyticsRepository: EventTracker,
    private val analyticsTrackerManager: Tracker,
    private val analyticsSignUpType: String
) : SignUpInteractor {

    /**
     * Returns the second underscore-separated token, so "en_GB" gives "GB" and "a_b_c" gives "b";
     * without any underscore the result is an empty string.
     */
    private fun extractCountryCode(email: String): String =
        with(email) {
            if (contains("_")) {
                val tokens = split("_").dropLastWhile { it.isEmpty() }.toTypedArray()
                tokens[1]
            } else {
                ""
            }
        }

    /**
     * Explicit consent is required only when the token taken from the stored newsstand locale code
     * is a key in the project configuration store.
     */
    override suspend fun currentNewsstandRequiresExplicitConsent() =
        projectConfigurationRepository.containsKey(extractCountryCode(userManagerRepository.getNewsstandLocaleCode()))

    override suspend fun doSignUp(
        email: String,
        password: String,
        optOutMarketing: Boolean,
        accountId: String?,
        firstName: String?,
        lastName: String?
    ) {
        // Both names must be non-null here or this throws before any account is registered; the
        // account id is not used by Gigya.
        val account = gigyaAuthenticationService.registerGigyaAccount(
            email,
            password,
            firstName!!,
            lastName!!,
            optOutMarketing
        )
        // The uid, signature timestamp and signature must all be present in the registration
        // response; a null one throws here, before any of the local state below is written.
        val localUser = gigyaAuthenticationInteractor.signup(
            account.uid!!,
            "${account.signatureTimestamp!!}",
            account.uidSignature!!
        )
        // Copies only the five identity fields of the signed-up user into a new database row.
        val user = UserTable().apply {
            this.email = localUser.email
            this.firstName = localUser.firstName
            this.lastName = localUser.lastName
            this.id = localUser.id
            this.remoteIdentifier = localUser.remoteIdentifier
        }
        // Every step from here on keys on the same local id, so the SDK, the store, preferences
        // and analytics all refer to one user.
        calnovoSdkInteractor.signIn(localUser.id)
        authenticationDatabaseRepository.saveUser(user)
        userManagerRepository.apply {
            setUserId(localUser.id)
            setAuthState(AuthState.USER)
        }
        // Analytics get the id only after the user is saved and preferences mark the state as
        // USER.
        calnovoAnalyticsRepository.setUserId(localUser.id)
        analyticsTrackerManager.login(localUser.id)
        // Stores the injected sign-up type string through setAnalyticsSignInType, not a value taken
        // from the form.
        userManagerRepository.setAnalyticsSignInType(analyticsSignUpType)
    }

    /**
     * Sign-up reuses the configured sign-in option list unchanged.
     */
    override fun getProperAuthOptions() = authenticationConfigurationInteractor.authViewTypeSignInOptions

    @StringRes
    override fun overrideLegalText(): Int? = R.string.gigya_sign_up_terms_and_conditions_and_cookies

    @StringRes
    override fun overrideOptInText(): Int? = R.string.gigya_sign_up_opt_in

    /**
     * Builds a new map on every call, pairing eight view types with Gigya sign-up string
     * resources.
     */
    override fun overrideTexts(): HashMap<AuthViewType, Int> =
        hashMapOf(
            AuthViewType.SignUpZenithAuthViewType to R.string.gigya_sign_up_title,
            AuthViewType.AuthViewTypeOther to R.string.gigya_sign_up_text,
            AuthViewType.AuthViewTypeCustom to R.string.gigya_sign_up_button,
            AuthViewType.AuthViewTypeBack to R.string.gigya_email_hint,
            AuthViewType.AuthViewTypeClose to R.string.gigya_first_name_hint,
            AuthViewType.AuthViewTypeLogin to R.string.gigya_last_name_hint,
            AuthViewType.AuthViewTypeRegister to R.string.gigya_password_hint,
            AuthViewType.AuthViewTypeLoading to R.string.gigya_confirm_password_hint
        )

    @StringRes
    override fun passwordValidationRule(): Int = R.string.gigya_password_rule
}
