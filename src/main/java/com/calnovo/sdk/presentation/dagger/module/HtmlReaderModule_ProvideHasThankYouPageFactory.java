/*
 * Supplies a boolean flag from HtmlReaderModule.provideHasThankYouPage to the injection graph; get
 * boxes the primitive into a Boolean.
 */
package com.calnovo.sdk.presentation.dagger.module;

import javax.inject.Provider;

public final class HtmlReaderModule_ProvideHasThankYouPageFactory implements Provider {
  private final HtmlReaderModule module;

  public HtmlReaderModule_ProvideHasThankYouPageFactory(HtmlReaderModule module) {
    this.module = module;
  }

  public static HtmlReaderModule_ProvideHasThankYouPageFactory create(HtmlReaderModule module) {
    return new HtmlReaderModule_ProvideHasThankYouPageFactory(module);
  }

  /**
   * No null check is made here, since the result is a primitive boolean.
   */
  public static boolean provideHasThankYouPage(HtmlReaderModule instance) {
    return instance.provideHasThankYouPage();
  }

  @Override
  public Boolean get() {
    return provideHasThankYouPage(module);
  }
}
