/*
 * Wires up the objects a FeaturedArticlesPageFragment needs and gives the fragment its presenter.
 * The Builder collects a FragmentModule, an ArticlesModule and an ApplicationComponent, and
 * build() passes them to initialize. initialize chains Provider objects: small adapter classes
 * read shared dependencies from the ApplicationComponent, and module factories wrapped in
 * DoubleCheck combine them into a view, two interactors, review and shortcut helpers, and finally
 * the StoryExploreView presenter. Nothing is constructed during initialize; objects are created
 * only when inject asks the presenter provider for its value, which pulls the whole chain. Each
 * DoubleCheck-wrapped object is created once per component instance and then reused.
 */
package com.calnovo.baseapplication.injection.component;

import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import app.coroutine.CoroutineDispatchers;
import app.library.store.LibraryIssueStore;
import app.network.api.ArticlesApi;
import app.network.api.AccessApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;
import analytics.tracking.AnalyticsTracker;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractor;
import com.calnovo.baseapplication.injection.factory.ArticlesModule;
import com.calnovo.baseapplication.injection.factory.FeaturedArticleInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.FeaturedArticlePagePresenterFactory2;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory2;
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
import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Callers that hold a StoryDetailComponent reach inject(FeaturedArticlesPageFragment) here, and
 * each instance keeps its own set of cached objects for the modules it was built with.
 */
public final class FeaturedArticlesPageComponent implements StoryDetailComponent {
  private Provider<ComponentApplication> appProvider;

  private Provider<NewsstandsConverter> provideNewsstandConverterProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private Provider<ArticlesApi> articlesRepositoryProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  /**
   * Cached through DoubleCheck, so the same ReviewDialogHost reaches the SDK interactor on every
   * get() of this component.
   */
  private Provider<ReviewDialogHost> providePlayStoreReviewInteractor$app_releaseProvider;

  private Provider<ShortcutsRepository> provideLauncherShortcutsRepository$app_releaseProvider;

  private Provider<ShortcutsManager> provideLauncherShortcutsInteractor$app_releaseProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<IssueReader> provideCalnovoSdkInteractor$app_releaseProvider;

  /**
   * Cached view built from the ArticlesModule alone, and passed to the presenter factory as its
   * view.
   */
  private Provider<ArticlesPageView> provideView$app_releaseProvider;

  private Provider<FeaturedArticlesInteractor> provideFeaturedArticleInteractor$app_releaseProvider;

  /**
   * Final link of the chain; inject reads only this field, and its first get() creates every
   * cached object the presenter depends on.
   */
  private Provider<StoryExploreView> provideFeaturedArticlePagePresenter$app_releaseProvider;

  /**
   * Private, so build() is the only way in, and it runs only after all three arguments have been
   * checked as set.
   */
  private FeaturedArticlesPageComponent(FragmentModule fragmentModuleParam,
      ArticlesModule featuredArticlesPageModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(fragmentModuleParam, featuredArticlesPageModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory call reads the provider fields at that moment, so every
   * field passed to a factory must already be set. A field assigned after the call that uses it
   * would be passed as null.
   */
  private void initialize(final FragmentModule fragmentModuleParam,
      final ArticlesModule featuredArticlesPageModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck.provider wraps the factory so the first get() creates the view and later calls
    // return that same instance.
    this.provideView$app_releaseProvider = DoubleCheck.provider(StoryViewFactory.create(featuredArticlesPageModuleParam));
    // Creating these adapters does not call the ApplicationComponent; the lookup happens on every
    // get() instead.
    this.articlesRepositoryProvider = new ArticlesRepositoryProvider(applicationComponentParam);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponentParam);
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponentParam);
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponentParam);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponentParam);
    // Needs the five providers assigned just above, which is why the articles, issue store, event
    // tracker, configuration and resource adapters come first.
    this.provideFeaturedArticleInteractor$app_releaseProvider = DoubleCheck.provider(FeaturedArticleInteractorFactory2.create(featuredArticlesPageModuleParam, articlesRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, configurationRepositoryProvider, resourcesRepositoryProvider));
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(applicationComponentParam);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponentParam);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponentParam);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponentParam);
    // The review host depends only on the FragmentModule and user preferences, so it can be built
    // here, before the SDK interactor that consumes it.
    this.providePlayStoreReviewInteractor$app_releaseProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory2.create(fragmentModuleParam, userManagerRepositoryProvider));
    this.appProvider = new AppProvider(applicationComponentParam);
    // appProvider is used only here, so it is assigned on the line just before.
    this.provideLauncherShortcutsRepository$app_releaseProvider = DoubleCheck.provider(LauncherShortcutsRepositoryFactory2.create(fragmentModuleParam, appProvider));
    // Takes the cached shortcuts repository rather than the bare factory, so the interactor and
    // any other consumer share one repository per component.
    this.provideLauncherShortcutsInteractor$app_releaseProvider = DoubleCheck.provider(LauncherShortcutsInteractorFactory2.create(fragmentModuleParam, provideLauncherShortcutsRepository$app_releaseProvider));
    this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(applicationComponentParam);
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponentParam);
    this.provideCoroutineDispatchersProvider = new DispatchersProvider(applicationComponentParam);
    // Takes twelve providers, including the cached review host and shortcuts interactor. Every one
    // of them, from the SDK repository on down to the dispatchers, has to be assigned by this
    // point.
    this.provideCalnovoSdkInteractor$app_releaseProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory2.create(fragmentModuleParam, calnovoSdkRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, providePlayStoreReviewInteractor$app_releaseProvider, provideLauncherShortcutsInteractor$app_releaseProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider, provideCoroutineDispatchersProvider, resourcesRepositoryProvider));
    this.provideNewsstandConverterProvider = new NewsstandsConverterProvider(applicationComponentParam);
    // Assigned last because it depends on the view, the featured-articles interactor, the SDK
    // interactor and four adapters. Several adapters, such as resources, dispatchers and
    // analytics, are the same objects handed to the interactors.
    this.provideFeaturedArticlePagePresenter$app_releaseProvider = DoubleCheck.provider(FeaturedArticlePagePresenterFactory2.create(featuredArticlesPageModuleParam, provideView$app_releaseProvider, provideFeaturedArticleInteractor$app_releaseProvider, provideCalnovoSdkInteractor$app_releaseProvider, provideNewsstandConverterProvider, resourcesRepositoryProvider, provideCoroutineDispatchersProvider, calnovoAnalyticsRepositoryProvider));
  }

  @Override
  public void inject(FeaturedArticlesPageFragment featuredArticlesPageFragment) {
    injectFeaturedArticlesPageFragment(featuredArticlesPageFragment);
  }

  private FeaturedArticlesPageFragment injectFeaturedArticlesPageFragment(
      FeaturedArticlesPageFragment instance) {
    // On the first call this get() builds the whole chain; if any ApplicationComponent lookup
    // returns null, its adapter throws NullPointerException here.
    FeaturedArticlesPageMembersInjector.injectFeaturedArticlesPagePresenter(instance, provideFeaturedArticlePagePresenter$app_releaseProvider.get());
    return instance;
  }

  /**
   * Adapts the ApplicationComponent to a Provider without caching. Each get() asks app() again,
   * and a null result throws NullPointerException instead of passing null into a factory. The
   * other adapter classes below follow the same pattern.
   */
  private static class AppProvider implements Provider<ComponentApplication> {
    private final ApplicationComponent applicationComponent;

    AppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ComponentApplication get() {
      ComponentApplication provider = applicationComponent.app();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  /**
   * Read only by the presenter factory.
   */
  private static class NewsstandsConverterProvider implements Provider<NewsstandsConverter> {
    private final ApplicationComponent applicationComponent;

    NewsstandsConverterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandsConverter get() {
      NewsstandsConverter provider = applicationComponent.provideNewsstandConverter();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  /**
   * Shared by the SDK interactor and the presenter. Any sharing of one CoroutineDispatchers object
   * comes from the ApplicationComponent, since this adapter keeps nothing.
   */
  private static class DispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    DispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      CoroutineDispatchers provider = applicationComponent.provideCoroutineDispatchers();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  /**
   * Feeds both the featured-articles interactor and the SDK interactor.
   */
  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      ConfigurationRepository provider = applicationComponent.configurationRepository();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  /**
   * Feeds the featured-articles interactor and the presenter.
   */
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      EventTracker provider = applicationComponent.calnovoAnalyticsRepository();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  /**
   * Read only by the SDK interactor factory.
   */
  private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectivityRepository get() {
      ConnectivityRepository provider = applicationComponent.connectivityRepository();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  /**
   * Read only by the featured-articles interactor factory.
   */
  private static class ArticlesRepositoryProvider implements Provider<ArticlesApi> {
    private final ApplicationComponent applicationComponent;

    ArticlesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ArticlesApi get() {
      ArticlesApi provider = applicationComponent.articlesRepository();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  /**
   * Read only by the SDK interactor factory.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<ReaderService> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderService get() {
      ReaderService provider = applicationComponent.calnovoSdkRepository();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  /**
   * Read only by the SDK interactor factory.
   */
  private static class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccessApi get() {
      AccessApi provider = applicationComponent.entitlementApiRepository();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  /**
   * Feeds both the review host and the SDK interactor.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences provider = applicationComponent.userManagerRepository();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  /**
   * Read only by the SDK interactor factory.
   */
  private static class RecommendationsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    RecommendationsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      AnalyticsTracker provider = applicationComponent.recommendationsRepository();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  /**
   * Read only by the SDK interactor factory.
   */
  private static class SharingConfigurationRepositoryProvider implements Provider<OriginRepository> {
    private final ApplicationComponent applicationComponent;

    SharingConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OriginRepository get() {
      OriginRepository provider = applicationComponent.sharingConfigurationRepository();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  /**
   * The most widely shared adapter: the featured-articles interactor, the SDK interactor and the
   * presenter all receive it.
   */
  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      ResourceProvider provider = applicationComponent.resourcesRepository();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  /**
   * Read only by the featured-articles interactor factory.
   */
  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueStore get() {
      LibraryIssueStore provider = applicationComponent.newsstandsDatabaseRepository();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  /**
   * All three setters are required and can be called in any order; calling a setter twice keeps
   * the last value.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ArticlesModule featuredArticlesPageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // checkNotNull throws at once on null, so a bad argument fails at the setter rather than
      // later at build().
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder featuredArticlesPageModule(
        ArticlesModule featuredArticlesPageModule) {
      this.featuredArticlesPageModule = Preconditions.checkNotNull(featuredArticlesPageModule);
      return this;
    }

    /**
     * Each missing requirement makes checkBuilderRequirement throw IllegalStateException. Every
     * call returns a new component with its own cached objects, typed as the StoryDetailComponent
     * interface.
     */
    public StoryDetailComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(featuredArticlesPageModule, ArticlesModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new FeaturedArticlesPageComponent(fragmentModule, featuredArticlesPageModule, applicationComponent);
    }
  }
}
