/*
 * Fills the presenter field of a ReadLatestIssueDialog with a HomeNavigationView taken from a
 * provider. injectMembers fetches a value from the provider on each call and hands it to the
 * static injectPresenter, which can also be called directly with an existing value.
 */
package com.calnovo.baseapplication.base.presentation.dialog;

import com.calnovo.baseapplication.base.presentation.view.HomeNavigationView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<ReadLatestIssueDialog> {
  private final Provider<HomeNavigationView> presenterProvider;

  public PresenterMembersInjector(Provider<HomeNavigationView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReadLatestIssueDialog> create(Provider<HomeNavigationView> presenterProvider) {
    return new PresenterMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReadLatestIssueDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReadLatestIssueDialog instance, HomeNavigationView presenter) {
    instance.presenter = presenter;
  }
}
