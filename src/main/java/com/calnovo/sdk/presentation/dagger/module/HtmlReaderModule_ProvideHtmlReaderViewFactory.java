/*
 * Supplies the HTML reader's view for Dagger by asking the held HtmlReaderModule for it on every
 * get(); it takes no other dependencies.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HtmlReaderModule_ProvideHtmlReaderViewFactory implements Provider<HtmlReaderContract.View> {
  private final HtmlReaderModule module;

  public HtmlReaderModule_ProvideHtmlReaderViewFactory(HtmlReaderModule module) {
    this.module = module;
  }

  @Override
  public HtmlReaderContract.View get() {
    return provideHtmlReaderView(module);
  }

  public static HtmlReaderModule_ProvideHtmlReaderViewFactory create(HtmlReaderModule module) {
    return new HtmlReaderModule_ProvideHtmlReaderViewFactory(module);
  }

  public static HtmlReaderContract.View provideHtmlReaderView(HtmlReaderModule instance) {
    // A null from the module becomes a NullPointerException carrying the quoted message, rather
    // than a null view being returned.
    return Preconditions.checkNotNull(instance.provideHtmlReaderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
