/*
 * Builds a CalnovoProContent when asked. The factory stores the module and eight Providers. get()
 * resolves them in declaration order and passes them to the static provideCalnovoContent, which
 * forwards to the module and rejects a null result with a NullPointerException. Its
 * CalnovoProPreferences input is the output type of the preferences factory in this package, which
 * itself needs an engine. When the matching Providers are those factories, one get() here also
 * runs those builds. No instance is kept, so repeated get() calls repeat all of this work.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;

import app.coroutine.CoroutineDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CalnovoProContent from eight dependencies through ApplicationModule.provideCalnovoContent.
 * CalnovoProReaderFactory consumes this type, so changing what it returns affects that factory.
 */
public final class ApplicationModule_ProvideCalnovoContentFactory implements Provider<CalnovoProContent> {
  /**
   * The module whose provideCalnovoContent does the construction; every get() uses it.
   */
  private final ApplicationModule module;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private final Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider;

  /**
   * Typed CalnovoProPreferences, the type returned by
   * ApplicationModule_ProvideCalnovoPreferencesFactory.
   */
  private final Provider<CalnovoProPreferences> preferencesProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  /**
   * A Provider of SdkContentProvider, not the SdkContentProvider itself; get() unwraps it into the
   * instance passed as the fifth dependency.
   */
  private final Provider<SdkContentProvider> sdkContentProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  /**
   * The auth factory requests the same CoroutineDispatchers type.
   */
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public ApplicationModule_ProvideCalnovoContentFactory(
      ApplicationModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
      Provider<CalnovoProPreferences> preferencesProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.issueDownloaderInteractorProvider = issueDownloaderInteractorProvider;
    this.preferencesProvider = preferencesProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.sdkContentProvider = sdkContentProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * All eight dependency get() calls run before the module does, in the order shown. A failure in
   * any of them stops the rest, and no content object is created.
   */
  @Override
  public CalnovoProContent get() {
    return provideCalnovoContent(module, downloadServiceInteractorProvider.get(), issueDownloaderInteractorProvider.get(), preferencesProvider.get(), bookmarkInteractorProvider.get(), sdkContentProvider.get(), databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * Builds the factory without touching the Providers, so the graph can be wired before any
   * dependency can be created.
   */
  public static ApplicationModule_ProvideCalnovoContentFactory create(ApplicationModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
      Provider<CalnovoProPreferences> preferencesProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new ApplicationModule_ProvideCalnovoContentFactory(module, downloadServiceInteractorProvider, issueDownloaderInteractorProvider, preferencesProvider, bookmarkInteractorProvider, sdkContentProvider, databaseRepositoryProvider, fileSystemRepositoryProvider, coroutineDispatchersProvider);
  }

  /**
   * Direct entry point when all eight dependencies are at hand. Only the module's return value is
   * null-checked, not the arguments passed in.
   */
  public static CalnovoProContent provideCalnovoContent(ApplicationModule instance,
      DownloadServiceInteractor downloadServiceInteractor,
      IssueDownloaderInteractor issueDownloaderInteractor, CalnovoProPreferences preferences,
      BookmarkInteractor bookmarkInteractor, SdkContentProvider sdkContentProvider,
      DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository,
      CoroutineDispatchers coroutineDispatchers) {
    return Preconditions.checkNotNull(instance.provideCalnovoContent(downloadServiceInteractor, issueDownloaderInteractor, preferences, bookmarkInteractor, sdkContentProvider, databaseRepository, fileSystemRepository, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
