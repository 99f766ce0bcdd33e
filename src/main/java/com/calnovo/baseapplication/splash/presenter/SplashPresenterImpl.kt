/*
 * Drives the splash screen: it loads initial data in a background task, then picks the next screen
 * and closes the splash. On success, when hasBranchIo is true, navigation waits for the view's
 * pending deep link check to call back; otherwise it goes straight on. Onboarding is shown only
 * when cards exist and have not been seen, and every other path goes to home.
 */
package com.calnovo.baseapplication.splash.presenter

import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.onboardingflow.navigation.OnboardingNavigator
import com.calnovo.baseapplication.domain3.SplashInteractor
import com.calnovo.baseapplication.splash.presentation.activity.SplashView
import com.calnovo.core.domain.exception.CalnovoErrorType

/**
 * [SplashPresenter] implementation.
 */
class SplashPresenterImpl(
    private val view: SplashView,
    private val splashInteractor: SplashInteractor,
    private val appNav: AppNavigator,
    private val onboardingNavigator: OnboardingNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskManager(), SplashPresenter {

    override fun clickOnCancel() {
        appNav.closeScreen()
    }

    override fun getInitialData() {
        // A network error still lets the app move on to the next screen, an Android version error
        // shows the invalid version dialog, and any other error offers a retry.
        runTask(block = {
            splashInteractor.checkInitialData()
        }, onSuccess = {
            if (splashInteractor.hasBranchIo()) {
                view.checkPendingBranchIoDeepLinks {
                    continueWithCommonNavigation()
                }
            } else {
                continueWithCommonNavigation()
            }
        }, onError = {
            when (it) {
                is CalnovoErrorType.AndroidVersionException -> view.showInvalidVersionDialog()
                is CalnovoErrorType.NetworkError -> continueWithCommonNavigation()
                else -> showRetryDialog()
            }
        }, dispatchers = coroutineDispatchers)
    }

    override fun navigateToPlayStore() {
        appNav.navigateToPlayStore()
    }

    override fun openDeepLink(deepLinkUrl: String) {
        appNav.navigateToDeepLinkActivity(deepLinkUrl)
        appNav.closeScreen()
    }

    private fun continueWithCommonNavigation() {
        if (splashInteractor.hasOnboardingCards()) {
            if (splashInteractor.hasSeenOnboarding())
                navigateToHome()
            else
                navigateToOnboarding()
        } else {
            navigateToHome()
        }
    }

    private fun navigateToHome() {
        when {
            // Launches from a push notification open home on the library tab, and all others open
            // the default tab.
            view.isOpenedFromPushNotification() -> appNav.navigateToHomeAndSelectLibraryTab()
            else -> appNav.navigateToDefaultTab()
        }
        appNav.closeScreen()
    }

    private fun navigateToOnboarding() {
        onboardingNavigator.navigateToOnboardingActivity()
        // Leaving for onboarding finishes the activity through the view rather than through
        // appNav.closeScreen.
        view.finishActivity()
    }

    private fun showRetryDialog() {
        view.showRetryDialog()
    }
}
