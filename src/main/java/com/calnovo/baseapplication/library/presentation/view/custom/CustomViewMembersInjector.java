/*
 * Sets the presenter field of a LibrarySortBottomSheet as a dagger MembersInjector. It keeps a
 * provider of SortSelectionView, and on injectMembers it fetches one value and assigns it through
 * the static injectPresenter.
 */
package com.calnovo.baseapplication.library.presentation.view.custom;

import com.calnovo.baseapplication.library.presentation.view.SortSelectionView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CustomViewMembersInjector implements MembersInjector<LibrarySortBottomSheet> {
  private final Provider<SortSelectionView> presenterProvider;

  public CustomViewMembersInjector(Provider<SortSelectionView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibrarySortBottomSheet> create(
      Provider<SortSelectionView> presenterProvider) {
    return new CustomViewMembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      LibrarySortBottomSheet instance, SortSelectionView presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(LibrarySortBottomSheet instance) {
    // get() is called once for each injected sheet, so the provider's scope decides whether sheets
    // share a presenter.
    injectPresenter(instance, presenterProvider.get());
  }
}
