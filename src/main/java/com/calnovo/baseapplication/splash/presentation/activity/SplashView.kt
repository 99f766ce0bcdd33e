/*
 * Calls the splash presenter makes on its screen: dialogs, finishing, a push-launch check and a
 * deep-link lookup with a fallback.
 */
package com.calnovo.baseapplication.splash.presentation.activity

interface SplashView {
    fun showInvalidVersionDialog()
    fun showRetryDialog()
    fun finishActivity()
    fun isOpenedFromPushNotification(): Boolean
    fun checkPendingBranchIoDeepLinks(runIfNoDeepLink: () -> Unit)
}
