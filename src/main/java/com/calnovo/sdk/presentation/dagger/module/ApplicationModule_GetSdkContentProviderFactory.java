/*
 * Assembles an SdkContentProvider from three repositories: database, file system and reader
 * search. get() resolves the three providers in that order and passes the results to
 * ApplicationModule.getSdkContentProvider. The static method does the same for callers that
 * already hold the instances. Nothing is cached, so each get() calls the module again, and a null
 * result throws NullPointerException with the @Provides message.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GetSdkContentProviderFactory implements Provider<SdkContentProvider> {
  private final ApplicationModule module;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<ReaderSearchRepository> searchRepositoryProvider;

  public ApplicationModule_GetSdkContentProviderFactory(ApplicationModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SdkContentProvider get() {
    // Dependencies are fetched on each call, so an exception from any one provider stops the
    // module call. For example, a failing search repository provider aborts after the database and
    // file-system repositories have already been obtained.
    return getSdkContentProvider(module, databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static SdkContentProvider getSdkContentProvider(ApplicationModule instance,
      DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository,
      ReaderSearchRepository searchRepository) {
    return Preconditions.checkNotNull(instance.getSdkContentProvider(databaseRepository, fileSystemRepository, searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_GetSdkContentProviderFactory create(ApplicationModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider) {
    return new ApplicationModule_GetSdkContentProviderFactory(module, databaseRepositoryProvider, fileSystemRepositoryProvider, searchRepositoryProvider);
  }
}
