package com.calnovo.baseapplication.signin

import android.util.SparseArray
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.AuthState
import app.paywall.config.user.UserPreferences
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.analytics.Tracker
import com.calnovo.baseapplication.settings.ReaderSettings
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository
import com.calnovo.baseapplication.search.domain.SearchHistory
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.sdk.domain.model.external.IssueInformation

class UserProfileInteractorImpl(
    private val authenticationDatabaseRepository: UserStore,
    private val userManagerRepository: UserPreferences,
    private val calnovoAnalyticsRepository: EventTracker,
    private val analyticsTrackerManager: Tracker,
    private val recentSearchRepository: SearchHistory,
    private val socialLoginInteractor: LoginInteractor,
    private val configurationRepository: ConfigurationRepository,
    private val calnovoSdkInteractor: IssueReader,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val launcherShortcutsInteractor: ShortcutsManager,
    private val libraryConfigurationRepository: LibraryConfigurationRepository,
    private val readerConfigurationRepository: ReaderSettings
) : GigyaSession {

    /**
     * Order matters: the user-type checks read auth state and sync time, so they run before the
     * user row is cleared and before common data wipes preferences.
     */
    override suspend fun logoutUser() {
        clearUserTypeSpecificData()
        authenticationDatabaseRepository.clearUser()
        clearCommonData()
    }

    suspend fun getUserInformation(): UserTable? = authenticationDatabaseRepository.getUser()

    private fun clearCommonData() {

        // Clearing the payment profile country and state
        userManagerRepository.clearPaymentProfileCountryAndState()

        // Flushing analytics data
        calnovoAnalyticsRepository.flush()

        // Setting tag (used by analytics) as empty string
        calnovoAnalyticsRepository.setTag("")
        analyticsTrackerManager.logout()

        calnovoSdkInteractor.signOut()

        launcherShortcutsInteractor.clearAllShortcuts()

        // Tracking action logout
        trackActionLogout()

        // Social logout
        socialLogout()

        // Clearing recent searches
        recentClear()

        userManagerRepository.clearAnalyticsSignInType()
        libraryConfigurationRepository.cleanUpPreferences()
        readerConfigurationRepository.cleanUpPreferences()
    }

    /**
     * Branch order counts: a positive zenith device id marks a guest even when isUserLogged() would
     * also be true, so the guest branch wins.
     */
    private suspend fun clearUserTypeSpecificData() {
        when {
            isGuestUser() -> {
                // For a guest, issues with owner type 0 are removed both from the local store and
                // through the reader, and the auth state stays GUEST rather than NONE.
                val issuesInformation = calnovoSdkInteractor.getIssuesInformation()
                filterUserIssuesAndDelete(issuesInformation.orEmpty())
                userManagerRepository.setAuthState(AuthState.GUEST)
            }
            !isUserLogged() -> {
                userManagerRepository.setAuthState(AuthState.NONE)
            }
            else -> {
                newsstandsDatabaseRepository.hasIssues()
                userManagerRepository.isSyncPending()
                calnovoSdkInteractor.reset()
                userManagerRepository.setSocialUser(false)
                userManagerRepository.setAuthState(AuthState.NONE)
            }
        }
    }

    /**
     * A zenith device id of zero or less means none is stored, so the user is not treated as a guest.
     */
    private fun isGuestUser(): Boolean {
        return userManagerRepository.getZenithDeviceId() > 0
    }

    private fun trackActionLogout() {
        with(userManagerRepository.getAnalyticsSignInType()) {
            // An empty sign-in type skips the sign-out event; otherwise it is sent as the sign-in
            // type parameter.
            if (isNotEmpty()) {
                // The capacity of 1 fits the single parameter put below.
                SparseArray<String>(1).apply {
                    put(R.string.an_param_sign_in_type, this@with)
                    calnovoAnalyticsRepository.trackAction(R.string.an_action_sign_out, this)
                }
            }
        }
    }

    private fun socialLogout() {
        // The social-user flag is reset only when a social session was active.
        if (socialLoginInteractor.isUserLogged()) {
            socialLoginInteractor.logoutUser()
            userManagerRepository.setSocialUser(false)
        }
    }

    private fun recentClear() {
        recentSearchRepository.clearRecentSearchHistory()
    }

    override fun hasGigya() = configurationRepository.hasGigya()

    fun isSocialUser() = userManagerRepository.isSocialUser()

    fun hasAuth0() = configurationRepository.hasAuth0()

    fun isUserLogged() = userManagerRepository.isUserLogged()

    // Only issues with owner type 0 are deleted
    private suspend fun filterUserIssuesAndDelete(issueList: List<IssueInformation>): Boolean {
        val userIssues = issueList.filter { it.userOwnPublication == 0 }

        // An empty filtered list counts as success, so the reader is not called with no IDs.
        return if (userIssues.isEmpty()) true else deleteUserIssues(userIssues)
    }

    private suspend fun deleteUserIssues(issuesList: List<IssueInformation>): Boolean {
        // This repeats the owner type 0 filter, so the method deletes only those issues even when
        // called with a wider list.
        val issuesIds = issuesList.filter { it.userOwnPublication == 0 }
            .map { it.issueId }
        newsstandsDatabaseRepository.removeIssues(issuesIds)
        // The result comes only from the reader deletion; the return value of the local store
        // removal is not checked.
        return calnovoSdkInteractor.deleteIssues(issuesIds, true)
    }
}
