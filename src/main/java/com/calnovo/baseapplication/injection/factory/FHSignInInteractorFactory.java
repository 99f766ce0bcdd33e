/*
 * Assembles an FhSignInInteractor from FhLoginModule using six inputs: an account API, user
 * preferences, a CommonSignInInteractor, a resource provider, a remote-id formatter and a sign-in
 * type string. Each input is drawn from its provider on every get(), so the factory keeps no
 * result between calls. The static provide method holds the null check on whatever the module
 * returns.
 */
package com.calnovo.baseapplication.injection.factory;

import app.network.api.AccountApi;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import com.calnovo.baseapplication.remoteid.format.IdentityRemoteIdFormatter;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import com.calnovo.baseapplication.user.domain.signin.FhSignInInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FHSignInInteractorFactory implements Provider<FhSignInInteractor> {
  private final FhLoginModule module;

  private final Provider<AccountApi> authenticationRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<CommonSignInInteractor> commonSignInInteractorProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<IdentityRemoteIdFormatter> fhRemoteIdFormatterProvider;

  /**
   * This plain String provider's value is handed to the module unchanged. Unlike the module's
   * result, it is not checked for null here.
   */
  private final Provider<String> signInTypeProvider;

  /**
   * Keeps the module and the six providers as given. Nothing is resolved or validated until get().
   */
  public FHSignInInteractorFactory(FhLoginModule module,
      Provider<AccountApi> authenticationRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CommonSignInInteractor> commonSignInInteractorProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<IdentityRemoteIdFormatter> fhRemoteIdFormatterProvider,
      Provider<String> signInTypeProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.commonSignInInteractorProvider = commonSignInInteractorProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.fhRemoteIdFormatterProvider = fhRemoteIdFormatterProvider;
    this.signInTypeProvider = signInTypeProvider;
  }

  @Override
  public FhSignInInteractor get() {
    // The arguments resolve left to right, ending with the sign-in type string, before the module
    // is called. If one provider throws, the later providers are not asked and no interactor is
    // built. For example, three calls make 18 lookups and three module calls.
    return provideFHSignInInteractor(module, authenticationRepositoryProvider.get(), userManagerRepositoryProvider.get(), commonSignInInteractorProvider.get(), resourcesRepositoryProvider.get(), fhRemoteIdFormatterProvider.get(), signInTypeProvider.get());
  }

  /**
   * Forwards its seven parameters unchanged to the constructor.
   */
  public static FHSignInInteractorFactory create(FhLoginModule module,
      Provider<AccountApi> authenticationRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CommonSignInInteractor> commonSignInInteractorProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<IdentityRemoteIdFormatter> fhRemoteIdFormatterProvider,
      Provider<String> signInTypeProvider) {
    return new FHSignInInteractorFactory(module, authenticationRepositoryProvider, userManagerRepositoryProvider, commonSignInInteractorProvider, resourcesRepositoryProvider, fhRemoteIdFormatterProvider, signInTypeProvider);
  }

  /**
   * Usable without a factory instance when all six values are already resolved. get() uses it as
   * well, so both paths behave the same.
   */
  public static FhSignInInteractor provideFHSignInInteractor(FhLoginModule module,
      AccountApi authenticationRepository, UserPreferences userManagerRepository,
      CommonSignInInteractor commonSignInInteractor, ResourceProvider resourcesRepository,
      IdentityRemoteIdFormatter fhRemoteIdFormatter, String signInType) {
    // checkNotNull returns the module's interactor as is, or throws NullPointerException with this
    // message if the module returned null.
    return Preconditions.checkNotNull(module.provideFHSignInInteractor(authenticationRepository, userManagerRepository, commonSignInInteractor, resourcesRepository, fhRemoteIdFormatter, signInType), "Cannot return null from a non-@Nullable @Provides method");
  }
}
