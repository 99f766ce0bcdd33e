/*
 * Builds a LibraryIssuesSync on demand from LibraryIssuesModule, giving it the network API, the
 * local issue store, the reader service and user preferences. The four dependencies are held as
 * providers and resolved only inside get(), so creating the factory builds nothing. Each get()
 * resolves them in argument order, calls the module, and rejects a null result through the static
 * provide method.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.user.UserPreferences;
import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.library.domain.LibraryIssuesSync;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryIssuesSyncInteractorFactory implements Provider<LibraryIssuesSync> {
  private final LibraryIssuesModule module;

  /**
   * Held unresolved; whether get() on it yields a new or a shared object depends on how that
   * provider itself is bound, not on this class.
   */
  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<ReaderService> calnovoSdkRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public LibraryIssuesSyncInteractorFactory(LibraryIssuesModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<ReaderService> calnovoSdkRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  public static LibraryIssuesSyncInteractorFactory create(LibraryIssuesModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<ReaderService> calnovoSdkRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new LibraryIssuesSyncInteractorFactory(module, newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider, userManagerRepositoryProvider)  ;
  }

  /**
   * Static entry for callers that already hold the four dependencies, so no factory object is
   * needed. Preconditions.checkNotNull guards only the returned value; null arguments pass
   * straight through to the module.
   */
  public static LibraryIssuesSync provideLibraryIssuesSyncInteractor$app_release(
      LibraryIssuesModule instance, NewsstandApi newsstandsService,
      LibraryIssueStore newsstandsDatabaseRepository, ReaderService calnovoSdkRepository,
      UserPreferences userManagerRepository) {
    return Preconditions.checkNotNull(instance.provideLibraryIssuesSyncInteractor$app_release(newsstandsService, newsstandsDatabaseRepository, calnovoSdkRepository, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves all four providers in the order network API, issue store, reader service,
   * preferences, then invokes the module. Nothing is cached here, so two calls make two module
   * calls.
   */
  @Override
  public LibraryIssuesSync get() {
    return provideLibraryIssuesSyncInteractor$app_release(module, newsstandsServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkRepositoryProvider.get(), userManagerRepositoryProvider.get());
  }
}
