/*
 * Produces a story interactor from the database, user and file system repositories. They are
 * pulled fresh from their providers on each get() and given to the module's interactor method.
 * create() takes the same four arguments in the same order as the constructor and only wraps it. A
 * null result from the module is turned into an exception.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderStoryModule_ProvideReaderStoryInteractor$reader_releaseFactory implements Provider<StoryViewInteractor> {
  private final ReaderStoryModule module;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  /**
   * Parameter order is database, user, file system, unlike the ad interactor factory's database,
   * file system, user. Callers passing providers by position must follow this order.
   */
  public ReaderStoryModule_ProvideReaderStoryInteractor$reader_releaseFactory(
      ReaderStoryModule module,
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
    // Each get() asks all three providers again, so this factory holds no repository between
    // calls.
    return provideReaderStoryInteractor$reader_release(module, databaseRepositoryProvider.get(), userRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }

  public static ReaderStoryModule_ProvideReaderStoryInteractor$reader_releaseFactory create(
      ReaderStoryModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ReaderStoryModule_ProvideReaderStoryInteractor$reader_releaseFactory(module, databaseRepositoryProvider, userRepositoryProvider, fileSystemRepositoryProvider);
  }

  public static StoryViewInteractor provideReaderStoryInteractor$reader_release(
      ReaderStoryModule instance,
      DatabaseRepository databaseRepository,
      UserRepository userRepository,
      FileSystemRepository fileSystemRepository) {
    // A null from the module fails on the next statement with a NullPointerException carrying the
    // shown message.
    StoryViewInteractor interactor = instance.provideReaderStoryInteractor$app_release(databaseRepository, userRepository, fileSystemRepository);
    Preconditions.checkNotNull(
        interactor,
        "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}
