/*
 * Creates a SignInInteractor via AuthenticationModule2 from an AccountApi, an AuthConfiguration, a
 * CommonSignInInteractor and a plain String sign-in type. get() asks every provider for a value on
 * each call and passes them to a static method that delegates to the module and rejects a null
 * result.
 */
package com.calnovo.baseapplication.injection.factory;

import app.network.api.AccountApi;
import com.calnovo.baseapplication.signin.AuthConfiguration;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInUseCaseFactory implements Provider<SignInInteractor> {
  private final AuthenticationModule2 module;

  private final Provider<AccountApi> authenticationServiceProvider;

  private final Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;

  private final Provider<CommonSignInInteractor> commonSignInInteractorProvider;

  /**
   * The sign-in type arrives as a String provider, so its value is looked up again on every get()
   * and may differ between calls if that provider yields different strings.
   */
  private final Provider<String> signInTypeProvider;

  /**
   * Stores the providers without calling them, so construction succeeds even if a dependency
   * cannot yet be built.
   */
  public SignInUseCaseFactory(AuthenticationModule2 module,
      Provider<AccountApi> authenticationServiceProvider,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
      Provider<CommonSignInInteractor> commonSignInInteractorProvider,
      Provider<String> signInTypeProvider) {
    this.module = module;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.authenticationConfigurationInteractorProvider = authenticationConfigurationInteractorProvider;
    this.commonSignInInteractorProvider = commonSignInInteractorProvider;
    this.signInTypeProvider = signInTypeProvider;
  }

  public static SignInUseCaseFactory create(AuthenticationModule2 module,
      Provider<AccountApi> authenticationServiceProvider,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
      Provider<CommonSignInInteractor> commonSignInInteractorProvider,
      Provider<String> signInTypeProvider) {
    return new SignInUseCaseFactory(module, authenticationServiceProvider, authenticationConfigurationInteractorProvider, commonSignInInteractorProvider, signInTypeProvider);
  }

  /**
   * The signInType argument is forwarded unchanged; only the module's return value, not any
   * argument, is null-checked here.
   */
  public static SignInInteractor provideSignInUseCase$app_release(AuthenticationModule2 instance,
      AccountApi authenticationService, AuthConfiguration authenticationConfigurationInteractor,
      CommonSignInInteractor commonSignInInteractor, String signInType) {
    return Preconditions.checkNotNull(instance.provideSignInUseCase$app_release(authenticationService, authenticationConfigurationInteractor, commonSignInInteractor, signInType), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SignInInteractor get() {
    // Four providers are queried, left to right, before the module runs.
    return provideSignInUseCase$app_release(module, authenticationServiceProvider.get(), authenticationConfigurationInteractorProvider.get(), commonSignInInteractorProvider.get(), signInTypeProvider.get());
  }
}
