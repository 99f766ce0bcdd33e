/*
 * Creates the UserRepository from SharedPreferences through
 * ApplicationModule.provideUserRepository. The repository it yields feeds the session, PDF
 * password and issue downloader factories.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.content.SharedPreferences;

import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserRepositoryFactory
    implements Provider<UserRepository> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvideUserRepositoryFactory(
      ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserRepository get() {
    // The preferences are fetched from their Provider on each call and passed unchanged to the
    // module.
    return provideUserRepository(module, sharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvideUserRepositoryFactory create(
      ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvideUserRepositoryFactory(module, sharedPreferencesProvider);
  }

  public static UserRepository provideUserRepository(
      ApplicationModule instance, SharedPreferences sharedPreferences) {
    // A null UserRepository would break each factory that depends on it, so it is stopped here
    // with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideUserRepository(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
