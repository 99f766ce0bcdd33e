/*
 * Sets the presenter field of a RestorePurchaseActivity from a RestorePurchasesPresenter provider,
 * using dagger's MembersInjector contract: the stored provider is asked for a value on each
 * injectMembers call, and injectPresenter writes that value into the activity.
 */
package com.calnovo.baseapplication.purchases.presentation.activity;

import com.calnovo.baseapplication.payment.view.RestorePurchasesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestorePurchaseActivityMembersInjector implements MembersInjector<RestorePurchaseActivity> {
  private final Provider<RestorePurchasesPresenter> presenterProvider;

  public RestorePurchaseActivityMembersInjector(
      Provider<RestorePurchasesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RestorePurchaseActivity> create(
      Provider<RestorePurchasesPresenter> presenterProvider) {
    return new RestorePurchaseActivityMembersInjector(presenterProvider);}

  @Override
  public void injectMembers(RestorePurchaseActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the field can also be set without a provider, for example by passing a presenter
   * built by hand.
   */
  public static void injectPresenter(RestorePurchaseActivity instance,
      RestorePurchasesPresenter presenter) {
    instance.presenter = presenter;
  }
}
