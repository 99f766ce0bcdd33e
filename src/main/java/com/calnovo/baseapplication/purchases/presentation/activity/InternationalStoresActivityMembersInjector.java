/*
 * Sets the presenter field of an InternationalStoresActivity from a NewsstandPresenter provider,
 * following dagger's MembersInjector contract: the provider is kept from construction, and every
 * injectMembers call gets a value and passes it to injectPresenter.
 */
package com.calnovo.baseapplication.purchases.presentation.activity;

import com.calnovo.baseapplication.library.presentation.contract.NewsstandPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternationalStoresActivityMembersInjector implements MembersInjector<InternationalStoresActivity> {
  private final Provider<NewsstandPresenter> presenterProvider;

  public InternationalStoresActivityMembersInjector(
      Provider<NewsstandPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InternationalStoresActivity> create(
      Provider<NewsstandPresenter> presenterProvider) {
    return new InternationalStoresActivityMembersInjector(presenterProvider);}

  @Override
  public void injectMembers(InternationalStoresActivity instance) {
    // The provider is asked once per call, so a repeated injection may replace the presenter with
    // a different object.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InternationalStoresActivity instance,
      NewsstandPresenter presenter) {
    instance.presenter = presenter;
  }
}
