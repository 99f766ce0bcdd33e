/*
 * Supplies a StoryViewInteractor that a TtsModule builds from database, user and file system
 * repositories. The get() method resolves the three providers in that order and passes them, with
 * the module, to the static helper, which calls the module and null-checks what it returns.
 * Storing the module and providers through the constructor or create resolves nothing.
 */
package com.calnovo.sdk.tts.di.module;

import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TtsModule_ProvideStoryViewInteractorFactory implements Provider {
  private final TtsModule module;

  /**
   * Each provider is read on every get(); no resolved repository is held by the factory.
   */
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public TtsModule_ProvideStoryViewInteractorFactory(
      TtsModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public StoryViewInteractor get() {
    // Database first, user second, file system last; a provider that throws stops the ones after
    // it from being asked.
    return provideStoryViewInteractor(
        module,
        databaseRepositoryProvider.get(),
        userRepositoryProvider.get(),
        fileSystemRepositoryProvider.get());
  }

  public static TtsModule_ProvideStoryViewInteractorFactory create(
      TtsModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new TtsModule_ProvideStoryViewInteractorFactory(
        module, databaseRepositoryProvider, userRepositoryProvider, fileSystemRepositoryProvider);
  }

  /** Calls {@link TtsModule#provideStoryViewInteractor} and rejects a null result. */
  public static StoryViewInteractor provideStoryViewInteractor(
      TtsModule instance,
      DatabaseRepository databaseRepository,
      UserRepository userRepository,
      FileSystemRepository fileSystemRepository) {
    // The static path accepts ready-made repositories, so it works without providers; the module
    // receives them in the helper's parameter order.
    StoryViewInteractor interactor = instance.provideStoryViewInteractor(
        databaseRepository, userRepository, fileSystemRepository);
    // A null from the module fails here with this message instead of propagating.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}
