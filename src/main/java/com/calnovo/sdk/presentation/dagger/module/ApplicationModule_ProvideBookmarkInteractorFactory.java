/*
 * Builds a BookmarkInteractor by passing the user and database repositories, the network bookmark
 * repository, the file-system repository and the preferences object, in that order, to
 * ApplicationModule.provideBookmarkInteractor. The static provideBookmarkInteractor runs the same
 * module call with instances the caller already holds and shares its null check, so both paths
 * throw NullPointerException if the module returns null.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped factory for BookmarkInteractor; each get() resolves the five dependencies, including
 * CalnovoProPreferences, and calls the module again.
 */
public final class ApplicationModule_ProvideBookmarkInteractorFactory implements Provider<BookmarkInteractor> {
  private final ApplicationModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  /**
   * The network-side bookmark repository, which reaches the module as the third argument, between
   * the database and file-system repositories.
   */
  private final Provider<BookmarkNetworkRepository> bookmarkNetworkRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  /**
   * Supplies CalnovoProPreferences despite the field name; the value is passed straight to the
   * module as its last argument.
   */
  private final Provider<CalnovoProPreferences> calnovoPreferencesManagerProvider;

  public ApplicationModule_ProvideBookmarkInteractorFactory(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<BookmarkNetworkRepository> bookmarkNetworkRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CalnovoProPreferences> calnovoPreferencesManagerProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.bookmarkNetworkRepositoryProvider = bookmarkNetworkRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.calnovoPreferencesManagerProvider = calnovoPreferencesManagerProvider;
  }

  @Override
  public BookmarkInteractor get() {
    // Providers are resolved left to right, user repository first and preferences last. An
    // exception from any of them stops the chain before the module is called, so a failing
    // preferences provider leaves the four repositories fetched but unused.
    return provideBookmarkInteractor(module, userRepositoryProvider.get(), databaseRepositoryProvider.get(), bookmarkNetworkRepositoryProvider.get(), fileSystemRepositoryProvider.get(), calnovoPreferencesManagerProvider.get());
  }

  /**
   * Direct entry point for callers that already hold all five objects. It never touches the
   * providers, so it resolves nothing of its own.
   */
  public static BookmarkInteractor provideBookmarkInteractor(ApplicationModule instance,
      UserRepository userRepository, DatabaseRepository databaseRepository,
      BookmarkNetworkRepository bookmarkNetworkRepository,
      FileSystemRepository fileSystemRepository,
      CalnovoProPreferences calnovoPreferencesManager) {
    return Preconditions.checkNotNull(instance.provideBookmarkInteractor(userRepository, databaseRepository, bookmarkNetworkRepository, fileSystemRepository, calnovoPreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The six arguments are stored unchanged. Providers are not called until get(), so a provider
   * that cannot yet supply its value does not fail here.
   */
  public static ApplicationModule_ProvideBookmarkInteractorFactory create(
      ApplicationModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<BookmarkNetworkRepository> bookmarkNetworkRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CalnovoProPreferences> calnovoPreferencesManagerProvider) {
    return new ApplicationModule_ProvideBookmarkInteractorFactory(module, userRepositoryProvider, databaseRepositoryProvider, bookmarkNetworkRepositoryProvider, fileSystemRepositoryProvider, calnovoPreferencesManagerProvider);
  }
}
