/*
 * Sets the presenter field of a SubscriptionOptionsDialog to a MagazineSubscriptionPresenter taken
 * from a provider during Dagger member injection.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom;

import com.calnovo.baseapplication.magazine.contract.MagazineSubscriptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageViewMembersInjector implements MembersInjector<SubscriptionOptionsDialog> {
  private final Provider<MagazineSubscriptionPresenter> presenterProvider;

  public PageViewMembersInjector(Provider<MagazineSubscriptionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionOptionsDialog> create(
      Provider<MagazineSubscriptionPresenter> presenterProvider) {
    return new PageViewMembersInjector(presenterProvider);
  }

  /**
   * Static setter used by injectMembers and usable on its own to assign a specific presenter
   * without a provider; the dialog's presenter field must be visible from this package.
   */
  public static void injectPresenter(SubscriptionOptionsDialog instance, MagazineSubscriptionPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(SubscriptionOptionsDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
