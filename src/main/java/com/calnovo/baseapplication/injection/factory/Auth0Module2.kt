/*
 * Wires the Auth0 sign-in screen for Dagger, holding the AuthenticationView passed at construction
 * for the presenter. The bindings feed one another: the sign-in type from resources and the
 * Auth0Authenticator built over the navigator join CommonSignInInteractorImpl in the
 * SignInCoordinator, which then goes into the Auth0AuthenticationPresenter exposed as SignInView.
 * Activity, UserApi, stores, preferences, trackers and dispatchers are not provided here, so the
 * enclosing component must supply them. No provider is scoped, so every injection builds new
 * objects around the one view.
 */
package com.calnovo.baseapplication.injection.factory

import android.app.Activity
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker
import com.calnovo.baseapplication.auth0.Auth0AuthenticatorImpl
import com.calnovo.baseapplication.signin.Auth0Authenticator
import com.calnovo.baseapplication.signin.CommonSignInInteractorImpl
import com.calnovo.baseapplication.signin.SignInCoordinator
import com.calnovo.baseapplication.signin.Auth0AuthenticationInteractorImpl
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor
import com.calnovo.baseapplication.account.presenter.Auth0AuthenticationPresenter
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.analytics.Tracker
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationView
import com.calnovo.baseapplication.user.presentation.view.activity.SignInView
import dagger.Module
import dagger.Provides
import javax.inject.Named
import app.paywall.config.user.UserPreferences
import app.coroutine.CoroutineDispatchers
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import app.network.api.UserApi

/**
 * Constructs Auth0 Elements.
 */
@Module
class Auth0Module2(private val auth0AuthenticationContract: AuthenticationView) {

  /**
   * Binds the coordinator interface to Auth0AuthenticationInteractorImpl; a new instance is built on every
   * injection because the method carries no scope annotation.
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
    // Arguments are positional, so their order must match the Auth0AuthenticationInteractorImpl constructor;
    // swapping two parameters of the same type would still compile.
    return Auth0AuthenticationInteractorImpl(activity,
        auth0AuthenticationRepository,
        auth0AuthenticationService,
        commonSignInInteractor,
        userManagerRepository,
        calnovoAnalyticsRepository,
        signInType
    )
  }

  /**
   * Wraps the navigator in Auth0AuthenticatorImpl. The result is the Auth0Authenticator that
   * provideAuth0AuthenticationInteractor receives, and it is built anew for each coordinator
   * because no scope is set.
   */
  @Provides
  internal fun provideAuth0AuthenticationProvider(navigator: AppNavigator): Auth0Authenticator {
    return Auth0AuthenticatorImpl(navigator)
  }

  @Provides
  internal fun provideAuthenticationPresenter(
      auth0AuthenticationInteractor: SignInCoordinator,
      authenticationTrackerInteractor: AuthAnalyticsTracker,
      coroutineDispatchers: CoroutineDispatchers
  ): SignInView {
    // Only this provider uses the view held by the module. Every presenter built from one module
    // instance therefore talks to the same AuthenticationView, even though the presenter itself is
    // new on each injection.
    return Auth0AuthenticationPresenter(
        auth0AuthenticationContract,
        auth0AuthenticationInteractor,
        authenticationTrackerInteractor,
        coroutineDispatchers
    )
  }

  /**
   * Assembles the shared sign-in logic from the user and issue stores, the preferences,
   * IssueReader and two distinct analytics types, EventTracker and Tracker. Its output is the
   * CommonSignInInteractor argument of the coordinator provider.
   */
  @Provides
  internal fun provideCommonSignInInteractor(
      authenticationDatabaseRepository: UserStore,
      userManagerRepository: UserPreferences,
      newsstandsDatabaseRepository: LibraryIssueStore,
      calnovoSdkInteractor: IssueReader,
      calnovoAnalyticsRepository: EventTracker,
      analyticsTrackerManager: Tracker
  ): CommonSignInInteractor {
    return CommonSignInInteractorImpl(
        authenticationDatabaseRepository,
        userManagerRepository,
        newsstandsDatabaseRepository,
        calnovoSdkInteractor,
        calnovoAnalyticsRepository,
        analyticsTrackerManager)
  }

  @Provides
  @Named("signInType")
  internal fun provideSignInType(app: ComponentApplication): String {
    // Read from resources on each request; the module keeps no copy of the value.
    return app.getString(R.string.an_value_sign_in_type_auth0)
  }
}
