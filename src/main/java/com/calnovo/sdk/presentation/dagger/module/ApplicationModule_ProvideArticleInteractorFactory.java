/*
 * Supplies an ArticleInteractor by passing four dependencies to
 * ApplicationModule.provideArticleInteractor: the user, issue, article and file-system
 * repositories. get() resolves all four providers in that order on every call and passes them on,
 * so nothing is cached here. Whether each interactor receives fresh repositories depends on the
 * providers handed to create. A null result throws NullPointerException.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.ArticleInteractor;
import com.calnovo.sdk.domain.repository.ArticleRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.IssueRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideArticleInteractorFactory implements Provider<ArticleInteractor> {
  private final ApplicationModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ApplicationModule_ProvideArticleInteractorFactory(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public ArticleInteractor get() {
    // All four get() calls happen before the module runs. If any of them throws, the later
    // providers are not asked and the module is not called; for example, a failing article
    // repository provider leaves the user and issue repositories fetched but unused.
    return provideArticleInteractor(module, userRepositoryProvider.get(), issueRepositoryProvider.get(), articleRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }

  public static ArticleInteractor provideArticleInteractor(ApplicationModule instance,
      UserRepository userRepository, IssueRepository issueRepository,
      ArticleRepository articleRepository, FileSystemRepository fileSystemRepository) {
    return Preconditions.checkNotNull(instance.provideArticleInteractor(userRepository, issueRepository, articleRepository, fileSystemRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameter order, user, issue, article, file system, must match the constructor call it
   * forwards to.
   */
  public static ApplicationModule_ProvideArticleInteractorFactory create(
      ApplicationModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ApplicationModule_ProvideArticleInteractorFactory(module, userRepositoryProvider, issueRepositoryProvider, articleRepositoryProvider, fileSystemRepositoryProvider);
  }
}
