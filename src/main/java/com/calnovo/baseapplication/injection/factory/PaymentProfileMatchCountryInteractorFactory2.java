/*
 * Provides a PaymentInfoStorageInteractor from PaymentProfileModule2, which needs only the user
 * preferences. get() resolves that single provider and passes the value to the static method,
 * which calls the module and throws NullPointerException if it returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.user.UserPreferences;
import payments.interactors.PaymentInfoStorageInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentProfileMatchCountryInteractorFactory2 implements Provider {
  private final PaymentProfileModule2 module;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public PaymentProfileMatchCountryInteractorFactory2(PaymentProfileModule2 module,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  public static PaymentProfileMatchCountryInteractorFactory2 create(PaymentProfileModule2 module,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new PaymentProfileMatchCountryInteractorFactory2(module, userManagerRepositoryProvider);
  }

  /**
   * The declared result type is PaymentInfoStorageInteractor, so injection sites see that type
   * rather than any more specific one the module builds.
   */
  public static PaymentInfoStorageInteractor providePaymentProfileMatchCountryInteractor(
      PaymentProfileModule2 module, UserPreferences userManagerRepository) {
    return Preconditions.checkNotNull(module.providePaymentProfileMatchCountryInteractor(userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentInfoStorageInteractor get() {
    // Nothing is cached; each call reaches the module again.
    return providePaymentProfileMatchCountryInteractor(module, userManagerRepositoryProvider.get());
  }
}
