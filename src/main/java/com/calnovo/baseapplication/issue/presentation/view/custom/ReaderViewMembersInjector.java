/*
 * Assigns a PreferencesNavigator from a provider to the presenter field of a
 * ForbiddenDownloadDialogFragment when member injection runs.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom;

import com.calnovo.baseapplication.magazine.contract.PreferencesNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderViewMembersInjector implements MembersInjector<ForbiddenDownloadDialogFragment> {
  private final Provider<PreferencesNavigator> presenterProvider;

  public ReaderViewMembersInjector(Provider<PreferencesNavigator> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForbiddenDownloadDialogFragment> create(
      Provider<PreferencesNavigator> presenterProvider) {
    return new ReaderViewMembersInjector(presenterProvider);
  }

  public static void injectPresenter(ForbiddenDownloadDialogFragment instance, PreferencesNavigator presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ForbiddenDownloadDialogFragment instance) {
    // The provider is consulted on each injection, so the field holds whatever it returned most
    // recently; an earlier value is replaced, not kept.
    injectPresenter(instance, presenterProvider.get());
  }
}
