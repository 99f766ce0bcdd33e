/*
 * Supplies the PDF reader's interactor for Dagger. It takes one value from each of four repository
 * providers and passes them, in a fixed order, to the held PdfReaderModule's
 * providePdfReaderInteractor. The constructor and create only keep the references. get() fetches
 * the repositories again on every call and goes back to the module each time. The static method
 * enforces the non-null rule for both call paths.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.PdfReaderInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdfReaderModule_ProvidePdfReaderInteractorFactory implements Provider<PdfReaderInteractor> {
  private final PdfReaderModule module;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

  /**
   * No provider is invoked here, so a missing or failing binding shows up only when get() runs.
   */
  public PdfReaderModule_ProvidePdfReaderInteractorFactory(PdfReaderModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
  }

  @Override
  public PdfReaderInteractor get() {
    // Arguments are evaluated left to right, so the providers are asked in this order: database,
    // file system, user, then reader configuration. A provider that throws stops the later ones
    // and the module call.
    return providePdfReaderInteractor(module, databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get(), userRepositoryProvider.get(), readerConfigurationRepositoryProvider.get());
  }

  public static PdfReaderModule_ProvidePdfReaderInteractorFactory create(PdfReaderModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    // Equivalent to the constructor; it neither caches nor validates the providers.
    return new PdfReaderModule_ProvidePdfReaderInteractorFactory(module, databaseRepositoryProvider, fileSystemRepositoryProvider, userRepositoryProvider, readerConfigurationRepositoryProvider);
  }

  public static PdfReaderInteractor providePdfReaderInteractor(PdfReaderModule instance,
      DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository,
      UserRepository userRepository, ReaderConfigurationRepository readerConfigurationRepository) {
    // Turns a null from the module into a NullPointerException with the quoted message, so no
    // caller sees a null interactor.
    return Preconditions.checkNotNull(instance.providePdfReaderInteractor(databaseRepository, fileSystemRepository, userRepository, readerConfigurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
