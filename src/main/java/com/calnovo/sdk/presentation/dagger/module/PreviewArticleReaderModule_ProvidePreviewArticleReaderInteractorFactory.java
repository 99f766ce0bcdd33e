/*
 * Supplies the preview article reader's interactor for Dagger, using the held
 * PreviewArticleReaderModule and three providers: user repository, event tracker and file system
 * repository. get() fetches each value once per call and forwards them to the module's
 * providePreviewArticleReaderInteractor. The static method rejects a null result, so both call
 * paths share the same check.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.sdk.domain.interactor.PreviewArticleReaderInteractor;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewArticleReaderModule_ProvidePreviewArticleReaderInteractorFactory implements Provider<PreviewArticleReaderInteractor> {
  private final PreviewArticleReaderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EventTracker> analyticsRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  /**
   * Stores the references without calling any provider, so failures in those bindings appear only
   * when get() runs.
   */
  public PreviewArticleReaderModule_ProvidePreviewArticleReaderInteractorFactory(
      PreviewArticleReaderModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<EventTracker> analyticsRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public PreviewArticleReaderInteractor get() {
    // Arguments are evaluated left to right, so the user repository is fetched first and the file
    // system repository last. A provider that throws stops the later ones and the module call.
    return providePreviewArticleReaderInteractor(module, userRepositoryProvider.get(), analyticsRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }

  public static PreviewArticleReaderModule_ProvidePreviewArticleReaderInteractorFactory create(
      PreviewArticleReaderModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<EventTracker> analyticsRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    // Same as the constructor, with no caching.
    return new PreviewArticleReaderModule_ProvidePreviewArticleReaderInteractorFactory(module, userRepositoryProvider, analyticsRepositoryProvider, fileSystemRepositoryProvider);
  }

  public static PreviewArticleReaderInteractor providePreviewArticleReaderInteractor(
      PreviewArticleReaderModule instance, UserRepository userRepository,
      EventTracker analyticsRepository, FileSystemRepository fileSystemRepository) {
    // Throws NullPointerException with the quoted message when the module returns null.
    return Preconditions.checkNotNull(instance.providePreviewArticleReaderInteractor(userRepository, analyticsRepository, fileSystemRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
