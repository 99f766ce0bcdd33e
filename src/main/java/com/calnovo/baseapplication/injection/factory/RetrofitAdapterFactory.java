/*
 * Combines the ComponentApplication and LogSink providers with AppModule to obtain a
 * ServicesRetrofitAdapter. The null check lives in the static provide method, so direct callers
 * and get() fail the same way.
 */
package com.calnovo.baseapplication.injection.factory;

import app.ui.log.LogSink;
import app.network.ServicesRetrofitAdapter;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides ServicesRetrofitAdapter from AppModule using the application and the log sink. A new adapter
 * comes from the module on each get() unless the binding is scoped.
 */
public final class RetrofitAdapterFactory implements Provider<ServicesRetrofitAdapter> {
  private final AppModule module;

  private final Provider<ComponentApplication> applicationProvider;

  private final Provider<LogSink> calnovoLoggerRepositoryProvider;

  public RetrofitAdapterFactory(AppModule module,
      Provider<ComponentApplication> applicationProvider,
      Provider<LogSink> calnovoLoggerRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.calnovoLoggerRepositoryProvider = calnovoLoggerRepositoryProvider;
  }

  @Override
  public ServicesRetrofitAdapter get() {
    // The application is resolved before the log sink. If either provider throws, the module is
    // not called.
    return provideRetrofitAdapter$app_release(module, applicationProvider.get(), calnovoLoggerRepositoryProvider.get());
  }

  public static RetrofitAdapterFactory create(AppModule module,
      Provider<ComponentApplication> applicationProvider,
      Provider<LogSink> calnovoLoggerRepositoryProvider) {
    return new RetrofitAdapterFactory(module, applicationProvider, calnovoLoggerRepositoryProvider);
  }

  /**
   * Can be called without a factory when both inputs are already at hand. A null application or
   * sink is passed to the module as is, and only the module's return value is checked.
   */
  public static ServicesRetrofitAdapter provideRetrofitAdapter$app_release(AppModule module,
      ComponentApplication application, LogSink calnovoLoggerRepository) {
    return Preconditions.checkNotNull(module.provideRetrofitAdapter$app_release(application, calnovoLoggerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
