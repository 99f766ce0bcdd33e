/*
 * Sets a DeepLinkActivity's presenter field to a DeepLinkPresenter: injectMembers pulls one value
 * from the provider per call and hands it to the static injectPresenter, which assigns it with no
 * null check.
 */
package com.calnovo.baseapplication.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkActivityMembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<DeepLinkPresenter> presenterProvider;

  public DeepLinkActivityMembersInjector(Provider<DeepLinkPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<DeepLinkPresenter> presenterProvider) {
    return new DeepLinkActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeepLinkActivity instance, DeepLinkPresenter presenter) {
    instance.presenter = presenter;
  }
}
