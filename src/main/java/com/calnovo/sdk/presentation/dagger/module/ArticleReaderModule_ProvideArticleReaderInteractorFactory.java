/*
 * Builds an ArticleReaderInteractor from ArticleReaderModule when asked. get() resolves the user
 * repository and then the file system repository. The static provideArticleReaderInteractor passes
 * both to the module and throws a NullPointerException if the module returns null. The result is
 * the interactor type that the presenter factory in this package takes.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleReaderModule_ProvideArticleReaderInteractorFactory implements Provider<ArticleReaderInteractor> {
  /**
   * An ArticleReaderModule, not the ApplicationModule that the ApplicationModule factories in this
   * package use.
   */
  private final ArticleReaderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The content factory also takes the same FileSystemRepository type as an input.
   */
  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ArticleReaderModule_ProvideArticleReaderInteractorFactory(ArticleReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public ArticleReaderInteractor get() {
    return provideArticleReaderInteractor(module, userRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }

  public static ArticleReaderModule_ProvideArticleReaderInteractorFactory create(
      ArticleReaderModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ArticleReaderModule_ProvideArticleReaderInteractorFactory(module, userRepositoryProvider, fileSystemRepositoryProvider);
  }

  /**
   * Only the module's return value is checked for null.
   */
  public static ArticleReaderInteractor provideArticleReaderInteractor(ArticleReaderModule instance,
      UserRepository userRepository, FileSystemRepository fileSystemRepository) {
    return Preconditions.checkNotNull(instance.provideArticleReaderInteractor(userRepository, fileSystemRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
