/*
 * Builds a DownloaderInteractor from a DatabaseRepository and a DownloaderEngine via
 * ApplicationModule.provideDownloaderInteractor. The engine arrives through its own provider. When
 * that provider is the downloader-engine factory, each get() here also runs the engine's whole
 * construction with its four repositories.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.download.DownloaderEngine;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDownloaderInteractorFactory implements Provider<DownloaderInteractor> {
  private final ApplicationModule module;

  private final Provider<DatabaseRepository> repositoryProvider;

  private final Provider<DownloaderEngine> engineProvider;

  public ApplicationModule_ProvideDownloaderInteractorFactory(ApplicationModule module,
      Provider<DatabaseRepository> repositoryProvider,
      Provider<DownloaderEngine> engineProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.engineProvider = engineProvider;
  }

  @Override
  public DownloaderInteractor get() {
    // The repository provider is queried before the engine provider because of left-to-right
    // argument evaluation.
    return provideDownloaderInteractor(module, repositoryProvider.get(), engineProvider.get());
  }

  public static ApplicationModule_ProvideDownloaderInteractorFactory create(
      ApplicationModule module, Provider<DatabaseRepository> repositoryProvider,
      Provider<DownloaderEngine> engineProvider) {
    return new ApplicationModule_ProvideDownloaderInteractorFactory(module, repositoryProvider, engineProvider);
  }

  public static DownloaderInteractor provideDownloaderInteractor(ApplicationModule instance,
      DatabaseRepository repository, DownloaderEngine engine) {
    // A null from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.provideDownloaderInteractor(repository, engine), "Cannot return null from a non-@Nullable @Provides method");
  }
}
