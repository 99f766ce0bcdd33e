/*
 * Supplies a ReaderCustomizationInteractor by giving a user repository and a reader configuration
 * repository to NavigationListModule.providesReaderCustomizationInteractor. get() resolves both,
 * user repository first. The static method wraps the module call in a null check, so a null result
 * surfaces as a NullPointerException instead of reaching the caller. No interactor is kept between
 * calls.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderCustomizationInteractorFactory implements Provider<ReaderCustomizationInteractor> {
  private final NavigationListModule module;

  /**
   * Read only inside get(), so it is not touched while the factory is built.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

  public ReaderCustomizationInteractorFactory(
      NavigationListModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
  }

  /**
   * Equivalent to the constructor; nothing is checked here.
   */
  public static ReaderCustomizationInteractorFactory create(NavigationListModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    return new ReaderCustomizationInteractorFactory(module, userRepositoryProvider, readerConfigurationRepositoryProvider);
  }

  public static ReaderCustomizationInteractor providesReaderCustomizationInteractor(
      NavigationListModule module, UserRepository userRepository,
      ReaderConfigurationRepository readerConfigurationRepository) {
    return Preconditions.checkNotNull(module.providesReaderCustomizationInteractor(userRepository, readerConfigurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReaderCustomizationInteractor get() {
    // If the user repository provider throws, the configuration provider and the module are never
    // called.
    return providesReaderCustomizationInteractor(module, userRepositoryProvider.get(), readerConfigurationRepositoryProvider.get());
  }
}
