/*
 * Gives out a PaymentCountryInfoInteractor that AuthenticationModule2 makes from two payment
 * interactors. get asks both providers and passes their results with the module to the static
 * helper. That helper calls the module and rejects a null result. No instance is kept between
 * calls.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;
import payments.interactors.AddPaymentMethodInteractor;
import payments.interactors.PaymentCountryInfoInteractor;
import payments.interactors.PaymentInfoStorageInteractor;

import javax.inject.Provider;

/**
 * Supplies a PaymentCountryInfoInteractor from AuthenticationModule2, combining an
 * AddPaymentMethodInteractor with a PaymentInfoStorageInteractor, both resolved per call.
 */
public final class PaymentInformationInteractorFactory implements Provider {
  private final AuthenticationModule2 module;
  /**
   * Despite its name this supplies an AddPaymentMethodInteractor, which goes into the module's
   * first parameter slot.
   */
  private final Provider<AddPaymentMethodInteractor> paymentInfoInteractorProvider;
  private final Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider;

  public PaymentInformationInteractorFactory(AuthenticationModule2 module,
      Provider<AddPaymentMethodInteractor> paymentInfoInteractorProvider,
      Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider) {
    this.module = module;
    this.paymentInfoInteractorProvider = paymentInfoInteractorProvider;
    this.paymentInfoStorageInteractorProvider = paymentInfoStorageInteractorProvider;
  }

  public static PaymentInformationInteractorFactory create(AuthenticationModule2 module,
      Provider<AddPaymentMethodInteractor> paymentInfoInteractorProvider,
      Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider) {
    return new PaymentInformationInteractorFactory(module, paymentInfoInteractorProvider, paymentInfoStorageInteractorProvider);
  }

  public static PaymentCountryInfoInteractor providePaymentInformationInteractor$app_release(
      AuthenticationModule2 instance, AddPaymentMethodInteractor paymentInfoInteractor,
      PaymentInfoStorageInteractor paymentInfoStorageInteractor) {
    // The module's answer is returned as is when it is not null; null throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePaymentInformationInteractor$app_release(paymentInfoInteractor, paymentInfoStorageInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentCountryInfoInteractor get() {
    // The AddPaymentMethodInteractor provider is asked before the storage provider, following
    // Java's left-to-right argument order; if the first throws, the second is never asked.
    return providePaymentInformationInteractor$app_release(module, paymentInfoInteractorProvider.get(), paymentInfoStorageInteractorProvider.get());
  }
}
