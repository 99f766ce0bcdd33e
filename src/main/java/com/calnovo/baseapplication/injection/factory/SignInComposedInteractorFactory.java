/*
 * Supplies SignInComposedInteractor by giving AuthenticationModule2 a SignInInteractor, two
 * payment country interactors, the configuration repository and the user preferences. The
 * constructor or create stores the five providers without reading them. get() resolves them one by
 * one and passes them with the module to the static method. That static method is the only place
 * the module is called, and it turns a null result into a NullPointerException, so callers get
 * either an interactor or an exception.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.user.domain.signin.SignInComposedInteractor;
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.user.UserPreferences;
import payments.interactors.PaymentCountryInfoInteractor;
import payments.interactors.PaymentProfileMatchCountryInteractor;

public final class SignInComposedInteractorFactory implements Provider<SignInComposedInteractor> {
  private final AuthenticationModule2 module;

  private final Provider<SignInInteractor> signInInteractorProvider;

  private final Provider<PaymentCountryInfoInteractor> paymentCountryInfoInteractorProvider;

  private final Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Supplies UserPreferences despite the repository-style name, so wire it by type.
   */
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * No provider is read here, so resolving the dependencies, and any failure in doing so, waits
   * until get().
   */
  public SignInComposedInteractorFactory(AuthenticationModule2 module,
      Provider<SignInInteractor> signInInteractorProvider,
      Provider<PaymentCountryInfoInteractor> paymentCountryInfoInteractorProvider,
      Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.signInInteractorProvider = signInInteractorProvider;
    this.paymentCountryInfoInteractorProvider = paymentCountryInfoInteractorProvider;
    this.paymentProfileMatchCountryInteractorProvider = paymentProfileMatchCountryInteractorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  public static SignInComposedInteractorFactory create(AuthenticationModule2 module,
      Provider<SignInInteractor> signInInteractorProvider,
      Provider<PaymentCountryInfoInteractor> paymentCountryInfoInteractorProvider,
      Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new SignInComposedInteractorFactory(module, signInInteractorProvider, paymentCountryInfoInteractorProvider, paymentProfileMatchCountryInteractorProvider, configurationRepositoryProvider, userManagerRepositoryProvider);
  }

  public static SignInComposedInteractor provideSignInComposedInteractor$app_release(
      AuthenticationModule2 instance, SignInInteractor signInInteractor,
      PaymentCountryInfoInteractor paymentCountryInfoInteractor,
      PaymentProfileMatchCountryInteractor paymentProfileMatchCountryInteractor,
      ConfigurationRepository configurationRepository, UserPreferences userManagerRepository) {
    // The arguments are passed in the order the parameters declare them.
    // PaymentCountryInfoInteractor and PaymentProfileMatchCountryInteractor are distinct types, so
    // the compiler catches a swap between them.
    return Preconditions.checkNotNull(instance.provideSignInComposedInteractor$app_release(signInInteractor, paymentCountryInfoInteractor, paymentProfileMatchCountryInteractor, configurationRepository, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SignInComposedInteractor get() {
    // Each call re-reads all five providers and asks the module again, and this class holds no
    // result between calls.
    return provideSignInComposedInteractor$app_release(module, signInInteractorProvider.get(), paymentCountryInfoInteractorProvider.get(), paymentProfileMatchCountryInteractorProvider.get(), configurationRepositoryProvider.get(), userManagerRepositoryProvider.get());
  }
}
