/*
 * Sets the presenter field of a PaymentSummaryActivity from a PaymentMethodsPresenter provider,
 * following dagger's MembersInjector contract: the provider is stored once, and each injectMembers
 * call fetches a value and writes it through injectPresenter.
 */
package com.calnovo.baseapplication.purchases.presentation.activity;

import com.calnovo.baseapplication.payment.view.PaymentMethodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSummaryActivityMembersInjector implements MembersInjector<PaymentSummaryActivity> {
  private final Provider<PaymentMethodsPresenter> presenterProvider;

  public PaymentSummaryActivityMembersInjector(
      Provider<PaymentMethodsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentSummaryActivity> create(
      Provider<PaymentMethodsPresenter> presenterProvider) {
    return new PaymentSummaryActivityMembersInjector(presenterProvider);}

  @Override
  public void injectMembers(PaymentSummaryActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentSummaryActivity instance,
      PaymentMethodsPresenter presenter) {
    // Written directly from outside the activity, so that field cannot be declared private.
    instance.presenter = presenter;
  }
}
