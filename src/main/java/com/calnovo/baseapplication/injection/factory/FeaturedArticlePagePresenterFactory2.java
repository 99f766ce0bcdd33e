/*
 * Produces the StoryExploreView that ArticlesModule builds from an ArticlesPageView and six
 * collaborators: a FeaturedArticlesInteractor, an IssueReader, a NewsstandsConverter, a
 * ResourceProvider, CoroutineDispatchers and an EventTracker. The factory is created with the
 * module and seven providers. Each get() reads all seven in field order and forwards them to the
 * static provideFeaturedArticlePagePresenter$app_release, which calls the module and rejects null.
 * The view is itself one of the provided inputs, so whatever object the graph binds as
 * ArticlesPageView is what the result is built around.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractor;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.story.presentation.view.ArticlesPageView;
import com.calnovo.baseapplication.story.presentation.view.StoryExploreView;
import app.coroutine.CoroutineDispatchers;
import app.paywall.config.resources.ResourceProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeaturedArticlePagePresenterFactory2 implements Provider<StoryExploreView> {
    private final ArticlesModule module;

    /**
     * Supplies the ArticlesPageView passed first to the module.
     */
    private final Provider<ArticlesPageView> viewProvider;

    private final Provider<FeaturedArticlesInteractor> featuredArticlesInteractorProvider;

    /**
     * Supplies the IssueReader passed as the third argument, named calnovoSdkInteractor in the
     * static method.
     */
    private final Provider<IssueReader> calnovoSdkInteractorProvider;

    private final Provider<NewsstandsConverter> newsstandsConverterProvider;

    private final Provider<ResourceProvider> resourcesRepositoryProvider;

    /**
     * Supplies the CoroutineDispatchers passed sixth, just before the EventTracker.
     */
    private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

    public FeaturedArticlePagePresenterFactory2(ArticlesModule module,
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

    @Override
    public StoryExploreView get() {
        // All seven providers are read on every call, left to right, so each get() builds the
        // result from the current bindings rather than from values captured at construction time.
        return provideFeaturedArticlePagePresenter$app_release(module, viewProvider.get(), featuredArticlesInteractorProvider.get(), calnovoSdkInteractorProvider.get(), newsstandsConverterProvider.get(), resourcesRepositoryProvider.get(), coroutineDispatchersProvider.get(), calnovoAnalyticsRepositoryProvider.get());
    }

    public static FeaturedArticlePagePresenterFactory2 create(ArticlesModule module,
            Provider<ArticlesPageView> viewProvider,
            Provider<FeaturedArticlesInteractor> featuredArticlesInteractorProvider,
            Provider<IssueReader> calnovoSdkInteractorProvider,
            Provider<NewsstandsConverter> newsstandsConverterProvider,
            Provider<ResourceProvider> resourcesRepositoryProvider,
            Provider<CoroutineDispatchers> coroutineDispatchersProvider,
            Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
        return new FeaturedArticlePagePresenterFactory2(module, viewProvider, featuredArticlesInteractorProvider, calnovoSdkInteractorProvider, newsstandsConverterProvider, resourcesRepositoryProvider, coroutineDispatchersProvider, calnovoAnalyticsRepositoryProvider);
    }

    /**
     * Static route for callers that already hold the seven values; the parameter order matches the
     * module method exactly.
     */
    public static StoryExploreView provideFeaturedArticlePagePresenter$app_release(
            ArticlesModule instance,
            ArticlesPageView articlesPageView,
            FeaturedArticlesInteractor featuredArticlesInteractor,
            IssueReader calnovoSdkInteractor,
            NewsstandsConverter newsstandsConverter,
            ResourceProvider resourceProvider,
            CoroutineDispatchers coroutineDispatchers,
            EventTracker calnovoAnalyticsRepository) {
        // checkNotNull throws NullPointerException with the message below when the module returns
        // null, and otherwise passes the result through.
        return Preconditions.checkNotNull(instance.provideFeaturedArticlePagePresenter$app_release(articlesPageView, featuredArticlesInteractor, calnovoSdkInteractor, newsstandsConverter, resourceProvider, coroutineDispatchers, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
