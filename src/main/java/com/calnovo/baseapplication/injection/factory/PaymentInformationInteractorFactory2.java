/*
 * Supplies a PaymentCountryInfoInteractor by resolving an AddPaymentMethodInteractor and a
 * PaymentInfoStorageInteractor and passing both to AuthenticationModule3's
 * providePaymentInformationInteractor$app_release. Construction stores references only. get()
 * resolves both providers on every call, keeps nothing, and turns a null module result into a
 * NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import payments.interactors.AddPaymentMethodInteractor;
import payments.interactors.PaymentCountryInfoInteractor;
import payments.interactors.PaymentInfoStorageInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentInformationInteractorFactory2 implements Provider<PaymentCountryInfoInteractor> {
  private final AuthenticationModule3 module;

  /**
   * Supplies the AddPaymentMethodInteractor, which is passed to the module as the first argument.
   */
  private final Provider<AddPaymentMethodInteractor> paymentInfoInteractorProvider;

  /**
   * Supplies the PaymentInfoStorageInteractor, which is passed to the module as the second
   * argument.
   */
  private final Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider;

  public PaymentInformationInteractorFactory2(AuthenticationModule3 module,
      Provider<AddPaymentMethodInteractor> paymentInfoInteractorProvider,
      Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider) {
    this.module = module;
    this.paymentInfoInteractorProvider = paymentInfoInteractorProvider;
    this.paymentInfoStorageInteractorProvider = paymentInfoStorageInteractorProvider;
  }

  @Override
  public PaymentCountryInfoInteractor get() {
    // The add-method interactor is resolved before the storage interactor, so a failure in the
    // first leaves the second unrequested.
    return providePaymentInformationInteractor$app_release(module, paymentInfoInteractorProvider.get(), paymentInfoStorageInteractorProvider.get());
  }

  public static PaymentInformationInteractorFactory2 create(AuthenticationModule3 module,
      Provider<AddPaymentMethodInteractor> paymentInfoInteractorProvider,
      Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider) {
    return new PaymentInformationInteractorFactory2(module, paymentInfoInteractorProvider, paymentInfoStorageInteractorProvider);
  }

  public static PaymentCountryInfoInteractor providePaymentInformationInteractor$app_release(
      AuthenticationModule3 module, AddPaymentMethodInteractor paymentInfoInteractor,
      PaymentInfoStorageInteractor paymentInfoStorageInteractor) {
    // Only the return value is checked; both inputs reach the module as given.
    return Preconditions.checkNotNull(module.providePaymentInformationInteractor$app_release(paymentInfoInteractor, paymentInfoStorageInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
