/*
 * Builds a TocListInteractor on demand through TocListModule from a LibraryIssueStore, a
 * NewsstandApi and an EventTracker. get() resolves the three from their providers in that order
 * and passes them to the static provide method, which calls the module and throws
 * NullPointerException if it returns null. The static method takes plain values, so it can also be
 * used without providers.
 */
package com.calnovo.baseapplication.injection.factory;

import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.issue.domain.toc.TocListInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TocListInteractorFactory implements Provider<TocListInteractor> {
  private final TocListModule module;

  /**
   * Supplies the LibraryIssueStore, passed first to the module method.
   */
  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  /**
   * Supplies the NewsstandApi, passed second.
   */
  private final Provider<NewsstandApi> newsstandsServiceProvider;

  /**
   * Supplies the EventTracker, passed third.
   */
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  public TocListInteractorFactory(TocListModule module,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  @Override
  public TocListInteractor get() {
    // Each call resolves all three providers afresh; this class does not keep the interactor.
    return provideTocListInteractor$app_release(module, newsstandsDatabaseRepositoryProvider.get(), newsstandsServiceProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }

  public static TocListInteractorFactory create(TocListModule module,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    return new TocListInteractorFactory(module, newsstandsDatabaseRepositoryProvider, newsstandsServiceProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static TocListInteractor provideTocListInteractor$app_release(TocListModule instance,
      LibraryIssueStore newsstandsDatabaseRepository, NewsstandApi newsstandsServiceRepository,
      EventTracker calnovoAnalyticsRepository) {
    // checkNotNull returns the module's interactor, or throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideTocListInteractor$app_release(newsstandsDatabaseRepository, newsstandsServiceRepository, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
