/*
 * Produces the reader search repository through TocModule from an HTML cleaner, the database
 * repository and the file system repository. get resolves the three providers in that order and
 * forwards them to the static provide method. Callers that already hold the values can call that
 * method directly. It delegates to the module's provideReaderSearchRepository$app_release and
 * rejects a null return.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TocModule_ProvideReaderSearchRepository$reader_releaseFactory implements Provider<ReaderSearchRepository> {
  private final TocModule module;
  private final Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider;
  private final Provider<DatabaseRepository> databaseRepositoryProvider;
  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;
  /**
   * The constructor only stores its arguments. Nothing is resolved until get, so a provider that
   * would fail is not touched when create builds the factory.
   */
  public TocModule_ProvideReaderSearchRepository$reader_releaseFactory(TocModule module, Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider, Provider<DatabaseRepository> databaseRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.htmlCleanerInteractorProvider = htmlCleanerInteractorProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }
  @Override
  public ReaderSearchRepository get() {
    return provideReaderSearchRepository$reader_release(module, htmlCleanerInteractorProvider.get(), databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }
  public static TocModule_ProvideReaderSearchRepository$reader_releaseFactory create(TocModule module, Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider, Provider<DatabaseRepository> databaseRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new TocModule_ProvideReaderSearchRepository$reader_releaseFactory(module, htmlCleanerInteractorProvider, databaseRepositoryProvider, fileSystemRepositoryProvider);
  }
  public static ReaderSearchRepository provideReaderSearchRepository$reader_release(TocModule instance, HtmlCleanerInteractor htmlCleanerInteractor, DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository) {
    // The static method ends in $reader_release while the module method it calls ends in
    // $app_release, so the two names are kept in step separately. A null result raises a
    // NullPointerException with the message.
    return Preconditions.checkNotNull(instance.provideReaderSearchRepository$app_release(htmlCleanerInteractor, databaseRepository, fileSystemRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
