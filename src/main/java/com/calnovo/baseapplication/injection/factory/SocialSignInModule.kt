/*
 * Assembles the social sign-in chain for one FacebookAuthView. Requests flow up through the
 * bindings: the presenter needs a LoginInteractor, built from the account API, a
 * FacebookSessionManager, a CommonSignInInteractor, user preferences and a named sign-in type
 * string. The CommonSignInInteractor in turn combines the user and library stores, issue reader
 * and two analytics trackers. Every binding here is unscoped, so each request creates new
 * instances of the objects built in this module.
 */
package com.calnovo.baseapplication.injection.factory

import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.auth0.FacebookSessionManager
import com.calnovo.baseapplication.signin.CommonSignInInteractorImpl
import com.calnovo.baseapplication.signin.LoginInteractor
import com.calnovo.baseapplication.signin.LoginSession
import com.calnovo.baseapplication.signin.SocialLoginInteractorImpl
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor
import com.calnovo.baseapplication.user.presentation.presenter.signin.FacebookAuthPresenter as FacebookAuthPresenterImpl
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.analytics.Tracker
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthPresenter
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthView
import app.coroutine.CoroutineDispatchers
import app.paywall.config.user.UserPreferences
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import app.network.api.AccountApi
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The view passed in is captured once and handed to the presenter this module creates.
 */
@Module
class SocialSignInModule(private val view: FacebookAuthView) {

    /**
     * FacebookAuthPresenterImpl is an import alias for the concrete class that shares its simple
     * name with the returned interface.
     */
    @Provides
    internal fun provideFacebookAuthButtonPresenter(
        userManagerRepository: UserPreferences,
        socialLoginInteractor: LoginInteractor,
        calnovoAnalyticsRepository: EventTracker,
        coroutineDispatchers: CoroutineDispatchers
    ): FacebookAuthPresenter =
        FacebookAuthPresenterImpl(
            userManagerRepository,
            socialLoginInteractor,
            view,
            calnovoAnalyticsRepository,
            coroutineDispatchers
        )

    /**
     * A new FacebookSessionManager is returned on every request for LoginSession.
     */
    @Provides
    internal fun provideSocialFacebookRepository(): LoginSession = FacebookSessionManager()

    @Provides
    @Named("signInTypeSocial")
    internal fun provideSignInTypeSocial(app: ComponentApplication): String =
        app.getString(R.string.an_value_sign_in_type_social)

    @Provides
    internal fun provideSocialLoginInteractor(
        authenticationService: AccountApi,
        socialFacebookRepository: LoginSession,
        commonSignInInteractor: CommonSignInInteractor,
        @Named("signInTypeSocial") signInType: String,
        userManagerRepository: UserPreferences
    ): LoginInteractor =
        SocialLoginInteractorImpl(
            userManagerRepository,
            authenticationService,
            socialFacebookRepository,
            commonSignInInteractor,
            signInType)

    /**
     * The result feeds provideSocialLoginInteractor above.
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
}
