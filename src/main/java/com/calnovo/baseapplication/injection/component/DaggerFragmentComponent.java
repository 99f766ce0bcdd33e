/*
 * Builds the object graph that supplies a FeaturedArticlesPageFragment with its presenter. A
 * Builder collects a FragmentModule, a NewsPresenterModule and an ApplicationComponent, and
 * build() passes them to the private constructor, which runs initialize() once to wire every
 * provider field. Values owned by the application component reach this graph through small adapter
 * providers; each adapter calls one ApplicationComponent getter per get() and rejects null. Values
 * built here from the two modules are wrapped in DoubleCheck, so each is created at most once per
 * component instance. inject() then reads the presenter provider, which pulls the whole chain of
 * interactors and repositories on its first call.
 */
package com.calnovo.baseapplication.injection.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractor;
import com.calnovo.baseapplication.injection.factory.FeaturedArticlePagePresenterFactory;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.LatestNewsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory2;
import com.calnovo.baseapplication.injection.factory.NewsPresenterModule;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.StoryViewFactory;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory2;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.story.presentation.view.ArticlesPageView;
import com.calnovo.baseapplication.story.presentation.view.StoryExploreView;
import com.calnovo.baseapplication.story.presentation.view.featured.FeaturedArticlesPageFragment;
import com.calnovo.baseapplication.story.presentation.view.featured.FeaturedArticlesPageMembersInjector;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import analytics.tracking.AnalyticsTracker;
import app.coroutine.CoroutineDispatchers;
import app.library.store.LibraryIssueStore;
import app.network.api.AccessApi;
import app.network.api.ArticlesApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;

import javax.inject.Provider;

/**
 * All provider fields are assigned in initialize() during construction and are not reassigned
 * afterwards, so any instance returned by build() is fully wired before inject() can be called.
 */
public final class DaggerFragmentComponent implements StoryPageComponent {
  private Provider<ComponentApplication> appProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  /**
   * Wrapped in DoubleCheck, so the view taken from the module is resolved once and the same object
   * goes to the presenter.
   */
  private Provider<ArticlesPageView> viewProvider;

  private Provider<ArticlesApi> newsRepositoryProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<FeaturedArticlesInteractor> latestNewsInteractorProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<ShortcutsRepository> launcherShortcutsRepositoryProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private Provider<IssueReader> calnovoSdkInteractorProvider;

  private Provider<NewsstandsConverter> newsstandConverterProvider;

  /**
   * Holds a StoryExploreView despite its name. It is the only provider that inject() reads, and
   * through its factory arguments it depends, directly or indirectly, on most other fields.
   */
  private Provider<StoryExploreView> featuredArticlePagePresenterProvider;

  private Provider<ReviewDialogHost> playStoreReviewInteractorProvider;

  private Provider<ShortcutsManager> launcherShortcutsInteractorProvider;

  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  /**
   * The returned Builder has all three inputs unset, so each of its setters must be called before
   * build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. Each factory create() call receives the current
   * values of the fields it depends on, so a provider must be assigned before any line that passes
   * it on. For example, moving the newsRepositoryProvider assignment below the
   * LatestNewsInteractorFactory line would hand that factory null, and the failure would appear
   * only when the interactor is first requested.
   */
  private void initialize(final FragmentModule fragmentModule,
      final NewsPresenterModule latestNewsModule,
      final ApplicationComponent applicationComponent) {
    this.viewProvider = DoubleCheck.provider(StoryViewFactory.create(latestNewsModule));
    this.newsRepositoryProvider = new NewsRepositoryProvider(applicationComponent);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponent);
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponent);
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponent);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponent);
    // The interactor factory receives five application-level providers, not instances. Nothing is
    // fetched from the application component here; fetching happens only when DoubleCheck first
    // calls get() on the factory.
    this.latestNewsInteractorProvider = DoubleCheck.provider(LatestNewsInteractorFactory.create(latestNewsModule, newsRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, configurationRepositoryProvider, resourcesRepositoryProvider));
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(applicationComponent);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponent);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponent);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponent);
    // Scoped with DoubleCheck, so the SDK interactor built below and any later consumer share one
    // ReviewDialogHost per component instance.
    this.playStoreReviewInteractorProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory2.create(fragmentModule, userManagerRepositoryProvider));
    this.appProvider = new AppProvider(applicationComponent);
    // The shortcuts repository needs the application object, so appProvider is assigned on the
    // line just before. The interactor on the next line in turn depends on this scoped repository.
    this.launcherShortcutsRepositoryProvider = DoubleCheck.provider(LauncherShortcutsRepositoryFactory2.create(fragmentModule, appProvider));
    this.launcherShortcutsInteractorProvider = DoubleCheck.provider(LauncherShortcutsInteractorFactory2.create(fragmentModule, launcherShortcutsRepositoryProvider));
    this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(applicationComponent);
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponent);
    this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent);
    // Gathers eleven providers plus the fragment module. Two of them, the review host and the
    // shortcuts manager, are scoped in this component; the rest are adapters that go back to the
    // application component on each get().
    this.calnovoSdkInteractorProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory2.create(fragmentModule, calnovoSdkRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, playStoreReviewInteractorProvider, launcherShortcutsInteractorProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider, coroutineDispatchersProvider, resourcesRepositoryProvider));
    this.newsstandConverterProvider = new NewsstandsConverterProvider(applicationComponent);
    // Assigned last because it consumes the view, the news interactor, the SDK interactor and five
    // more providers built above. Wrapping it in DoubleCheck means the presenter is created once
    // per component instance.
    this.featuredArticlePagePresenterProvider = DoubleCheck.provider(FeaturedArticlePagePresenterFactory.create(latestNewsModule, viewProvider, latestNewsInteractorProvider, calnovoSdkInteractorProvider, newsstandConverterProvider, resourcesRepositoryProvider, coroutineDispatchersProvider, calnovoAnalyticsRepositoryProvider));
  }

  /**
   * Sets the presenter on the fragment through the members injector and returns the same instance
   * it received.
   */
  private FeaturedArticlesPageFragment injectFeaturedArticlesPageFragment(
      FeaturedArticlesPageFragment instance) {
    // The first call creates the presenter together with its scoped dependencies; later calls
    // reuse it. Example: injecting three fragments through one component runs the presenter
    // factory once, and all three fragments get the same presenter.
    FeaturedArticlesPageMembersInjector.injectFeaturedArticlesPagePresenter(instance, featuredArticlePagePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FeaturedArticlesPageFragment fragment) {
    injectFeaturedArticlesPageFragment(fragment);
  }

  /**
   * Private, so instances come only from Builder.build(), which has already required all three
   * arguments to be non-null.
   */
  private DaggerFragmentComponent(FragmentModule fragmentModuleParam,
      NewsPresenterModule latestNewsModuleParam, ApplicationComponent applicationComponent) {
    initialize(fragmentModuleParam, latestNewsModuleParam, applicationComponent);
  }

  /**
   * Setters may be called in any order, and a repeated call replaces the earlier value. Nothing is
   * built until build().
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private NewsPresenterModule latestNewsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a null argument fails at this call
     * instead of at build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }

    /**
     * Each requirement check throws an IllegalStateException naming the missing class when its
     * setter was never called. The checks run in this order, so with nothing set the error names
     * FragmentModule first.
     */
    public StoryPageComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(latestNewsModule, NewsPresenterModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerFragmentComponent(fragmentModule, latestNewsModule, applicationComponent);
    }

    /**
     * Rejects null like the other setters. This module is passed only to the factories for the
     * review host, the shortcuts repository and manager, and the SDK interactor.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * This module feeds the view, the news interactor and the presenter factories.
     */
    public Builder latestNewsModule(NewsPresenterModule latestNewsModule) {
      Preconditions.checkNotNull(latestNewsModule);
      this.latestNewsModule = latestNewsModule;
      return this;
    }
  }

  /**
   * Forwards each get() to ApplicationComponent.app() without caching, so whether the same object
   * comes back each time depends on the application component.
   */
  private static class AppProvider implements Provider<ComponentApplication> {
    private final ApplicationComponent applicationComponent;

    AppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ComponentApplication get() {
      ComponentApplication app = applicationComponent.app();
      // Turns a null from the application component into a NullPointerException with this message
      // at the moment of use, instead of letting null flow into a factory.
      Preconditions.checkNotNull(app, "Cannot return null from a non-@Nullable component method");
      return app;
    }
  }

  /**
   * Delegates to configurationRepository() on every get(). Both the news interactor and the SDK
   * interactor receive this provider.
   */
  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      ConfigurationRepository repository = applicationComponent.configurationRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Delegates to connectivityRepository(). Only the SDK interactor factory consumes it.
   */
  private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectivityRepository get() {
      ConnectivityRepository repository = applicationComponent.connectivityRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Delegates to provideCoroutineDispatchers(). Both the SDK interactor and the presenter receive
   * this provider.
   */
  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      CoroutineDispatchers dispatchers = applicationComponent.provideCoroutineDispatchers();
      Preconditions.checkNotNull(dispatchers, "Cannot return null from a non-@Nullable component method");
      return dispatchers;
    }
  }

  /**
   * Supplies AccessApi from entitlementApiRepository(). Only the SDK interactor uses it.
   */
  private static class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccessApi get() {
      AccessApi repository = applicationComponent.entitlementApiRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Supplies ArticlesApi from newsRepository(), as the first repository argument of the news
   * interactor.
   */
  private static class NewsRepositoryProvider implements Provider<ArticlesApi> {
    private final ApplicationComponent applicationComponent;

    NewsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ArticlesApi get() {
      ArticlesApi repository = applicationComponent.newsRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Supplies the converter from provideNewsstandConverter(). Only the presenter factory reads it.
   */
  private static class NewsstandsConverterProvider implements Provider<NewsstandsConverter> {
    private final ApplicationComponent applicationComponent;

    NewsstandsConverterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandsConverter get() {
      NewsstandsConverter converter = applicationComponent.provideNewsstandConverter();
      Preconditions.checkNotNull(converter, "Cannot return null from a non-@Nullable component method");
      return converter;
    }
  }

  /**
   * Supplies the LibraryIssueStore from newsstandsDatabaseRepository() to the news interactor.
   */
  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueStore get() {
      LibraryIssueStore repository = applicationComponent.newsstandsDatabaseRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Returns an AnalyticsTracker through recommendationsRepository(). The SDK interactor is its
   * only consumer.
   */
  private static class RecommendationsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    RecommendationsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      AnalyticsTracker repository = applicationComponent.recommendationsRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Supplies ResourceProvider through resourcesRepository(). It has three consumers: the news
   * interactor, the SDK interactor and the presenter. Each get() they make reaches the application
   * component again.
   */
  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      ResourceProvider repository = applicationComponent.resourcesRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Supplies the EventTracker from calnovoAnalyticsRepository(). Both the news interactor and the
   * presenter use it.
   */
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      EventTracker repository = applicationComponent.calnovoAnalyticsRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Supplies OriginRepository from sharingConfigurationRepository(), for the SDK interactor.
   */
  private static class SharingConfigurationRepositoryProvider implements Provider<OriginRepository> {
    private final ApplicationComponent applicationComponent;

    SharingConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OriginRepository get() {
      OriginRepository repository = applicationComponent.sharingConfigurationRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Supplies UserPreferences through userManagerRepository(). It is passed to both the review host
   * factory and the SDK interactor, so each of their get() calls may reach the application
   * component separately.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences repository = applicationComponent.userManagerRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Supplies ReaderService through calnovoSdkRepository(). It is the first provider passed to the
   * SDK interactor factory, and like the other adapters it throws if the application component
   * returns null.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<ReaderService> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderService get() {
      ReaderService repository = applicationComponent.calnovoSdkRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }
}
