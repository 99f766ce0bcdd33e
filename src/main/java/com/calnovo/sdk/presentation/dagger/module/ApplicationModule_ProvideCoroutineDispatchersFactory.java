/*
 * Supplies CoroutineDispatchers from ApplicationModule.provideCoroutineDispatchers, which takes no
 * dependencies, so the factory holds only the module.
 */
package com.calnovo.sdk.presentation.dagger.module;

import app.coroutine.CoroutineDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCoroutineDispatchersFactory implements Provider<CoroutineDispatchers> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCoroutineDispatchersFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatchers get() {
    return provideCoroutineDispatchers(module);
  }

  public static ApplicationModule_ProvideCoroutineDispatchersFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCoroutineDispatchersFactory(module);
  }

  public static CoroutineDispatchers provideCoroutineDispatchers(ApplicationModule instance) {
    // A null result from the module fails here with a NullPointerException rather than reaching
    // callers; nothing is cached, so every get() calls the module again.
    return Preconditions.checkNotNull(instance.provideCoroutineDispatchers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
