/*
 * Supplies a ReaderSearchRepository that a TtsModule builds from an HTML cleaner, a database
 * repository and a file system repository. The get() method resolves the three providers in that
 * order and hands them, with the module, to the static helper, which delegates to the module and
 * null-checks the result. Construction through create or the constructor stores references only,
 * so nothing is resolved until get() runs.
 */
package com.calnovo.sdk.tts.di.module;

import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TtsModule_ProvideSearchRepository$reader_releaseFactory implements Provider {
  private final TtsModule module;

  /**
   * Providers are read on each get() and their results are never cached in this class.
   */
  private final Provider<HtmlCleanerInteractor> htmlCleanerProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public TtsModule_ProvideSearchRepository$reader_releaseFactory(
      TtsModule module,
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
    // The argument order fixes the resolution order: HTML cleaner, then database, then file
    // system; a failure in one skips the rest.
    return provideSearchRepository$reader_release(
        module,
        htmlCleanerProvider.get(),
        databaseRepositoryProvider.get(),
        fileSystemRepositoryProvider.get());
  }

  public static TtsModule_ProvideSearchRepository$reader_releaseFactory create(
      TtsModule module,
      Provider<HtmlCleanerInteractor> htmlCleanerProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new TtsModule_ProvideSearchRepository$reader_releaseFactory(
        module, htmlCleanerProvider, databaseRepositoryProvider, fileSystemRepositoryProvider);
  }

  /** Calls {@link TtsModule#provideSearchRepository$reader_release} and rejects a null result. */
  public static ReaderSearchRepository provideSearchRepository$reader_release(
      TtsModule instance,
      HtmlCleanerInteractor htmlCleanerInteractor,
      DatabaseRepository databaseRepository,
      FileSystemRepository fileSystemRepository) {
    // Because the helper takes already-resolved values, callers holding the three dependencies can
    // use it without any providers; the module gets them in this helper's parameter order.
    ReaderSearchRepository repository = instance.provideSearchRepository$app_release(
        htmlCleanerInteractor, databaseRepository, fileSystemRepository);
    // A null repository from the module stops here as a NullPointerException with this message.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
