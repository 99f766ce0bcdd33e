/*
 * Builds SdkContentProviderImpl objects by taking a database, a file-system and a search
 * repository from three providers and passing them to the constructor in that order. get() asks
 * each provider again on every call, so whether the repositories are shared or fresh is decided by
 * the providers passed in, not here.
 */
package com.calnovo.sdk.domain.interactor;

import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import javax.inject.Provider;

public final class SdkContentProviderImpl_Factory implements Provider<SdkContentProviderImpl> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<ReaderSearchRepository> searchRepositoryProvider;

  public SdkContentProviderImpl_Factory(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SdkContentProviderImpl get() {
    // Resolves the three providers in constructor-argument order and creates a new
    // SdkContentProviderImpl on every call; nothing is cached in this class.
    return newInstance(databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static SdkContentProviderImpl_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider) {
    return new SdkContentProviderImpl_Factory(databaseRepositoryProvider, fileSystemRepositoryProvider, searchRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the three repositories build the object directly, skipping
   * the providers; get() also goes through here.
   */
  public static SdkContentProviderImpl newInstance(DatabaseRepository databaseRepository,
      FileSystemRepository fileSystemRepository, ReaderSearchRepository searchRepository) {
    return new SdkContentProviderImpl(databaseRepository, fileSystemRepository, searchRepository);
  }
}
