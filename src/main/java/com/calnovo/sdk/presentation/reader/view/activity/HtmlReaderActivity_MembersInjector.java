/*
 * Fills the mainPresenter field of an HtmlReaderActivity with an HtmlReaderContract.Presenter,
 * following Dagger's MembersInjector contract. The provider passed to create or the constructor is
 * queried once per injectMembers call. The result goes through the static setter, which other code
 * can call directly.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HtmlReaderActivity_MembersInjector
    implements MembersInjector<HtmlReaderActivity> {
  private final Provider<HtmlReaderContract.Presenter> mainPresenterProvider;

  public HtmlReaderActivity_MembersInjector(
      Provider<HtmlReaderContract.Presenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<HtmlReaderActivity> create(
      Provider<HtmlReaderContract.Presenter> mainPresenterProvider) {
    return new HtmlReaderActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(HtmlReaderActivity instance) {
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  public static void injectMainPresenter(
      HtmlReaderActivity instance, HtmlReaderContract.Presenter mainPresenter) {
    // Writes the field with no null check, so a provider that returns null leaves the activity
    // without a presenter.
    instance.mainPresenter = mainPresenter;
  }
}
