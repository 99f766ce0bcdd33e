/*
 * Builds the object graph that HomeActivity receives. A Builder collects three modules and the
 * application component, the private constructor wires every binding into Provider fields, and
 * inject copies the home presenter and the recent-search store from that graph into the activity.
 * Each module binding is wrapped in DoubleCheck, so it is built at most once per component
 * instance, on its first get(). Objects owned by ApplicationComponent come in through small static
 * adapter classes that call the matching component method and reject null. Each factory captures
 * the Provider reference a field holds when that factory is created, so fields must be assigned in
 * dependency order.
 */
package com.calnovo.baseapplication.injection.component;

import android.app.Activity;

import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.analytics.Tracker;
import com.calnovo.baseapplication.braintree.mapper.EntitlementMapper;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.home.SessionTracker;
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection;
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity;
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivityMembersInjector;
import com.calnovo.baseapplication.home.presentation.view.activity.HomeNavigator;
import com.calnovo.baseapplication.home.presentation.view.activity.HomeView;
import com.calnovo.baseapplication.injection.factory.AccessIssueValidationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.AccessSubscriptionValidationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.ActivityViewFactory;
import com.calnovo.baseapplication.injection.factory.ClassicIssueValidationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.ClassicSubscriptionValidationInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.CountryCurrencyInteractorFactory8;
import com.calnovo.baseapplication.injection.factory.HomeInteractorFactory;
import com.calnovo.baseapplication.injection.factory.AccessModule;
import com.calnovo.baseapplication.injection.factory.HomePresenterFactory;
import com.calnovo.baseapplication.injection.factory.IssueMapperFactory2;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.injection.factory.NewsstandInteractorFactory3;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory;
import com.calnovo.baseapplication.injection.factory.PriceMapperFactory3;
import com.calnovo.baseapplication.injection.factory.RecentSearchRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.SubscriptionMapperFactory4;
import com.calnovo.baseapplication.injection.factory.TimeSubscriptionValidationInteractorFactory4;
import com.calnovo.baseapplication.injection.factory.UnknownSubscriptionValidationInteractorFactory4;
import com.calnovo.baseapplication.injection.factory.ValidationInteractorFactory4;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory;
import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository;
import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractor;
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractor;
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractor;
import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor;
import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor;
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.search.domain.SearchHistory;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import app.library.store.KeyValueStore;
import app.library.store.LibraryIssueStore;
import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.network.api.SubscriptionApi;
import app.coroutine.CoroutineDispatchers;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.product.mapper.PriceMapper;
import app.product.mapper.SubscriptionMapper;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;
import analytics.tracking.AnalyticsTracker;
import payments.interactors.CountryCurrencyInteractor;
import payments.presentation.GiapManager;
import payments.repository.google.GoogleIapRepository;
import app.core.billing.factories.BillingModule;
import app.core.billing.factories.CoreApiFactory;
import app.core.billing.factories.ServiceFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style component for HomeActivity. It combines bindings from ActivityModule, AccessModule
 * and BillingModule with objects exported by ApplicationComponent. All wiring happens once in the
 * constructor through initialize.
 */
public final class HomeActivityComponentImpl implements HomeComponent {
  /**
   * Assigned inside the argument list of the navigator factory call rather than in a statement of
   * its own. The same cached Activity provider is later given to the recent-search factory, so it
   * must be set before that last step.
   */
  private Provider<Activity> activityProvider;

  private Provider<AppNavigator> provideNavigatorProvider;

  /**
   * Typed HomeNavigator, but its binding comes from the AccessModule's view factory, not from
   * ActivityModule. It is passed to the presenter factory next to the navigator.
   */
  private Provider<HomeNavigator> provideViewProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<ReviewDialogHost> providePlayStoreReviewInteractorProvider;

  /**
   * Adapter over ApplicationComponent.app(), assigned inline while the shortcuts repository is
   * built. The presenter factory reuses it, so the shortcuts statement must stay ahead of the
   * presenter statement.
   */
  private Provider<ComponentApplication> appProvider;

  /**
   * Held in a field only because it is assigned inline. Nothing else in this component reads it
   * once the shortcuts interactor is wired.
   */
  private Provider<ShortcutsRepository> provideLauncherShortcutsRepositoryProvider;

  private Provider<ShortcutsManager> provideLauncherShortcutsInteractorProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  /**
   * Typed AnalyticsTracker, and read only by the SDK interactor factory.
   * provideAnalyticsTrackerManagerProvider is a separate adapter that yields a Tracker for the
   * home interactor.
   */
  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<IssueReader> provideCalnovoSdkInteractorProvider;

  private Provider<Tracker> provideAnalyticsTrackerManagerProvider;

  private Provider<SessionTracker> provideHomeInteractorProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  private Provider<SubscriptionApi> fulfillmentApiRepositoryProvider;

  /**
   * Combines the six validator providers declared after the constructor with user preferences and
   * the newsstand API. The presenter receives only this combined provider; none of the six is
   * passed anywhere else in this component.
   */
  private Provider<ValidationInteractor> providesValidationInteractorProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  private Provider<CountryCurrencyInteractor> provideCountryCurrencyInteractorProvider;

  private Provider<IssueDetailsRepository> providesNewsstandInteractorProvider;

  private Provider<RefreshServiceConnection> connectivityServiceConnectionProvider;

  /**
   * Wraps a lambda rather than a generated factory, so attaching the listener is part of the
   * cached creation step and happens once per component.
   */
  private Provider<GiapManager> provideGiapManagerProvider;

  private Provider<GoogleIapRepository> provideGoogleIapRepositoryProvider;

  private Provider<PriceMapper> providesPriceMapperProvider;

  private Provider<SubscriptionMapper> providesSubscriptionMapperProvider;

  private Provider<EntitlementMapper> providesIssueMapperProvider;

  /**
   * Typed HomeView but built by HomePresenterFactory, which receives the AccessModule plus fifteen
   * providers. Its get() in injectHomeActivity is the first request made to this graph.
   */
  private Provider<HomeView> provideHomePresenterProvider;

  /**
   * Depends only on the AccessModule and the cached Activity provider, so it does not depend on
   * the billing or validation chains.
   */
  private Provider<SearchHistory> provideRecentSearchRepositoryProvider;

  /**
   * Later factories receive fields set by earlier statements, so statement order is dependency
   * order. Moving a statement above the one that sets a field it reads would hand that factory a
   * null Provider. ActivityModule feeds only the Activity, navigator, review, shortcuts and SDK
   * bindings. BillingModule feeds only the GIAP manager and the Google IAP repository. Every other
   * module binding comes from the AccessModule.
   */
  private void initialize(final ActivityModule activityModuleParam,
      final AccessModule homeModuleParam, final BillingModule giapActivityModuleParam,
      final ApplicationComponent applicationComponent) {
    // The Activity binding is created and stored in activityProvider within this expression. The
    // navigator and the later recent-search repository therefore share one cached Activity per
    // component.
    this.provideNavigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModuleParam, activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam))));
    this.provideViewProvider = DoubleCheck.provider(ActivityViewFactory.create(homeModuleParam));
    // The adapters built from here on forward to ApplicationComponent on every get(). They are not
    // wrapped in DoubleCheck, so this component adds no caching of its own to them.
    this.calnovoSdkRepositoryProvider = new SdkRepositoryProvider(applicationComponent);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponent);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponent);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponent);
    // The review interactor is the first of ten factories in initialize that receive the
    // user-preferences adapter.
    this.providePlayStoreReviewInteractorProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory.create(activityModuleParam, userManagerRepositoryProvider));
    // Sets three providers in one statement, innermost first: appProvider, then the shortcuts
    // repository built from it, then the shortcuts interactor built from that repository.
    this.provideLauncherShortcutsInteractorProvider = DoubleCheck.provider(LauncherShortcutsInteractorFactory.create(activityModuleParam, provideLauncherShortcutsRepositoryProvider = DoubleCheck.provider(LauncherShortcutsRepositoryFactory.create(activityModuleParam, appProvider = new AppProvider(applicationComponent)))));
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponent);
    this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(applicationComponent);
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponent);
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponent);
    // Takes eleven providers: nine ApplicationComponent adapters and the cached review and
    // shortcuts interactors. Each one is assigned above this line, which is why those two
    // interactors are wired first.
    this.provideCalnovoSdkInteractorProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory.create(activityModuleParam, calnovoSdkRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, providePlayStoreReviewInteractorProvider, provideLauncherShortcutsInteractorProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider, provideCoroutineDispatchersProvider, resourcesRepositoryProvider));
    this.provideAnalyticsTrackerManagerProvider = new AnalyticsTrackerManagerProvider(applicationComponent);
    // The Tracker adapter is set on the line before, because this factory captures that field's
    // current value.
    this.provideHomeInteractorProvider = DoubleCheck.provider(HomeInteractorFactory.create(homeModuleParam, provideAnalyticsTrackerManagerProvider, userManagerRepositoryProvider));
    // Both API adapters are read by the validation factories that follow. The newsstand API also
    // reaches the currency and newsstand interactors.
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(applicationComponent);
    this.fulfillmentApiRepositoryProvider = new FulfillmentApiRepositoryProvider(applicationComponent);
    // The six validation providers read here are declared below the constructor, but they are
    // still assigned in initialize. They must all be set before line 175, which passes all six to
    // ValidationInteractorFactory4.
    this.providesAccessSubscriptionValidationInteractorProvider = DoubleCheck.provider(AccessSubscriptionValidationInteractorFactory.create(homeModuleParam, entitlementApiRepositoryProvider, newsstandsBackendRepositoryProvider, fulfillmentApiRepositoryProvider, userManagerRepositoryProvider));
    // Classic and time subscription validation both take only the fulfillment API and user
    // preferences. Unlike the access variant, neither gets the entitlement or newsstand API.
    this.providesClassicSubscriptionValidationInteractorProvider = DoubleCheck.provider(ClassicSubscriptionValidationInteractorFactory2.create(homeModuleParam, fulfillmentApiRepositoryProvider, userManagerRepositoryProvider));
    this.providesTimeSubscriptionValidationInteractorProvider = DoubleCheck.provider(TimeSubscriptionValidationInteractorFactory4.create(homeModuleParam, fulfillmentApiRepositoryProvider, userManagerRepositoryProvider));
    // The two issue validators and the unknown-subscription validator take only the AccessModule.
    // Their order among themselves does not matter; they only have to come before the combining
    // interactor.
    this.providesAccessIssueValidationInteractorProvider = DoubleCheck.provider(AccessIssueValidationInteractorFactory.create(homeModuleParam));
    this.providesClassicIssueValidationInteractorProvider = DoubleCheck.provider(ClassicIssueValidationInteractorFactory.create(homeModuleParam));
    this.providesUnknownSubscriptionValidationInteractorProvider = DoubleCheck.provider(UnknownSubscriptionValidationInteractorFactory4.create(homeModuleParam));
    this.providesValidationInteractorProvider = DoubleCheck.provider(ValidationInteractorFactory4.create(homeModuleParam, userManagerRepositoryProvider, newsstandsBackendRepositoryProvider, providesAccessSubscriptionValidationInteractorProvider, providesClassicSubscriptionValidationInteractorProvider, providesTimeSubscriptionValidationInteractorProvider, providesAccessIssueValidationInteractorProvider, providesClassicIssueValidationInteractorProvider, providesUnknownSubscriptionValidationInteractorProvider));
    // Set just before their first readers. The project configuration store goes only to the
    // currency interactor; the database store goes to the newsstand interactor and the presenter.
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponent);
    this.projectConfigurationRepositoryProvider = new ProjectConfigurationRepositoryProvider(applicationComponent);
    // Must come before the newsstand interactor, which takes this provider as one of its five
    // inputs.
    this.provideCountryCurrencyInteractorProvider = DoubleCheck.provider(CountryCurrencyInteractorFactory8.create(homeModuleParam, newsstandsBackendRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider));
    this.providesNewsstandInteractorProvider = DoubleCheck.provider(NewsstandInteractorFactory3.create(homeModuleParam, newsstandsBackendRepositoryProvider, configurationRepositoryProvider, newsstandsDatabaseRepositoryProvider, provideCountryCurrencyInteractorProvider, userManagerRepositoryProvider));
    // Read only by the presenter factory.
    this.connectivityServiceConnectionProvider = new ConnectivityServiceConnectionProvider(applicationComponent);
    // Billing bindings come from the BillingModule passed as giapActivityModule. The GIAP manager
    // has to exist before the Google IAP repository, and that repository has to exist before the
    // price and subscription mappers that use it. Its billing client is built when a listener is
    // attached; home launches no purchase flow, so it gets the restore screen's, which acts on nothing.
    this.provideGiapManagerProvider = DoubleCheck.provider(() -> {
      // Runs inside the lambda, so it executes on the first get() only. DoubleCheck then hands
      // this same manager to the Google IAP repository factory and to any later caller.
      GiapManager giapManager = CoreApiFactory.provideCoreApi(giapActivityModuleParam);
      giapManager.attachPresenter(RestorePurchaseComponent2.RESTORE_LISTENER);
      return giapManager;
    });
    // Takes the cached manager provider and the configuration adapter. The price and subscription
    // mappers below both depend on this repository.
    this.provideGoogleIapRepositoryProvider = DoubleCheck.provider(ServiceFactory.create(giapActivityModuleParam, provideGiapManagerProvider, configurationRepositoryProvider));
    // The mappers chain in order: price first, then subscription, which needs price, then the
    // issue mapper, which needs both. Only the issue mapper is passed to the presenter.
    this.providesPriceMapperProvider = DoubleCheck.provider(PriceMapperFactory3.create(homeModuleParam, configurationRepositoryProvider, provideGoogleIapRepositoryProvider));
    this.providesSubscriptionMapperProvider = DoubleCheck.provider(SubscriptionMapperFactory4.create(homeModuleParam, configurationRepositoryProvider, providesPriceMapperProvider, provideGoogleIapRepositoryProvider));
    this.providesIssueMapperProvider = DoubleCheck.provider(IssueMapperFactory2.create(homeModuleParam, providesPriceMapperProvider, configurationRepositoryProvider, providesSubscriptionMapperProvider));
    // Wired last among the presenter's inputs because it reads fifteen of the providers set above.
    // These include appProvider from the shortcuts statement and the issue mapper from the billing
    // chain.
    this.provideHomePresenterProvider = DoubleCheck.provider(HomePresenterFactory.create(homeModuleParam, provideNavigatorProvider, provideViewProvider, provideCalnovoSdkInteractorProvider, provideHomeInteractorProvider, providesValidationInteractorProvider, providesNewsstandInteractorProvider, connectivityServiceConnectionProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, providesIssueMapperProvider, providePlayStoreReviewInteractorProvider, configurationRepositoryProvider, provideCoroutineDispatchersProvider, appProvider, resourcesRepositoryProvider));
    // Reuses the Activity provider stored in the very first statement, so recent searches are
    // bound to the same cached Activity as the navigator.
    this.provideRecentSearchRepositoryProvider = DoubleCheck.provider(RecentSearchRepositoryFactory.create(homeModuleParam, activityProvider));
  }

  /**
   * Fills both injected members of the activity from this component's cached providers. The first
   * call builds the presenter and the recent-search store; later calls on the same component get
   * those same instances back. The presenter is set before the repository, and the passed instance
   * is returned unchanged.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivityMembersInjector.injectPresenter(instance, provideHomePresenterProvider.get());
    HomeActivityMembersInjector.injectRecentSearchRepository(instance, provideRecentSearchRepositoryProvider.get());
    return instance;
  }

  /**
   * Entry point for HomeActivity. It ignores the returned value because the members are set on the
   * passed object itself.
   */
  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  /**
   * Private, so components come only from Builder.build, which has already checked that all four
   * arguments are present.
   */
  private HomeActivityComponentImpl(ActivityModule activityModuleParam, AccessModule homeModuleParam,
      BillingModule giapActivityModuleParam, ApplicationComponent applicationComponentParam) {

    initialize(activityModuleParam, homeModuleParam, giapActivityModuleParam, applicationComponentParam);

  }

  /**
   * Declared after the constructor but assigned in initialize like the rest. None of these fields
   * has an initializer, so their position does not change when they are set.
   */
  private Provider<AccessSubscriptionValidationInteractor> providesAccessSubscriptionValidationInteractorProvider;

  private Provider<ClassicSubscriptionValidationInteractor> providesClassicSubscriptionValidationInteractorProvider;

  private Provider<TimeSubscriptionValidationInteractor> providesTimeSubscriptionValidationInteractorProvider;

  private Provider<AccessIssueValidationInteractor> providesAccessIssueValidationInteractorProvider;

  private Provider<ClassicIssueValidationInteractor> providesClassicIssueValidationInteractorProvider;

  private Provider<UnknownSubscriptionValidationInteractor> providesUnknownSubscriptionValidationInteractorProvider;

  /**
   * Returns a new Builder with all four parts unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three modules and the application component. A setter may be called again, and
   * the last value wins.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AccessModule homeModule;

    private BillingModule giapActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately with a NullPointerException, so a null module fails here rather
     * than inside build.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder homeModule(AccessModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    /**
     * The BillingModule set here is the only source for the GIAP manager and the Google IAP
     * repository.
     */
    public Builder giapActivityModule(BillingModule giapActivityModule) {
      this.giapActivityModule = Preconditions.checkNotNull(giapActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Each check throws IllegalStateException naming the class that was never set. One Builder can
     * build more than once; each result gets its own DoubleCheck caches while sharing the same
     * module objects.
     */
    public HomeComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(homeModule, AccessModule.class);
      Preconditions.checkBuilderRequirement(giapActivityModule, BillingModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new HomeActivityComponentImpl(activityModule, homeModule, giapActivityModule, applicationComponent);
    }
  }

  /**
   * Forwards to connectivityServiceConnection() on every get() and adds no caching. Its only
   * reader is the home presenter factory.
   */
  private static class ConnectivityServiceConnectionProvider implements Provider<RefreshServiceConnection> {
    private final ApplicationComponent applicationComponent;

    ConnectivityServiceConnectionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RefreshServiceConnection get() {
      // If the component method returns null, this message is carried by the NullPointerException
      // that checkNotNull throws.
      return Preconditions.checkNotNull(applicationComponent.connectivityServiceConnection(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the KeyValueStore, which only the currency interactor reads.
   */
  private static class ProjectConfigurationRepositoryProvider implements Provider<KeyValueStore> {
    private final ApplicationComponent applicationComponent;

    ProjectConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public KeyValueStore get() {
      return Preconditions.checkNotNull(applicationComponent.projectConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its LibraryIssueStore goes to both the newsstand interactor and the presenter. Each get() asks
   * ApplicationComponent again.
   */
  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueStore get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the SubscriptionApi read by the access, classic and time subscription validators.
   */
  private static class FulfillmentApiRepositoryProvider implements Provider<SubscriptionApi> {
    private final ApplicationComponent applicationComponent;

    FulfillmentApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SubscriptionApi get() {
      return Preconditions.checkNotNull(applicationComponent.fulfillmentApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reaches four bindings: access subscription validation, the combined validation interactor,
   * currency lookup and the newsstand interactor.
   */
  private static class NewsstandsBackendRepositoryProvider implements Provider<NewsstandApi> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandApi get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Tracker that the home interactor receives. It is separate from the
   * AnalyticsTracker adapter further down.
   */
  private static class AnalyticsTrackerManagerProvider implements Provider<Tracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsTrackerManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(applicationComponent.provideAnalyticsTrackerManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the SDK interactor and the presenter.
   */
  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.resourcesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gives the SDK interactor and the presenter their CoroutineDispatchers. Each get() calls
   * provideCoroutineDispatchers() again.
   */
  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      return Preconditions.checkNotNull(applicationComponent.provideCoroutineDispatchers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields an AnalyticsTracker from recommendationsRepository(). The SDK interactor is its only
   * reader.
   */
  private static class RecommendationsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    RecommendationsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(applicationComponent.recommendationsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Source of the OriginRepository, read only by the SDK interactor.
   */
  private static class SharingConfigurationRepositoryProvider implements Provider<OriginRepository> {
    private final ApplicationComponent applicationComponent;

    SharingConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OriginRepository get() {
      return Preconditions.checkNotNull(applicationComponent.sharingConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by seven factories: the SDK interactor, newsstand interactor, Google IAP repository, all
   * three mappers and the presenter. Only the user-preferences adapter is read by more.
   */
  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      return Preconditions.checkNotNull(applicationComponent.configurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * initialize stores this adapter in appProvider, which goes to the shortcuts repository and to
   * the presenter.
   */
  private static class AppProvider implements Provider<ComponentApplication> {
    private final ApplicationComponent applicationComponent;

    AppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ComponentApplication get() {
      return Preconditions.checkNotNull(applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ConnectivityRepository for the SDK interactor. It is separate from the
   * RefreshServiceConnection adapter at the top of this list.
   */
  private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectivityRepository get() {
      return Preconditions.checkNotNull(applicationComponent.connectivityRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by ten factories, from the review interactor to the presenter. A null from
   * userManagerRepository() throws at whichever get() call reaches it first.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.userManagerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AccessApi for the SDK interactor and for access subscription validation.
   */
  private static class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccessApi get() {
      return Preconditions.checkNotNull(applicationComponent.entitlementApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the ReaderService from calnovoSdkRepository(). Only the SDK interactor reads it.
   */
  private static class SdkRepositoryProvider implements Provider<ReaderService> {
    private final ApplicationComponent applicationComponent;

    SdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderService get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
