/*
 * Creates the RetrofitAdapter from a TokenManager and a LogSink through
 * ApplicationModule.provideRetrofitAdapter. Both dependencies are Providers that are read only in
 * get(). The adapter is then consumed by the OAuth API and PDF password repository factories.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.data.webservice.TokenManager;

import app.ui.log.LogSink;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRetrofitAdapterFactory
    implements Provider<RetrofitAdapter> {
  private final ApplicationModule module;

  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * The field name describes a logger repository, but its type is LogSink, and that value is
   * passed as the second module argument.
   */
  private final Provider<LogSink> calnovoLoggerRepositoryProvider;

  public ApplicationModule_ProvideRetrofitAdapterFactory(
      ApplicationModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<LogSink> calnovoLoggerRepositoryProvider) {
    this.module = module;
    this.tokenManagerProvider = tokenManagerProvider;
    this.calnovoLoggerRepositoryProvider = calnovoLoggerRepositoryProvider;
  }

  @Override
  public RetrofitAdapter get() {
    // The TokenManager is resolved before the LogSink. It comes from the chain SharedPreferences,
    // UserRepository, TokenRepository, TokenManager, so one get() can walk that whole chain.
    return provideRetrofitAdapter(
        module, tokenManagerProvider.get(), calnovoLoggerRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitAdapterFactory create(
      ApplicationModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<LogSink> calnovoLoggerRepositoryProvider) {
    return new ApplicationModule_ProvideRetrofitAdapterFactory(
        module, tokenManagerProvider, calnovoLoggerRepositoryProvider);
  }

  public static RetrofitAdapter provideRetrofitAdapter(
      ApplicationModule instance,
      TokenManager tokenManager,
      LogSink calnovoLoggerRepository) {
    // The module receives the token manager and log sink in that order, and a null adapter causes
    // a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideRetrofitAdapter(tokenManager, calnovoLoggerRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
