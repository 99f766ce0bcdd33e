/*
 * Builds the UserRepository by passing a SharedPreferences instance to AppModule. get() resolves
 * the preferences from their Provider each call, then delegates to the static method, which
 * rejects a null repository.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import android.content.SharedPreferences;

import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Provider<UserRepository> {
  private final AppModule module;

  /**
   * Supplies the SharedPreferences handed to the module on every get().
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserRepositoryFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static UserRepositoryFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserRepositoryFactory(module, sharedPreferencesProvider);
  }

  public static UserRepository provideUserRepository(AppModule instance,
      SharedPreferences sharedPreferences) {
    UserRepository repository = instance.provideUserRepository(sharedPreferences);
    // A null repository from the module becomes a NullPointerException with this message.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public UserRepository get() {
    // If the preferences provider throws, the module is not called and no repository is created.
    return provideUserRepository(module, sharedPreferencesProvider.get());
  }
}
