/*
 * Supplies CoroutineDispatchers from AppModule with no other dependencies: get() forwards the
 * module to the static method, which calls the module and throws a NullPointerException if it
 * returns null. Nothing is kept between calls.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.coroutine.CoroutineDispatchers;

public final class CoroutineDispatchersFactory implements Provider<CoroutineDispatchers> {
  private final AppModule module;

  public CoroutineDispatchersFactory(AppModule module) {
    this.module = module;
  }

  public static CoroutineDispatchersFactory create(AppModule module) {
    return new CoroutineDispatchersFactory(module);
  }

  public static CoroutineDispatchers provideCoroutineDispatchers$app_release(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCoroutineDispatchers$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CoroutineDispatchers get() {
    return provideCoroutineDispatchers$app_release(module);
  }
}
