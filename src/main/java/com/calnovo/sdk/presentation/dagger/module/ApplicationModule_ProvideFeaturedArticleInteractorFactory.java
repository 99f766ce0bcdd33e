/*
 * Supplies an ArticleReaderInteractor built by ApplicationModule.provideFeaturedArticleInteractor
 * from a UserRepository and a FileSystemRepository. The bound type is ArticleReaderInteractor,
 * even though the factory and the module method use the featured-article name.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFeaturedArticleInteractorFactory implements Provider<ArticleReaderInteractor> {
  private final ApplicationModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ApplicationModule_ProvideFeaturedArticleInteractorFactory(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public ArticleReaderInteractor get() {
    // The user repository is resolved before the file-system repository; both are fetched anew on
    // every get() since nothing is cached here.
    return provideFeaturedArticleInteractor(module, userRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideFeaturedArticleInteractorFactory create(
      ApplicationModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ApplicationModule_ProvideFeaturedArticleInteractorFactory(module, userRepositoryProvider, fileSystemRepositoryProvider);
  }

  public static ArticleReaderInteractor provideFeaturedArticleInteractor(ApplicationModule instance,
      UserRepository userRepository, FileSystemRepository fileSystemRepository) {
    // checkNotNull converts a null result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFeaturedArticleInteractor(userRepository, fileSystemRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
