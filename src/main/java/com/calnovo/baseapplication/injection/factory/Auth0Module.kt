/*
 * Wires the Auth0 sign-in screen. A presenter is built over a sign-in coordinator, and that
 * coordinator is built from an authenticator, a shared sign-in interactor and a sign-in type
 * string read from resources. No provider here carries a scope annotation, so Dagger runs each one
 * again on every request and callers get new instances. The Activity, user API, stores and
 * trackers come from the rest of the graph.
 */
package com.calnovo.baseapplication.injection.factory

import android.app.Activity
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.account.presenter.Auth0ActionHandler
import com.calnovo.baseapplication.analytics.Tracker
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.auth0.Auth0AuthenticatorImpl
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.signin.Auth0Authenticator
import com.calnovo.baseapplication.signin.CommonSignInInteractorImpl
import com.calnovo.baseapplication.signin.SignInCoordinator
import com.calnovo.baseapplication.signin.Auth0AuthenticationInteractorImpl
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInPresenter
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import app.network.api.UserApi
import app.paywall.config.user.UserPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Dagger iocModule with custom [Auth0SignInPresenter].
 */
@Module
class Auth0Module {

    /**
     * Builds the coordinator that provideAuth0AuthButtonPresenter consumes. Arguments go in the
     * constructor's positional order. signInType is the qualified String that provideSignInType
     * supplies.
     */
    @Provides
    internal fun provideAuth0AuthenticationInteractor(
        activity: Activity,
        auth0AuthenticationRepository: Auth0Authenticator,
        auth0AuthenticationService: UserApi,
        commonSignInInteractor: CommonSignInInteractor,
        userManagerRepository: UserPreferences,
        calnovoAnalyticsRepository: EventTracker,
        @Named("signInType") signInType: String
    ): SignInCoordinator {
        return Auth0AuthenticationInteractorImpl(
            activity,
            auth0AuthenticationRepository,
            auth0AuthenticationService,
            commonSignInInteractor,
            userManagerRepository,
            calnovoAnalyticsRepository,
            signInType
        )
    }

    /**
     * Binds the authenticator interface to its implementation, which needs only the navigator.
     */
    @Provides
    internal fun provideAuth0AuthenticationRepository(navigator: AppNavigator): Auth0Authenticator =
        Auth0AuthenticatorImpl(navigator)

    /**
     * Bundles the shared sign-in steps from the user store, preferences, issue store, IssueReader
     * and both analytics sinks. The coordinator above receives it as its fourth argument.
     */
    @Provides
    internal fun provideCommonSignInInteractor(
        authenticationDatabaseRepository: UserStore,
        userManagerRepository: UserPreferences,
        newsstandsDatabaseRepository: LibraryIssueStore,
        calnovoSdkInteractor: IssueReader,
        calnovoAnalyticsRepository: EventTracker,
        analyticsTrackerManager: Tracker
    ): CommonSignInInteractor =
        CommonSignInInteractorImpl(
            authenticationDatabaseRepository,
            userManagerRepository,
            newsstandsDatabaseRepository,
            calnovoSdkInteractor,
            calnovoAnalyticsRepository,
            analyticsTrackerManager
        )

    @Provides
    @Named("signInType")
    internal fun provideSignInType(app: ComponentApplication): String = app.getString(R.string.an_value_sign_in_type_auth0)

    /**
     * Top of the chain: requesting Auth0SignInPresenter runs the coordinator, authenticator and
     * interactor providers above it.
     */
    @Provides
    internal fun provideAuth0AuthButtonPresenter(
        auth0AuthenticationInteractor: SignInCoordinator,
        calnovoAnalyticsRepository: EventTracker
    ): Auth0SignInPresenter = Auth0ActionHandler(auth0AuthenticationInteractor, calnovoAnalyticsRepository)
}
