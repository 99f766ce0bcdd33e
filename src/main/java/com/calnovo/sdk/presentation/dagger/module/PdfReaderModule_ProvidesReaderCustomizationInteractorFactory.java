/*
 * Builds the reader customization interactor for Dagger. get() takes a user repository and a
 * reader configuration repository from their providers and passes them to the held
 * PdfReaderModule's providesReaderCustomizationInteractor. Both providers are asked on every call,
 * so whether results share repositories depends on the providers' scope. The static method is
 * where the non-null rule is enforced.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdfReaderModule_ProvidesReaderCustomizationInteractorFactory implements Provider<ReaderCustomizationInteractor> {
  private final PdfReaderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

  /**
   * Only stores the module and both providers; neither provider is called until get().
   */
  public PdfReaderModule_ProvidesReaderCustomizationInteractorFactory(PdfReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
  }

  @Override
  public ReaderCustomizationInteractor get() {
    // The user repository is fetched before the reader configuration repository; if its provider
    // throws, the second provider is never called.
    return providesReaderCustomizationInteractor(module, userRepositoryProvider.get(), readerConfigurationRepositoryProvider.get());
  }

  public static PdfReaderModule_ProvidesReaderCustomizationInteractorFactory create(
      PdfReaderModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    return new PdfReaderModule_ProvidesReaderCustomizationInteractorFactory(module, userRepositoryProvider, readerConfigurationRepositoryProvider);
  }

  public static ReaderCustomizationInteractor providesReaderCustomizationInteractor(
      PdfReaderModule instance, UserRepository userRepository,
      ReaderConfigurationRepository readerConfigurationRepository) {
    // A null result fails here with NullPointerException and the quoted message.
    return Preconditions.checkNotNull(instance.providesReaderCustomizationInteractor(userRepository, readerConfigurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
