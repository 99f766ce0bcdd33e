/*
 * Runs the splash-screen startup checks. checkInitialData first asks the version service for the
 * minimum core version and throws if the app's core version is older. It then resolves the
 * newsstand id, flushes analytics, starts the downloader and requests remote config, and finally
 * runs CheckInitialDataCoroutine inside a coroutineScope. The sync, guest merge, country match,
 * locale and remote id steps wrap their calls in try/catch and only log failures, so one failing
 * call does not stop the rest, while failures in verifyVersion and getNewsstandInfo reach the
 * caller. UserPreferences holds the shared state: login status, user id, remote identifier,
 * newsstand data and the remote id pairing flag.
 */
package com.calnovo.baseapplication.domain3

import android.util.Log
import app.analytics.Analytics
import app.network.api.AccountApi
import app.network.api.NewsstandApi
import app.network.api.VersionService
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import payments.interactors.PaymentProfileMatchCountryInteractor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.environment.EnvironmentProvider
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.device.info.SystemInfo
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.CalnovoPro
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

/**
 * Interactor to verify Splash related information.
 */
class SplashInteractorImpl @Inject constructor(
    private val newsstandsService: NewsstandApi,
    private val authenticationService: AccountApi,
    private val versionService: VersionService,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val calnovoSdkInteractor: IssueReader,
    private val userManagerRepository: UserPreferences,
    private val configurationRepository: ConfigurationRepository,
    private val calnovoAnalyticsRepository: EventTracker,
    private val projectConfigurationRepository: KeyValueStore,
    private val paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor,
    private val resourcesRepository: ResourceProvider,
    private val guestUserMigrationInteractor: GuestUserMigrationInteractor,
    private val remoteIdInteractor: RemoteIdFormatter,
    private val appInformationRepository: SystemInfo,
    private val projectId: Int,
    private val environmentRepository: EnvironmentProvider
) : SplashInteractor {

    private fun getRemoteConfigParameters() {

        // Remote config is only fetched when a remote config is present.
        if (configurationRepository.hasRemoteConfig()) {
            // A minimum fetch interval of 3600 seconds lets Firebase serve cached values for up to
            // an hour instead of fetching on every launch.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()

            FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(configSettings)

            // Neither this fetch nor the settings call above is awaited, so startup continues
            // before any new values are active.
            FirebaseRemoteConfig.getInstance()
                .fetchAndActivate()
        }
    }

    private fun initializeDownloaderEngine() {
        CalnovoPro.startDownloader()
    }

    /**
     * A true result lets startup continue. At the call site the first argument is the server's
     * minimum version and the second is the app's core version, so a larger part in the first
     * argument fails the check.
     */
    private fun isAllowedVersion(springActualVersion: String, androidMinVersion: String): Boolean {
        // Starts true, so identical strings, and strings with a different number of dot-separated
        // parts, pass without any part comparison.
        var isAPIVersionIncompatible = true

        if (springActualVersion != androidMinVersion) {

            val arrActualVersion = springActualVersion.split(".")
            val arrMinVersion = androidMinVersion.split(".")

            if (arrActualVersion.size == arrMinVersion.size) {
                // With equal part counts the result is false unless some part decides otherwise,
                // so "1.01" against "1.1" compares equal part by part and stays false.
                isAPIVersionIncompatible = false
                for ((index, it) in arrActualVersion.withIndex()) {
                    // Numeric parts are compared as numbers, anything else as text
                    val actualPart = it.toIntOrNull()
                    val minPart = arrMinVersion[index].toIntOrNull()
                    val comparison = if (actualPart != null && minPart != null) {
                        actualPart.compareTo(minPart)
                    } else {
                        // A mixed pair such as "10" and "9a" falls back to text order, where "10"
                        // sorts before "9a".
                        it.compareTo(arrMinVersion[index])
                    }

                    // Example: "2.3.0" against "2.4.1" gives 2 = 2, then 3 < 4, so a negative
                    // comparison yields true. "2.5.0" against "2.4.9" breaks at 5 > 4 with false,
                    // and verifyVersion throws.
                    if (comparison < 0) {
                        isAPIVersionIncompatible = true
                        break
                    } else if (comparison > 0) {
                        break
                    }
                }
            }
        }

        return isAPIVersionIncompatible
    }

    private fun isFHSignInAvailable(): Boolean {
        val enums: List<String> = configurationRepository.getAuthOptions()

        enums.forEach {
            // Exact, case-sensitive match against the configured auth options.
            if (it == "fh_signin") {
                return true
            }
        }
        return false
    }

    private fun setDefaultTrackProperties() {
        Analytics.flush()
    }

    internal suspend fun checkExternalSyncNeeded() {
        // A profile update is only sent when the "fh_signin" entry is configured and a remote
        // identifier exists.
        if (isFHSignInAvailable() && userManagerRepository.getRemoteIdentifier().isNotEmpty()) {
            try {
                // The remote identifier is read again for the request. Any failure in
                // updateProfile is logged and swallowed.
                authenticationService.updateProfile(
                    userManagerRepository.getRemoteIdentifier(),
                    userManagerRepository.getUserId().toString(),
                    userManagerRepository.getAppId(),
                    userManagerRepository.getExternalHandler()
                )
            } catch (exception: Exception) {
                Log.w("SplashInteractorImpl", "Error Calling Sync trigger", exception)
            }
        }
    }

    internal suspend fun checkGuestUserMergeNeeded() {
        try {
            // The formatted splash string is passed as the screen name. Any failure, including the
            // resource lookup, is only logged.
            val screenName = resourcesRepository.getFormattedString(R.string.an_screen_splash)
            guestUserMigrationInteractor.shouldMergeGuestUserEntitlements(screenName)
        } catch (exception: Exception) {
            Log.w("SplashInteractorImpl", "Error Merging Guest user", exception)
        }
    }

    override suspend fun checkInitialData(): Boolean {
        // Version verification here
        verifyVersion()
        // Runs only after the version check passes. An exception from this step or from
        // verifyVersion ends checkInitialData before the later steps.
        getNewsstandInfo()
        setDefaultTrackProperties()
        initializeDownloaderEngine()
        getRemoteConfigParameters()
        // coroutineScope suspends until every coroutine started inside the block finishes. True is
        // returned on every path that does not throw.
        coroutineScope(CheckInitialDataCoroutine(this))
        return true
    }

    internal suspend fun checkMatchedCountry() {
        try {
            val countryCode = userManagerRepository.getPaymentProfileCountryCode()
            val stateCode = userManagerRepository.getPaymentProfileStateCode()
            // Both codes come from stored payment profile preferences. Errors are logged and
            // startup continues.
            paymentProfileMatchCountryInteractor.savePaymentProfileMatchedCountry(countryCode, stateCode)
        } catch (exception: Exception) {
            Log.w("SplashInteractorImpl", "Error checking Matched Country", exception)
        }
    }

    internal suspend fun getNewsstandInfo() {
        // A stored newsstand is reused and only its id is handed to analytics and the SDK.
        // Otherwise the cached newsstand for the device country is fetched and written to
        // preferences, analytics, the SDK and the store.
        if (newsstandsDatabaseRepository.hasCurrentNewsstand()) {
            val currentNewsstand = newsstandsDatabaseRepository.getCurrentNewsstand()
            calnovoAnalyticsRepository.setNewsstandId(currentNewsstand.id)
            calnovoSdkInteractor.setNewsstandId(currentNewsstand.id)
        } else {
            // For a default locale of en_US this gives "US".
            val countryCode = Locale.getDefault().country
            val newsstandInfoDdo = newsstandsService.getCachedNewsstandInfo(countryCode)
            userManagerRepository.setNewsstandId(newsstandInfoDdo.id)
            // A missing locale code is stored as an empty string.
            userManagerRepository.setNewsstandLocaleCode(newsstandInfoDdo.localeCode.orEmpty())
            calnovoAnalyticsRepository.setNewsstandId(newsstandInfoDdo.id)
            calnovoSdkInteractor.setNewsstandId(newsstandInfoDdo.id)
            newsstandsDatabaseRepository.saveNewsstandInfo(newsstandInfoDdo)
        }
    }

    internal suspend fun getProjectConfiguration() {
    }

    override fun hasBranchIo(): Boolean = configurationRepository.hasBranchIo()

    /**
     * Onboarding counts as present only for a positive card count.
     */
    override fun hasOnboardingCards(): Boolean = configurationRepository.getOnboardingCardsCount() > 0

    override fun hasSeenOnboarding(): Boolean = userManagerRepository.hasSeenOnboarding()

    internal suspend fun sendUserLocale() {
        if (userManagerRepository.isUserLogged()) {
            try {
                // Sends the project id, the user id and the default locale's string form, such as
                // "en_US", only for a logged-in user. Failures are logged and ignored.
                authenticationService.deleteDevice(
                    projectId,
                    userManagerRepository.getUserId(),
                    Locale.getDefault().toString()
                )
            } catch (exception: Exception) {
                Log.w("SplashInteractorImpl", "Error sending User locale", exception)
            }
        }
    }

    internal suspend fun updateRemoteIdIfNeeded() {
        try {
            // Skipped once the remote id is paired. The remote id is only saved and tagged when the
            // server returns one, but the pairing is marked either way.
            if (userManagerRepository.isUserLogged() && !userManagerRepository.isRemoteIdPairedDpg()) {
                val user = authenticationService.userInfo(userManagerRepository.getUserId())

                user.remoteIdentifier?.let { remoteId ->
                    val formattedRemoteId = remoteIdInteractor.format(remoteId)
                    userManagerRepository.saveRemoteIdentifier(formattedRemoteId)
                    calnovoAnalyticsRepository.setTag(formattedRemoteId)
                }
                // Reached only when userInfo, and any formatting, succeeds. If either throws, the
                // pairing stays unmarked and the next launch tries again.
                userManagerRepository.markRemoteIdPairedDpg()
            }
        } catch (exception: Exception) {
            Log.w("SplashInteractorImpl", "Error trying to update the remote id: ${exception.localizedMessage}", exception)
        }
    }

    internal suspend fun verifyVersion() {
        val minCoreAndroidVersion = versionService.getMinCoreVersion(
            environmentRepository.getLocalEnvironmentShortName(),
            projectId
        )

        // The thrown AndroidVersionException leaves checkInitialData, so the caller decides how to
        // handle an app that is too old.
        if (isAllowedVersion(minCoreAndroidVersion.minVersion.orEmpty(), appInformationRepository.coreVersion).not()) {
            throw CalnovoErrorType.AndroidVersionException()
        }
    }
}
