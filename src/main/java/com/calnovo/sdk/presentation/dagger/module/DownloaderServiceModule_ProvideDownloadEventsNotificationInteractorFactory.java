/*
 * Hands out the DownloadEventsInteractor returned by
 * DownloaderServiceModule.provideDownloadEventsNotificationInteractor, taking no inputs; get just
 * forwards the stored module to the static method.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.DownloadEventsInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloaderServiceModule_ProvideDownloadEventsNotificationInteractorFactory implements Provider {
  private final DownloaderServiceModule module;

  public DownloaderServiceModule_ProvideDownloadEventsNotificationInteractorFactory(
      DownloaderServiceModule module) {
    this.module = module;
  }

  public static DownloaderServiceModule_ProvideDownloadEventsNotificationInteractorFactory create(
      DownloaderServiceModule module) {
    return new DownloaderServiceModule_ProvideDownloadEventsNotificationInteractorFactory(module);
  }

  /**
   * Whether repeated calls yield one shared interactor depends on the module method, since this
   * method adds no caching; a null result raises a NullPointerException.
   */
  public static DownloadEventsInteractor provideDownloadEventsNotificationInteractor(
      DownloaderServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDownloadEventsNotificationInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DownloadEventsInteractor get() {
    return provideDownloadEventsNotificationInteractor(module);
  }
}
