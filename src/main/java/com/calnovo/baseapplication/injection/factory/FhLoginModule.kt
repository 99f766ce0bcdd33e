/*
 * Dagger module for the Fh login screen: the presenter gets the view held by the module, an
 * FhSignInInteractor and a console-response mapper. That interactor in turn wraps a
 * CommonSignInInteractor, the identity remote-id formatter and a sign-in type string. The sign-in
 * type comes from an application string resource bound under the "signInType" name, and the
 * interactor provider asks for it with the same qualifier. None of the bindings are scoped, so
 * each injection builds new instances.
 */
package com.calnovo.baseapplication.injection.factory

import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker
import com.calnovo.baseapplication.signin.CommonSignInInteractorImpl
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor
import com.calnovo.baseapplication.user.domain.signin.FhSignInInteractor
import com.calnovo.baseapplication.user.domain.signin.FHSignInInteractorImpl
import com.calnovo.baseapplication.common.mapping.ConsoleMessageParser
import com.calnovo.baseapplication.common.mapping.ExternalAuthMapper
import com.calnovo.baseapplication.user.presentation.presenter.signin.FhLoginPresenterImpl
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.analytics.Tracker
import com.calnovo.baseapplication.remoteid.format.IdentityRemoteIdFormatter
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginPresenter
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginView
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import app.network.api.AccountApi
import app.coroutine.CoroutineDispatchers
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Holds the FhLoginView that provideFhLoginPresenter passes into every presenter it creates.
 */
@Module
internal class FhLoginModule(val view: FhLoginView) {
    /**
     * The common sign-in interactor combines user and library stores, user preferences, the
     * IssueReader and two analytics sinks (EventTracker and Tracker). The arguments are passed in
     * parameter order.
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
            analyticsTrackerManager
        )
    }

    @Provides
    fun provideFHSignInInteractor(
        authenticationRepository: AccountApi,
        userManagerRepository: UserPreferences,
        commonSignInInteractor: CommonSignInInteractor,
        resourcesRepository: ResourceProvider,
        fhRemoteIdFormatter: IdentityRemoteIdFormatter,
        @Named("signInType") signInType: String
    ): FhSignInInteractor {
        return FHSignInInteractorImpl(
            authenticationRepository,
            userManagerRepository,
            commonSignInInteractor,
            resourcesRepository,
            fhRemoteIdFormatter,
            signInType
        )
    }

    /**
     * The constructor takes the view first and the resources before the sign-in interactor, which
     * differs from this parameter list.
     */
    @Provides
    fun provideFhLoginPresenter(
        fHSignInInteractor: FhSignInInteractor,
        resourcesRepository: ResourceProvider,
        authenticationTrackerInteractor: AuthAnalyticsTracker,
        fhLoginConsoleResponseMapper: ExternalAuthMapper,
        readerCoroutineDispatchers: CoroutineDispatchers
    ): FhLoginPresenter {
        return FhLoginPresenterImpl(
            view,
            resourcesRepository,
            fHSignInInteractor,
            authenticationTrackerInteractor,
            fhLoginConsoleResponseMapper,
            readerCoroutineDispatchers
        )
    }

    /**
     * The value is read from the application's resources each time it is requested.
     */
    @Provides
    @Named("signInType")
    internal fun provideSignInType(app: ComponentApplication): String {
        return app.getString(R.string.an_value_sign_in_type_fh)
    }

    /**
     * Binds ExternalAuthMapper to ConsoleMessageParser, which needs no dependencies.
     */
    @Provides
    fun providesFhLoginConsoleResponseMapper(): ExternalAuthMapper {
        return ConsoleMessageParser()
    }
}
