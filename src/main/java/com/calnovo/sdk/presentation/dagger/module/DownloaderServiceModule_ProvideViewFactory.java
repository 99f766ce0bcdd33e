/*
 * Returns the downloader service's DownloaderServiceContract.ServiceActions from
 * DownloaderServiceModule.provideView, with get forwarding the stored module to the static helper.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloaderServiceModule_ProvideViewFactory implements Provider {
  private final DownloaderServiceModule module;

  public DownloaderServiceModule_ProvideViewFactory(DownloaderServiceModule module) {
    this.module = module;
  }

  public static DownloaderServiceModule_ProvideViewFactory create(
      DownloaderServiceModule module) {
    return new DownloaderServiceModule_ProvideViewFactory(module);
  }

  /**
   * Takes no inputs besides the module; a null from provideView becomes a NullPointerException
   * here, so any consumer of this provider never receives null.
   */
  public static DownloaderServiceContract.ServiceActions provideView(
      DownloaderServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DownloaderServiceContract.ServiceActions get() {
    return provideView(module);
  }
}
