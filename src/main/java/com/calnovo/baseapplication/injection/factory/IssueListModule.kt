/*
 * Builds the objects behind issue-list screens, the magazine profile screen, purchases and
 * entitlement validation. Each method takes its collaborators as parameters and returns one new
 * instance or a stored screen contract. Each constructor fills only one of the two screen
 * contracts, so methods that read a contract field work only after the matching constructor.
 * @Named qualifiers pair producers with consumers, such as the "IssueList" IssueListProvider
 * feeding the list presenters. The per-kind validators are gathered into one
 * ValidationInteractorImpl, and the store flag in ConfigurationRepository picks Google or
 * Braintree price and subscription mappers.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.braintree.mapper.BraintreePriceMapper
import com.calnovo.baseapplication.braintree.mapper.BraintreeSubscriptionMapper
import com.calnovo.baseapplication.braintree.mapper.EntitlementMapper
import com.calnovo.baseapplication.braintree.mapper.IssueMapperImpl
import com.calnovo.baseapplication.category.domain.CategoryIssueListInteractor
import com.calnovo.baseapplication.domain.AycrSubscriptionInteractor
import com.calnovo.baseapplication.domain.AycrSubscriptionInteractorImpl
import com.calnovo.baseapplication.domain.FilterableIssueListInteractor
import com.calnovo.baseapplication.domain.IssueListInteractor
import com.calnovo.baseapplication.domain.IssueListProvider
import com.calnovo.baseapplication.domain.PublicationIssueListInteractor
import com.calnovo.baseapplication.domain.RecommendationInteractor
import com.calnovo.baseapplication.domain.RecommendationsInteractorImpl
import com.calnovo.baseapplication.domain.SharingInteractor
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractorImpl
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.followitem.FollowItemInteractor
import com.calnovo.baseapplication.followitem.FollowItemInteractorImpl
import com.calnovo.baseapplication.analytics.follow.FollowTracker
import com.calnovo.baseapplication.analytics.follow.CalnovoFollowTracker
import com.calnovo.baseapplication.issue.IssueNavigator
import com.calnovo.baseapplication.issue.MagazineProfileInteractorImpl
import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository
import com.calnovo.baseapplication.issue.domain.details.NewsstandInteractorImpl
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper
import com.calnovo.baseapplication.issue.presentation.presenter.BaseIssueListPresenter
import com.calnovo.baseapplication.issue.presentation.presenter.CampaignIssueListPresenter
import com.calnovo.baseapplication.issue.presentation.presenter.FollowedItemsListPresenter
import com.calnovo.baseapplication.issue.presentation.presenter.MagazineProfilePresenter
import com.calnovo.baseapplication.issue.presentation.presenter.IssueListPresenter
import com.calnovo.baseapplication.issue.presentation.presenter.RecommendationsIssueListPresenter
import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractor
import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractor
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.subscription.DefaultClassicSubscriptionValidationInteractor
import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.NoAccessSubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.magazine.contract.IssueDetailPresenter
import com.calnovo.baseapplication.magazine.contract.IssueDetailView
import com.calnovo.baseapplication.magazine.contract.IssueListView
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractorImpl
import com.calnovo.baseapplication.settings.ReaderService
import com.calnovo.baseapplication.issuelist.presenter.CategoryIssueListPresenter
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.database_app.mapper.LanguageMapper
import app.coroutine.CoroutineDispatchers
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import app.network.api.AccessApi
import app.network.api.AccountApi
import app.network.api.NewsstandApi
import app.network.api.PaymentApi
import app.network.api.SubscriptionApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.DeviceLocaleProvider
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.product.mapper.GooglePriceMapper
import app.product.mapper.GoogleSubscriptionMapper
import app.product.mapper.PriceMapper
import app.product.mapper.SubscriptionMapper
import app.review.dialog.ReviewDialogHost
import app.sharing.origin.OriginRepository
import app.sharing.origin.SharingController
import analytics.tracking.AnalyticsTracker
import payments.interactors.ConfigurationFlags
import payments.interactors.CountryCurrencyInteractor
import payments.interactors.CountryCurrencyInteractorImpl
import payments.interactors.GoogleInAppPurchaseInteractor
import payments.interactors.GoogleInAppPurchaseInteractorImpl
import payments.interactors.PurchaseInteractor
import payments.interactors.PurchaseInteractorImpl
import payments.presentation.GiapManager
import payments.repository.google.GoogleIapRepository
import javax.inject.Named

/**
 * Keeps no state besides the two screen contracts, and nothing is cached. Every call builds a
 * fresh object, so whether one instance is shared is decided by whatever calls these methods.
 */
class IssueListModule {

    lateinit var issueListContract: IssueListView
    /**
     * Set only by the IssueDetailView constructor and read only by
     * provideMagazineProfileHybridView. With the list constructor it stays uninitialized, and that
     * method throws UninitializedPropertyAccessException.
     */
    lateinit var magazineProfileHybridView: IssueDetailView

    /**
     * List-screen constructor. Afterwards provideMagazineProfileHybridView is the only method that
     * fails, because magazineProfileHybridView is never assigned.
     */
    constructor(issueListContract: IssueListView) {
        this.issueListContract = issueListContract
    }

    /**
     * Profile-screen constructor, the mirror case. The four contract methods and the campaign,
     * issues-list, followed-items and category presenter methods fail because issueListContract is
     * never assigned. provideIssueListPresenter and the publication and recommendations presenters
     * still work, since they take the view as an argument.
     */
    constructor(magazineProfileHybridView: IssueDetailView) {
        this.magazineProfileHybridView = magazineProfileHybridView
    }

    /**
     * Wires the follow interactor to the network API, the local issue store, user preferences and
     * the FollowTracker from provideFollowItemTracker. Arguments pass through in declared order.
     */
    fun provideFollowItemInteractor(newsstandsService: NewsstandApi,
                                    newsstandsDatabaseRepository: LibraryIssueStore,
                                    userManagerRepository: UserPreferences,
                                    followItemTracker: FollowTracker): FollowItemInteractor =
                FollowItemInteractorImpl(newsstandsService, newsstandsDatabaseRepository, userManagerRepository, followItemTracker)

    /**
     * Wraps the generic EventTracker in CalnovoFollowTracker, giving provideFollowItemInteractor a
     * FollowTracker instead of the raw event tracker.
     */
    fun provideFollowItemTracker(calnovoAnalyticsRepository: EventTracker): FollowTracker =
            CalnovoFollowTracker(calnovoAnalyticsRepository)

    /**
     * Also takes an IssueReader and the LanguageMapper that provideLanguageMapper supplies. All
     * six arguments reach NewsstandsInteractorImpl in the order declared.
     */
    internal fun provideNewsstandsInteractor(newsstandsService: NewsstandApi,
                                               newsstandsDatabaseRepository: LibraryIssueStore,
                                               calnovoSdkInteractor: IssueReader,
                                               calnovoAnalyticsRepository: EventTracker,
                                               userManagerRepository: UserPreferences,
                                               languageMapper: LanguageMapper): NewsstandsInteractor =
                NewsstandsInteractorImpl(newsstandsService, newsstandsDatabaseRepository, calnovoSdkInteractor,
                        calnovoAnalyticsRepository, userManagerRepository, languageMapper)

    /**
     * No return type is declared, so the result is the concrete PublicationIssueListInteractor,
     * which is the type providePublicationIssueListPresenter asks for.
     */
    internal fun providePublicationIssueListInteractor(newsstandsService: NewsstandApi,
                                                        newsstandsDatabaseRepository: LibraryIssueStore,
                                                        newsstandsConverter: NewsstandsConverter) =
                PublicationIssueListInteractor(newsstandsService, newsstandsDatabaseRepository, newsstandsConverter)

    /**
     * Also typed as the concrete class; provideCampaignIssueListPresenter consumes it. Unlike the
     * publication and generic list interactors, it gets no NewsstandsConverter.
     */
    internal fun provideFilterableIssueListInteractor(newsstandsService: NewsstandApi,
                                                        newsstandsDatabaseRepository: LibraryIssueStore) =
                FilterableIssueListInteractor(newsstandsService, newsstandsDatabaseRepository)

    /**
     * The "IssueList" qualifier on this IssueListProvider matches the qualified IssueListProvider
     * parameters of provideIssueListPresenter, provideIssuesListPresenter and
     * provideFollowedItemsListPresenter. The same qualifier name also tags an IssueListView
     * binding, and the differing types keep the two apart.
     */
    @Named("IssueList")
    internal fun provideIssueListInteractor(newsstandsService: NewsstandApi,
                                              newsstandsDatabaseRepository: LibraryIssueStore,
                                              newsstandsConverter: NewsstandsConverter): IssueListProvider =
                IssueListInteractor(newsstandsService, newsstandsDatabaseRepository, newsstandsConverter)

    /**
     * The constructor receives the AnalyticsTracker before the ConfigurationRepository, the
     * reverse of the parameter order here. The result feeds provideMagazineProfileInteractor and
     * provideRecommendationsIssueListPresenter.
     */
    internal fun provideRecommendationsInteractor(configurationRepository: ConfigurationRepository,
                                                    recommendationsRepository: AnalyticsTracker,
                                                    newsstandsConverter: NewsstandsConverter): RecommendationInteractor =
                RecommendationsInteractorImpl(recommendationsRepository, configurationRepository, newsstandsConverter)

    /**
     * Combines the network API, user preferences and the KeyValueStore into the
     * CountryCurrencyInteractor that the purchase, Google in-app purchase and newsstand
     * interactors all take as an argument.
     */
    internal fun provideCountryCurrencyInteractor(newsstandsService: NewsstandApi,
                                                    userManagerRepository: UserPreferences,
                                                    projectConfigurationRepository: KeyValueStore): CountryCurrencyInteractor =
                CountryCurrencyInteractorImpl(newsstandsService, userManagerRepository, projectConfigurationRepository)

    /**
     * Constructs nothing. It reads the sharingRepository property of an already provided
     * SharingInteractor and offers it as the SharingController that
     * provideMagazineProfileInteractor needs.
     */
    internal fun provideSharingRepository(sharingRepositoryInteractor: SharingInteractor): SharingController =
                sharingRepositoryInteractor.sharingRepository

    /**
     * Returns a new no-argument LanguageMapper on every call; provideNewsstandsInteractor takes
     * it.
     */
    internal fun provideLanguageMapper(): LanguageMapper = LanguageMapper()

    /**
     * Works only on a module built with an IssueDetailView. Its result is the view parameter of
     * provideMagazineProfilePresenter.
     */
    internal fun provideMagazineProfileHybridView(): IssueDetailView = magazineProfileHybridView

    /**
     * Gathers configuration, recommendations, reader service, analytics, resources, sharing, local
     * store, network, review dialog host and dispatchers into MagazineProfileInteractorImpl,
     * exposed as an IssueNavigator. provideMagazineProfilePresenter takes it as
     * magazineProfileInteractor. The ten arguments keep their declared order.
     */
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
                        calnovoAnalyticsRepository, resourcesRepository, sharingRepository,
                        newsstandsDatabaseRepository, newsstandsService, reviewInteractor,
                        calnovoCoroutineDispatchers)

    /**
     * Assembles the profile presenter from nineteen collaborators, in an order that differs from
     * the parameter list. The IssueDetailsRepository goes second, ahead of the IssueNavigator, and
     * the ValidationInteractor follows the AppNavigator. Its inputs come from
     * providesNewsstandInteractor, providesValidationInteractor, providesIssueMapper and
     * provideAycrPerksInteractor.
     */
    internal fun provideMagazineProfilePresenter(view: IssueDetailView,
                                                   magazineProfileInteractor: IssueNavigator,
                                                   calnovoSdkInteractor: IssueReader,
                                                   purchaseInteractor: PurchaseInteractor,
                                                   userManagerRepository: UserPreferences,
                                                   connectivityRepository: ConnectivityRepository,
                                                   newsstandInteractor: IssueDetailsRepository,
                                                   validationInteractor: ValidationInteractor,
                                                   issueMapper: EntitlementMapper,
                                                   productPurchaseViewMapper: PurchaseInfoMapper,
                                                   navigator: AppNavigator,
                                                   configurationRepository: ConfigurationRepository,
                                                   sharingConfigurationRepository: OriginRepository,
                                                   resources: ResourceProvider,
                                                   followItemInteractor: FollowItemInteractor,
                                                   aycrStartReadingInteractor: AycrSubscriptionInteractor,
                                                   giapManager: GiapManager,
                                                   googleIapRepository: GoogleIapRepository,
                                                   readerCoroutineDispatchers: CoroutineDispatchers):
            IssueDetailPresenter =
            MagazineProfilePresenter(
                    view,
                    newsstandInteractor,
                    magazineProfileInteractor,
                    calnovoSdkInteractor,
                    purchaseInteractor,
                    userManagerRepository,
                    connectivityRepository,
                    issueMapper,
                    productPurchaseViewMapper,
                    navigator,
                    validationInteractor,
                    configurationRepository,
                    sharingConfigurationRepository,
                    resources,
                    followItemInteractor,
                    aycrStartReadingInteractor,
                    giapManager,
                    googleIapRepository,
                    readerCoroutineDispatchers
            )

    internal fun provideInteractorPurchaseConfirmationInteractor(commerceService: PaymentApi,
                                                                 authenticationDatabaseRepository: UserStore,
                                                                 newsstandsService: NewsstandApi,
                                                                 newsstandsDatabaseRepository: LibraryIssueStore,
                                                                 userManagerRepository: UserPreferences,
                                                                 configurationRepository: ConfigurationRepository,
                                                                 projectConfigurationRepository: KeyValueStore,
                                                                 countryCurrencyInteractor: CountryCurrencyInteractor,
                                                                 calnovoAnalyticsRepository: EventTracker,
                                                                 paymentMethodsInteractor: ConfigurationFlags,
                                                                 regionsRepository: DeviceLocaleProvider,
                                                                 giapRepository: GoogleIapRepository,
                                                                 @Named("projectId") projectId: Int,
                                                                 @Named("applicationId") applicationId: Int): PurchaseInteractor =
                PurchaseInteractorImpl(commerceService, authenticationDatabaseRepository, newsstandsService,
                        newsstandsDatabaseRepository, userManagerRepository, configurationRepository,
                        projectConfigurationRepository, countryCurrencyInteractor,
                        calnovoAnalyticsRepository, regionsRepository, paymentMethodsInteractor, giapRepository,
                        projectId, applicationId)

    /**
     * Builds the Google purchase interactor from the shared CountryCurrencyInteractor, the account
     * and payment APIs, the Google IAP repository and user preferences. The five arguments pass in
     * the order declared.
     */
    internal fun provideGoogleInAppPurchaseInteractor(countryCurrencyInteractor: CountryCurrencyInteractor,
                                                      authenticationService: AccountApi,
                                                      googleIapRepository: GoogleIapRepository,
                                                      userManagerRepository: UserPreferences,
                                                      commerceService: PaymentApi): GoogleInAppPurchaseInteractor =
            GoogleInAppPurchaseInteractorImpl(countryCurrencyInteractor, authenticationService, googleIapRepository, userManagerRepository, commerceService)

    /**
     * This and the next three methods all return the same issueListContract field; only the
     * qualifier differs. Each presenter can request the view under its own name while one screen
     * supplies it, and every one of these needs the list-screen constructor.
     */
    @Named("IssueList")
    internal fun provideIssueListContract() = issueListContract

    /**
     * Same field under the category qualifier. provideCategoryIssueListPresenter reads the field
     * directly rather than taking this binding as a parameter.
     */
    @Named("CategoryIssueList")
    internal fun provideCategoryIssueListContract() = issueListContract

    /**
     * Same field under the publication qualifier, received by providePublicationIssueListPresenter
     * as its issueListContract parameter.
     */
    @Named("PublicationIssueList")
    internal fun providePublicationIssueListContract() = issueListContract

    /**
     * Same field under the recommendations qualifier, received by
     * provideRecommendationsIssueListPresenter.
     */
    @Named("RecommendationsIssueList")
    internal fun providesRecommendationsListContract() = issueListContract

    /**
     * Reads the issueListContract field rather than a parameter, so it needs the list-screen
     * constructor. The inferred return type is the concrete CampaignIssueListPresenter, fed by the
     * FilterableIssueListInteractor.
     */
    internal fun provideCampaignIssueListPresenter(filterableIssueListInteractor: FilterableIssueListInteractor,
                                                     application: ComponentApplication,
                                                     navigator: AppNavigator,
                                                     connectivityServiceConnection: RefreshServiceConnection,
                                                     analyticsRepository: EventTracker,
                                                     resourcesRepository: ResourceProvider,
                                                     coroutineDispatchers: CoroutineDispatchers) =
                CampaignIssueListPresenter(issueListContract, filterableIssueListInteractor, application, navigator,
                        connectivityServiceConnection, analyticsRepository, resourcesRepository, coroutineDispatchers)

    /**
     * The issueListContract parameter shadows the field, so this presenter uses the injected
     * "IssueList" view and works with either constructor. BaseIssueListPresenter takes the
     * navigator before the application, the reverse of the parameters here. The result is tagged
     * "IssueListPresenter".
     */
    @Named("IssueListPresenter")
    internal fun provideIssueListPresenter(@Named("IssueList") issueListContract: IssueListView,
                                             @Named("IssueList") baseIssueListInteractor: IssueListProvider,
                                             application: ComponentApplication,
                                             navigator: AppNavigator,
                                             connectivityServiceConnection: RefreshServiceConnection,
                                                     coroutineDispatchers: CoroutineDispatchers) =
                BaseIssueListPresenter(issueListContract, baseIssueListInteractor, navigator, application,
                    connectivityServiceConnection, coroutineDispatchers)

    /**
     * Builds the same BaseIssueListPresenter as provideIssueListPresenter, but reads
     * this.issueListContract directly and has no qualifier. The two differ only in where the view
     * comes from.
     */
    internal fun provideIssuesListPresenter(@Named("IssueList") baseIssueListInteractor: IssueListProvider,
                                              application: ComponentApplication,
                                              navigator: AppNavigator,
                                              connectivityServiceConnection: RefreshServiceConnection,
                                                     coroutineDispatchers: CoroutineDispatchers) =
                BaseIssueListPresenter(this.issueListContract, baseIssueListInteractor, navigator,
                        application, connectivityServiceConnection, coroutineDispatchers)

    /**
     * Like the base list presenter with a FollowItemInteractor added. Here the application comes
     * before the navigator, unlike in BaseIssueListPresenter's call, and the view is the field.
     */
    internal fun provideFollowedItemsListPresenter(@Named("IssueList") baseIssueListInteractor: IssueListProvider,
                                                     application: ComponentApplication,
                                                     followItemInteractor: FollowItemInteractor,
                                                     navigator: AppNavigator,
                                                     connectivityServiceConnection: RefreshServiceConnection,
                                                     coroutineDispatchers: CoroutineDispatchers) =
    FollowedItemsListPresenter(this.issueListContract, baseIssueListInteractor, followItemInteractor,
            application, navigator, connectivityServiceConnection, coroutineDispatchers)

    /**
     * Category lists get their own interactor plus analytics and resources. The view is the field,
     * not a parameter, so this also needs the list-screen constructor.
     */
    internal fun provideCategoryIssueListPresenter(categoryIssueListInteractor: CategoryIssueListInteractor,
                                                     application: ComponentApplication,
                                                     navigator: AppNavigator,
                                                     connectivityServiceConnection: RefreshServiceConnection,
                                                     analyticsRepository: EventTracker,
                                                     resourcesRepository: ResourceProvider,
                                                     coroutineDispatchers: CoroutineDispatchers) =
                CategoryIssueListPresenter(issueListContract, categoryIssueListInteractor, application,
                        navigator, connectivityServiceConnection, analyticsRepository, resourcesRepository, coroutineDispatchers)

    /**
     * Pairs the "PublicationIssueList" view with the concrete PublicationIssueListInteractor
     * inside a generic IssueListPresenter. The parameter shadows the field.
     */
    internal fun providePublicationIssueListPresenter(@Named("PublicationIssueList") issueListContract: IssueListView,
                                                        publicationIssueListInteractor: PublicationIssueListInteractor,
                                                        application: ComponentApplication,
                                                        navigator: AppNavigator,
                                                        connectivityServiceConnection: RefreshServiceConnection,
                                                        coroutineDispatchers: CoroutineDispatchers) =
                IssueListPresenter(issueListContract, publicationIssueListInteractor, application,
                        navigator, connectivityServiceConnection, coroutineDispatchers)

    /**
     * This presenter takes the interactor first and the view second, and takes the dispatchers
     * before the refresh connection, both the opposite of the parameter order here.
     */
    internal fun provideRecommendationsIssueListPresenter(recommendationsInteractor: RecommendationInteractor,
                                                            @Named("RecommendationsIssueList") issueListContract: IssueListView,
                                                            application: ComponentApplication,
                                                            navigator: AppNavigator,
                                                            readerCoroutineDispatchers: CoroutineDispatchers,
                                                            connectivityServiceConnection: RefreshServiceConnection) =
                RecommendationsIssueListPresenter(recommendationsInteractor, issueListContract, navigator, application,
                        readerCoroutineDispatchers, connectivityServiceConnection)

    //Entitlement validation

    fun providesClassicSubscriptionValidationInteractor(
            fullFulfillmentService: SubscriptionApi,
            userManagerRepository: UserPreferences
    ): ClassicSubscriptionValidationInteractor {
        // Classic subscription validation is built from only the subscription API and user
        // preferences.
        return ClassicSubscriptionValidationInteractorImpl(fullFulfillmentService, userManagerRepository)
    }

    /**
     * Supplies the TimeSubscriptionValidationInteractor binding used as the time-based
     * validator in providesValidationInteractor.
     */
    fun providesTimeSubscriptionValidationInteractor(
            fullFulfillmentService: SubscriptionApi,
            userManagerRepository: UserPreferences
    ): TimeSubscriptionValidationInteractor {
        // Built from the same two inputs as the classic validator, and returned through the
        // TimeSubscriptionValidationInteractor type that providesValidationInteractor takes.
        return DefaultClassicSubscriptionValidationInteractor(fullFulfillmentService, userManagerRepository)
    }

    /**
     * The access validator also gets the access and newsstand APIs, on top of the subscription API
     * and preferences.
     */
    fun providesAccessSubscriptionValidationInteractor(
            entitlementService: AccessApi,
            newsstandsService: NewsstandApi,
            fullFulfillmentService: SubscriptionApi,
            userManagerRepository: UserPreferences
    ): AccessSubscriptionValidationInteractor {
        return SubscriptionValidationInteractorImpl(entitlementService, newsstandsService,
                fullFulfillmentService, userManagerRepository)
    }

    /**
     * Takes no collaborators. NoAccessSubscriptionValidationInteractorImpl becomes the
     * UnknownSubscriptionValidationInteractor handed to providesValidationInteractor.
     */
    fun providesUnknownSubscriptionValidationInteractor(): UnknownSubscriptionValidationInteractor {
        return NoAccessSubscriptionValidationInteractorImpl()
    }

    /**
     * Issue-level validators, classic here and access below, need no collaborators; each call
     * makes a new instance.
     */
    fun providesClassicIssueValidationInteractor(): ClassicIssueValidationInteractor {
        return ClassicIssueValidationInteractorImpl()
    }

    fun providesAccessIssueValidationInteractor(): AccessIssueValidationInteractor {
        return AccessIssueValidationInteractorImpl()
    }

    /**
     * Collects the three subscription validators, the two issue validators and the unknown-kind
     * validator built above, plus preferences and the newsstand API. The result reaches
     * provideMagazineProfilePresenter as validationInteractor.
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
    ):ValidationInteractor {
        // Arguments keep the declared order: access, classic, then time for subscriptions,
        // followed by access then classic for issues, and the unknown validator last.
        return ValidationInteractorImpl(
                userManagerRepository,
                newsstandsService,
                accessSubscriptionValidationInteractor,
                classicSubscriptionValidationInteractor,
                timeSubscriptionValidationInteractor,
                accessIssueValidationInteractor,
                classicIssueValidationInteractor,
                unknownSubscriptionValidationInteractor
        )
    }

    fun providesPriceMapper(
            configurationRepository: ConfigurationRepository,
            googleIapRepository: GoogleIapRepository
    ): PriceMapper {
        // The store flag is read at call time. With isStoreEnabled() true the result is a
        // GooglePriceMapper built on googleIapRepository; with false it is a BraintreePriceMapper
        // built with no arguments.
        if(configurationRepository.isStoreEnabled()) {
            return GooglePriceMapper(googleIapRepository)
        }
        else {
            return BraintreePriceMapper()
        }
    }

    fun providesSubscriptionMapper(
            configurationRepository: ConfigurationRepository,
            priceMapper: PriceMapper,
            googleIapRepository: GoogleIapRepository
    ): SubscriptionMapper {
        // Reads the same flag again and wraps the PriceMapper from providesPriceMapper. When both
        // reads return true the pair is Google and Google; when both return false it is Braintree
        // and Braintree.
        if(configurationRepository.isStoreEnabled()) {
            return GoogleSubscriptionMapper(priceMapper, googleIapRepository)
        }
        else {
            // The Braintree subscription mapper gets only the price mapper, not the Google IAP
            // repository.
            return BraintreeSubscriptionMapper(priceMapper)
        }
    }

    /**
     * Combines the chosen price and subscription mappers with configuration into the
     * EntitlementMapper that provideMagazineProfilePresenter takes as issueMapper.
     */
    fun providesIssueMapper(
            priceMapper: PriceMapper,
            configurationRepository: ConfigurationRepository,
            subscriptionMapper: SubscriptionMapper
    ): EntitlementMapper {
        return IssueMapperImpl(priceMapper, configurationRepository, subscriptionMapper)
    }

    /**
     * Builds the IssueDetailsRepository that the profile presenter receives as
     * newsstandInteractor. It uses network, configuration, local store, currency and preferences,
     * in declared order.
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
     * Supplies the AycrSubscriptionInteractor that provideMagazineProfilePresenter takes as
     * aycrStartReadingInteractor, built from resources, configuration and analytics.
     */
    fun provideAycrPerksInteractor(resources: ResourceProvider,
                                   configurationRepository: ConfigurationRepository,
                                   calnovoAnalyticsRepository: EventTracker):
            AycrSubscriptionInteractor {
        return AycrSubscriptionInteractorImpl(
                resources,
                configurationRepository,
                calnovoAnalyticsRepository
        )
    }
}
