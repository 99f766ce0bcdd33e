package com.calnovo.baseapplication.splash.presenter

import f.k.d.c.tasks.Destroyable

/**
 * Defines the contract to be followed by SplashPresenter.
 */
interface SplashPresenter : Destroyable {
    /**
     * Loads the startup data and then routes to home, onboarding or an error dialog.
     */
    fun getInitialData()
    fun navigateToPlayStore()
    fun openDeepLink(deepLinkUrl: String)
    fun clickOnCancel()
}
