/*
 * Gives a ReaderWebView its ReaderWebViewContract.Presenter through Dagger's MembersInjector
 * contract. injectMembers takes a presenter from the stored provider on each call and assigns it
 * with the static setter. The setter can also be called alone to give the view a specific
 * presenter.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderWebView_MembersInjector implements MembersInjector<ReaderWebView> {
  private final Provider<ReaderWebViewContract.Presenter> presenterProvider;

  public ReaderWebView_MembersInjector(
      Provider<ReaderWebViewContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReaderWebView> create(
      Provider<ReaderWebViewContract.Presenter> presenterProvider) {
    return new ReaderWebView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReaderWebView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReaderWebView instance,
      ReaderWebViewContract.Presenter presenter) {
    // Direct assignment, so the view's presenter field must be visible to this package.
    instance.presenter = presenter;
  }
}
