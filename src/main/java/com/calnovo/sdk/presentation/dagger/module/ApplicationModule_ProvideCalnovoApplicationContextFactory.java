/*
 * Hands out the Application held by ApplicationModule through the Provider interface, using the
 * same null check as the other factories in this package.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCalnovoApplicationContextFactory
    implements Provider<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCalnovoApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // Each call asks the module again, because this class keeps no Application of its own; any
    // single-instance behaviour comes from the module's method.
    return provideCalnovoApplicationContext(module);
  }

  public static ApplicationModule_ProvideCalnovoApplicationContextFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideCalnovoApplicationContextFactory(module);
  }

  public static Application provideCalnovoApplicationContext(ApplicationModule instance) {
    // A null Application fails here with a NullPointerException instead of surfacing later at a
    // call site.
    return Preconditions.checkNotNull(
        instance.provideCalnovoApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
