/*
 * Builds the object graph for the featured-articles screen and uses it to put a presenter into a
 * FeaturedArticlesFragment. It starts from a FeaturedArticleModule and an ApplicationComponent.
 * Services owned by the application component are reached through small adapter providers. Each of
 * these asks the component again on every get() and rejects a null result. The view, interactor
 * and presenter providers are wrapped in DoubleCheck, so each is created at most once per
 * component instance and then reused. The Builder must receive both inputs before build(). The
 * constructor runs initialize once, which fills every provider field before inject can be called.
 */
package com.calnovo.baseapplication.injection.component;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.injection.factory.FeaturedArticleInteractorFactory;
import com.calnovo.baseapplication.injection.factory.FeaturedArticleModule;
import com.calnovo.baseapplication.injection.factory.FeaturedArticlePresenterFactory;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.StoryViewFactory2;
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractor;
import com.calnovo.baseapplication.story.presentation.view.ArticlesStateRenderer;
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesView;
import com.calnovo.baseapplication.story.presentation.view.featured.FeaturedArticlesFragment;
import com.calnovo.baseapplication.story.presentation.view.featured.FeaturedArticlesMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.network.api.ArticlesApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.library.store.LibraryIssueStore;

import javax.inject.Provider;

public final class FeaturedArticlesComponentImpl implements StoryViewComponent {
  /**
   * Memoized view, shared with the presenter factory so the presenter holds the same
   * ArticlesStateRenderer that a later get() would return.
   */
  private Provider<ArticlesStateRenderer> provideViewProvider;

  private Provider<ArticlesApi> articlesRepositoryProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<FeaturedArticlesInteractor> provideFeaturedArticleInteractorProvider;

  private Provider<FeaturedArticlesView> provideFeaturedArticlePresenterProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already rejected missing
   * inputs.
   */
  private FeaturedArticlesComponentImpl(FeaturedArticleModule featuredArticleModule,
      ApplicationComponent applicationComponent) {

    initialize(featuredArticleModule, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final FeaturedArticleModule featuredArticleModule,
      final ApplicationComponent applicationComponent) {
    // DoubleCheck.provider calls the factory on the first get() and returns that same object on
    // every later get(), with locking so concurrent first calls still build only one.
    this.provideViewProvider = DoubleCheck.provider(StoryViewFactory2.create(featuredArticleModule));
    // Not wrapped in DoubleCheck: each get() asks the application component again, so whether the
    // same instance comes back depends on that component.
    this.articlesRepositoryProvider = new ArticlesRepositoryProvider(applicationComponent);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponent);
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponent);
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponent);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponent);
    // Must stay below the five assignments it reads. Java passes the field values as they are now,
    // so moving this line up would hand the factory null providers.
    this.provideFeaturedArticleInteractorProvider = DoubleCheck.provider(FeaturedArticleInteractorFactory.create(featuredArticleModule, articlesRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, configurationRepositoryProvider, resourcesRepositoryProvider));
    // Built from the memoized view and interactor, so repeated inject calls on one component yield
    // the same presenter, view and interactor.
    this.provideFeaturedArticlePresenterProvider = DoubleCheck.provider(FeaturedArticlePresenterFactory.create(featuredArticleModule, provideViewProvider, provideFeaturedArticleInteractorProvider));
  }

  private FeaturedArticlesFragment injectFeaturedArticlesFragment(
      FeaturedArticlesFragment instance) {
    // The first get() triggers the whole chain lazily: presenter, then view and interactor, then
    // the five application services the interactor needs.
    FeaturedArticlesMembersInjector.injectFeaturedArticlesPresenter(instance, provideFeaturedArticlePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FeaturedArticlesFragment fragment) {
    // The returned reference is dropped because the fragment is changed in place.
    injectFeaturedArticlesFragment(fragment);
  }

  public static final class Builder {
    private FeaturedArticleModule featuredArticlesModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder featuredArticlesModule(FeaturedArticleModule featuredArticlesModule) {
      // checkNotNull throws NullPointerException at once on null, so the field can only hold a
      // real module. The null check in build() therefore catches only a setter that was never
      // called.
      this.featuredArticlesModule = Preconditions.checkNotNull(featuredArticlesModule);
      return this;
    }

    // This component does not use the fragment module; the argument is only null-checked.
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Setters may be called in any order. Both the module and the application component are
     * required, and a missing one is reported by its class name in an IllegalStateException.
     */
    public StoryViewComponent build() {
      if (featuredArticlesModule == null) {
        throw new IllegalStateException(FeaturedArticleModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new FeaturedArticlesComponentImpl(featuredArticlesModule, applicationComponent);
    }
  }

  /**
   * Same adapter pattern as the four classes below. get() reads the service from the application
   * component on every call and turns a null answer into a NullPointerException carrying this
   * message.
   */
  private static class ArticlesRepositoryProvider implements Provider<ArticlesApi> {
    private final ApplicationComponent applicationComponent;

    ArticlesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ArticlesApi get() {
      return Preconditions.checkNotNull(applicationComponent.articlesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
