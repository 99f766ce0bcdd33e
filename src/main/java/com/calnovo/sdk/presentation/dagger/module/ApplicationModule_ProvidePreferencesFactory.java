/*
 * Yields SharedPreferences for the Application via ApplicationModule.providePreferences. It is the
 * first link of the user and token chain, because ApplicationModule_ProvideUserRepositoryFactory
 * takes SharedPreferences.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferencesFactory implements Provider<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidePreferencesFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is resolved on each call, and the module decides which preferences file is
    // opened.
    return providePreferences(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidePreferencesFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidePreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences providePreferences(
      ApplicationModule instance, Application application) {
    // A null SharedPreferences is rejected with a NullPointerException instead of being passed on
    // to UserRepository.
    return Preconditions.checkNotNull(
        instance.providePreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
