/*
 * Builds the preview article presenter for Dagger. On every get() it fetches an interactor and a
 * navigator from their providers and passes them to the held PreviewArticleReaderModule's
 * providePreviewArticleReaderPresenter. Unlike the HTML and PDF presenter factories in this
 * package, it takes no view, engine or analytics dependency.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.PreviewArticleReaderInteractor;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewArticleReaderModule_ProvidePreviewArticleReaderPresenterFactory implements Provider<PreviewArticleContract.Presenter> {
  private final PreviewArticleReaderModule module;

  /**
   * Supplies the PreviewArticleReaderInteractor type, which
   * PreviewArticleReaderModule_ProvidePreviewArticleReaderInteractorFactory also produces.
   */
  private final Provider<PreviewArticleReaderInteractor> interactorProvider;

  private final Provider<SdkNavigator> navigatorProvider;

  public PreviewArticleReaderModule_ProvidePreviewArticleReaderPresenterFactory(
      PreviewArticleReaderModule module,
      Provider<PreviewArticleReaderInteractor> interactorProvider,
      Provider<SdkNavigator> navigatorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PreviewArticleContract.Presenter get() {
    // The interactor is fetched before the navigator; if its provider throws, the navigator
    // provider is never asked.
    return providePreviewArticleReaderPresenter(module, interactorProvider.get(), navigatorProvider.get());
  }

  public static PreviewArticleReaderModule_ProvidePreviewArticleReaderPresenterFactory create(
      PreviewArticleReaderModule module,
      Provider<PreviewArticleReaderInteractor> interactorProvider,
      Provider<SdkNavigator> navigatorProvider) {
    return new PreviewArticleReaderModule_ProvidePreviewArticleReaderPresenterFactory(module, interactorProvider, navigatorProvider);
  }

  public static PreviewArticleContract.Presenter providePreviewArticleReaderPresenter(
      PreviewArticleReaderModule instance, PreviewArticleReaderInteractor interactor,
      SdkNavigator navigator) {
    // A null presenter from the module is rejected with a NullPointerException and the quoted
    // message.
    return Preconditions.checkNotNull(instance.providePreviewArticleReaderPresenter(interactor, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
