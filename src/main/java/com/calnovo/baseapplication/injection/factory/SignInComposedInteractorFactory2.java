/*
 * Assembles a SignInComposedInteractor through AuthenticationModule3 from a sign-in interactor,
 * two payment-country interactors, configuration and user preferences. Construction stores the
 * module and five providers. get() resolves them in declaration order and forwards the values to
 * the static method, which calls the module once and turns a null result into a
 * NullPointerException. Because each get() resolves its providers afresh, the composed interactor
 * can receive new dependency instances on every call unless those providers return shared ones.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.ConfigurationRepository;
import app.paywall.config.user.UserPreferences;
import payments.interactors.PaymentCountryInfoInteractor;
import payments.interactors.PaymentProfileMatchCountryInteractor;

import com.calnovo.baseapplication.user.domain.signin.SignInComposedInteractor;
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInComposedInteractorFactory2 implements Provider {
  private final AuthenticationModule3 module;

  /**
   * Supplies the plain sign-in interactor, which the composed one receives as its first argument.
   */
  private final Provider<SignInInteractor> signInInteractorProvider;

  /**
   * The two payment interactors have different types and are both passed through, country info
   * before profile match in the module call.
   */
  private final Provider<PaymentCountryInfoInteractor> paymentCountryInfoInteractorProvider;

  private final Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public SignInComposedInteractorFactory2(AuthenticationModule3 module,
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

  public static SignInComposedInteractorFactory2 create(AuthenticationModule3 module,
      Provider<SignInInteractor> signInInteractorProvider,
      Provider<PaymentCountryInfoInteractor> paymentCountryInfoInteractorProvider,
      Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new SignInComposedInteractorFactory2(module, signInInteractorProvider, paymentCountryInfoInteractorProvider, paymentProfileMatchCountryInteractorProvider, configurationRepositoryProvider, userManagerRepositoryProvider);
  }

  /**
   * The five dependencies have distinct types and are passed in the order of the module method's
   * parameters, so reordering them here without matching the module would fail to compile.
   */
  public static SignInComposedInteractor provideSignInComposedInteractor$app_release(
      AuthenticationModule3 module, SignInInteractor signInInteractor,
      PaymentCountryInfoInteractor paymentCountryInfoInteractor,
      PaymentProfileMatchCountryInteractor paymentProfileMatchCountryInteractor,
      ConfigurationRepository configurationRepository, UserPreferences userManagerRepository) {
    // checkNotNull returns the module's value unchanged when it is not null.
    return Preconditions.checkNotNull(module.provideSignInComposedInteractor$app_release(signInInteractor, paymentCountryInfoInteractor, paymentProfileMatchCountryInteractor, configurationRepository, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SignInComposedInteractor get() {
    // If a provider throws, resolution stops and no interactor is built.
    return provideSignInComposedInteractor$app_release(module, signInInteractorProvider.get(), paymentCountryInfoInteractorProvider.get(), paymentProfileMatchCountryInteractorProvider.get(), configurationRepositoryProvider.get(), userManagerRepositoryProvider.get());
  }
}
