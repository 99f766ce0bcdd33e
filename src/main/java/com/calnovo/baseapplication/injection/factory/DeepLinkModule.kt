/*
 * A Dagger module for the deep link screen. It keeps the DeepLinkView given to its constructor and
 * binds each screen interface to a concrete class. The presenter provider asks for a
 * DeepLinkRouter, which Dagger fills from provideDeepLinkInteractor in this same module, so
 * building the presenter also builds a new router. None of the providers are scoped, so every
 * injection point gets a fresh instance, except the view, which is the same object each time.
 */
package com.calnovo.baseapplication.injection.factory

import app.coroutine.CoroutineDispatchers
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.deeplink.DeepLinkPresenter
import com.calnovo.baseapplication.deeplink.DeepLinkPresenter2
import com.calnovo.baseapplication.deeplink.DeepLinkRouter
import com.calnovo.baseapplication.deeplink.DeepLinkRouterImpl
import com.calnovo.baseapplication.deeplink.DeepLinkView
import com.calnovo.baseapplication.domain.RecommendationInteractor
import com.calnovo.baseapplication.domain.RecommendationsInteractorImpl
import com.calnovo.baseapplication.logging.ErrorReporter
import com.calnovo.baseapplication.navigation.AppNavigator
import analytics.tracking.AnalyticsTracker
import app.paywall.config.user.UserPreferences
import dagger.Module
import dagger.Provides

@Module
class DeepLinkModule(private val view: DeepLinkView) {

  @Provides
  internal fun provideBranchLinkPresenter(
    navigator: AppNavigator,
    deepLinkInteractor: DeepLinkRouter,
    resourcesRepository: ResourceProvider,
    coroutineDispatchers: CoroutineDispatchers
  ): DeepLinkPresenter {
    // The concrete DeepLinkPresenter2 is hidden behind the DeepLinkPresenter type, so callers
    // depend only on the interface.
    return DeepLinkPresenter2(navigator, deepLinkInteractor, resourcesRepository, coroutineDispatchers)
  }

  @Provides
  internal fun provideView(): DeepLinkView = view

  @Provides
  internal fun provideDeepLinkInteractor(
    userManagerRepository: UserPreferences,
    errorLogRepository: ErrorReporter
  ): DeepLinkRouter {
    return DeepLinkRouterImpl(userManagerRepository, errorLogRepository)
  }

  @Provides
  internal fun provideRecommendationsInteractor(
    configurationRepository: ConfigurationRepository,
    recommendationsRepository: AnalyticsTracker,
    newsstandsConverter: NewsstandsConverter
  ): RecommendationInteractor {
    // The constructor takes the tracker first and the configuration second, the reverse of this
    // method's parameters. Keep that order when editing.
    return RecommendationsInteractorImpl(
      recommendationsRepository,
      configurationRepository,
      newsstandsConverter
    )
  }
}
