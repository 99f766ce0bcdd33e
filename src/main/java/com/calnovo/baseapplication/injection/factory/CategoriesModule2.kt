/*
 * Wires the international store screen for Dagger. The NewsstandListView passed at construction is
 * published as a binding and injected into InternationalStoresPresenter, which is exposed as
 * NewsstandPresenter. Two interactors feed that presenter: CategoriesInteractorImpl, built from
 * the newsstand API, the issue store and a CategoriesMapper, and NewsstandsInteractorImpl, built
 * from the same API and store plus IssueReader, analytics, preferences and a LanguageMapper.
 * Nothing is scoped, so each request builds fresh objects.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.account.presenter.InternationalStoresPresenter
import com.calnovo.baseapplication.library.presentation.contract.NewsstandListView
import com.calnovo.baseapplication.library.presentation.contract.NewsstandPresenter
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractorImpl
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractorImpl
import com.calnovo.database_app.mapper.CategoriesMapper
import com.calnovo.database_app.mapper.LanguageMapper
import dagger.Module
import dagger.Provides
import app.paywall.config.user.UserPreferences
import app.coroutine.CoroutineDispatchers
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi

@Module
class CategoriesModule2(private val view: NewsstandListView) {

  @Provides
  internal fun provideCategoriesInteractor(
      newsstandsService: NewsstandApi,
      newsstandsDatabaseRepository: LibraryIssueStore,
      categoriesMapper: CategoriesMapper): CategoriesInteractor {
    return CategoriesInteractorImpl(newsstandsService, newsstandsDatabaseRepository, categoriesMapper)
  }

  /**
   * Unscoped, so each CategoriesInteractor built here receives its own mapper; the same holds for
   * LanguageMapper below.
   */
  @Provides
  internal fun provideCategoriesMapper(): CategoriesMapper {
    return CategoriesMapper()
  }

  /**
   * The parameter view shadows the constructor property. Dagger fills it from
   * provideInternationalStoreView, so both names refer to the same object; the two interactors
   * come from the providers in this module.
   */
  @Provides
  internal fun provideInternationalStorePresenter(
      view: NewsstandListView,
      newsstandsInteractor: NewsstandsInteractor,
      navigator: AppNavigator,
      newsstandsConverter: NewsstandsConverter,
      categoriesInteractor: CategoriesInteractor,
      coroutineDispatchers: CoroutineDispatchers): NewsstandPresenter {
    return InternationalStoresPresenter(
        view,
        newsstandsInteractor,
        navigator,
        newsstandsConverter,
        categoriesInteractor,
        coroutineDispatchers
    )
  }

  /**
   * Publishes the constructor view as a binding. Without it, the view parameter of
   * provideInternationalStorePresenter would have no binding in this module.
   */
  @Provides
  internal fun provideInternationalStoreView(): NewsstandListView {
    return view
  }

  @Provides
  internal fun provideLanguageMapper(): LanguageMapper {
    return LanguageMapper()
  }

  /**
   * Combines the API, the issue store, IssueReader, EventTracker, the preferences and the
   * LanguageMapper above into the NewsstandsInteractor that the presenter needs.
   */
  @Provides
  internal fun provideNewsstandsInteractor(
      newsstandsService: NewsstandApi,
      newsstandsDatabaseRepository: LibraryIssueStore,
      calnovoSdkInteractor: IssueReader,
      calnovoAnalyticsRepository: EventTracker,
      userManagerRepository: UserPreferences,
      languageMapper: LanguageMapper): NewsstandsInteractor {
    return NewsstandsInteractorImpl(
        newsstandsService,
        newsstandsDatabaseRepository,
        calnovoSdkInteractor,
        calnovoAnalyticsRepository,
        userManagerRepository,
        languageMapper
    )
  }
}
