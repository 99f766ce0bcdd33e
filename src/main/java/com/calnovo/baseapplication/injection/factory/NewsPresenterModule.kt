/*
 * Builds the story-explore presenter for the news page, on top of StoryModule, which also receives
 * the page view. The module defines its own "NewsInteractor" binding of
 * FeaturedArticlesInteractorImpl, fed by the ArticlesApi qualified as "NewsRepository". As a
 * result, the news page and the featured-articles tabs each get an interactor wired to a different
 * article source.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractor
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractorImpl
import com.calnovo.baseapplication.story.presentation.presenter.FeaturedArticlesPagePresenter
import com.calnovo.baseapplication.story.presentation.view.ArticlesPageView
import com.calnovo.baseapplication.story.presentation.view.StoryExploreView
import app.coroutine.CoroutineDispatchers
import app.library.store.LibraryIssueStore
import app.network.api.ArticlesApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Dagger Módule with custom [FeaturedArticlesPagePresenter].
 */
@Module
class NewsPresenterModule(view: ArticlesPageView) : StoryModule(view) {

    /**
     * Requests the interactor by the "NewsInteractor" qualifier; an unqualified
     * FeaturedArticlesInteractor would not match this binding.
     */
    @Provides
    internal fun provideFeaturedArticlePagePresenter(
        view: ArticlesPageView,
        @Named("NewsInteractor") featuredArticlesInteractor: FeaturedArticlesInteractor,
        calnovoSdkInteractor: IssueReader,
        newsstandsConverter: NewsstandsConverter,
        resourcesRepository: ResourceProvider,
        coroutineDispatchers: CoroutineDispatchers,
        calnovoAnalyticsRepository: EventTracker
    ): StoryExploreView {
        // Arguments follow the presenter constructor's positional order, not the parameter list:
        // resourcesRepository comes before newsstandsConverter, and the literal true sits in the
        // fourth slot. Keep this order when the constructor changes.
        return FeaturedArticlesPagePresenter(
            view,
            featuredArticlesInteractor,
            calnovoSdkInteractor,
            true,
            resourcesRepository,
            newsstandsConverter,
            coroutineDispatchers,
            calnovoAnalyticsRepository
        )
    }

    /**
     * Built the same way as FeaturedArticleModule's interactor; only the qualifiers on the result
     * and on ArticlesApi differ.
     */
    @Provides
    @Named("NewsInteractor")
    internal fun provideLatestNewsInteractor(
        @Named("NewsRepository") articlesService: ArticlesApi,
        newsstandsDatabaseRepository: LibraryIssueStore,
        calnovoAnalyticsRepository: EventTracker,
        configurationRepository: ConfigurationRepository,
        resourcesRepository: ResourceProvider
    ): FeaturedArticlesInteractor {
        return FeaturedArticlesInteractorImpl(
            articlesService,
            newsstandsDatabaseRepository,
            calnovoAnalyticsRepository,
            configurationRepository,
            resourcesRepository
        )
    }
}
