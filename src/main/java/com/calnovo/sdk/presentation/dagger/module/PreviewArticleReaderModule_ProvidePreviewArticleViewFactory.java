/*
 * Supplies the preview article view for Dagger by calling the held PreviewArticleReaderModule's
 * providePreviewArticleView on every get(). The result is typed as BaseHtmlReaderContract.View
 * rather than a preview-specific view type.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewArticleReaderModule_ProvidePreviewArticleViewFactory implements Provider<BaseHtmlReaderContract.View> {
  private final PreviewArticleReaderModule module;

  public PreviewArticleReaderModule_ProvidePreviewArticleViewFactory(
      PreviewArticleReaderModule module) {
    this.module = module;
  }

  @Override
  public BaseHtmlReaderContract.View get() {
    return providePreviewArticleView(module);
  }

  public static PreviewArticleReaderModule_ProvidePreviewArticleViewFactory create(
      PreviewArticleReaderModule module) {
    return new PreviewArticleReaderModule_ProvidePreviewArticleViewFactory(module);
  }

  public static BaseHtmlReaderContract.View providePreviewArticleView(
      PreviewArticleReaderModule instance) {
    // A null view from the module becomes a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(instance.providePreviewArticleView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
