/*
 * Supplies a LogSink by calling the module's provideCalnovoLogger through the static method, which
 * throws a NullPointerException if the module returns null. The factory takes no other
 * dependencies and caches nothing.
 */
package com.calnovo.sdk.presentation.dagger.module;

import app.ui.log.LogSink;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCalnovoLoggerFactory implements Provider<LogSink> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCalnovoLoggerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LogSink get() {
    return provideCalnovoLogger(module);
  }

  public static ApplicationModule_ProvideCalnovoLoggerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCalnovoLoggerFactory(module);
  }

  public static LogSink provideCalnovoLogger(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideCalnovoLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
