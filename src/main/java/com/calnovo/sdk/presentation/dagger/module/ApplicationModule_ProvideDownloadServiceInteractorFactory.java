/*
 * Assembles a DownloadServiceInteractor from four dependencies, namely connectivity, SDK content,
 * a downloader launcher and reader configuration. Each is pulled from its own provider and passed
 * to ApplicationModule.provideDownloadServiceInteractor. The factory stores the module and the
 * four providers as final fields and holds no built object, so every get() resolves all four
 * dependencies again and calls the module once. The static provide method is where the non-null
 * check is applied; get() goes through it, and callers with ready-made arguments can use it too.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDownloadServiceInteractorFactory implements Provider<DownloadServiceInteractor> {
  private final ApplicationModule module;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<SdkContentProvider> sdkContentProvider;

  private final Provider<DownloaderLauncher> downloaderLauncherProvider;

  private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

  public ApplicationModule_ProvideDownloadServiceInteractorFactory(ApplicationModule module,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<DownloaderLauncher> downloaderLauncherProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    this.module = module;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.sdkContentProvider = sdkContentProvider;
    this.downloaderLauncherProvider = downloaderLauncherProvider;
    this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
  }

  @Override
  public DownloadServiceInteractor get() {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // connectivity, SDK content, launcher, configuration; if one throws, the later ones are not
    // called and the module is never reached.
    return provideDownloadServiceInteractor(module, connectivityRepositoryProvider.get(), sdkContentProvider.get(), downloaderLauncherProvider.get(), readerConfigurationRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideDownloadServiceInteractorFactory create(
      ApplicationModule module,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<DownloaderLauncher> downloaderLauncherProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    return new ApplicationModule_ProvideDownloadServiceInteractorFactory(module, connectivityRepositoryProvider, sdkContentProvider, downloaderLauncherProvider, readerConfigurationRepositoryProvider);
  }

  public static DownloadServiceInteractor provideDownloadServiceInteractor(ApplicationModule instance,
      ConnectivityRepository connectivityRepository, SdkContentProvider sdkContentProvider,
      DownloaderLauncher downloaderLauncher, ReaderConfigurationRepository readerConfigurationRepository) {
    // The module's result is checked for null before it is returned; a null raises a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideDownloadServiceInteractor(connectivityRepository, sdkContentProvider, downloaderLauncher, readerConfigurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
