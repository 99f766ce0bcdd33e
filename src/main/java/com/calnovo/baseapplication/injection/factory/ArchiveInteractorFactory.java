/*
 * Supplies an ArchiveSyncService by passing four dependencies to
 * AppModule.provideArchiveInteractor$app_release. get() resolves the archived-issues API, the
 * library issue store, the event tracker and the user preferences from their providers, in that
 * order. It then passes them to the static method, which rejects a null result. Nothing is stored
 * between calls, so whether callers share one service depends on the module or on any scoping
 * wrapped around this provider.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.archive.ArchiveSyncService;

import app.library.store.LibraryIssueStore;
import app.network.api.ArchivedIssuesApi;
import app.paywall.config.user.UserPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchiveInteractorFactory implements Provider<ArchiveSyncService> {
  private final AppModule module;

  /**
   * Each provider field is read only inside get(), once per call.
   */
  private final Provider<ArchivedIssuesApi> archiveNetworkServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public ArchiveInteractorFactory(AppModule module,
      Provider<ArchivedIssuesApi> archiveNetworkServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.archiveNetworkServiceProvider = archiveNetworkServiceProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor; it does no work beyond storing the module and the
   * providers.
   */
  public static ArchiveInteractorFactory create(AppModule module,
      Provider<ArchivedIssuesApi> archiveNetworkServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new ArchiveInteractorFactory(module, archiveNetworkServiceProvider, newsstandsDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, userManagerRepositoryProvider);
  }

  /**
   * Callable without a factory instance; Preconditions.checkNotNull throws NullPointerException
   * with the message below if the module returns null.
   */
  public static ArchiveSyncService provideArchiveInteractor$app_release(AppModule module,
      ArchivedIssuesApi archiveNetworkService, LibraryIssueStore newsstandsDatabaseRepository,
      EventTracker calnovoAnalyticsRepository, UserPreferences userManagerRepository) {
    return Preconditions.checkNotNull(module.provideArchiveInteractor$app_release(archiveNetworkService, newsstandsDatabaseRepository, calnovoAnalyticsRepository, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArchiveSyncService get() {
    // Java evaluates these arguments left to right, so a provider that throws stops the later
    // providers and the module call.
    return provideArchiveInteractor$app_release(module, archiveNetworkServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), userManagerRepositoryProvider.get());
  }
}
