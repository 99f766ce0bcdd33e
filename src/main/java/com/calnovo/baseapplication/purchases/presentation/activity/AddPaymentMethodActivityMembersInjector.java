/*
 * Sets the presenter field of an AddPaymentMethodActivity from a PaymentInfoPresenter provider,
 * using dagger's MembersInjector contract: the provider is stored once, and each injectMembers
 * call fetches a value and writes it through injectPresenter.
 */
package com.calnovo.baseapplication.purchases.presentation.activity;

import com.calnovo.baseapplication.payment.view.PaymentInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPaymentMethodActivityMembersInjector implements MembersInjector<AddPaymentMethodActivity> {
  private final Provider<PaymentInfoPresenter> presenterProvider;

  public AddPaymentMethodActivityMembersInjector(
      Provider<PaymentInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddPaymentMethodActivity> create(
      Provider<PaymentInfoPresenter> presenterProvider) {
    return new AddPaymentMethodActivityMembersInjector(presenterProvider);}

  @Override
  public void injectMembers(AddPaymentMethodActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddPaymentMethodActivity instance,
      PaymentInfoPresenter presenter) {
    // Direct field assignment, so the activity's presenter field must be visible within this
    // package.
    instance.presenter = presenter;
  }
}
