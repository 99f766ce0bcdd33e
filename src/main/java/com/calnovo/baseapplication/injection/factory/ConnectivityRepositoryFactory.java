/*
 * Produces a ConnectivityRepository on request. get first pulls a ComponentApplication from the
 * application provider, then passes it with the stored AppModule to the static provide method,
 * which calls the module and refuses a null answer. No result is kept, so every get reaches the
 * module again.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityRepositoryFactory implements Provider {
  private final AppModule module;
  private final Provider<ComponentApplication> applicationProvider;

  public ConnectivityRepositoryFactory(AppModule module,
      Provider<ComponentApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ConnectivityRepositoryFactory create(AppModule module,
      Provider<ComponentApplication> applicationProvider) {
    return new ConnectivityRepositoryFactory(module, applicationProvider);
  }

  public static ConnectivityRepository provideConnectivityRepository$app_release(AppModule instance,
      ComponentApplication application) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get never hands out null.
    return Preconditions.checkNotNull(instance.provideConnectivityRepository$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConnectivityRepository get() {
    return provideConnectivityRepository$app_release(module, applicationProvider.get());
  }
}
