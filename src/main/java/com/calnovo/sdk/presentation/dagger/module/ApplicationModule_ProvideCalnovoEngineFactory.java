/*
 * Supplies a CalnovoProEngine when asked. get() resolves the single DownloadServiceInteractor and
 * passes it to the static provideCalnovoEngine, which asks the module and rejects a null result.
 * The factory holds no instance, so each get() builds a new engine.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds CalnovoProEngine from a single DownloadServiceInteractor. CalnovoPreferencesFactory depends
 * on this type.
 */
public final class ApplicationModule_ProvideCalnovoEngineFactory implements Provider<CalnovoProEngine> {
  /**
   * The module holding provideCalnovoEngine; the other ApplicationModule factories in this package
   * use the same module type.
   */
  private final ApplicationModule module;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  public ApplicationModule_ProvideCalnovoEngineFactory(
      ApplicationModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider) {
    this.module = module;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
  }

  @Override
  public CalnovoProEngine get() {
    return provideCalnovoEngine(module, downloadServiceInteractorProvider.get());
  }

  /**
   * Only stores its arguments; the interactor Provider is not called until get().
   */
  public static ApplicationModule_ProvideCalnovoEngineFactory create(ApplicationModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider) {
    return new ApplicationModule_ProvideCalnovoEngineFactory(module, downloadServiceInteractorProvider);
  }

  public static CalnovoProEngine provideCalnovoEngine(ApplicationModule instance,
      DownloadServiceInteractor downloadServiceInteractor) {
    // A null engine fails here, before it can be handed to CalnovoProPreferences.
    return Preconditions.checkNotNull(instance.provideCalnovoEngine(downloadServiceInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
