/*
 * Provides a TokenRepository by passing a UserRepository to
 * ApplicationModule.provideSessionManager. It sits between the user repository and TokenManager
 * links of the RetrofitAdapter chain.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.repository.TokenRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSessionManagerFactory
    implements Provider<TokenRepository> {
  private final ApplicationModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public ApplicationModule_ProvideSessionManagerFactory(
      ApplicationModule module, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TokenRepository get() {
    // The UserRepository is resolved on each call, so the SharedPreferences lookup behind it may
    // also run each time.
    return provideSessionManager(module, userRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideSessionManagerFactory create(
      ApplicationModule module, Provider<UserRepository> userRepositoryProvider) {
    return new ApplicationModule_ProvideSessionManagerFactory(module, userRepositoryProvider);
  }

  public static TokenRepository provideSessionManager(
      ApplicationModule instance, UserRepository userRepository) {
    // Null from provideSessionManager is rejected with the shared message. The type handed out is
    // TokenRepository, even though the method name differs.
    return Preconditions.checkNotNull(
        instance.provideSessionManager(userRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
