/*
 * Supplies an OriginRepository built by AppModule from a SharedPreferences instance. get()
 * resolves the preferences from its provider and delegates to the static method, which calls the
 * module and refuses a null repository.
 */
package com.calnovo.baseapplication.injection.factory;

import android.content.SharedPreferences;

import app.sharing.origin.OriginRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharingConfigurationRepositoryFactory implements Provider<OriginRepository> {
  private final AppModule module;

  /**
   * Resolved on every get() call and handed to the module method.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public SharingConfigurationRepositoryFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OriginRepository get() {
    // No instance is kept, so each call builds through the module again.
    return provideSharingConfigurationRepository$app_release(module, preferencesProvider.get());
  }

  public static SharingConfigurationRepositoryFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new SharingConfigurationRepositoryFactory(module, preferencesProvider);
  }

  public static OriginRepository provideSharingConfigurationRepository$app_release(AppModule instance,
      SharedPreferences preferences) {
    // checkNotNull returns the repository unchanged, or throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSharingConfigurationRepository$app_release(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
