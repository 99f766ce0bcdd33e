/*
 * Supplies a DownloaderLauncher by delegating to ApplicationModule.provideDownloaderLauncher,
 * which needs no dependencies, so only the module is stored.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDownloaderLauncherFactory implements Provider<DownloaderLauncher> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDownloaderLauncherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DownloaderLauncher get() {
    return provideDownloaderLauncher(module);
  }

  public static ApplicationModule_ProvideDownloaderLauncherFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideDownloaderLauncherFactory(module);
  }

  public static DownloaderLauncher provideDownloaderLauncher(ApplicationModule instance) {
    // Each call reaches the module afresh; a null return becomes a NullPointerException carrying
    // the message below.
    return Preconditions.checkNotNull(instance.provideDownloaderLauncher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
