/*
 * Wires the dependency graph that gives InternationalStoresActivity its NewsstandPresenter. The
 * builder collects an ActivityModule, a CategoriesModule2 and an ApplicationComponent, and the
 * constructor hands them to initialize, which turns every dependency into a Provider field.
 * Objects made by module factories are wrapped in DoubleCheck, so each is built on first request
 * and then reused for the life of the component. Objects owned by the ApplicationComponent are
 * fetched through small adapter classes on every request. Nothing is constructed until inject asks
 * for the presenter, which pulls in the whole chain of repositories, interactors, mappers and
 * navigator behind it.
 */
package com.calnovo.baseapplication.injection.component;

import android.app.Activity;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.CategoriesInteractorFactory3;
import com.calnovo.baseapplication.injection.factory.CategoriesMapperFactory4;
import com.calnovo.baseapplication.injection.factory.InternationalStorePresenterFactory;
import com.calnovo.baseapplication.injection.factory.InternationalStoreViewProviderFactory;
import com.calnovo.baseapplication.injection.factory.LanguageMapperFactory3;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.injection.factory.NewsstandsInteractorFactory3;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory;
import com.calnovo.baseapplication.injection.factory.CategoriesModule2;
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.library.presentation.contract.NewsstandListView;
import com.calnovo.baseapplication.library.presentation.contract.NewsstandPresenter;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor;
import com.calnovo.baseapplication.purchases.presentation.activity.InternationalStoresActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.InternationalStoresActivityMembersInjector;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.database_app.mapper.CategoriesMapper;
import com.calnovo.database_app.mapper.LanguageMapper;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.coroutine.CoroutineDispatchers;
import app.library.store.LibraryIssueStore;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;
import analytics.tracking.AnalyticsTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one Provider per dependency. The fields are assigned only inside initialize and never
 * afterwards, so an instance is fully wired as soon as its constructor returns.
 */
public final class InternationalStoresComponent implements InternationalStoresComponent2 {
  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  /**
   * Read by two consumers, the newsstands interactor factory and the categories interactor
   * factory, together with the backend provider below.
   */
  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  /**
   * Read by three consumers: the review interactor, the SDK interactor and the newsstands
   * interactor factories.
   */
  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<ReviewDialogHost> playStoreReviewInteractorProvider;

  /**
   * Read only by the navigator factory. The presenter never receives the activity directly.
   */
  private Provider<Activity> activityProvider;

  private Provider<ComponentApplication> appProvider;

  private Provider<ShortcutsRepository> launcherShortcutsRepositoryProvider;

  private Provider<ShortcutsManager> launcherShortcutsInteractorProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  /**
   * Shared by two consumers, the SDK interactor factory and the presenter factory.
   */
  private Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  /**
   * Built from the activity module plus eleven providers, and then fed into the newsstands
   * interactor.
   */
  private Provider<IssueReader> calnovoSdkInteractorProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<LanguageMapper> languageMapperProvider;

  private Provider<NewsstandsInteractor> newsstandsInteractorProvider;

  private Provider<AppNavigator> navigatorProvider;

  private Provider<NewsstandsConverter> newsstandConverterProvider;

  private Provider<CategoriesMapper> categoriesMapperProvider;

  private Provider<CategoriesInteractor> categoriesInteractorProvider;

  private Provider<NewsstandPresenter> internationalStorePresenterProvider;

  /**
   * Assigned first in initialize and consumed only by the presenter factory.
   */
  private Provider<NewsstandListView> internationalStoreViewProvider;

  /**
   * Private, so instances come only from the builder, which has already rejected any missing
   * argument. All wiring happens in initialize.
   */
  private InternationalStoresComponent(ActivityModule activityModuleParam,
      CategoriesModule2 internationalStoreModuleParam, ApplicationComponent applicationComponentParam) {

    initialize(activityModuleParam, internationalStoreModuleParam, applicationComponentParam);

  }

  /**
   * Returns a fresh, empty builder on each call. All three setters must be called before build.
   */
  public static InternationalStoresComponentBuilder builder() {
    return new InternationalStoresComponentBuilder();
  }

  /**
   * Order matters here. Each factory receives Provider objects rather than their values, so every
   * provider field passed as an argument must already be assigned above it, or the factory would
   * capture null. For example, the review interactor factory takes userManagerRepositoryProvider,
   * which is set two statements earlier. The presenter factory comes last because it needs six
   * providers built before it.
   */
  private void initialize(final ActivityModule activityModuleParam,
      final CategoriesModule2 internationalStoreModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The list view comes from CategoriesModule2, not from the activity. DoubleCheck makes every
    // later request return that first object.
    this.internationalStoreViewProvider = DoubleCheck.provider(InternationalStoreViewProviderFactory.create(internationalStoreModuleParam));
    // These adapters are not cached here, so every get calls back into the ApplicationComponent.
    // Any reuse depends on how that component supplies its own bindings.
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(applicationComponentParam);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponentParam);
    this.calnovoSdkRepositoryProvider = new SdkRepositoryProvider(applicationComponentParam);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponentParam);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponentParam);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponentParam);
    // Cached with DoubleCheck, so the review interactor is made once per component on its first
    // get and then reused.
    this.playStoreReviewInteractorProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory.create(activityModuleParam, userManagerRepositoryProvider));
    this.appProvider = new AppProvider(applicationComponentParam);
    // appProvider must be assigned just before this line, since the shortcuts repository factory
    // takes it. The shortcuts interactor on the next line then takes this cached repository.
    this.launcherShortcutsRepositoryProvider = DoubleCheck.provider(LauncherShortcutsRepositoryFactory.create(activityModuleParam, appProvider));
    this.launcherShortcutsInteractorProvider = DoubleCheck.provider(LauncherShortcutsInteractorFactory.create(activityModuleParam, launcherShortcutsRepositoryProvider));
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponentParam);
    this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(applicationComponentParam);
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponentParam);
    this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponentParam);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponentParam);
    // Needs all eleven providers set above it. The newsstands interactor below depends in turn on
    // this one, which fixes the relative order of these statements.
    this.calnovoSdkInteractorProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory.create(activityModuleParam, calnovoSdkRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, playStoreReviewInteractorProvider, launcherShortcutsInteractorProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider, coroutineDispatchersProvider, resourcesRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider = new AnalyticsRepositoryProvider(applicationComponentParam);
    this.languageMapperProvider = DoubleCheck.provider(LanguageMapperFactory3.create(internationalStoreModuleParam));
    // Combines the backend and database sources with the SDK interactor, analytics, user
    // preferences and the language mapper. The mapper must be assigned on the line before.
    this.newsstandsInteractorProvider = DoubleCheck.provider(NewsstandsInteractorFactory3.create(internationalStoreModuleParam, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, userManagerRepositoryProvider, languageMapperProvider));
    // The Activity comes from ActivityModule and is cached, so the navigator on the next line is
    // always built against that one activity object.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModuleParam, activityProvider));
    this.newsstandConverterProvider = new NewsstandsConverterProvider(applicationComponentParam);
    this.categoriesMapperProvider = DoubleCheck.provider(CategoriesMapperFactory4.create(internationalStoreModuleParam));
    // Uses the same backend and database providers as the newsstands interactor, so both read
    // through identical ApplicationComponent accessors.
    this.categoriesInteractorProvider = DoubleCheck.provider(CategoriesInteractorFactory3.create(internationalStoreModuleParam, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, categoriesMapperProvider));
    // Built once on the first get. Its view, newsstands interactor, navigator, categories
    // interactor and presenter are all cached, while the converter and dispatchers are fetched
    // fresh from the ApplicationComponent during that one construction.
    this.internationalStorePresenterProvider = DoubleCheck.provider(InternationalStorePresenterFactory.create(internationalStoreModuleParam, internationalStoreViewProvider, newsstandsInteractorProvider, navigatorProvider, newsstandConverterProvider, categoriesInteractorProvider, coroutineDispatchersProvider));
  }

  /**
   * The first get on the presenter provider builds the presenter and, through it, every cached
   * dependency in its chain. Later injections through the same component receive the same
   * presenter object. The instance passed in is returned unchanged.
   */
  private InternationalStoresActivity injectInternationalStoresActivity(
      InternationalStoresActivity instance) {
    InternationalStoresActivityMembersInjector.injectPresenter(instance, internationalStorePresenterProvider.get());
    return instance;
  }

  /**
   * Entry point declared by InternationalStoresComponent2. It fills only the presenter field of
   * the target, through its members injector.
   */
  @Override
  public void inject(InternationalStoresActivity target) {
    injectInternationalStoresActivity(target);
  }

  /**
   * Collects the three inputs. The setters can be called in any order, and a repeated call
   * replaces the earlier value.
   */
  public static final class InternationalStoresComponentBuilder {
    private ActivityModule activityModule;

    private CategoriesModule2 internationalStoreModule;

    private ApplicationComponent applicationComponent;

    private InternationalStoresComponentBuilder() {
    }

    /**
     * A null argument is rejected immediately with a NullPointerException rather than being
     * deferred to build. The same holds for the other two setters.
     */
    public InternationalStoresComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public InternationalStoresComponentBuilder internationalStoreModule(
        CategoriesModule2 internationalStoreModule) {
      this.internationalStoreModule = Preconditions.checkNotNull(internationalStoreModule);
      return this;
    }

    public InternationalStoresComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Every input is required. If any setter was never called, checkBuilderRequirement throws
     * IllegalStateException naming the missing class, and no component is created. The result is
     * typed as the InternationalStoresComponent2 interface.
     */
    public InternationalStoresComponent2 build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(internationalStoreModule, CategoriesModule2.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new InternationalStoresComponent(activityModule, internationalStoreModule, applicationComponent);
    }
  }

  /**
   * Adapts one ApplicationComponent accessor to Provider. The same pattern repeats in every nested
   * class below, each with a different accessor and type.
   */
  private static class SdkRepositoryProvider implements Provider<ReaderService> {
    private final ApplicationComponent applicationComponent;

    SdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderService get() {
      ReaderService provider = applicationComponent.calnovoSdkRepository();
      // A null from the accessor fails here with NullPointerException and this message, instead of
      // being passed on to the SDK interactor.
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  private static class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccessApi get() {
      AccessApi provider = applicationComponent.entitlementApiRepository();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueStore get() {
      LibraryIssueStore provider = applicationComponent.newsstandsDatabaseRepository();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  private static class NewsstandsBackendRepositoryProvider implements Provider<NewsstandApi> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandApi get() {
      NewsstandApi provider = applicationComponent.newsstandsBackendRepository();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences provider = applicationComponent.userManagerRepository();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectivityRepository get() {
      ConnectivityRepository provider = applicationComponent.connectivityRepository();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Its only consumer is the launcher shortcuts repository factory.
   */
  private static class AppProvider implements Provider<ComponentApplication> {
    private final ApplicationComponent applicationComponent;

    AppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ComponentApplication get() {
      ComponentApplication provider = applicationComponent.app();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      ConfigurationRepository provider = applicationComponent.configurationRepository();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  private static class SharingConfigurationRepositoryProvider implements Provider<OriginRepository> {
    private final ApplicationComponent applicationComponent;

    SharingConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OriginRepository get() {
      OriginRepository provider = applicationComponent.sharingConfigurationRepository();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Its only consumer is the SDK interactor factory.
   */
  private static class RecommendationsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    RecommendationsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      AnalyticsTracker provider = applicationComponent.recommendationsRepository();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      // The accessor name differs from the field-style names used elsewhere. Renaming it on
      // ApplicationComponent must be mirrored here.
      CoroutineDispatchers provider = applicationComponent.provideCoroutineDispatchers();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      ResourceProvider provider = applicationComponent.resourcesRepository();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Its only consumer is the newsstands interactor factory.
   */
  private static class AnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      EventTracker provider = applicationComponent.calnovoAnalyticsRepository();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Its only consumer is the presenter factory, which calls get once while building the cached
   * presenter.
   */
  private static class NewsstandsConverterProvider implements Provider<NewsstandsConverter> {
    private final ApplicationComponent applicationComponent;

    NewsstandsConverterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandsConverter get() {
      NewsstandsConverter provider = applicationComponent.provideNewsstandConverter();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }
}
