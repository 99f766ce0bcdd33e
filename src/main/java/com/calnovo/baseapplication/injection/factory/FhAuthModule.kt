/*
 * Binds the two presenter interfaces for the Fh sign-in and partial sign-in flows to concrete
 * classes, so Dagger can inject them wherever those interfaces are requested. The module holds no
 * state and takes no constructor arguments. Neither binding is scoped, so each injection point
 * gets a new presenter.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.user.presentation.presenter.signin.FhSignInLauncher
import com.calnovo.baseapplication.user.presentation.presenter.signup.PartialSignInPresenter
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookPartialSignInPresenter
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookSignInPresenter
import app.paywall.config.ConfigurationRepository
import dagger.Module
import dagger.Provides

@Module
class FhAuthModule {

    /**
     * The navigator, configuration repository and event tracker come from other bindings in the
     * component, and callers see only the FacebookSignInPresenter type.
     */
    @Provides
    internal fun provideFHAuthSignInPresenter(
        navigator: AppNavigator,
        configurationRepository: ConfigurationRepository,
        calnovoAnalyticsRepository: EventTracker
    ): FacebookSignInPresenter =
        FhSignInLauncher(
            navigator,
            configurationRepository,
            calnovoAnalyticsRepository
        )

    /**
     * Unlike the sign-in binding, this presenter is built without the configuration repository.
     */
    @Provides
    internal fun provideFHAuthSignUpPresenter(
        navigator: AppNavigator,
        calnovoAnalyticsRepository: EventTracker
    ): FacebookPartialSignInPresenter =
        PartialSignInPresenter(navigator, calnovoAnalyticsRepository)
}
