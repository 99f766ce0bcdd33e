/*
 * Produces LibraryIssuesRepository objects by calling LibraryIssuesModule with five dependencies
 * resolved at call time. Construction and create() keep only the module and providers. Each get()
 * resolves the providers in declaration order and sends the results through the static provide
 * method. That static method calls the module and throws if it receives null. It can also be
 * called directly with values that are already resolved, bypassing the providers entirely.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository;
import com.calnovo.baseapplication.library.domain.LibraryIssuesRepository;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import app.library.store.LibraryIssueStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a LibraryIssuesRepository from LibraryIssuesModule using five dependencies, each
 * fetched anew from its provider whenever get() is called.
 */
public final class LibraryInteractorFactory implements Provider<LibraryIssuesRepository> {
  /**
   * Shared across every get(), so all repositories produced here come from this one module object.
   */
  private final LibraryIssuesModule module;

  private final Provider<LibraryIssuesLoaderInteractor> libraryIssuesLoaderInteractorProvider;

  /**
   * The name does not match the type: this provider yields a LibraryIssueStore.
   */
  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<LibraryConfigurationRepository> libraryConfigurationRepositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<ReaderService> calnovoSdkRepositoryProvider;

  /**
   * Stores references only. No provider is called here, and a null argument would surface only on
   * the first get().
   */
  public LibraryInteractorFactory(
      LibraryIssuesModule module,
      Provider<LibraryIssuesLoaderInteractor> libraryIssuesLoaderInteractorProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<LibraryConfigurationRepository> libraryConfigurationRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<ReaderService> calnovoSdkRepositoryProvider) {
    this.module = module;
    this.libraryIssuesLoaderInteractorProvider = libraryIssuesLoaderInteractorProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.libraryConfigurationRepositoryProvider = libraryConfigurationRepositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
  }

  @Override
  public LibraryIssuesRepository get() {
    // The arguments are resolved left to right, starting with
    // libraryIssuesLoaderInteractorProvider and ending with calnovoSdkRepositoryProvider. An
    // exception from one provider stops the later ones and skips the module call.
    return provideLibraryInteractor$app_release(
        module,
        libraryIssuesLoaderInteractorProvider.get(),
        newsstandsDatabaseRepositoryProvider.get(),
        libraryConfigurationRepositoryProvider.get(),
        connectivityRepositoryProvider.get(),
        calnovoSdkRepositoryProvider.get());
  }

  public static LibraryInteractorFactory create(
      LibraryIssuesModule module,
      Provider<LibraryIssuesLoaderInteractor> libraryIssuesLoaderInteractorProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<LibraryConfigurationRepository> libraryConfigurationRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<ReaderService> calnovoSdkRepositoryProvider) {
    // Same effect as calling the constructor directly.
    return new LibraryInteractorFactory(
        module,
        libraryIssuesLoaderInteractorProvider,
        newsstandsDatabaseRepositoryProvider,
        libraryConfigurationRepositoryProvider,
        connectivityRepositoryProvider,
        calnovoSdkRepositoryProvider);
  }

  /**
   * Static so a caller holding already-resolved values can reach the module without creating a
   * factory. The argument order must match the module's parameter order.
   */
  public static LibraryIssuesRepository provideLibraryInteractor$app_release(
      LibraryIssuesModule instance,
      LibraryIssuesLoaderInteractor libraryIssuesLoaderInteractor,
      LibraryIssueStore newsstandsDatabaseRepository,
      LibraryConfigurationRepository libraryConfigurationRepository,
      ConnectivityRepository connectivityRepository,
      ReaderService calnovoSdkRepository) {
    // Converts a null from the module into a NullPointerException with this message. A non-null
    // value passes through unchanged.
    return Preconditions.checkNotNull(
        instance.provideLibraryInteractor$app_release(
            libraryIssuesLoaderInteractor,
            newsstandsDatabaseRepository,
            libraryConfigurationRepository,
            connectivityRepository,
            calnovoSdkRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
