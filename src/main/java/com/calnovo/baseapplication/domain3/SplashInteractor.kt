/*
 * Splash-screen queries: onboarding and Branch flags, plus a suspending initial-data check.
 */
package com.calnovo.baseapplication.domain3

interface SplashInteractor {

    fun hasOnboardingCards(): Boolean

    fun hasSeenOnboarding(): Boolean

    fun hasBranchIo(): Boolean

    suspend fun checkInitialData(): Boolean
}
