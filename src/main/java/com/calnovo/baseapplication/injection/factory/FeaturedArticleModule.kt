/*
 * Assembles the featured-articles tabs. The renderer handed to the module is exposed as a binding,
 * and the presenter combines it with an interactor qualified as "ArticlesInteractor". The
 * qualifiers matter because the same interactor class is also bound under "NewsInteractor", with a
 * differently qualified ArticlesApi.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractor
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractorImpl
import com.calnovo.baseapplication.story.presentation.presenter.FeaturedArticlesTabsPresenter
import com.calnovo.baseapplication.story.presentation.view.ArticlesStateRenderer
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesView
import app.library.store.LibraryIssueStore
import app.network.api.ArticlesApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Dagger Module for all things related to featured articles.
 */
@Module
class FeaturedArticleModule(private val view: ArticlesStateRenderer) {

    /**
     * Takes the ArticlesApi bound as "ArticlesRepository". If the qualifier on either side is
     * dropped or misspelled, Dagger cannot match this binding.
     */
    @Provides
    @Named("ArticlesInteractor")
    internal fun provideFeaturedArticleInteractor(
        @Named("ArticlesRepository") articlesService: ArticlesApi,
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

    /**
     * The view parameter shadows the constructor property and is resolved through provideView, so
     * both refer to the same renderer.
     */
    @Provides
    internal fun provideFeaturedArticlePresenter(
        view: ArticlesStateRenderer,
        @Named("ArticlesInteractor") featuredArticlesInteractor: FeaturedArticlesInteractor
    ): FeaturedArticlesView {
        return FeaturedArticlesTabsPresenter(view, featuredArticlesInteractor)
    }

    /**
     * Lets other providers, including the presenter above, inject the module's renderer.
     */
    @Provides internal fun provideView(): ArticlesStateRenderer = view
}
