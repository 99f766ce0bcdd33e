/*
 * Populates the presenter field of an IssueFilterDialogFragment with a FilterView obtained from a
 * provider during member injection.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom;

import com.calnovo.baseapplication.magazine.contract.FilterView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewMembersInjector implements MembersInjector<IssueFilterDialogFragment> {
  private final Provider<FilterView> presenterProvider;

  public ViewMembersInjector(Provider<FilterView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IssueFilterDialogFragment> create(
      Provider<FilterView> presenterProvider) {
    return new ViewMembersInjector(presenterProvider);
  }

  public static void injectPresenter(IssueFilterDialogFragment instance, FilterView presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(IssueFilterDialogFragment instance) {
    // Only the presenter field is touched; the provider's get() runs once per call, and its result
    // is stored as is, including null.
    injectPresenter(instance, presenterProvider.get());
  }
}
