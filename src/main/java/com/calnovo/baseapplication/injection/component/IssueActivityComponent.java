/*
 * Builds the objects behind six issue-list screens and a magazine profile screen, then gives each
 * screen its presenter. A builder collects four inputs and checks that all are set. The
 * constructor then runs one initialize pass that stores every dependency as a javax.inject
 * Provider. Shared services come from the application component, and screen-specific ones come
 * from the list, activity and billing modules. Each provider built from one of those three modules
 * is wrapped with Dagger's DoubleCheck, so its object is made on first request and then reused for
 * the life of this component.
 */
package com.calnovo.baseapplication.injection.component;

import com.calnovo.baseapplication.braintree.mapper.EntitlementMapper;
import com.calnovo.baseapplication.issue.IssueNavigator;
import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository;
import payments.interactors.PurchaseInteractor;
import android.app.Activity;

import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.category.domain.CategoryIssueListInteractor;
import com.calnovo.baseapplication.categorylist.domain.CategoryIssueListInteractorFactory;
import com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity;
import com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivityMembersInjector;
import com.calnovo.baseapplication.domain.AycrSubscriptionInteractor;
import com.calnovo.baseapplication.domain.FilterableIssueListInteractor;
import com.calnovo.baseapplication.domain.IssueListProvider;
import com.calnovo.baseapplication.domain.PublicationIssueListInteractor;
import com.calnovo.baseapplication.domain.RecommendationInteractor;
import com.calnovo.baseapplication.domain.SharingInteractor;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.followitem.FollowItemInteractor;
import com.calnovo.baseapplication.analytics.follow.FollowTracker;
import com.calnovo.baseapplication.core.domain.magazine.MagazineProfileInteractor;
import com.calnovo.baseapplication.core.domain.newsstand.NewsstandInteractor;
import com.calnovo.baseapplication.core.domain.newsstand.mapper.IssueMapper;
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor;
import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractor;
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractor;
import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor;
import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper;
import com.calnovo.baseapplication.issues.presentation.model.purchase.PurchaseInfoMapperFactory;
import com.calnovo.baseapplication.issue.presentation.presenter.BaseIssueListPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.CampaignIssueListPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.FollowedItemsListPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.IssueListPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.RecommendationsIssueListPresenter;
import com.calnovo.baseapplication.issue.presentation.view.activity.CampaignIssueListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.CampaignIssueListActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.FollowedItemsListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.FollowedItemsListActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssuesListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssuesListActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.PublicationIssueListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.PublicationIssueListActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.RecommendedIssuesListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.RecommendedIssuesListActivityMembersInjector;
import com.calnovo.baseapplication.magazine.contract.IssueDetailPresenter;
import com.calnovo.baseapplication.magazine.contract.IssueDetailView;
import com.calnovo.baseapplication.magazine.contract.IssueListView;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.AccessIssueValidationInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.AccessSubscriptionValidationInteractorFactory4;
import com.calnovo.baseapplication.injection.factory.AycrPerksInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.CampaignIssueListPresenterFactory;
import com.calnovo.baseapplication.injection.factory.CategoryIssueListPresenterFactory;
import com.calnovo.baseapplication.injection.factory.ClassicIssueValidationProviderFactory;
import com.calnovo.baseapplication.injection.factory.ClassicSubscriptionValidationInteractorFactory3;
import com.calnovo.baseapplication.injection.factory.CountryCurrencyInteractorFactory;
import com.calnovo.baseapplication.injection.factory.FilterableIssueListInteractorFactory;
import com.calnovo.baseapplication.injection.factory.FollowItemInteractorFactory;
import com.calnovo.baseapplication.injection.factory.FollowItemTrackerFactory;
import com.calnovo.baseapplication.injection.factory.FollowedItemsListPresenterFactory;
import com.calnovo.baseapplication.injection.factory.IssueListInteractorFactory;
import com.calnovo.baseapplication.injection.factory.IssueMapperFactory3;
import com.calnovo.baseapplication.injection.factory.IssueListModule;
import com.calnovo.baseapplication.injection.factory.IssuesListPresenterFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.MagazineProfileHybridViewFactory;
import com.calnovo.baseapplication.injection.factory.MagazineProfileInteractorFactory;
import com.calnovo.baseapplication.injection.factory.MagazineProfilePresenterFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.injection.factory.NewsstandInteractorFactory4;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory;
import com.calnovo.baseapplication.injection.factory.PriceMapperFactory5;
import com.calnovo.baseapplication.injection.factory.PublicationIssueListContractFactory;
import com.calnovo.baseapplication.injection.factory.PublicationIssueListInteractorFactory;
import com.calnovo.baseapplication.injection.factory.PublicationIssueListPresenterFactory;
import com.calnovo.baseapplication.injection.factory.PurchaseConfirmationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.RecommendationsInteractorFactory3;
import com.calnovo.baseapplication.injection.factory.RecommendationsIssueListPresenterFactory;
import com.calnovo.baseapplication.injection.factory.RecommendationsListContractFactory;
import com.calnovo.baseapplication.injection.factory.SharingRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.SubscriptionMapperFactory;
import com.calnovo.baseapplication.injection.factory.TimeSubscriptionValidationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.UnknownSubscriptionValidationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.ValidationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.issuelist.presenter.CategoryIssueListPresenter;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.library.store.KeyValueStore;
import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;
import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.network.api.PaymentApi;
import app.network.api.SubscriptionApi;
import app.coroutine.CoroutineDispatchers;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;
import app.sharing.origin.SharingController;
import app.product.mapper.PriceMapper;
import app.product.mapper.SubscriptionMapper;
import analytics.tracking.AnalyticsTracker;
import payments.interactors.CountryCurrencyInteractor;
import payments.interactors.ConfigurationFlags;
import payments.presentation.GiapManager;
import payments.repository.google.GoogleIapRepository;
import app.core.payments.injection.GiapActivityComponent;
import app.core.billing.factories.BillingModule;
import app.core.billing.factories.CoreApiFactory;
import app.core.billing.factories.ServiceFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements IssuesListComponent with one Provider field per dependency. initialize assigns each
 * field once, and nothing reassigns it afterwards. Two activities of the same type injected
 * through one instance of this class therefore receive the very same presenter object.
 */
public final class IssueActivityComponent implements IssuesListComponent {
  /**
   * Asks the application component's app() on every get, because nothing here caches it. It is
   * passed to all six list presenters and to the launcher shortcuts repository.
   */
  private Provider<ComponentApplication> appProvider;

  /**
   * Memoized, so the activity module is asked for the Activity at most once. The navigator is the
   * only consumer of this provider in this component.
   */
  private Provider<Activity> activity$app_releaseProvider;

  /**
   * One navigator per component, shared by all six list presenters and by the magazine profile
   * presenter.
   */
  private Provider<AppNavigator> provideNavigator$app_releaseProvider;

  /**
   * Passed to all six list presenters. The magazine profile presenter does not receive it and
   * takes the ConnectivityRepository provider instead.
   */
  private Provider<RefreshServiceConnection> connectivityServiceConnectionProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<NewsstandsConverter> provideNewsstandConverterProvider;

  /**
   * The same memoized interactor goes to both the plain issue-list presenter and the
   * followed-items presenter, so within one component both work on a single instance.
   */
  private Provider<IssueListProvider> provideIssueListInteractor$app_releaseProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<CategoryIssueListPresenter> provideCategoryIssueListPresenter$app_releaseProvider;

  /**
   * Holds the application component's AnalyticsTracker. It feeds the category interactor, the
   * recommendations interactor and the IssueReader interactor.
   */
  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no instance of its own. Its only consumer
   * here is the memoized category presenter provider.
   */
  private Provider<CategoryIssueListInteractor> categoryIssueListInteractorProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<BaseIssueListPresenter> provideIssuesListPresenter$app_releaseProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<FollowTracker> provideFollowItemTrackerProvider;

  private Provider<FollowItemInteractor> provideFollowItemInteractorProvider;

  private Provider<FollowedItemsListPresenter> provideFollowedItemsListPresenter$app_releaseProvider;

  /**
   * Shares its IssueListView type with the recommendations contract provider below. The two are
   * told apart only by which create call receives which field, so swapping them would still
   * compile.
   */
  private Provider<IssueListView> providePublicationIssueListContract$app_releaseProvider;

  private Provider<PublicationIssueListInteractor> providePublicationIssueListInteractor$app_releaseProvider;

  private Provider<IssueListPresenter> providePublicationIssueListPresenter$app_releaseProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<RecommendationInteractor> provideRecommendationsInteractor$app_releaseProvider;

  private Provider<IssueListView> providesRecommendationsListContract$app_releaseProvider;

  private Provider<RecommendationsIssueListPresenter> provideRecommendationsIssueListPresenter$app_releaseProvider;

  private Provider<FilterableIssueListInteractor> provideFilterableIssueListInteractor$app_releaseProvider;

  private Provider<CampaignIssueListPresenter> provideCampaignIssueListPresenter$app_releaseProvider;

  private Provider<IssueDetailView> provideMagazineProfileHybridView$app_releaseProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private Provider<SharingInteractor> provideSharingRepositoryInteractorProvider;

  private Provider<SharingController> provideSharingRepository$app_releaseProvider;

  private Provider<ReviewDialogHost> providePlayStoreReviewInteractor$app_releaseProvider;

  /**
   * Despite its name, this field holds an IssueNavigator. Its only consumer in this component is
   * the magazine profile presenter.
   */
  private Provider<IssueNavigator> provideMagazineProfileInteractor$app_releaseProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<ShortcutsRepository> provideLauncherShortcutsRepository$app_releaseProvider;

  private Provider<ShortcutsManager> provideLauncherShortcutsInteractor$app_releaseProvider;

  /**
   * Holds the IssueReader built from the activity module. Its only consumer in this component is
   * the magazine profile presenter.
   */
  private Provider<IssueReader> provideCalnovoSdkInteractor$app_releaseProvider;

  private Provider<PaymentApi> commerceApiRepositoryProvider;

  private Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  private Provider<CountryCurrencyInteractor> provideCountryCurrencyInteractor$app_releaseProvider;

  private Provider<ConfigurationFlags> providesPaymentMethodsInteractorProvider;

  private Provider<DeviceLocaleProvider> countriesRepositoryProvider;

  /**
   * One GiapManager per component. The same instance is reached through this field by the
   * repository provider below, by the magazine profile presenter and by every
   * GiapActivityComponent that giapActivityComponent() builds.
   */
  private Provider<GiapManager> provideGiapManager$payments_releaseProvider;

  private Provider<GoogleIapRepository> provideGoogleIapRepository$payments_releaseProvider;

  /**
   * Same Integer type as the application id provider below, and passed beside it to the purchase
   * confirmation factory. Because the arguments are positional, exchanging the two would compile
   * and silently swap the values.
   */
  private Provider<Integer> getProjectIdProvider;

  private Provider<Integer> getApplicationIdProvider;

  private Provider<PurchaseInteractor> provideInteractorPurchaseConfirmationInteractor$app_releaseProvider;

  /**
   * Holds an IssueDetailsRepository even though the name says interactor. Its only consumer in
   * this component is the magazine profile presenter.
   */
  private Provider<IssueDetailsRepository> providesNewsstandInteractorProvider;

  private Provider<SubscriptionApi> fulfillmentApiRepositoryProvider;

  /**
   * This provider and the five validator providers after it are consumed only by the composite
   * ValidationInteractor provider.
   */
  private Provider<AccessSubscriptionValidationInteractor> providesAccessSubscriptionValidationInteractorProvider;

  private Provider<ClassicSubscriptionValidationInteractor> providesClassicSubscriptionValidationInteractorProvider;

  private Provider<TimeSubscriptionValidationInteractor> providesTimeSubscriptionValidationInteractorProvider;

  private Provider<AccessIssueValidationInteractor> providesAccessIssueValidationInteractorProvider;

  private Provider<ClassicIssueValidationInteractor> providesClassicIssueValidationInteractorProvider;

  private Provider<UnknownSubscriptionValidationInteractor> providesUnknownSubscriptionValidationInteractorProvider;

  private Provider<ValidationInteractor> providesValidationInteractorProvider;

  /**
   * The price mapper provider feeds both the subscription mapper and the issue mapper, so both
   * receive one shared price mapper instance.
   */
  private Provider<PriceMapper> providesPriceMapperProvider;

  private Provider<SubscriptionMapper> providesSubscriptionMapperProvider;

  /**
   * Holds an EntitlementMapper despite its name. It is built from the price mapper, the
   * configuration and the subscription mapper.
   */
  private Provider<EntitlementMapper> providesIssueMapperProvider;

  /**
   * Not memoized, so this component keeps no PurchaseInfoMapper of its own. Its only consumer is
   * the memoized magazine profile presenter provider.
   */
  private Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider;

  private Provider<AycrSubscriptionInteractor> provideAycrPerksInteractorProvider;

  /**
   * Root of the largest subgraph. Requesting it for the first time reaches the purchase,
   * validation, mapping, sharing and billing providers.
   */
  private Provider<IssueDetailPresenter> provideMagazineProfilePresenter$app_releaseProvider;

  /**
   * Private, so it is reached only through the builder's build. That method has already checked
   * that all four arguments are non-null.
   */
  private IssueActivityComponent(IssueListModule issueModule,
      ActivityModule activityModule, BillingModule giapActivityModule,
      ApplicationComponent applicationComponent) {
    // Delegates all wiring to initialize. The component can inject screens as soon as this
    // returns.
    initialize(issueModule, activityModule, giapActivityModule, applicationComponent);
  }

  /**
   * Each call returns a new builder with all four inputs unset.
   */
  public static IssueActivityComponentBuilder builder() {
    return new IssueActivityComponentBuilder();
  }

  /**
   * Each statement reads fields that earlier statements assigned. Java passes the field's current
   * value, so moving a statement above the one that assigns a provider it uses would hand that
   * factory null. The magazine profile presenter consumes the most providers and is therefore
   * assigned last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final IssueListModule issueModule,
      final ActivityModule activityModule, final BillingModule giapActivityModule,
      final ApplicationComponent applicationComponent) {
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryFactory(applicationComponent);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryFactory(applicationComponent);
    this.provideNewsstandConverterProvider = new NewsstandsConverterFactory(applicationComponent);
    // Memoized and shared by two presenters, the IssuesListActivity one and the
    // FollowedItemsListActivity one.
    this.provideIssueListInteractor$app_releaseProvider = DoubleCheck.provider(IssueListInteractorFactory.create(issueModule, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, provideNewsstandConverterProvider));
    this.appProvider = new AppFactory(applicationComponent);
    // The Activity is assigned before the navigator, because NavigatorFactory captures this
    // provider when it is created.
    this.activity$app_releaseProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
    this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory.create(activityModule, activity$app_releaseProvider));
    this.connectivityServiceConnectionProvider = new ConnectivityServiceConnectionFactory(applicationComponent);
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersFactory(applicationComponent);
    // Presenter for IssuesListActivity. It needs the interactor, the app, the navigator, the
    // service connection and the coroutine dispatchers, all of which are assigned above.
    this.provideIssuesListPresenter$app_releaseProvider = DoubleCheck.provider(IssuesListPresenterFactory.create(issueModule, provideIssueListInteractor$app_releaseProvider, appProvider, provideNavigator$app_releaseProvider, connectivityServiceConnectionProvider, provideCoroutineDispatchersProvider));
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryFactory(applicationComponent);
    // Built without a module and not wrapped in DoubleCheck. It combines the two issue stores with
    // the AnalyticsTracker provider from the line above.
    this.categoryIssueListInteractorProvider = CategoryIssueListInteractorFactory.create(newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, recommendationsRepositoryProvider);
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryFactory(applicationComponent);
    this.resourcesRepositoryProvider = new ResourcesRepositoryFactory(applicationComponent);
    // Unlike the plain list presenter, the category presenter also takes the EventTracker and
    // ResourceProvider providers, which is why those two wrappers are assigned on the lines just
    // before it.
    this.provideCategoryIssueListPresenter$app_releaseProvider = DoubleCheck.provider(CategoryIssueListPresenterFactory.create(issueModule, categoryIssueListInteractorProvider, appProvider, provideNavigator$app_releaseProvider, connectivityServiceConnectionProvider, calnovoAnalyticsRepositoryProvider, resourcesRepositoryProvider, provideCoroutineDispatchersProvider));
    this.userManagerRepositoryProvider = new UserManagerRepositoryFactory(applicationComponent);
    // The tracker comes before the follow interactor because the interactor captures it. The
    // interactor is later reused by the magazine profile presenter, so both screens share one
    // instance.
    this.provideFollowItemTrackerProvider = DoubleCheck.provider(FollowItemTrackerFactory.create(issueModule, calnovoAnalyticsRepositoryProvider));
    this.provideFollowItemInteractorProvider = DoubleCheck.provider(FollowItemInteractorFactory.create(issueModule, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, provideFollowItemTrackerProvider));
    this.provideFollowedItemsListPresenter$app_releaseProvider = DoubleCheck.provider(FollowedItemsListPresenterFactory.create(issueModule, provideIssueListInteractor$app_releaseProvider, appProvider, provideFollowItemInteractorProvider, provideNavigator$app_releaseProvider, connectivityServiceConnectionProvider, provideCoroutineDispatchersProvider));
    // The view contract comes from the issue module alone. It must be assigned before the
    // publication presenter, which receives it together with its own interactor.
    this.providePublicationIssueListContract$app_releaseProvider = DoubleCheck.provider(PublicationIssueListContractFactory.create(issueModule));
    this.providePublicationIssueListInteractor$app_releaseProvider = DoubleCheck.provider(PublicationIssueListInteractorFactory.create(issueModule, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, provideNewsstandConverterProvider));
    this.providePublicationIssueListPresenter$app_releaseProvider = DoubleCheck.provider(PublicationIssueListPresenterFactory.create(issueModule, providePublicationIssueListContract$app_releaseProvider, providePublicationIssueListInteractor$app_releaseProvider, appProvider, provideNavigator$app_releaseProvider, connectivityServiceConnectionProvider, provideCoroutineDispatchersProvider));
    this.configurationRepositoryProvider = new ConfigurationRepositoryFactory(applicationComponent);
    this.provideRecommendationsInteractor$app_releaseProvider = DoubleCheck.provider(RecommendationsInteractorFactory3.create(issueModule, configurationRepositoryProvider, recommendationsRepositoryProvider, provideNewsstandConverterProvider));
    this.providesRecommendationsListContract$app_releaseProvider = DoubleCheck.provider(RecommendationsListContractFactory.create(issueModule));
    this.provideRecommendationsIssueListPresenter$app_releaseProvider = DoubleCheck.provider(RecommendationsIssueListPresenterFactory.create(issueModule, provideRecommendationsInteractor$app_releaseProvider, providesRecommendationsListContract$app_releaseProvider, appProvider, provideNavigator$app_releaseProvider, provideCoroutineDispatchersProvider, connectivityServiceConnectionProvider));
    // The campaign presenter uses this filterable interactor, built from the two issue stores,
    // instead of the shared list interactor.
    this.provideFilterableIssueListInteractor$app_releaseProvider = DoubleCheck.provider(FilterableIssueListInteractorFactory.create(issueModule, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider));
    this.provideCampaignIssueListPresenter$app_releaseProvider = DoubleCheck.provider(CampaignIssueListPresenterFactory.create(issueModule, provideFilterableIssueListInteractor$app_releaseProvider, appProvider, provideNavigator$app_releaseProvider, connectivityServiceConnectionProvider, calnovoAnalyticsRepositoryProvider, resourcesRepositoryProvider, provideCoroutineDispatchersProvider));
    // The IssueDetailView comes from the issue module. Its only consumer is the magazine profile
    // presenter.
    this.provideMagazineProfileHybridView$app_releaseProvider = DoubleCheck.provider(MagazineProfileHybridViewFactory.create(issueModule));
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryFactory(applicationComponent);
    this.provideSharingRepositoryInteractorProvider = new SharingRepositoryInteractorFactory(applicationComponent);
    // Builds a SharingController from the application component's SharingInteractor. That wrapper
    // is assigned on the line above so that it exists when this factory captures it.
    this.provideSharingRepository$app_releaseProvider = DoubleCheck.provider(SharingRepositoryFactory.create(issueModule, provideSharingRepositoryInteractorProvider));
    // Built from the activity module and UserPreferences. The same ReviewDialogHost instance goes
    // to both the magazine profile interactor and the IssueReader interactor.
    this.providePlayStoreReviewInteractor$app_releaseProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory.create(activityModule, userManagerRepositoryProvider));
    // Takes eleven providers in a fixed positional order. Several of them share types with
    // neighbours only loosely, so check the factory's parameter order before reordering these
    // arguments.
    this.provideMagazineProfileInteractor$app_releaseProvider = DoubleCheck.provider(MagazineProfileInteractorFactory.create(issueModule, configurationRepositoryProvider, provideRecommendationsInteractor$app_releaseProvider, calnovoSdkRepositoryProvider, calnovoAnalyticsRepositoryProvider, resourcesRepositoryProvider, provideSharingRepository$app_releaseProvider, newsstandsDatabaseRepositoryProvider, newsstandsBackendRepositoryProvider, providePlayStoreReviewInteractor$app_releaseProvider, provideCoroutineDispatchersProvider));
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryFactory(applicationComponent);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryFactory(applicationComponent);
    this.provideLauncherShortcutsRepository$app_releaseProvider = DoubleCheck.provider(LauncherShortcutsRepositoryFactory.create(activityModule, appProvider));
    this.provideLauncherShortcutsInteractor$app_releaseProvider = DoubleCheck.provider(LauncherShortcutsInteractorFactory.create(activityModule, provideLauncherShortcutsRepository$app_releaseProvider));
    this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryFactory(applicationComponent);
    // The IssueReader interactor gathers twelve providers, including the ReviewDialogHost and the
    // shortcuts manager. Both of those are memoized, so it shares their instances with the other
    // consumers.
    this.provideCalnovoSdkInteractor$app_releaseProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory.create(activityModule, calnovoSdkRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, providePlayStoreReviewInteractor$app_releaseProvider, provideLauncherShortcutsInteractor$app_releaseProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider, provideCoroutineDispatchersProvider, resourcesRepositoryProvider));
    this.commerceApiRepositoryProvider = new CommerceApiRepositoryFactory(applicationComponent);
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryFactory(applicationComponent);
    this.projectConfigurationRepositoryProvider = new ProjectConfigurationRepositoryFactory(applicationComponent);
    // The country-currency interactor is shared by the purchase confirmation interactor and the
    // newsstand interactor, which is why it comes before both.
    this.provideCountryCurrencyInteractor$app_releaseProvider = DoubleCheck.provider(CountryCurrencyInteractorFactory.create(issueModule, newsstandsBackendRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider));
    this.providesPaymentMethodsInteractorProvider = new PaymentMethodsInteractorFactory(applicationComponent);
    this.countriesRepositoryProvider = new CountriesRepositoryFactory(applicationComponent);
    // The GiapManager is made from the billing module alone. The repository on the next line
    // captures this provider, so it and the magazine presenter work with the same manager.
    this.provideGiapManager$payments_releaseProvider = DoubleCheck.provider(CoreApiFactory.create(giapActivityModule));
    this.provideGoogleIapRepository$payments_releaseProvider = DoubleCheck.provider(ServiceFactory.create(giapActivityModule, provideGiapManager$payments_releaseProvider, configurationRepositoryProvider));
    // Unlike the other wrappers, the two id providers return the application component's value
    // without a null check.
    this.getProjectIdProvider = new ProjectIdFactory(applicationComponent);
    this.getApplicationIdProvider = new ApplicationIdFactory(applicationComponent);
    // The purchase interactor receives fifteen providers positionally. The two Integer ids are
    // last and in project-then-application order.
    this.provideInteractorPurchaseConfirmationInteractor$app_releaseProvider = DoubleCheck.provider(PurchaseConfirmationInteractorFactory.create(issueModule, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, projectConfigurationRepositoryProvider, provideCountryCurrencyInteractor$app_releaseProvider, calnovoAnalyticsRepositoryProvider, providesPaymentMethodsInteractorProvider, countriesRepositoryProvider, provideGoogleIapRepository$payments_releaseProvider, getProjectIdProvider, getApplicationIdProvider));
    // Reuses the memoized country-currency interactor and the shared stores, configuration and
    // user preferences.
    this.providesNewsstandInteractorProvider = DoubleCheck.provider(NewsstandInteractorFactory4.create(issueModule, newsstandsBackendRepositoryProvider, configurationRepositoryProvider, newsstandsDatabaseRepositoryProvider, provideCountryCurrencyInteractor$app_releaseProvider, userManagerRepositoryProvider));
    this.fulfillmentApiRepositoryProvider = new FulfillmentApiRepositoryFactory(applicationComponent);
    // The three subscription validators each read the fulfillment API and user preferences. The
    // access variant also reads the entitlement API and the backend.
    this.providesAccessSubscriptionValidationInteractorProvider = DoubleCheck.provider(AccessSubscriptionValidationInteractorFactory4.create(issueModule, entitlementApiRepositoryProvider, newsstandsBackendRepositoryProvider, fulfillmentApiRepositoryProvider, userManagerRepositoryProvider));
    this.providesClassicSubscriptionValidationInteractorProvider = DoubleCheck.provider(ClassicSubscriptionValidationInteractorFactory3.create(issueModule, fulfillmentApiRepositoryProvider, userManagerRepositoryProvider));
    this.providesTimeSubscriptionValidationInteractorProvider = DoubleCheck.provider(TimeSubscriptionValidationInteractorFactory.create(issueModule, fulfillmentApiRepositoryProvider, userManagerRepositoryProvider));
    // The access-issue, classic-issue and unknown-subscription validators are built from the issue
    // module alone.
    this.providesAccessIssueValidationInteractorProvider = DoubleCheck.provider(AccessIssueValidationInteractorFactory2.create(issueModule));
    this.providesClassicIssueValidationInteractorProvider = DoubleCheck.provider(ClassicIssueValidationProviderFactory.create(issueModule));
    this.providesUnknownSubscriptionValidationInteractorProvider = DoubleCheck.provider(UnknownSubscriptionValidationInteractorFactory.create(issueModule));
    // The composite validator must come after all six validators, since it captures each of their
    // providers along with user preferences and the backend.
    this.providesValidationInteractorProvider = DoubleCheck.provider(ValidationInteractorFactory.create(issueModule, userManagerRepositoryProvider, newsstandsBackendRepositoryProvider, providesAccessSubscriptionValidationInteractorProvider, providesClassicSubscriptionValidationInteractorProvider, providesTimeSubscriptionValidationInteractorProvider, providesAccessIssueValidationInteractorProvider, providesClassicIssueValidationInteractorProvider, providesUnknownSubscriptionValidationInteractorProvider));
    // The mappers must be built in this order: price, then subscription, then issue. The
    // subscription mapper captures the price mapper, and the issue mapper captures both.
    this.providesPriceMapperProvider = DoubleCheck.provider(PriceMapperFactory5.create(issueModule, configurationRepositoryProvider, provideGoogleIapRepository$payments_releaseProvider));
    this.providesSubscriptionMapperProvider = DoubleCheck.provider(SubscriptionMapperFactory.create(issueModule, configurationRepositoryProvider, providesPriceMapperProvider, provideGoogleIapRepository$payments_releaseProvider));
    this.providesIssueMapperProvider = DoubleCheck.provider(IssueMapperFactory3.create(issueModule, providesPriceMapperProvider, configurationRepositoryProvider, providesSubscriptionMapperProvider));
    // Needs only the ResourceProvider and carries no DoubleCheck, unlike the three mappers above.
    this.productPurchaseViewMapperProvider = PurchaseInfoMapperFactory.create(resourcesRepositoryProvider);
    this.provideAycrPerksInteractorProvider = DoubleCheck.provider(AycrPerksInteractorFactory2.create(issueModule, resourcesRepositoryProvider, configurationRepositoryProvider, calnovoAnalyticsRepositoryProvider));
    // Captures twenty providers. Most of them are memoized, so this presenter shares its
    // navigator, follow interactor, GiapManager and repository with the other consumers in this
    // component.
    this.provideMagazineProfilePresenter$app_releaseProvider = DoubleCheck.provider(MagazineProfilePresenterFactory.create(issueModule, provideMagazineProfileHybridView$app_releaseProvider, provideMagazineProfileInteractor$app_releaseProvider, provideCalnovoSdkInteractor$app_releaseProvider, provideInteractorPurchaseConfirmationInteractor$app_releaseProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, providesNewsstandInteractorProvider, providesValidationInteractorProvider, providesIssueMapperProvider, productPurchaseViewMapperProvider, provideNavigator$app_releaseProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, resourcesRepositoryProvider, provideFollowItemInteractorProvider, provideAycrPerksInteractorProvider, provideGiapManager$payments_releaseProvider, provideGoogleIapRepository$payments_releaseProvider, provideCoroutineDispatchersProvider));
  }

  /**
   * Calling get on the memoized provider builds the presenter on first use and reuses it
   * afterwards, then the presenter is set on the activity. The same instance is returned so that
   * calls can be chained.
   */
  private IssuesListActivity injectIssuesListActivity(IssuesListActivity instance) {
    IssuesListActivityMembersInjector.injectPresenter(instance, provideIssuesListPresenter$app_releaseProvider.get());
    return instance;
  }

  private CategoryIssueListActivity injectCategoryIssueListActivity(CategoryIssueListActivity instance) {
    CategoryIssueListActivityMembersInjector.injectPresenter(instance, provideCategoryIssueListPresenter$app_releaseProvider.get());
    return instance;
  }

  private FollowedItemsListActivity injectFollowedItemsListActivity(FollowedItemsListActivity instance) {
    FollowedItemsListActivityMembersInjector.injectPresenter(instance, provideFollowedItemsListPresenter$app_releaseProvider.get());
    return instance;
  }

  private PublicationIssueListActivity injectPublicationIssueListActivity(PublicationIssueListActivity instance) {
    PublicationIssueListActivityMembersInjector.injectPresenter(instance, providePublicationIssueListPresenter$app_releaseProvider.get());
    return instance;
  }

  private RecommendedIssuesListActivity injectRecommendedIssuesListActivity(RecommendedIssuesListActivity instance) {
    RecommendedIssuesListActivityMembersInjector.injectPresenter(instance, provideRecommendationsIssueListPresenter$app_releaseProvider.get());
    return instance;
  }

  private CampaignIssueListActivity injectCampaignIssueListActivity(CampaignIssueListActivity instance) {
    CampaignIssueListActivityMembersInjector.injectPresenter(instance, provideCampaignIssueListPresenter$app_releaseProvider.get());
    return instance;
  }

  /**
   * The first injection of MagazineProfileActivity triggers construction of the whole purchase,
   * validation and mapping graph. Later injections through the same component reuse the presenter
   * that was already built.
   */
  private MagazineProfileActivity injectMagazineProfileActivity(MagazineProfileActivity instance) {
    MagazineProfileActivityMembersInjector.injectPresenter(instance, provideMagazineProfilePresenter$app_releaseProvider.get());
    return instance;
  }

  /**
   * Each public inject simply forwards to its private injector. The order in which screens are
   * injected does not matter, because all providers already exist.
   */
  @Override
  public void inject(IssuesListActivity activity) {
    injectIssuesListActivity(activity);
  }

  @Override
  public void inject(CategoryIssueListActivity activity) {
    injectCategoryIssueListActivity(activity);
  }

  @Override
  public void inject(FollowedItemsListActivity activity) {
    injectFollowedItemsListActivity(activity);
  }

  @Override
  public void inject(PublicationIssueListActivity activity) {
    injectPublicationIssueListActivity(activity);
  }

  @Override
  public void inject(RecommendedIssuesListActivity activity) {
    injectRecommendedIssuesListActivity(activity);
  }

  @Override
  public void inject(CampaignIssueListActivity activity) {
    injectCampaignIssueListActivity(activity);
  }

  @Override
  public void inject(MagazineProfileActivity activity) {
    injectMagazineProfileActivity(activity);
  }

  /**
   * Each call returns a new builder, but every sub-component it produces reads the same memoized
   * GiapManager provider.
   */
  public GiapActivityComponent.Builder giapActivityComponent() {
    return new GiapComponentBuilder();
  }

  /**
   * Each wrapper of this kind asks the application component on every get and keeps no cached
   * value.
   */
  private static class NewsstandsBackendRepositoryFactory implements Provider<NewsstandApi> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandApi get() {
      // Preconditions.checkNotNull throws NullPointerException with this message if the
      // application component returns null.
      return Preconditions.checkNotNull(applicationComponent.newsstandsBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewsstandsDatabaseRepositoryFactory implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueStore get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewsstandsConverterFactory implements Provider<NewsstandsConverter> {
    private final ApplicationComponent applicationComponent;

    NewsstandsConverterFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandsConverter get() {
      return Preconditions.checkNotNull(applicationComponent.provideNewsstandConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppFactory implements Provider<ComponentApplication> {
    private final ApplicationComponent applicationComponent;

    AppFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ComponentApplication get() {
      return Preconditions.checkNotNull(applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConnectivityServiceConnectionFactory implements Provider<RefreshServiceConnection> {
    private final ApplicationComponent applicationComponent;

    ConnectivityServiceConnectionFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RefreshServiceConnection get() {
      return Preconditions.checkNotNull(applicationComponent.connectivityServiceConnection(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoroutineDispatchersFactory implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      return Preconditions.checkNotNull(applicationComponent.provideCoroutineDispatchers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RecommendationsRepositoryFactory implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    RecommendationsRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(applicationComponent.recommendationsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CalnovoAnalyticsRepositoryFactory implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResourcesRepositoryFactory implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.resourcesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserManagerRepositoryFactory implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.userManagerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigurationRepositoryFactory implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      return Preconditions.checkNotNull(applicationComponent.configurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CalnovoSdkRepositoryFactory implements Provider<ReaderService> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderService get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharingRepositoryInteractorFactory implements Provider<SharingInteractor> {
    private final ApplicationComponent applicationComponent;

    SharingRepositoryInteractorFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SharingInteractor get() {
      return Preconditions.checkNotNull(applicationComponent.provideSharingRepositoryInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EntitlementApiRepositoryFactory implements Provider<AccessApi> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccessApi get() {
      return Preconditions.checkNotNull(applicationComponent.entitlementApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConnectivityRepositoryFactory implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectivityRepository get() {
      return Preconditions.checkNotNull(applicationComponent.connectivityRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharingConfigurationRepositoryFactory implements Provider<OriginRepository> {
    private final ApplicationComponent applicationComponent;

    SharingConfigurationRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OriginRepository get() {
      return Preconditions.checkNotNull(applicationComponent.sharingConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CommerceApiRepositoryFactory implements Provider<PaymentApi> {
    private final ApplicationComponent applicationComponent;

    CommerceApiRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentApi get() {
      return Preconditions.checkNotNull(applicationComponent.commerceApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthenticationDatabaseRepositoryFactory implements Provider<UserStore> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserStore get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProjectConfigurationRepositoryFactory implements Provider<KeyValueStore> {
    private final ApplicationComponent applicationComponent;

    ProjectConfigurationRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public KeyValueStore get() {
      return Preconditions.checkNotNull(applicationComponent.projectConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PaymentMethodsInteractorFactory implements Provider<ConfigurationFlags> {
    private final ApplicationComponent applicationComponent;

    PaymentMethodsInteractorFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationFlags get() {
      return Preconditions.checkNotNull(applicationComponent.providesPaymentMethodsInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CountriesRepositoryFactory implements Provider<DeviceLocaleProvider> {
    private final ApplicationComponent applicationComponent;

    CountriesRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DeviceLocaleProvider get() {
      return Preconditions.checkNotNull(applicationComponent.countriesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the application component's project id on each get with no null check, unlike the
   * reference-typed wrappers above.
   */
  private static class ProjectIdFactory implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ProjectIdFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      return applicationComponent.getProjectId();
    }
  }

  private static class ApplicationIdFactory implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ApplicationIdFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      return applicationComponent.getApplicationId();
    }
  }

  private static class FulfillmentApiRepositoryFactory implements Provider<SubscriptionApi> {
    private final ApplicationComponent applicationComponent;

    FulfillmentApiRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SubscriptionApi get() {
      return Preconditions.checkNotNull(applicationComponent.fulfillmentApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * An inner, non-static class, so every built sub-component keeps a reference to this component
   * and reads its fields.
   */
  private final class GiapComponentBuilder implements GiapActivityComponent.Builder {
    public GiapActivityComponent build() {
      return new GiapComponentImpl();
    }
  }

  /**
   * Adds no providers of its own; it exposes only this component's GiapManager.
   */
  private final class GiapComponentImpl implements GiapActivityComponent {
    public GiapManager provideGiapManager() {
      // Memoized, so every call returns the same manager that the repository and the magazine
      // presenter received.
      return provideGiapManager$payments_releaseProvider.get();
    }
  }

  /**
   * Collects the four inputs. Each setter rejects null immediately, and calling a setter again
   * overwrites the earlier value.
   */
  public static final class IssueActivityComponentBuilder {
    private IssueListModule issueModule;

    private ActivityModule activityModule;

    private BillingModule giapActivityModule;

    private ApplicationComponent applicationComponent;

    private IssueActivityComponentBuilder() {
    }

    public IssueActivityComponentBuilder issueModule(IssueListModule issueModule) {
      // Throws NullPointerException at once for a null module, so build never sees an explicitly
      // nulled input.
      this.issueModule = Preconditions.checkNotNull(issueModule);
      return this;
    }

    public IssueActivityComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public IssueActivityComponentBuilder giapActivityModule(
        BillingModule giapActivityModule) {
      this.giapActivityModule = Preconditions.checkNotNull(giapActivityModule);
      return this;
    }

    public IssueActivityComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the class of any input left
     * unset. Inputs are checked in this order: issue module, activity module, billing module,
     * application component.
     */
    public IssuesListComponent build() {
      Preconditions.checkBuilderRequirement(issueModule, IssueListModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(giapActivityModule, BillingModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build creates an independent component with its own memoized instances, even when the
      // four inputs are the same.
      return new IssueActivityComponent(issueModule, activityModule, giapActivityModule, applicationComponent);
    }
  }
}
