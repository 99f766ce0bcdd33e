/*
 * Dagger module that assembles the storefront feature: it binds the StorefrontView passed at
 * construction and builds the interactors and presenter that serve it from network APIs, local
 * stores, preferences and analytics resolved elsewhere in the graph. Bindings feed one another:
 * CategoriesMapper goes into CategoriesInteractor, which with
 * SubscriptionBannerValidationInteractor goes into StorefrontRepository, which with
 * RecommendationInteractor and the view goes into StorefrontPresenter; LibraryIssuesSync feeds
 * LibraryIssuesLoaderInteractor, and CountryCurrencyInteractor feeds PurchaseInteractor. No
 * binding carries a scope annotation, so each injection point gets its own new instance.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.deeplink.DeepLinkRouter
import com.calnovo.baseapplication.deeplink.DeepLinkRouterImpl
import com.calnovo.baseapplication.home.StorefrontInteractorImpl
import com.calnovo.baseapplication.home.StorefrontRepository
import com.calnovo.baseapplication.home.presentation.presenter.StorefrontPresenter as StorefrontPresenterImpl
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractorImpl
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionBannerValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionBannerValidationInteractorImpl
import com.calnovo.baseapplication.issue.IssueNavigator
import com.calnovo.baseapplication.issue.MagazineProfileInteractorImpl
import com.calnovo.baseapplication.domain.RecommendationInteractor
import com.calnovo.baseapplication.domain.RecommendationsInteractorImpl
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractor
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractorImpl
import com.calnovo.baseapplication.library.domain.LibraryIssuesSync
import com.calnovo.baseapplication.library.domain.LibraryIssuesSyncInteractorImpl
import com.calnovo.baseapplication.archive.ArchiveSyncService
import com.calnovo.baseapplication.settings.ReaderService
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.logging.ErrorReporter
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.storefront.StorefrontView
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractor
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractorImpl
import com.calnovo.baseapplication.storefront.StorefrontPresenter
import com.calnovo.database_app.mapper.CategoriesMapper
import app.network.api.AccessApi
import app.network.api.ArticlesApi
import app.network.api.NewsstandApi
import app.network.api.PaymentApi
import app.network.api.SubscriptionApi
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import app.paywall.config.ConfigurationRepository
import app.paywall.config.DeviceLocaleProvider
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.review.dialog.ReviewDialogHost
import app.coroutine.CoroutineDispatchers
import analytics.tracking.AnalyticsTracker
import app.sharing.origin.SharingController
import payments.interactors.CountryCurrencyInteractor
import payments.interactors.CountryCurrencyInteractorImpl
import payments.interactors.ConfigurationFlags
import payments.interactors.PurchaseInteractor
import payments.interactors.PurchaseInteractorImpl
import payments.repository.google.GoogleIapRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The view supplied when the component is created is the only value here not taken from the graph,
 * and it reaches the presenter via provideStorefrontDataView.
 */
@Module
class StorefrontModule(private val storefrontView: StorefrontView) {

    /**
     * The articles API is requested with the "ArticlesRepository" qualifier, so only an
     * ArticlesApi bound under that exact name satisfies it; an unqualified ArticlesApi binding
     * does not, and Dagger rejects the graph at compile time if none exists. The other four
     * dependencies pass straight through in declaration order.
     */
    @Provides
    internal fun provideFeaturedArticlesInteractor(@Named("ArticlesRepository") articlesService: ArticlesApi,
                                                   newsstandsDatabaseRepository: LibraryIssueStore,
                                                   calnovoAnalyticsRepository: EventTracker,
                                                   configurationRepository: ConfigurationRepository,
                                                   resourcesRepository: ResourceProvider): FeaturedArticlesInteractor =
        FeaturedArticlesInteractorImpl(articlesService, newsstandsDatabaseRepository, calnovoAnalyticsRepository,
            configurationRepository, resourcesRepository)

    /**
     * The CategoriesMapper argument is built by providesCategoriesMapper at the end of this
     * module, so this interactor gets a new mapper each time it is created.
     */
    @Provides
    internal fun provideCategoriesInteractor(newsstandsService: NewsstandApi,
                                             newsstandsDatabaseRepository: LibraryIssueStore,
                                             categoriesMapper: CategoriesMapper): CategoriesInteractor =
        CategoriesInteractorImpl(newsstandsService, newsstandsDatabaseRepository, categoriesMapper)

    /**
     * Combines the newsstand API, user preferences and the key-value store; the result is consumed
     * by providePurchaseInteractor in this module.
     */
    @Provides
    internal fun provideCountryCurrencyInteractor(newsstandsService: NewsstandApi,
                                                  userManagerRepository: UserPreferences,
                                                  projectConfigurationRepository: KeyValueStore): CountryCurrencyInteractor =
        CountryCurrencyInteractorImpl(newsstandsService, userManagerRepository, projectConfigurationRepository)

    /**
     * Builds the deep-link router from user preferences and the error reporter only; no other
     * binding in this module depends on it.
     */
    @Provides
    internal fun provideDeepLinkNavigator(userManagerRepository: UserPreferences,
                                          errorLogRepository: ErrorReporter): DeepLinkRouter =
        DeepLinkRouterImpl(userManagerRepository, errorLogRepository)

    /**
     * The LibraryIssuesSync argument comes from provideLibraryIssuesSyncInteractor below. The
     * constructor receives the reader service before user preferences, the reverse of the
     * parameter order here, so keep that order when editing the call.
     */
    @Provides
    internal fun provideLibraryIssuesLoaderInteractor(libraryIssuesSyncInteractor: LibraryIssuesSync,
                                                      archiveInteractor: ArchiveSyncService,
                                                      newsstandsDatabaseRepository: LibraryIssueStore,
                                                      userManagerRepository: UserPreferences,
                                                      sdkRepository: ReaderService): LibraryIssuesLoaderInteractor =
        LibraryIssuesLoaderInteractorImpl(libraryIssuesSyncInteractor, archiveInteractor,
            newsstandsDatabaseRepository, sdkRepository, userManagerRepository)

    /**
     * Produces the sync part used by provideLibraryIssuesLoaderInteractor; because the binding is
     * unscoped, the loader gets its own sync instance, separate from any other injection of
     * LibraryIssuesSync.
     */
    @Provides
    internal fun provideLibraryIssuesSyncInteractor(newsstandsService: NewsstandApi,
                                                    newsstandsDatabaseRepository: LibraryIssueStore,
                                                    calnovoSdkRepository: ReaderService,
                                                    userManagerRepository: UserPreferences): LibraryIssuesSync =
        LibraryIssuesSyncInteractorImpl(newsstandsService, newsstandsDatabaseRepository,
            calnovoSdkRepository, userManagerRepository)


    /**
     * Ten dependencies, among them the RecommendationInteractor built by
     * provideRecommendationsInteractor, are passed in declaration order to
     * MagazineProfileInteractorImpl, which is exposed under the IssueNavigator type, so callers
     * must inject IssueNavigator to obtain it.
     */
    @Provides
    internal fun provideMagazineProfileInteractor(configurationRepository: ConfigurationRepository,
                                                  recommendationsInteractor: RecommendationInteractor,
                                                  calnovoSdkRepository: ReaderService,
                                                  calnovoAnalyticsRepository: EventTracker,
                                                  resourcesRepository: ResourceProvider,
                                                  sharingRepository: SharingController,
                                                  newsstandsDatabaseRepository: LibraryIssueStore,
                                                  newsstandsService: NewsstandApi,
                                                  reviewInteractor: ReviewDialogHost,
                                                  calnovoCoroutineDispatchers: CoroutineDispatchers): IssueNavigator =
        MagazineProfileInteractorImpl(configurationRepository, recommendationsInteractor, calnovoSdkRepository,
            calnovoAnalyticsRepository, resourcesRepository, sharingRepository, newsstandsDatabaseRepository, newsstandsService, reviewInteractor, calnovoCoroutineDispatchers)

    @Provides
    internal fun providePurchaseInteractor(commerceService: PaymentApi,
                                           authenticationDatabaseRepository: UserStore,
                                           newsstandsService: NewsstandApi,
                                           newsstandsDatabaseRepository: LibraryIssueStore,
                                           userManagerRepository: UserPreferences,
                                           configurationRepository: ConfigurationRepository,
                                           projectConfigurationRepository: KeyValueStore,
                                           paymentMethodsInteractor: ConfigurationFlags,
                                           countryCurrencyInteractor: CountryCurrencyInteractor,
                                           calnovoAnalyticsRepository: EventTracker,
                                           regionsRepository: DeviceLocaleProvider,
                                           giapRepository: GoogleIapRepository,
                                           @Named("projectId") projectId: Int,
                                           @Named("applicationId") applicationId: Int): PurchaseInteractor =
        PurchaseInteractorImpl(commerceService, authenticationDatabaseRepository, newsstandsService,
            newsstandsDatabaseRepository, userManagerRepository, configurationRepository,
            projectConfigurationRepository,
            countryCurrencyInteractor, calnovoAnalyticsRepository, regionsRepository,
            paymentMethodsInteractor, giapRepository, projectId, applicationId)

    /**
     * Returns the instance given to the module's constructor, so every StorefrontView injected
     * from this component is that same object, even though the binding is unscoped.
     */
    @Provides
    fun provideStorefrontDataView(): StorefrontView = storefrontView

    /**
     * RecommendationsInteractorImpl takes the AnalyticsTracker first and the
     * ConfigurationRepository second, the reverse of the parameter order here. This binding is
     * consumed by both provideMagazineProfileInteractor and provideStorefrontPresenter, and each
     * gets a separate instance.
     */
    @Provides
    internal fun provideRecommendationsInteractor(configurationRepository: ConfigurationRepository,
                                                  recommendationsRepository: AnalyticsTracker,
                                                  newsstandsConverter: NewsstandsConverter): RecommendationInteractor =
        RecommendationsInteractorImpl(recommendationsRepository, configurationRepository, newsstandsConverter)

    /**
     * Exposes StorefrontInteractorImpl under the StorefrontRepository type. Its
     * CategoriesInteractor and SubscriptionBannerValidationInteractor come from bindings in this
     * module; the newsstand API is passed first to the constructor even though the local issue
     * store is listed first here.
     */
    @Provides
    internal fun provideStorefrontInteractor(newsstandsDatabaseRepository: LibraryIssueStore,
                                             newsstandsService: NewsstandApi,
                                             recommendationsRepository: AnalyticsTracker,
                                             userManagerRepository: UserPreferences,
                                             calnovoAnalyticsRepository: EventTracker,
                                             resourcesRepository: ResourceProvider,
                                             configurationRepository: ConfigurationRepository,
                                             newsstandsConverter: NewsstandsConverter,
                                             categoriesInteractor: CategoriesInteractor,
                                             subscriptionBannerValidationInteractor: SubscriptionBannerValidationInteractor): StorefrontRepository =
        StorefrontInteractorImpl(newsstandsService, recommendationsRepository,
            newsstandsDatabaseRepository, userManagerRepository, calnovoAnalyticsRepository,
            resourcesRepository, configurationRepository,
            newsstandsConverter, categoriesInteractor, subscriptionBannerValidationInteractor)

    /**
     * The storefrontView parameter is resolved through provideStorefrontDataView, so it is the
     * module's constructor view. The aliased StorefrontPresenterImpl is the concrete presenter
     * from the home package, bound to the storefront StorefrontPresenter type; it takes the
     * repository before the view, and receives the review host, user preferences and dispatchers
     * in the reverse of their parameter order here.
     */
    @Provides
    internal fun provideStorefrontPresenter(storefrontView: StorefrontView,
                                            storefrontInteractor: StorefrontRepository,
                                            navigator: AppNavigator,
                                            calnovoSdkInteractor: IssueReader,
                                            recommendationsInteractor: RecommendationInteractor,
                                            configurationRepository: ConfigurationRepository,
                                            coroutineDispatchers: CoroutineDispatchers,
                                            userManagerRepository: UserPreferences,
                                            reviewInteractor: ReviewDialogHost,
                                            resourcesRepository: ResourceProvider,
                                            calnovoAnalyticsRepository: EventTracker): StorefrontPresenter =
        StorefrontPresenterImpl(storefrontInteractor, storefrontView, navigator, calnovoSdkInteractor,
            recommendationsInteractor, configurationRepository,
            reviewInteractor, userManagerRepository, coroutineDispatchers, resourcesRepository,
            calnovoAnalyticsRepository)

    /**
     * Takes no dependencies; each call creates a fresh CategoriesMapper, which only
     * provideCategoriesInteractor consumes in this module.
     */
    @Provides
    internal fun providesCategoriesMapper(): CategoriesMapper = CategoriesMapper()

    /**
     * Built from the subscription API, the access API and user preferences; its result feeds
     * provideStorefrontInteractor.
     */
    @Provides
    fun providesSubscriptionBannerValidationInteractor(fullFulfillmentService: SubscriptionApi,
                                                       entitlementService: AccessApi,
                                                       userManagerRepository: UserPreferences): SubscriptionBannerValidationInteractor =
        SubscriptionBannerValidationInteractorImpl(fullFulfillmentService, entitlementService, userManagerRepository)


}
