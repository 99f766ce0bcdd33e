/*
 * Gathers eleven dependencies from their providers and hands them, with the held LibraryModule, to
 * the module method that returns a LibraryItemsView. Among these dependencies are the library
 * view, the issue reader, analytics, navigation, the archive, issue, bookmark and sync services,
 * the user preferences, resources and coroutine dispatchers. get() is the normal entry point. It
 * resolves every provider and then calls the static method, which rejects a null result. The
 * constructor, create() and both methods keep the dependencies in one fixed order, so adding or
 * reordering a dependency means changing all four together.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.analytics.library.LibraryAnalyticsTracker;
import com.calnovo.baseapplication.archive.ArchiveSyncService;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.library.domain.BookmarkSyncInteractor;
import com.calnovo.baseapplication.library.domain.LibraryIssuesRepository;
import com.calnovo.baseapplication.library.domain.LibrarySyncController;
import com.calnovo.baseapplication.library.presentation.view.LibraryItemsView;
import com.calnovo.baseapplication.library.presentation.view.LibraryView;
import com.calnovo.baseapplication.navigation.AppNavigator;
import app.coroutine.CoroutineDispatchers;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyLibraryPresenterFactory implements Provider<LibraryItemsView> {
  /**
   * The module object builds the result; this class holds no state besides it and the providers.
   */
  private final LibraryModule module;

  /**
   * Provides the LibraryView that the module receives first. The type built here is itself a
   * LibraryItemsView, so this is a separate object handed in as input.
   */
  private final Provider<LibraryView> viewProvider;

  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  private final Provider<LibraryAnalyticsTracker> libraryTrackerProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<ArchiveSyncService> archiveInteractorProvider;

  private final Provider<LibraryIssuesRepository> libraryIssuesInteractorProvider;

  private final Provider<BookmarkSyncInteractor> bookmarksInteractorProvider;

  private final Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<CoroutineDispatchers> readerCoroutineDispatchersProvider;

  /**
   * Stores each provider without calling it. Nothing is resolved until get() runs, so building the
   * factory does not force any dependency to exist yet.
   */
  public MyLibraryPresenterFactory(LibraryModule module, Provider<LibraryView> viewProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<LibraryAnalyticsTracker> libraryTrackerProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<ArchiveSyncService> archiveInteractorProvider,
      Provider<LibraryIssuesRepository> libraryIssuesInteractorProvider,
      Provider<BookmarkSyncInteractor> bookmarksInteractorProvider,
      Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<CoroutineDispatchers> readerCoroutineDispatchersProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.libraryTrackerProvider = libraryTrackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.archiveInteractorProvider = archiveInteractorProvider;
    this.libraryIssuesInteractorProvider = libraryIssuesInteractorProvider;
    this.bookmarksInteractorProvider = bookmarksInteractorProvider;
    this.syncLibraryServiceRepositoryProvider = syncLibraryServiceRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.readerCoroutineDispatchersProvider = readerCoroutineDispatchersProvider;
  }

  /**
   * Same as the constructor. The argument order must match it exactly, because many of the
   * parameters are providers of different types that are only told apart by position.
   */
  public static MyLibraryPresenterFactory create(LibraryModule module,
      Provider<LibraryView> viewProvider, Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<LibraryAnalyticsTracker> libraryTrackerProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<ArchiveSyncService> archiveInteractorProvider,
      Provider<LibraryIssuesRepository> libraryIssuesInteractorProvider,
      Provider<BookmarkSyncInteractor> bookmarksInteractorProvider,
      Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<CoroutineDispatchers> readerCoroutineDispatchersProvider) {
    return new MyLibraryPresenterFactory(module, viewProvider, calnovoSdkInteractorProvider, libraryTrackerProvider, navigatorProvider, archiveInteractorProvider, libraryIssuesInteractorProvider, bookmarksInteractorProvider, syncLibraryServiceRepositoryProvider, userManagerRepositoryProvider, resourcesRepositoryProvider, readerCoroutineDispatchersProvider);
  }

  /**
   * Lets a caller that already holds the resolved dependencies build the result without any
   * providers. The parameter order mirrors the module method, so the view goes first and the
   * dispatchers go last.
   */
  public static LibraryItemsView provideMyLibraryPresenter$app_release(LibraryModule instance,
      LibraryView view, IssueReader calnovoSdkInteractor,
      LibraryAnalyticsTracker libraryTracker, AppNavigator navigator,
      ArchiveSyncService archiveInteractor, LibraryIssuesRepository libraryIssuesInteractor,
      BookmarkSyncInteractor bookmarksInteractor,
      LibrarySyncController syncLibraryServiceRepository,
      UserPreferences userManagerRepository, ResourceProvider resourcesRepository,
      CoroutineDispatchers readerCoroutineDispatchers) {
    // If the module returns null, this throws a NullPointerException, so any code that injects the
    // result can rely on it being non-null.
    return Preconditions.checkNotNull(instance.provideMyLibraryPresenter$app_release(view, calnovoSdkInteractor, libraryTracker, navigator, archiveInteractor, libraryIssuesInteractor, bookmarksInteractor, syncLibraryServiceRepository, userManagerRepository, resourcesRepository, readerCoroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LibraryItemsView get() {
    // Every provider is called once per get(), from left to right. For example, a failure in
    // bookmarksInteractorProvider means the sync, user, resource and dispatcher providers are
    // never called and the module is never reached.
    return provideMyLibraryPresenter$app_release(module, viewProvider.get(), calnovoSdkInteractorProvider.get(), libraryTrackerProvider.get(), navigatorProvider.get(), archiveInteractorProvider.get(), libraryIssuesInteractorProvider.get(), bookmarksInteractorProvider.get(), syncLibraryServiceRepositoryProvider.get(), userManagerRepositoryProvider.get(), resourcesRepositoryProvider.get(), readerCoroutineDispatchersProvider.get());
  }
}
