/*
 * Builds the ReaderSearchRepository from an HtmlCleanerInteractor, a DatabaseRepository and a
 * FileSystemRepository through ApplicationModule.provideSearchRepository. The three Providers are
 * stored at construction and called only when get() runs. After that, the static method forwards
 * the instances and rejects a null result.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSearchRepositoryFactory
    implements Provider<ReaderSearchRepository> {
  private final ApplicationModule module;

  /**
   * This is named htmlCleanerProvider, whereas the module parameter and static-method argument are
   * named htmlCleaner. All of them carry the same HtmlCleanerInteractor.
   */
  private final Provider<HtmlCleanerInteractor> htmlCleanerProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ApplicationModule_ProvideSearchRepositoryFactory(
      ApplicationModule module,
      Provider<HtmlCleanerInteractor> htmlCleanerProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.htmlCleanerProvider = htmlCleanerProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public ReaderSearchRepository get() {
    // The dependencies are resolved in the order html cleaner, database, file system. If an
    // earlier Provider throws, the later ones are never called.
    return provideSearchRepository(
        module,
        htmlCleanerProvider.get(),
        databaseRepositoryProvider.get(),
        fileSystemRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideSearchRepositoryFactory create(
      ApplicationModule module,
      Provider<HtmlCleanerInteractor> htmlCleanerProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ApplicationModule_ProvideSearchRepositoryFactory(
        module, htmlCleanerProvider, databaseRepositoryProvider, fileSystemRepositoryProvider);
  }

  /**
   * This method can be called directly with instances, bypassing the Providers; that is the path
   * get() uses after resolving them.
   */
  public static ReaderSearchRepository provideSearchRepository(
      ApplicationModule instance,
      HtmlCleanerInteractor htmlCleaner,
      DatabaseRepository databaseRepository,
      FileSystemRepository fileSystemRepository) {
    // The module's result must not be null, or a NullPointerException is thrown here.
    return Preconditions.checkNotNull(
        instance.provideSearchRepository(
            htmlCleaner, databaseRepository, fileSystemRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
