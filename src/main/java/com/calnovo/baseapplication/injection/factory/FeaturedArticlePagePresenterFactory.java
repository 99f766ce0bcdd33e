/*
 * Assembles a StoryExploreView from seven dependencies through NewsPresenterModule. The
 * constructor and create() only store the module and the seven providers, and nothing is resolved
 * until get(). get() pulls one instance from each provider in declaration order and hands them to
 * the static provide method. That method forwards them by position to the module and throws if the
 * module returns null, so callers that already hold the instances can call it directly.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractor;
import com.calnovo.baseapplication.story.presentation.view.ArticlesPageView;
import com.calnovo.baseapplication.story.presentation.view.StoryExploreView;
import com.calnovo.baseapplication.environment.IssueReader;
import app.coroutine.CoroutineDispatchers;
import app.paywall.config.resources.ResourceProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the StoryExploreView presenter from NewsPresenterModule; a new result is
 * requested from the module on every get() unless the component scopes it.
 */
public final class FeaturedArticlePagePresenterFactory implements Provider<StoryExploreView> {
  /**
   * NewsPresenterModule does the actual building of the presenter; this factory only collects
   * arguments for it and keeps no presenter state of its own.
   */
  private final NewsPresenterModule module;
  /**
   * Like every provider field here, it is queried once per get() call; whether that yields a fresh
   * or a shared view depends on the provider the component passes in.
   */
  private final Provider<ArticlesPageView> viewProvider;
  private final Provider<FeaturedArticlesInteractor> featuredArticlesInteractorProvider;
  private final Provider<IssueReader> calnovoSdkInteractorProvider;
  private final Provider<NewsstandsConverter> newsstandsConverterProvider;
  private final Provider<ResourceProvider> resourcesRepositoryProvider;
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  public FeaturedArticlePagePresenterFactory(NewsPresenterModule module,
      Provider<ArticlesPageView> viewProvider,
      Provider<FeaturedArticlesInteractor> featuredArticlesInteractorProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<NewsstandsConverter> newsstandsConverterProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.featuredArticlesInteractorProvider = featuredArticlesInteractorProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.newsstandsConverterProvider = newsstandsConverterProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  public static FeaturedArticlePagePresenterFactory create(NewsPresenterModule module,
      Provider<ArticlesPageView> viewProvider,
      Provider<FeaturedArticlesInteractor> featuredArticlesInteractorProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<NewsstandsConverter> newsstandsConverterProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    // create() does nothing beyond calling the constructor with the same arguments in the same
    // order.
    return new FeaturedArticlePagePresenterFactory(module, viewProvider, featuredArticlesInteractorProvider, calnovoSdkInteractorProvider, newsstandsConverterProvider, resourcesRepositoryProvider, coroutineDispatchersProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static StoryExploreView provideFeaturedArticlePagePresenter$app_release(
      NewsPresenterModule module, ArticlesPageView view,
      FeaturedArticlesInteractor featuredArticlesInteractor, IssueReader calnovoSdkInteractor,
      NewsstandsConverter newsstandsConverter, ResourceProvider resourcesRepository,
      CoroutineDispatchers coroutineDispatchers, EventTracker calnovoAnalyticsRepository) {
    // Only the module's return value is null-checked; null dependency arguments pass straight
    // through to the module, and any exception the module throws propagates unchanged.
    return Preconditions.checkNotNull(module.provideFeaturedArticlePagePresenter$app_release(view, featuredArticlesInteractor, calnovoSdkInteractor, newsstandsConverter, resourcesRepository, coroutineDispatchers, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoryExploreView get() {
    // Providers are called left to right in argument order, so if one of them throws, the
    // providers after it are never called and no presenter is built.
    return provideFeaturedArticlePagePresenter$app_release(module, viewProvider.get(), featuredArticlesInteractorProvider.get(), calnovoSdkInteractorProvider.get(), newsstandsConverterProvider.get(), resourcesRepositoryProvider.get(), coroutineDispatchersProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }
}
