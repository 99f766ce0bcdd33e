/*
 * Supplies the BaseHtmlReaderContract.View straight from ArticleReaderModule with no dependencies.
 * The static provideHtmlReaderView throws a NullPointerException if the module returns null. The
 * presenter factory in this package takes this type as its view.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleReaderModule_ProvideHtmlReaderViewFactory implements Provider<BaseHtmlReaderContract.View> {
  private final ArticleReaderModule module;

  public ArticleReaderModule_ProvideHtmlReaderViewFactory(ArticleReaderModule module) {
    this.module = module;
  }

  @Override
  public BaseHtmlReaderContract.View get() {
    return provideHtmlReaderView(module);
  }

  public static ArticleReaderModule_ProvideHtmlReaderViewFactory create(
      ArticleReaderModule module) {
    return new ArticleReaderModule_ProvideHtmlReaderViewFactory(module);
  }

  /**
   * Static entry point for callers that already hold the module.
   */
  public static BaseHtmlReaderContract.View provideHtmlReaderView(ArticleReaderModule instance) {
    return Preconditions.checkNotNull(instance.provideHtmlReaderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
