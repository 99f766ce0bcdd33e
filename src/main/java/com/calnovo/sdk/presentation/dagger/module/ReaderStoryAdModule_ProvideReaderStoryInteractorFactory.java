/*
 * Builds a story ad interactor from three repositories by pulling each one from its provider and
 * passing them to the module's interactor method. Nothing is cached: every get() resolves all
 * three providers again and calls the module again. A null from the module is rejected with an
 * exception.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.StoryAdViewInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderStoryAdModule_ProvideReaderStoryInteractorFactory implements Provider<StoryAdViewInteractor> {
  private final ReaderStoryAdModule module;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ReaderStoryAdModule_ProvideReaderStoryInteractorFactory(ReaderStoryAdModule module, Provider<DatabaseRepository> databaseRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public StoryAdViewInteractor get() {
    // Providers are resolved left to right (database, file system, then user), matching the
    // parameter order of the module method. An exception from any provider stops the call before
    // the module is reached.
    return provideReaderStoryInteractor(module, databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ReaderStoryAdModule_ProvideReaderStoryInteractorFactory create(ReaderStoryAdModule module, Provider<DatabaseRepository> databaseRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
    return new ReaderStoryAdModule_ProvideReaderStoryInteractorFactory(module, databaseRepositoryProvider, fileSystemRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Can be called without a factory instance when the repositories are already at hand. A null
   * instance fails with a NullPointerException at the module call.
   */
  public static StoryAdViewInteractor provideReaderStoryInteractor(ReaderStoryAdModule instance, DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository, UserRepository userRepository) {
    StoryAdViewInteractor interactor = instance.provideReaderStoryInteractor(databaseRepository, fileSystemRepository, userRepository);
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}
