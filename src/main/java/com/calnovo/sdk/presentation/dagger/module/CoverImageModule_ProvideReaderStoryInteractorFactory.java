/*
 * Builds a CoverImageInteractor from a UserRepository by calling
 * CoverImageModule.provideReaderStoryInteractor. The repository comes from its own Provider and is
 * fetched again on each get, so the interactor receives whatever instance that provider hands out.
 * The static method lets callers pass a repository directly.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.CoverImageInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoverImageModule_ProvideReaderStoryInteractorFactory implements Provider {
  private final CoverImageModule module;

  /**
   * Held as a Provider rather than a value, so the repository is resolved only when get runs, not
   * when this factory is built.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public CoverImageModule_ProvideReaderStoryInteractorFactory(CoverImageModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static CoverImageModule_ProvideReaderStoryInteractorFactory create(CoverImageModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new CoverImageModule_ProvideReaderStoryInteractorFactory(module, userRepositoryProvider);
  }

  public static CoverImageInteractor provideReaderStoryInteractor(CoverImageModule instance,
      UserRepository userRepository) {
    return Preconditions.checkNotNull(
        instance.provideReaderStoryInteractor(userRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CoverImageInteractor get() {
    return provideReaderStoryInteractor(module, userRepositoryProvider.get());
  }
}
