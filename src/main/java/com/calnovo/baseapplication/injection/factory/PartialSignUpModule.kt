/*
 * Builds the partial sign-up flow for one screen. The view and directory id are fixed when the
 * module is constructed. The two network APIs are combined into a UserVerifier, and that verifier
 * feeds the PartialSignUpPresenter exposed as AuthPresenter. The view is also bound on its own so
 * other objects in the same component receive that same instance.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.signin.AuthConfiguration
import com.calnovo.baseapplication.authentication.gigya.UserVerifier
import com.calnovo.baseapplication.authentication.gigya.UserVerifierImpl
import com.calnovo.baseapplication.user.presentation.presenter.signup.PartialSignUpPresenter
import com.calnovo.baseapplication.authentication.forgotpassword.AuthOptionsView
import com.calnovo.baseapplication.authentication.forgotpassword.AuthPresenter
import app.coroutine.CoroutineDispatchers
import app.paywall.config.user.UserPreferences
import app.network.api.AccountApi
import app.network.api.NewsstandApi
import dagger.Module
import dagger.Provides

/**
 * Both constructor values are captured once per module instance. Every presenter this module
 * provides therefore shares the same view and directoryId.
 */
@Module
class PartialSignUpModule(
    private val view: AuthOptionsView,
    private val directoryId: Int
) {

    @Provides
    fun providePartialSignUpInteractor(
        newsstandsService: NewsstandApi,
        authenticationService: AccountApi
    ): UserVerifier =
        UserVerifierImpl(newsstandsService, authenticationService)

    /**
     * The UserVerifier parameter is satisfied by providePartialSignUpInteractor in this module.
     */
    @Provides
    fun providePartialSignUpPresenter(
        partialSignUpInteractor: UserVerifier,
        userManagerRepository: UserPreferences,
        calnovoAnalyticsRepository: EventTracker,
        authenticationConfigurationInteractor: AuthConfiguration,
        coroutineDispatchers: CoroutineDispatchers
    ): AuthPresenter =
        PartialSignUpPresenter(
            view,
            partialSignUpInteractor,
            userManagerRepository,
            directoryId,
            calnovoAnalyticsRepository,
            authenticationConfigurationInteractor,
            coroutineDispatchers
        )

    @Provides
    fun provideView() = view
}
