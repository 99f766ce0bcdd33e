/*
 * Registers a new account for the current newsstand through the newsstand API, then records the
 * returned user locally and in the reader SDK, the user preferences and both analytics trackers.
 * The sign-up path first reads the current newsstand from the local issue store, then runs the API
 * call and every follow-up write inside a single block given to retryIO. Separately, the
 * explicit-consent check derives a country code from the stored newsstand locale and looks it up
 * in the project key-value store. The remaining overrides supply the configured sign-in options,
 * no custom texts, and a password-rule string resource.
 */
package com.calnovo.baseapplication.authentication.gigya

import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.analytics.Tracker
import com.calnovo.baseapplication.domain.mapper.convertSignUpResponseDto
import com.calnovo.baseapplication.signin.AuthConfiguration
import com.calnovo.baseapplication.signin.AuthViewType
import app.paywall.config.user.AuthState
import app.paywall.config.user.UserPreferences
import app.coroutine.TaskLauncher.retryIO
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import app.network.api.NewsstandApi

class SignUpInteractorImpl(
    private val newsstandsService: NewsstandApi,
    private val authenticationDatabaseRepository: UserStore,
    private val authenticationConfigurationInteractor: AuthConfiguration,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val userManagerRepository: UserPreferences,
    private val projectConfigurationRepository: KeyValueStore,
    private val calnovoSdkInteractor: IssueReader,
    private val calnovoAnalyticsRepository: EventTracker,
    private val analyticsTrackerManager: Tracker,
    private val analyticsSignUpType: String,
) : SignUpInteractor {

    // Returns the second "_"-separated part of the value, or an empty string when it has no "_"
    private fun extractCountryCode(locale: String): String {
        return if (locale.contains("_")) {
            // Splitting "en_GB" gives ["en", "GB"], so the result is "GB"; for "en_GB_x", index 1
            // is still "GB".
            locale.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
        } else {
            ""
        }
    }

    override suspend fun currentNewsstandRequiresExplicitConsent(): Boolean {
        // The country code is taken from the newsstand locale code, and consent is required only when that
        // code is a key in the project configuration.
        val countryCode = extractCountryCode(userManagerRepository.getNewsstandLocaleCode())
        return projectConfigurationRepository.containsKey(countryCode)
    }

    override fun getProperAuthOptions(): List<Int> {
        // The sign-in option list from the auth configuration is reused unchanged as the sign-up
        // options.
        return authenticationConfigurationInteractor.authViewTypeSignInOptions
    }

    override suspend fun doSignUp(
        email: String,
        password: String,
        optOutMarketing: Boolean,
        accountId: String?,
        firstName: String?,
        lastName: String?
    ) {
        val currentNewsstand = newsstandsDatabaseRepository.getCurrentNewsstand()

        retryIO {
            val signUpResponse = newsstandsService.signUpUser(
                currentNewsstand.id, email, password, accountId.orEmpty(), optOutMarketing
            )
            val user = convertSignUpResponseDto(signUpResponse)

            // Every write below uses the id from the same response, so the stored user, reader
            // sign-in, preferences and analytics all refer to one user.
            authenticationDatabaseRepository.saveUser(user)
            calnovoSdkInteractor.signIn(signUpResponse.user.id)
            userManagerRepository.setUserId(signUpResponse.user.id)
            userManagerRepository.setAuthState(AuthState.USER)
            calnovoAnalyticsRepository.setUserId(signUpResponse.user.id)
            analyticsTrackerManager.login(signUpResponse.user.id)
            // The sign-up type passed to the constructor is stored as the analytics sign-in type, which
            // the sign-up's tracking sends.
            userManagerRepository.setAnalyticsSignInType(analyticsSignUpType)
        }
    }

    override fun overrideTexts(): Map<AuthViewType, Int> {
        // An empty map means no auth view type gets replacement text.
        return emptyMap()
    }

    override fun overrideLegalText(): Int? {
        // Null means the legal text is not overridden.
        return null
    }

    override fun overrideOptInText(): Int? {
        // Null means the opt-in text is not overridden.
        return null
    }

    override fun passwordValidationRule(): Int {
        return R.string.password_rule
    }
}
