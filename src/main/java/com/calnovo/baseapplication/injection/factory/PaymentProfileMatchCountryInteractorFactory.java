/*
 * Produces a PaymentInfoStorageInteractor by passing the UserPreferences from its provider to
 * PaymentProfileModule.providePaymentProfileMatchCountryInteractor. get() resolves the provider
 * and calls the static helper, which throws instead of returning null.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.user.UserPreferences;
import dagger.internal.Preconditions;
import payments.interactors.PaymentInfoStorageInteractor;

import javax.inject.Provider;

public final class PaymentProfileMatchCountryInteractorFactory implements Provider<PaymentInfoStorageInteractor> {
  private final PaymentProfileModule module;

  /**
   * Supplies the UserPreferences the module needs; it is not queried until get().
   */
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public PaymentProfileMatchCountryInteractorFactory(PaymentProfileModule module,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  public static PaymentProfileMatchCountryInteractorFactory create(PaymentProfileModule module,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new PaymentProfileMatchCountryInteractorFactory(module, userManagerRepositoryProvider);
  }

  /**
   * Returns the module's result unchanged once it passes the null check, so it can be used
   * directly with an already resolved UserPreferences.
   */
  public static PaymentInfoStorageInteractor providePaymentProfileMatchCountryInteractor(
      PaymentProfileModule module, UserPreferences userManagerRepository) {
    return Preconditions.checkNotNull(module.providePaymentProfileMatchCountryInteractor(userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentInfoStorageInteractor get() {
    // One provider lookup and one module call per get(), with nothing cached between calls.
    return providePaymentProfileMatchCountryInteractor(module, userManagerRepositoryProvider.get());
  }
}
