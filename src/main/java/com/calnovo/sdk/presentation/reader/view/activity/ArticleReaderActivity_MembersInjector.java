/*
 * Sets the main presenter of an ArticleReaderActivity, following Dagger's MembersInjector
 * contract. injectMembers asks the stored provider for a presenter on each call and passes it to
 * the static setter. The setter can also be called on its own with a presenter that is already
 * built.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.presentation.reader.view.ArticleReaderContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleReaderActivity_MembersInjector
    implements MembersInjector<ArticleReaderActivity> {
  /**
   * Read once per injectMembers call, so the provider decides whether activities share one
   * presenter.
   */
  private final Provider<ArticleReaderContract.Presenter> mainPresenterProvider;

  public ArticleReaderActivity_MembersInjector(
      Provider<ArticleReaderContract.Presenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<ArticleReaderActivity> create(
      Provider<ArticleReaderContract.Presenter> mainPresenterProvider) {
    return new ArticleReaderActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(ArticleReaderActivity instance) {
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  public static void injectMainPresenter(
      ArticleReaderActivity instance, ArticleReaderContract.Presenter mainPresenter) {
    // Assigns the field directly, so the field cannot be private to the activity.
    instance.mainPresenter = mainPresenter;
  }
}
