/*
 * Builds an ArticleReaderContract.Presenter when asked. get() resolves the view, the
 * ArticleReaderInteractor and the SdkNavigator, in that order. The static
 * provideArticleReaderPresenter hands them to the module and throws a NullPointerException if the
 * module returns null. The view is the type supplied by the HTML reader view factory, and the
 * interactor is the type supplied by the interactor factory, so one get() can pull in both.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.view.ArticleReaderContract;
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleReaderModule_ProvideArticleReaderPresenterFactory implements Provider<ArticleReaderContract.Presenter> {
  private final ArticleReaderModule module;

  /**
   * Typed as the base BaseHtmlReaderContract.View, while the result is an ArticleReaderContract
   * presenter.
   */
  private final Provider<BaseHtmlReaderContract.View> viewProvider;

  private final Provider<ArticleReaderInteractor> readerInteractorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  public ArticleReaderModule_ProvideArticleReaderPresenterFactory(ArticleReaderModule module,
      Provider<BaseHtmlReaderContract.View> viewProvider,
      Provider<ArticleReaderInteractor> readerInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.readerInteractorProvider = readerInteractorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
  }

  /**
   * The view is resolved first. If its Provider throws, neither the interactor nor the navigator
   * is resolved.
   */
  @Override
  public ArticleReaderContract.Presenter get() {
    return provideArticleReaderPresenter(module, viewProvider.get(), readerInteractorProvider.get(), sdkNavigatorProvider.get());
  }

  public static ArticleReaderModule_ProvideArticleReaderPresenterFactory create(
      ArticleReaderModule module, Provider<BaseHtmlReaderContract.View> viewProvider,
      Provider<ArticleReaderInteractor> readerInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider) {
    return new ArticleReaderModule_ProvideArticleReaderPresenterFactory(module, viewProvider, readerInteractorProvider, sdkNavigatorProvider);
  }

  /**
   * Passes the view on as given, without a null check.
   */
  public static ArticleReaderContract.Presenter provideArticleReaderPresenter(
      ArticleReaderModule instance, BaseHtmlReaderContract.View view,
      ArticleReaderInteractor readerInteractor, SdkNavigator sdkNavigator) {
    return Preconditions.checkNotNull(instance.provideArticleReaderPresenter(view, readerInteractor, sdkNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
