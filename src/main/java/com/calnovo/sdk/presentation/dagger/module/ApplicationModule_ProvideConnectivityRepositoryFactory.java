/*
 * Supplies a ConnectivityRepository to a Dagger graph. It asks the Application provider for the
 * Application and passes it to ApplicationModule.provideConnectivityRepository. get() performs
 * that lookup and call on demand, and the static create() and provideConnectivityRepository let
 * callers wire it without holding this object.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.app.Application;

import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideConnectivityRepositoryFactory implements Provider<ConnectivityRepository> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideConnectivityRepositoryFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityRepository get() {
    // No instance is kept here, so each get() fetches the Application again and calls the module
    // method anew.
    return provideConnectivityRepository(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideConnectivityRepositoryFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideConnectivityRepositoryFactory(module, applicationProvider);
  }

  public static ConnectivityRepository provideConnectivityRepository(ApplicationModule instance,
      Application application) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideConnectivityRepository(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
