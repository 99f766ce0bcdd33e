/*
 * Stores a ScreenPresenter from a Provider into the injectedPresenter field of a
 * NavigationListFragment, as a Dagger MembersInjector.
 */
package com.calnovo.baseapplication.navigationlist;

import com.calnovo.baseapplication.library.presentation.contract.ScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragmentMembersInjector implements MembersInjector<NavigationListFragment> {
  /**
   * Held for the injector's lifetime; get() is called once per injectMembers call, so each
   * repeated injection fetches a presenter again.
   */
  private final Provider<ScreenPresenter> injectedPresenterProvider;

  public SettingsFragmentMembersInjector(Provider<ScreenPresenter> injectedPresenterProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  public static MembersInjector<NavigationListFragment> create(
      Provider<ScreenPresenter> injectedPresenterProvider) {
    return new SettingsFragmentMembersInjector(injectedPresenterProvider);
  }

  @Override
  public void injectMembers(NavigationListFragment instance) {
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
  }

  public static void injectInjectedPresenter(NavigationListFragment instance,
      ScreenPresenter injectedPresenter) {
    // A plain assignment: any earlier presenter on the fragment is overwritten, and a null
    // presenter is stored as is.
    instance.injectedPresenter = injectedPresenter;
  }
}
