/*
 * Creates a LoginInteractor through SocialSignInModule from an AccountApi, a LoginSession, a
 * CommonSignInInteractor, a String sign-in type and UserPreferences. Five providers are stored at
 * construction and resolved together on every get(), in field order, before the static method
 * forwards the values to the module. A null interactor from the module is turned into a
 * NullPointerException. Nothing is cached, so each get() call goes through the module again.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import com.calnovo.baseapplication.signin.LoginSession;
import com.calnovo.baseapplication.signin.LoginInteractor;
import app.paywall.config.user.UserPreferences;
import app.network.api.AccountApi;

import javax.inject.Provider;

public final class SocialLoginInteractorFactory implements Provider<LoginInteractor> {
  private final SocialSignInModule module;

  private final Provider<AccountApi> authenticationServiceProvider;

  private final Provider<LoginSession> socialFacebookRepositoryProvider;

  private final Provider<CommonSignInInteractor> commonSignInInteractorProvider;

  /**
   * Provider of a bare String. The value it yields is passed unchanged as the fourth argument of
   * the module call and is not checked here for null or emptiness.
   */
  private final Provider<String> signInTypeProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public SocialLoginInteractorFactory(SocialSignInModule module,
      Provider<AccountApi> authenticationServiceProvider,
      Provider<LoginSession> socialFacebookRepositoryProvider,
      Provider<CommonSignInInteractor> commonSignInInteractorProvider,
      Provider<String> signInTypeProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.socialFacebookRepositoryProvider = socialFacebookRepositoryProvider;
    this.commonSignInInteractorProvider = commonSignInInteractorProvider;
    this.signInTypeProvider = signInTypeProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  public static SocialLoginInteractorFactory create(SocialSignInModule module,
      Provider<AccountApi> authenticationServiceProvider,
      Provider<LoginSession> socialFacebookRepositoryProvider,
      Provider<CommonSignInInteractor> commonSignInInteractorProvider,
      Provider<String> signInTypeProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new SocialLoginInteractorFactory(module, authenticationServiceProvider, socialFacebookRepositoryProvider, commonSignInInteractorProvider, signInTypeProvider, userManagerRepositoryProvider);
  }

  /**
   * The String parameter sits between the CommonSignInInteractor and UserPreferences. Because it
   * is positional and typed only as String, passing a different String value in its place would
   * still compile.
   */
  public static LoginInteractor provideSocialLoginInteractor$app_release(SocialSignInModule instance,
      AccountApi authenticationService, LoginSession socialFacebookRepository,
      CommonSignInInteractor commonSignInInteractor, String signInType,
      UserPreferences userManagerRepository) {
    LoginInteractor p = instance.provideSocialLoginInteractor$app_release(authenticationService, socialFacebookRepository, commonSignInInteractor, signInType, userManagerRepository);
    if (p == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return p;
  }

  @Override
  public LoginInteractor get() {
    // signInTypeProvider.get() runs fourth, after the three service lookups and before
    // UserPreferences.
    return provideSocialLoginInteractor$app_release(this.module, authenticationServiceProvider.get(), socialFacebookRepositoryProvider.get(), commonSignInInteractorProvider.get(), signInTypeProvider.get(), userManagerRepositoryProvider.get());
  }
}
