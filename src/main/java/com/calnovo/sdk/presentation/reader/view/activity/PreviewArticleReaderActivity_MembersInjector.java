/*
 * Assigns a PreviewArticleContract.Presenter to a PreviewArticleReaderActivity through Dagger's
 * MembersInjector contract. create wraps the provider in a new injector. injectMembers takes one
 * presenter from the provider on each call and gives it to the static setter. Code that already
 * has a presenter can call the setter directly.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewArticleReaderActivity_MembersInjector
    implements MembersInjector<PreviewArticleReaderActivity> {
  private final Provider<PreviewArticleContract.Presenter> mainPresenterProvider;

  public PreviewArticleReaderActivity_MembersInjector(
      Provider<PreviewArticleContract.Presenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<PreviewArticleReaderActivity> create(
      Provider<PreviewArticleContract.Presenter> mainPresenterProvider) {
    return new PreviewArticleReaderActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(PreviewArticleReaderActivity instance) {
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  public static void injectMainPresenter(
      PreviewArticleReaderActivity instance, 
      PreviewArticleContract.Presenter mainPresenter) {
    // Direct field write; any presenter assigned earlier is replaced.
    instance.mainPresenter = mainPresenter;
  }
}
