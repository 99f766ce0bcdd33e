/*
 * Builds a ReaderCustomizationInteractor from a UserRepository and a ReaderConfigurationRepository
 * via HowToNavigateModule.providesReaderCustomizationInteractor. Each get resolves the user
 * repository first and the configuration repository second, then hands both to the static helper,
 * which makes the module call and rejects a null interactor. The two repositories are not cached
 * here, so repeated gets may receive new instances if their providers create them.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HowToNavigateModule_ProvidesReaderCustomizationInteractorFactory implements Provider {
  private final HowToNavigateModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

  /**
   * Stores the providers without calling them, so no repository is created until get runs.
   */
  public HowToNavigateModule_ProvidesReaderCustomizationInteractorFactory(
      HowToNavigateModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
  }

  public static HowToNavigateModule_ProvidesReaderCustomizationInteractorFactory create(
      HowToNavigateModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    return new HowToNavigateModule_ProvidesReaderCustomizationInteractorFactory(module, userRepositoryProvider, readerConfigurationRepositoryProvider);
  }

  /**
   * Argument order matches the module method: user repository, then configuration repository. It
   * can be used without providers when both repositories are already at hand.
   */
  public static ReaderCustomizationInteractor providesReaderCustomizationInteractor(
      HowToNavigateModule instance, UserRepository userRepository,
      ReaderConfigurationRepository readerConfigurationRepository) {
    return Preconditions.checkNotNull(
        instance.providesReaderCustomizationInteractor(userRepository, readerConfigurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReaderCustomizationInteractor get() {
    return providesReaderCustomizationInteractor(module, userRepositoryProvider.get(), readerConfigurationRepositoryProvider.get());
  }
}
