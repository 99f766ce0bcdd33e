/*
 * Builds a LogSink from the application object and an integer project id through
 * AppModule.provideCalnovoLogger$app_release, resolving both from providers on each get() and
 * keeping no instance.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;

import app.ui.log.LogSink;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalnovoLoggerFactory implements Provider<LogSink> {
  private final AppModule module;

  private final Provider<ComponentApplication> applicationProvider;

  /**
   * Boxed as Integer because a Provider needs an object type; get() unboxes it.
   */
  private final Provider<Integer> projectIdProvider;

  public CalnovoLoggerFactory(AppModule module,
      Provider<ComponentApplication> applicationProvider, Provider<Integer> projectIdProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.projectIdProvider = projectIdProvider;
  }

  public static CalnovoLoggerFactory create(AppModule module,
      Provider<ComponentApplication> applicationProvider, Provider<Integer> projectIdProvider) {
    return new CalnovoLoggerFactory(module, applicationProvider, projectIdProvider);
  }

  /**
   * Fails with NullPointerException and the message below if the module returns null.
   */
  public static LogSink provideCalnovoLogger$app_release(AppModule module,
      ComponentApplication application, int projectId) {
    return Preconditions.checkNotNull(module.provideCalnovoLogger$app_release(application, projectId), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LogSink get() {
    // intValue() throws NullPointerException if the project id provider returns null, before the
    // module is ever called.
    return provideCalnovoLogger$app_release(module, applicationProvider.get(), projectIdProvider.get().intValue());
  }
}
