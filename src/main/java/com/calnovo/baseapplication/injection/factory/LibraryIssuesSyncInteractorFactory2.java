/*
 * Supplies a LibraryIssuesSync by handing LibrarySyncModule four collaborators: a NewsstandApi, a
 * LibraryIssueStore, a ReaderService and UserPreferences. The factory stores only Provider
 * handles, so nothing is resolved until get() runs. get() then pulls each value in declaration
 * order and calls the static provide method, which delegates to the module and converts a null
 * result into an exception.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.library.domain.LibraryIssuesSync;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.paywall.config.user.UserPreferences;
import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;

public final class LibraryIssuesSyncInteractorFactory2 implements Provider<LibraryIssuesSync> {
  private final LibrarySyncModule module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<ReaderService> calnovoSdkRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public LibraryIssuesSyncInteractorFactory2(LibrarySyncModule module,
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

  @Override
  public LibraryIssuesSync get() {
    // Arguments are resolved left to right, API first and preferences last. An exception from any
    // provider ends the call before the module method is reached.
    return provideLibraryIssuesSyncInteractor$app_release(module, newsstandsServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkRepositoryProvider.get(), userManagerRepositoryProvider.get());
  }

  /**
   * Mirrors the constructor. Because the providers are held unresolved, the API and stores are not
   * obtained when the factory is created.
   */
  public static LibraryIssuesSyncInteractorFactory2 create(LibrarySyncModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<ReaderService> calnovoSdkRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new LibraryIssuesSyncInteractorFactory2(module, newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider, userManagerRepositoryProvider);
  }

  public static LibraryIssuesSync provideLibraryIssuesSyncInteractor$app_release(
      LibrarySyncModule module, NewsstandApi newsstandsService,
      LibraryIssueStore newsstandsDatabaseRepository, ReaderService calnovoSdkRepository,
      UserPreferences userManagerRepository) {
    // Dagger's checkNotNull raises a NullPointerException with this message if the module returns
    // null, so consumers of this provider always get a non-null sync object.
    return Preconditions.checkNotNull(module.provideLibraryIssuesSyncInteractor$app_release(newsstandsService, newsstandsDatabaseRepository, calnovoSdkRepository, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
