/*
 * Builds the featured-articles objects. One method makes the interactor from the articles API,
 * library store, event tracker, configuration and resources. Two presenter factories each take
 * that interactor, matched by the "ArticlesInteractor" qualifier, plus a view passed in as a
 * parameter. The interactor must therefore exist before either presenter can be built.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractor
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractorImpl
import com.calnovo.baseapplication.story.presentation.presenter.FeaturedArticlesPagePresenter
import com.calnovo.baseapplication.story.presentation.presenter.FeaturedArticlesTabsPresenter
import com.calnovo.baseapplication.story.presentation.view.ArticlesPageView
import com.calnovo.baseapplication.story.presentation.view.ArticlesStateRenderer
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesView
import com.calnovo.baseapplication.story.presentation.view.StoryExploreView
import app.coroutine.CoroutineDispatchers
import app.library.store.LibraryIssueStore
import app.network.api.ArticlesApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import javax.inject.Named

/**
 * The constructor's view is only handed up to StoryModule; no member here stores it, and the
 * presenter factories use their own view parameters.
 */
class ArticlesModule(view: ArticlesPageView) : StoryModule(view) {

  /**
   * The javax.inject qualifier marks this result as the "ArticlesInteractor" binding, and its
   * ArticlesApi argument is the one qualified as "ArticlesRepository", so same-typed bindings can
   * coexist.
   */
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

  internal fun provideFeaturedArticlePagePresenter(
    view: ArticlesPageView,
    @Named("ArticlesInteractor") featuredArticlesInteractor: FeaturedArticlesInteractor,
    calnovoSdkInteractor: IssueReader,
    newsstandsConverter: NewsstandsConverter,
    resourcesRepository: ResourceProvider,
    coroutineDispatchers: CoroutineDispatchers,
    calnovoAnalyticsRepository: EventTracker
  ): StoryExploreView {
    // A fixed false is the fourth constructor argument. resourcesRepository comes before
    // newsstandsConverter here, the reverse of the parameter order, so keep this order if either
    // signature changes.
    return FeaturedArticlesPagePresenter(
      view,
      featuredArticlesInteractor,
      calnovoSdkInteractor,
      false,
      resourcesRepository,
      newsstandsConverter,
      coroutineDispatchers,
      calnovoAnalyticsRepository
    )
  }

  internal fun provideFeaturedArticlePresenter(
    view: ArticlesStateRenderer,
    @Named("ArticlesInteractor") featuredArticlesInteractor: FeaturedArticlesInteractor,
  ): FeaturedArticlesView {
    // Uses the same qualified interactor as the page presenter, but pairs it with an
    // ArticlesStateRenderer instead of the page view.
    return FeaturedArticlesTabsPresenter(
      view,
      featuredArticlesInteractor
    )
  }

}
