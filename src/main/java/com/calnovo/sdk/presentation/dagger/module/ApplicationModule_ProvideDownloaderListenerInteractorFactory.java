/*
 * Supplies a DownloaderListenerInteractor straight from
 * ApplicationModule.provideDownloaderListenerInteractor; with no dependencies, get() simply
 * forwards to the static provide method.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDownloaderListenerInteractorFactory implements Provider<DownloaderListenerInteractor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDownloaderListenerInteractorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DownloaderListenerInteractor get() {
    return provideDownloaderListenerInteractor(module);
  }

  public static ApplicationModule_ProvideDownloaderListenerInteractorFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideDownloaderListenerInteractorFactory(module);
  }

  public static DownloaderListenerInteractor provideDownloaderListenerInteractor(
      ApplicationModule instance) {
    // This factory keeps no instance, so each get() returns whatever the module returns on that
    // call, and a null is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideDownloaderListenerInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
