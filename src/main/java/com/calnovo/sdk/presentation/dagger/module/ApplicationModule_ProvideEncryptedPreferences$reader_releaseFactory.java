/*
 * Supplies EncryptedPreferences by fetching the Application from its provider and passing it to
 * the module. The class and static method carry the $reader_release suffix, while the module
 * method they call is named provideEncryptedPreferences$app_release. get(), create() and the
 * static provide method all lead to that one module call.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.app.Application;

import com.calnovo.sdk.data.database.EncryptedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideEncryptedPreferences$reader_releaseFactory implements Provider<EncryptedPreferences> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideEncryptedPreferences$reader_releaseFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EncryptedPreferences get() {
    return provideEncryptedPreferences$reader_release(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideEncryptedPreferences$reader_releaseFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideEncryptedPreferences$reader_releaseFactory(module, applicationProvider);
  }

  public static EncryptedPreferences provideEncryptedPreferences$reader_release(
      ApplicationModule instance, Application application) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideEncryptedPreferences$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
