/*
 * Assembles a DownloaderEngine from a database repository, a connectivity repository, a
 * file-system repository and a reader search repository. Each is taken from its own provider and
 * passed, in that order, to ApplicationModule.provideDownloaderEngine. The constructor only stores
 * the module and providers, and no dependency is resolved until get() runs. Each get() resolves
 * all four again, so whether instances are shared depends on the providers supplied to create().
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.download.DownloaderEngine;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDownloaderEngineFactory implements Provider<DownloaderEngine> {
  private final ApplicationModule module;

  /**
   * Supplies the DatabaseRepository that becomes the engine's first argument.
   */
  private final Provider<DatabaseRepository> repositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<ReaderSearchRepository> searchRepositoryProvider;

  public ApplicationModule_ProvideDownloaderEngineFactory(ApplicationModule module,
      Provider<DatabaseRepository> repositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public DownloaderEngine get() {
    // Arguments are evaluated left to right (database, connectivity, file system, search); an
    // exception from one provider skips the remaining lookups and the module call.
    return provideDownloaderEngine(module, repositoryProvider.get(), connectivityRepositoryProvider.get(), fileSystemRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideDownloaderEngineFactory create(
      ApplicationModule module, Provider<DatabaseRepository> repositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider) {
    return new ApplicationModule_ProvideDownloaderEngineFactory(module, repositoryProvider, connectivityRepositoryProvider, fileSystemRepositoryProvider, searchRepositoryProvider);
  }

  public static DownloaderEngine provideDownloaderEngine(ApplicationModule instance,
      DatabaseRepository repository, ConnectivityRepository connectivityRepository,
      FileSystemRepository fileSystemRepository, ReaderSearchRepository searchRepository) {
    // A null engine from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideDownloaderEngine(repository, connectivityRepository, fileSystemRepository, searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
