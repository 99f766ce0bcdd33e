/*
 * Fills the presenter field of a StorefrontFragment with an instance taken from a provider when
 * Dagger performs member injection.
 */
package com.calnovo.baseapplication.detail.injection;

import com.calnovo.baseapplication.storefront.StorefrontPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<StorefrontFragment> {

  private final Provider<StorefrontPresenter> presenterProvider;

  public PresenterMembersInjector(Provider<StorefrontPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StorefrontFragment> create(
      Provider<StorefrontPresenter> presenterProvider) {
    return new PresenterMembersInjector(presenterProvider);
  }

  public static void injectPresenter(StorefrontFragment instance, StorefrontPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(StorefrontFragment instance) {
    // Each call asks the provider again, so injecting the same fragment twice overwrites its
    // presenter with whatever the provider returns the second time.
    injectPresenter(instance, presenterProvider.get());
  }
}
