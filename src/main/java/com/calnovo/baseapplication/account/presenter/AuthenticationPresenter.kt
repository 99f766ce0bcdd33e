/*
 * Decides where the guest-user screen goes next, and starts a guest-user merge. Every branch of
 * goToFhLoginActivity closes the current screen before navigating. A logged-in user goes home with
 * the library tab selected. Otherwise the FH authentication screen opens when a login URL is
 * configured, and plain home opens with an error log when it is not. mergeGuestUser passes the
 * source screen to the migration interactor inside runTask, with no success or error callbacks.
 */
package com.calnovo.baseapplication.account.presenter

import android.util.Log
import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.UserPreferences
import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager
import com.sew.news.R
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor
import com.calnovo.baseapplication.user.presentation.view.activity.GuestUserView

class AuthenticationPresenter(
    private val configurationRepository: ConfigurationRepository,
    private val navigator: AppNavigator,
    private val guestUserMigrationInteractor: GuestUserMigrationInteractor,
    private val userManagerRepository: UserPreferences,
    private val coroutineDispatchers: CoroutineDispatchers,
) : TaskManager(), GuestUserView {

    override fun goToFhLoginActivity(sourceScreen: String) {
        val isUserLogged = userManagerRepository.isUserLogged()

        if (isUserLogged) {
            navigator.closeScreen()
            navigator.navigateToHomeAndSelectLibraryTab()
        } else {
            // An empty URL counts as not configured, so the flow goes home and logs an error
            // instead of opening authentication with nothing to load.
            if (configurationRepository.getFhLoginUrl().isNotEmpty()) {
                val fhLoginUrl = configurationRepository.getFhLoginUrl()
                navigator.closeScreen()
                navigator.navigateToFhAuthentication(
                    R.string.authentication_sign_in_tab,
                    fhLoginUrl,
                    sourceScreen
                )
            } else {
                navigator.closeScreen()
                navigator.navigateToHome()
                Log.e(AuthenticationLog.TAG, "fhLoginUrl not found")
            }
        }
    }

    override fun mergeGuestUser(sourceScreen: String) {
        runTask(
            block = {
                guestUserMigrationInteractor.shouldMergeGuestUserEntitlements(sourceScreen)
            },
            dispatchers = coroutineDispatchers,
        )
    }
}
