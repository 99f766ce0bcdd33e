/*
 * Assembles a GoogleInAppPurchaseInteractor from a country-currency interactor, an account API, a
 * Google IAP repository, user preferences and a payment API, delegating construction to
 * StoreModule. The constructor and create() only keep the providers. get() resolves all five and
 * passes them through the static provide method, which is the only caller of the module and throws
 * if the module returns null. Argument order is positional and must stay the same across the
 * fields, get() and the module call.
 */
package com.calnovo.baseapplication.injection.factory;

import app.network.api.AccountApi;
import app.network.api.PaymentApi;
import app.paywall.config.user.UserPreferences;
import payments.interactors.CountryCurrencyInteractor;
import payments.interactors.GoogleInAppPurchaseInteractor;
import payments.repository.google.GoogleIapRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleInAppPurchaseInteractorFactory implements Provider<GoogleInAppPurchaseInteractor> {
  /**
   * The same StoreModule instance serves every get(), so per-interactor variation can come only
   * from the resolved dependencies or from the module itself.
   */
  private final StoreModule module;

  private final Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider;

  private final Provider<AccountApi> authenticationServiceProvider;

  private final Provider<GoogleIapRepository> googleIapRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<PaymentApi> commerceServiceProvider;

  /**
   * Stores references only. No provider is called here, so construction cannot fail because a
   * dependency is unavailable.
   */
  public GoogleInAppPurchaseInteractorFactory(StoreModule module,
      Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider,
      Provider<AccountApi> authenticationServiceProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<PaymentApi> commerceServiceProvider) {
    this.module = module;
    this.countryCurrencyInteractorProvider = countryCurrencyInteractorProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.commerceServiceProvider = commerceServiceProvider;
  }

  @Override
  public GoogleInAppPurchaseInteractor get() {
    // Resolves the five dependencies on each call, in declaration order. A provider that throws
    // stops the sequence before the module runs.
    return provideGoogleInAppPurchaseInteractor$app_release(module, countryCurrencyInteractorProvider.get(), authenticationServiceProvider.get(), googleIapRepositoryProvider.get(), userManagerRepositoryProvider.get(), commerceServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor with identical parameters and no extra checks.
   */
  public static GoogleInAppPurchaseInteractorFactory create(StoreModule module,
      Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider,
      Provider<AccountApi> authenticationServiceProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<PaymentApi> commerceServiceProvider) {
    return new GoogleInAppPurchaseInteractorFactory(module, countryCurrencyInteractorProvider, authenticationServiceProvider, googleIapRepositoryProvider, userManagerRepositoryProvider, commerceServiceProvider);
  }

  /**
   * Usable with already-resolved arguments when no providers are at hand. It produces the same
   * result as get() for the same inputs and module.
   */
  public static GoogleInAppPurchaseInteractor provideGoogleInAppPurchaseInteractor$app_release(
      StoreModule instance, CountryCurrencyInteractor countryCurrencyInteractor,
      AccountApi authenticationService, GoogleIapRepository googleIapRepository,
      UserPreferences userManagerRepository, PaymentApi commerceService) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGoogleInAppPurchaseInteractor$app_release(countryCurrencyInteractor, authenticationService, googleIapRepository, userManagerRepository, commerceService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
