/*
 * Builds PaymentInfoStorageInteractor objects from CommerceModule using a single UserPreferences
 * dependency. Each get() resolves that dependency first and then calls the module, and a null
 * result raises an exception.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.user.UserPreferences;
import payments.interactors.PaymentInfoStorageInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentInfoStorageInteractorFactory
    implements Provider<PaymentInfoStorageInteractor> {
  private final CommerceModule module;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public PaymentInfoStorageInteractorFactory(
      CommerceModule module, Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  @Override
  public PaymentInfoStorageInteractor get() {
    // Resolves the UserPreferences provider on every call, so two calls invoke both the provider
    // and the module twice.
    return providePaymentInfoStorageInteractor$app_release(
        module, userManagerRepositoryProvider.get());
  }

  public static PaymentInfoStorageInteractorFactory create(
      CommerceModule module, Provider<UserPreferences> userManagerRepositoryProvider) {
    return new PaymentInfoStorageInteractorFactory(module, userManagerRepositoryProvider);
  }

  public static PaymentInfoStorageInteractor providePaymentInfoStorageInteractor$app_release(
      CommerceModule instance, UserPreferences userManagerRepository) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providePaymentInfoStorageInteractor$app_release(userManagerRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
