/*
 * Builds the objects the home screen needs: a session tracker, search history, price and
 * subscription mappers, an entitlement mapper, the home presenter, library sync and loader
 * interactors, a country currency lookup and a validation interactor assembled from six
 * specialised validators. Every provider calls a constructor directly, so each call returns a new
 * instance and the module keeps no cache. The only state it holds is the navigator passed at
 * construction. Dependencies run from the price mapper into the subscription mapper, from both
 * into the entitlement mapper, and from the validators and mappers into the presenter.
 */
package com.calnovo.baseapplication.injection.factory

import android.app.Activity
import com.calnovo.baseapplication.analytics.Tracker
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.archive.ArchiveSyncService
import com.calnovo.baseapplication.braintree.mapper.BraintreePriceMapper
import com.calnovo.baseapplication.braintree.mapper.BraintreeSubscriptionMapper
import com.calnovo.baseapplication.braintree.mapper.EntitlementMapper
import com.calnovo.baseapplication.braintree.mapper.IssueMapperImpl
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractorImpl
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.home.SessionTracker
import com.calnovo.baseapplication.home.SessionTrackerImpl
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection
import com.calnovo.baseapplication.home.presentation.presenter.HomePresenter
import com.calnovo.baseapplication.home.presentation.view.activity.HomeNavigator
import com.calnovo.baseapplication.home.presentation.view.activity.HomeView
import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository
import com.calnovo.baseapplication.issue.domain.details.NewsstandInteractorImpl
import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractor
import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractor
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.subscription.DefaultClassicSubscriptionValidationInteractor
import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.NoAccessSubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor
import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractor
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractorImpl
import com.calnovo.baseapplication.library.domain.LibraryIssuesSync
import com.calnovo.baseapplication.library.domain.LibraryIssuesSyncInteractorImpl
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.search.data.SearchHistoryRepository
import com.calnovo.baseapplication.search.domain.SearchHistory
import com.calnovo.baseapplication.settings.ReaderService
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.coroutine.CoroutineDispatchers
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.review.dialog.ReviewDialogHost
import payments.interactors.CountryCurrencyInteractor
import payments.interactors.CountryCurrencyInteractorImpl
import app.product.mapper.GooglePriceMapper
import app.product.mapper.GoogleSubscriptionMapper
import app.product.mapper.PriceMapper
import app.product.mapper.SubscriptionMapper
import payments.repository.google.GoogleIapRepository
import app.network.api.AccessApi
import app.network.api.SubscriptionApi
import app.network.api.NewsstandApi

/**
 * Holds the HomeNavigator given at construction so that provideView can hand the same instance out
 * on every call.
 */
internal class AccessModule constructor(private val view: HomeNavigator) {

    fun provideView() = view

    /**
     * Builds a SearchHistoryRepository around the passed activity and exposes it only through the
     * SearchHistory interface.
     */
    fun provideRecentSearchRepository(activity: Activity) : SearchHistory {
        return SearchHistoryRepository(activity)
    }

    /**
     * The name speaks of a home interactor, but the result is a SessionTrackerImpl that pairs the
     * analytics tracker with user preferences, typed as SessionTracker.
     */
    fun provideHomeInteractor(
            analyticsTrackerManager: Tracker,
            userManagerRepository: UserPreferences
    ) : SessionTracker {
        return SessionTrackerImpl(analyticsTrackerManager, userManagerRepository)
    }

    /**
     * Picks the price mapper from the store flag of the configuration: when isStoreEnabled() is
     * true the mapper wraps the Google IAP repository, otherwise a BraintreePriceMapper with no
     * dependencies is built. The flag is read on every call, so two calls can give different
     * mappers if the configuration changes between them.
     */
    fun providesPriceMapper(
        configurationRepository: ConfigurationRepository,
        googleIapRepository: GoogleIapRepository
    ): PriceMapper {
        return if (configurationRepository.isStoreEnabled())
            GooglePriceMapper(googleIapRepository)
        else BraintreePriceMapper()
    }

    /**
     * Needs a PriceMapper and a SubscriptionMapper that already exist, so providesPriceMapper and
     * providesSubscriptionMapper must run before this one; the configuration repository goes to
     * IssueMapperImpl alongside them.
     */
    fun providesIssueMapper(
            priceMapper: PriceMapper,
            configurationRepository: ConfigurationRepository,
            subscriptionMapper: SubscriptionMapper
    ): EntitlementMapper {
        return IssueMapperImpl(priceMapper, configurationRepository, subscriptionMapper)
    }

    /**
     * Uses the same isStoreEnabled() switch as providesPriceMapper: true yields a
     * GoogleSubscriptionMapper over the price mapper and the IAP repository, false a
     * BraintreeSubscriptionMapper over the price mapper alone. Both mappers belong to the same
     * store only if the caller passes a priceMapper built under the same flag value.
     */
    fun providesSubscriptionMapper(
        configurationRepository: ConfigurationRepository,
        priceMapper: PriceMapper,
        googleIapRepository: GoogleIapRepository
    ): SubscriptionMapper {
        return if (configurationRepository.isStoreEnabled())
            GoogleSubscriptionMapper(priceMapper, googleIapRepository)
        else BraintreeSubscriptionMapper(priceMapper)
    }

    /**
     * The view parameter, not the HomeNavigator field of this module, is what reaches the
     * presenter, so the caller decides which navigator the presenter drives; the result is exposed
     * as HomeView.
     */
    fun provideHomePresenter(
        navigator: AppNavigator,
        view: HomeNavigator,
        calnovoSdkInteractor: IssueReader,
        homeInteractor: SessionTracker,
        validationInteractor: ValidationInteractor,
        newsstandInteractor: IssueDetailsRepository,
        connectivityServiceConnection: RefreshServiceConnection,
        userManagerRepository: UserPreferences,
        newsstandsDatabaseRepository: LibraryIssueStore,
        issueMapper: EntitlementMapper,
        reviewInteractor: ReviewDialogHost,
        configurationRepository: ConfigurationRepository,
        coroutineDispatchers: CoroutineDispatchers,
        application: ComponentApplication,
        resourcesRepository: ResourceProvider
    ): HomeView {
        // The constructor takes its arguments in a different order than this method's parameters,
        // with view first and navigator near the end, so a new dependency must go at the matching
        // constructor position rather than simply following the parameter list.
        return HomePresenter(
            view,
            homeInteractor,
            connectivityServiceConnection,
            calnovoSdkInteractor,
            validationInteractor,
            userManagerRepository,
            newsstandsDatabaseRepository,
            newsstandInteractor,
            configurationRepository,
            issueMapper,
            reviewInteractor,
            coroutineDispatchers,
            navigator,
            application,
            resourcesRepository
        )
    }

    /**
     * Builds the issue details repository from the newsstand API, the configuration, the local
     * issue store, user preferences and a CountryCurrencyInteractor such as the one
     * provideCountryCurrencyInteractor supplies.
     */
    fun providesNewsstandInteractor(
        newsstandsService: NewsstandApi,
        configurationRepository: ConfigurationRepository,
        newsstandsDatabaseRepository: LibraryIssueStore,
        countryCurrencyInteractor: CountryCurrencyInteractor,
        userManagerRepository: UserPreferences
    ): IssueDetailsRepository {
        return NewsstandInteractorImpl(
            newsstandsService,
            configurationRepository,
            newsstandsDatabaseRepository,
            countryCurrencyInteractor,
            userManagerRepository
        )
    }

    /**
     * Combines the network newsstand API with the local issue store, the reader service and user
     * preferences; LibrarySyncModule builds the same type from the same four inputs.
     */
    fun provideLibraryIssuesSyncInteractor(
        newsstandsService: NewsstandApi,
        newsstandsDatabaseRepository: LibraryIssueStore,
        calnovoSdkRepository: ReaderService,
        userManagerRepository: UserPreferences
    ): LibraryIssuesSync {
        return LibraryIssuesSyncInteractorImpl(
            newsstandsService,
            newsstandsDatabaseRepository,
            calnovoSdkRepository,
            userManagerRepository
        )
    }

    /**
     * The loader wraps a LibraryIssuesSync, such as the one from
     * provideLibraryIssuesSyncInteractor, together with the archive service, so the sync
     * interactor has to be built first.
     */
    internal fun provideLibraryIssuesLoaderInteractor(
        libraryIssuesSyncInteractor: LibraryIssuesSync,
        archiveInteractor: ArchiveSyncService,
        newsstandsDatabaseRepository: LibraryIssueStore,
        sdkRepository: ReaderService,
        userManagerRepository: UserPreferences
    ): LibraryIssuesLoaderInteractor {
        return LibraryIssuesLoaderInteractorImpl(
            libraryIssuesSyncInteractor,
            archiveInteractor,
            newsstandsDatabaseRepository,
            sdkRepository,
            userManagerRepository
        )
    }

    /**
     * Combines the newsstand API, user preferences and a key-value store into the currency lookup
     * that providesNewsstandInteractor consumes.
     */
    internal fun provideCountryCurrencyInteractor(
        newsstandsService: NewsstandApi,
        userManagerRepository: UserPreferences,
        projectConfigurationRepository: KeyValueStore
    ): CountryCurrencyInteractor {
        return CountryCurrencyInteractorImpl(
            newsstandsService,
            userManagerRepository,
            projectConfigurationRepository
        )
    }

    /**
     * Access issue validation needs no dependencies, so each call just returns a fresh
     * AccessIssueValidationInteractorImpl.
     */
    fun providesAccessIssueValidationInteractor(): AccessIssueValidationInteractor
    {
        return AccessIssueValidationInteractorImpl()
    }

    /**
     * Among the sub-validators built here, only this one receives all three network APIs (access,
     * newsstand and subscription) plus user preferences; its class is
     * SubscriptionValidationInteractorImpl, exposed as AccessSubscriptionValidationInteractor.
     */
    fun providesAccessSubscriptionValidationInteractor(
        entitlementService: AccessApi,
        newsstandsService: NewsstandApi,
        fullFulfillmentService: SubscriptionApi,
        userManagerRepository: UserPreferences
    ): AccessSubscriptionValidationInteractor
    {
        return SubscriptionValidationInteractorImpl(
            entitlementService,
            newsstandsService,
            fullFulfillmentService,
            userManagerRepository
        )
    }

    /**
     * Like the access issue validator, this one is built without dependencies.
     */
    fun providesClassicIssueValidationInteractor(): ClassicIssueValidationInteractor
    {
        return ClassicIssueValidationInteractorImpl()
    }

    fun providesClassicSubscriptionValidationInteractor(
        fullFulfillmentService: SubscriptionApi,
        userManagerRepository: UserPreferences
    ): ClassicSubscriptionValidationInteractor
    {
        return ClassicSubscriptionValidationInteractorImpl(
            fullFulfillmentService,
            userManagerRepository
        )
    }

    /**
     * Takes the same two inputs as the classic subscription validator but returns a
     * DefaultClassicSubscriptionValidationInteractor under the
     * TimeSubscriptionValidationInteractor type.
     */
    fun providesTimeSubscriptionValidationInteractor(
        fullFulfillmentService: SubscriptionApi,
        userManagerRepository: UserPreferences
    ): TimeSubscriptionValidationInteractor
    {
        return DefaultClassicSubscriptionValidationInteractor(
            fullFulfillmentService,
            userManagerRepository
        )
    }

    /**
     * The unknown-subscription slot is filled by a NoAccessSubscriptionValidationInteractorImpl,
     * built with no dependencies.
     */
    fun providesUnknownSubscriptionValidationInteractor(): UnknownSubscriptionValidationInteractor
    {
        return NoAccessSubscriptionValidationInteractorImpl()
    }

    /**
     * Assembles the top-level validator from user preferences, the newsstand API and the six
     * interactors produced by the providers above, so each of those providers must run before this
     * one.
     */
    fun providesValidationInteractor(
        userManagerRepository: UserPreferences,
        newsstandsService: NewsstandApi,
        accessSubscriptionValidationInteractor: AccessSubscriptionValidationInteractor,
        classicSubscriptionValidationInteractor: ClassicSubscriptionValidationInteractor,
        timeSubscriptionValidationInteractor: TimeSubscriptionValidationInteractor,
        accessIssueValidationInteractor: AccessIssueValidationInteractor,
        classicIssueValidationInteractor: ClassicIssueValidationInteractor,
        unknownSubscriptionValidationInteractor: UnknownSubscriptionValidationInteractor
    ): ValidationInteractor
    {
        // The six interactors reach the constructor in the same order as the parameters: three
        // subscription validators, then the two issue validators, then the unknown-subscription
        // one.
        return ValidationInteractorImpl(userManagerRepository,
                newsstandsService,
                accessSubscriptionValidationInteractor,
                classicSubscriptionValidationInteractor,
                timeSubscriptionValidationInteractor,
                accessIssueValidationInteractor,
                classicIssueValidationInteractor,
                unknownSubscriptionValidationInteractor)
    }

}
