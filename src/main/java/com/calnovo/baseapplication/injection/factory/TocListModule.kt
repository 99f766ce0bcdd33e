/*
 * Wires the table-of-contents list: the view passed to the module's constructor, a
 * TocListInteractorImpl over the issue store, newsstand API and event tracker, and a
 * TocListPresenter that combines them with the issue reader, dispatchers and resources.
 */
package com.calnovo.baseapplication.injection.factory

import app.coroutine.CoroutineDispatchers
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import app.paywall.config.resources.ResourceProvider
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.issue.domain.toc.TocListInteractor
import com.calnovo.baseapplication.issue.domain.toc.TocListInteractorImpl
import com.calnovo.baseapplication.issue.presentation.presenter.TocListPresenter
import com.calnovo.baseapplication.magazine.contract.TocListView
import com.calnovo.baseapplication.magazine.contract.TocPresenter2
import dagger.Module
import dagger.Provides

/**
 * view is a public property, so code holding the module can read it directly.
 */
@Module
class TocListModule(
  val view: TocListView
) {

  /**
   * Exposes the constructor view to the graph as TocListView.
   */
  @Provides
  fun provideView(): TocListView {
    return view
  }

  /**
   * This binding is unscoped, so each presenter request builds its own interactor.
   */
  @Provides
  internal fun provideTocListInteractor(
    newsstandsDatabaseRepository: LibraryIssueStore,
    newsstandsService: NewsstandApi,
    calnovoAnalyticsRepository: EventTracker
  ): TocListInteractor = TocListInteractorImpl(
    newsstandsDatabaseRepository,
    newsstandsService,
    calnovoAnalyticsRepository
  )

  /**
   * The presenter is bound to the TocPresenter2 contract, so callers depend only on that interface.
   */
  @Provides
  internal fun provideTocListPresenter(
    view: TocListView,
    tocListInteractor: TocListInteractor,
    calnovoSdkInteractor: IssueReader,
    calnovoCoroutineDispatchers: CoroutineDispatchers,
    resourcesRepository: ResourceProvider
  ): TocPresenter2 {
    // view resolves through provideView and the interactor through provideTocListInteractor.
    return TocListPresenter(
      view,
      tocListInteractor,
      calnovoSdkInteractor,
      calnovoCoroutineDispatchers,
      resourcesRepository
    )
  }
}
