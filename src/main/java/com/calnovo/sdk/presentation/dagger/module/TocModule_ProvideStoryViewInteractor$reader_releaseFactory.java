/*
 * Creates the StoryViewInteractor through TocModule from the database, user and file system
 * repositories. get resolves those three providers and hands them to the static provide method.
 * That method forwards them unchanged to provideStoryViewInteractor$app_release and checks the
 * result for null. The same interactor type is one of the inputs the TocModule factory for
 * StoryPlainContentsInteractor takes.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TocModule_ProvideStoryViewInteractor$reader_releaseFactory implements Provider<StoryViewInteractor> {
  private final TocModule module;
  private final Provider<DatabaseRepository> databaseRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;
  public TocModule_ProvideStoryViewInteractor$reader_releaseFactory(TocModule module, Provider<DatabaseRepository> databaseRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }
  @Override
  public StoryViewInteractor get() {
    // Providers are asked in argument order on every call: database, then user, then file system.
    // No result is kept between calls.
    return provideStoryViewInteractor$reader_release(module, databaseRepositoryProvider.get(), userRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }
  public static TocModule_ProvideStoryViewInteractor$reader_releaseFactory create(TocModule module, Provider<DatabaseRepository> databaseRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new TocModule_ProvideStoryViewInteractor$reader_releaseFactory(module, databaseRepositoryProvider, userRepositoryProvider, fileSystemRepositoryProvider);
  }
  public static StoryViewInteractor provideStoryViewInteractor$reader_release(TocModule instance, DatabaseRepository databaseRepository, UserRepository userRepository, FileSystemRepository fileSystemRepository) {
    // A null interactor from the module is turned into a NullPointerException carrying this
    // message rather than passed on.
    return Preconditions.checkNotNull(instance.provideStoryViewInteractor$app_release(databaseRepository, userRepository, fileSystemRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
