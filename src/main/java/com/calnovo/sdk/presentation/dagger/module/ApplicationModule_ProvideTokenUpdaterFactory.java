/*
 * Turns a TokenRepository into the TokenManager that
 * ApplicationModule_ProvideRetrofitAdapterFactory requires, via
 * ApplicationModule.provideTokenUpdater.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.webservice.TokenManager;
import com.calnovo.sdk.domain.repository.TokenRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTokenUpdaterFactory implements Provider<TokenManager> {
  private final ApplicationModule module;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  public ApplicationModule_ProvideTokenUpdaterFactory(
      ApplicationModule module, Provider<TokenRepository> tokenRepositoryProvider) {
    this.module = module;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public TokenManager get() {
    // Resolving the TokenRepository first can reach through UserRepository to SharedPreferences
    // and the Application before the module method runs.
    return provideTokenUpdater(module, tokenRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideTokenUpdaterFactory create(
      ApplicationModule module, Provider<TokenRepository> tokenRepositoryProvider) {
    return new ApplicationModule_ProvideTokenUpdaterFactory(module, tokenRepositoryProvider);
  }

  public static TokenManager provideTokenUpdater(
      ApplicationModule instance, TokenRepository tokenRepository) {
    // If the module returns null, a NullPointerException is raised here before any RetrofitAdapter
    // is built on top of it.
    return Preconditions.checkNotNull(
        instance.provideTokenUpdater(tokenRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
