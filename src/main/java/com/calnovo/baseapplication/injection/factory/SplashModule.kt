/*
 * Provides the splash presenter and the large interactor behind it. The presenter receives the
 * SplashView bound by provideView, the SplashInteractor built here, and two navigators. The
 * interactor gathers network services, local stores, configuration, analytics, payment and
 * guest-migration helpers, a project id and a RemoteIdFormatter. That formatter is chosen from
 * configuration flags each time it is requested, so its format follows the configuration at the
 * moment the interactor is built.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor
import com.calnovo.baseapplication.device.info.SystemInfo
import com.calnovo.baseapplication.environment.EnvironmentProvider
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.onboardingflow.navigation.OnboardingNavigator
import com.calnovo.baseapplication.splash.presentation.activity.SplashView
import com.calnovo.baseapplication.remoteid.format.Auth0RemoteIdFormatter
import com.calnovo.baseapplication.remoteid.format.DefaultRemoteIdFormatter
import com.calnovo.baseapplication.remoteid.format.IdentityRemoteIdFormatter
import com.calnovo.baseapplication.remoteid.format.PassthroughRemoteIdFormatter
import com.calnovo.baseapplication.domain3.RemoteIdFormatter
import com.calnovo.baseapplication.domain3.RemoteIdFormatterImpl
import com.calnovo.baseapplication.domain3.SplashInteractor
import com.calnovo.baseapplication.domain3.SplashInteractorImpl
import com.calnovo.baseapplication.splash.presenter.SplashPresenter
import com.calnovo.baseapplication.splash.presenter.SplashPresenterImpl
import app.coroutine.CoroutineDispatchers
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.network.api.AccountApi
import app.network.api.NewsstandApi
import app.network.api.VersionService
import payments.interactors.PaymentProfileMatchCountryInteractor
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * view is a var, so provideView returns whatever view the field holds when Dagger calls it, not
 * necessarily the one passed to the constructor.
 */
@Module
class SplashModule(internal var view: SplashView) {

    /**
     * The SplashView parameter is resolved through provideView below rather than read from the
     * field directly.
     */
    @Provides
    internal fun provideSplashPresenter(
        view: SplashView,
        splashInteractor: SplashInteractor,
        appNav: AppNavigator,
        onboardingNavigator: OnboardingNavigator,
        coroutineDispatchers: CoroutineDispatchers
    ): SplashPresenter =
        SplashPresenterImpl(view, splashInteractor, appNav, onboardingNavigator, coroutineDispatchers)

    @Provides
    internal fun provideSplashInteractor(
        newsstandsService: NewsstandApi,
        authenticationService: AccountApi,
        versionService: VersionService,
        newsstandsDatabaseRepository: LibraryIssueStore,
        calnovoSdkInteractor: IssueReader,
        userManagerRepository: UserPreferences,
        configurationRepository: ConfigurationRepository,
        calnovoAnalyticsRepository: EventTracker,
        projectConfigurationRepository: KeyValueStore,
        paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor,
        resourcesRepository: ResourceProvider,
        guestUserMigrationInteractor: GuestUserMigrationInteractor,
        remoteIdInteractor: RemoteIdFormatter,
        appInformationRepository: SystemInfo,
        @Named("projectId") projectId: Int,
        environmentRepository: EnvironmentProvider
    ): SplashInteractor =
        SplashInteractorImpl(
            newsstandsService,
            authenticationService,
            versionService,
            newsstandsDatabaseRepository,
            calnovoSdkInteractor,
            userManagerRepository,
            configurationRepository,
            calnovoAnalyticsRepository,
            projectConfigurationRepository,
            paymentProfileMatchCountryInteractor,
            resourcesRepository,
            guestUserMigrationInteractor,
            remoteIdInteractor,
            appInformationRepository,
            projectId,
            environmentRepository
        )

    /**
     * Picks one formatter by configuration, checked in fixed priority order: auth0 flag, then
     * fhLoginUrl, then hasGigya, then the default.
     */
    @Provides
    internal fun provideRemoteIdInteractor(
        configurationRepository: ConfigurationRepository,
        auth0RemoteIdFormatter: Auth0RemoteIdFormatter,
        fhRemoteIdFormatter: IdentityRemoteIdFormatter,
        gigyaRemoteIdFormatter: PassthroughRemoteIdFormatter,
        unknownRemoteIdFormatter: DefaultRemoteIdFormatter
    ): RemoteIdFormatter {
        // hasAuth0 wins over every other setting; when true, fhLoginUrl and hasGigya are
        // never checked.
        val remoteIdFormatter = if (configurationRepository.hasAuth0()) {
            // Example: hasAuth0 true with a non-empty fhLoginUrl still returns the Auth0 formatter
            // from this branch.
            auth0RemoteIdFormatter
        } else {
            // Any non-empty fhLoginUrl selects the identity formatter even if hasGigya is also
            // true.
            if (configurationRepository.getFhLoginUrl().isNotEmpty()) {
                // Example: hasAuth0 false with fhLoginUrl non-empty returns this formatter
                // whatever hasGigya reports.
                fhRemoteIdFormatter
            } else if (configurationRepository.hasGigya()) {
                // Example: hasAuth0 false, fhLoginUrl empty and hasGigya true select the
                // passthrough formatter here.
                gigyaRemoteIdFormatter
            } else {
                // Reached only when hasAuth0 is false, fhLoginUrl is empty and hasGigya is false.
                unknownRemoteIdFormatter
            }
        }

        // Dagger creates all four formatter arguments before this body runs, so each needs a
        // binding even when it is not chosen. The chosen one is wrapped in RemoteIdFormatterImpl,
        // and that wrapper is what the interactor receives.
        return RemoteIdFormatterImpl(remoteIdFormatter)
    }

    /**
     * Unscoped, so each request reads the current value of the view field.
     */
    @Provides
    internal fun provideView() = view
}
