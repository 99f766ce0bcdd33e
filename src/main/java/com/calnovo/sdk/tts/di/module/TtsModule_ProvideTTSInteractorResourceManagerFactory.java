/*
 * Supplies a TTSInteractorResourceManager that a TtsModule builds from the Android Application.
 * The get() method resolves the application provider and passes its value, with the module, to the
 * static helper, which calls the module and null-checks the result.
 */
package com.calnovo.sdk.tts.di.module;

import android.app.Application;

import com.calnovo.sdk.tts.domain.interactor.TTSInteractorResourceManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TtsModule_ProvideTTSInteractorResourceManagerFactory implements Provider {
  private final TtsModule module;

  /**
   * The application is fetched from this provider on every get() rather than being stored directly
   * in the factory.
   */
  private final Provider<Application> appProvider;

  public TtsModule_ProvideTTSInteractorResourceManagerFactory(
      TtsModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public TTSInteractorResourceManager get() {
    return provideTTSInteractorResourceManager(module, appProvider.get());
  }

  public static TtsModule_ProvideTTSInteractorResourceManagerFactory create(
      TtsModule module, Provider<Application> appProvider) {
    return new TtsModule_ProvideTTSInteractorResourceManagerFactory(module, appProvider);
  }

  /** Calls {@link TtsModule#provideTTSInteractorResourceManager} and rejects a null result. */
  public static TTSInteractorResourceManager provideTTSInteractorResourceManager(
      TtsModule instance, Application app) {
    TTSInteractorResourceManager manager = instance.provideTTSInteractorResourceManager(app);
    // A null manager from the module becomes a NullPointerException carrying this message.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
