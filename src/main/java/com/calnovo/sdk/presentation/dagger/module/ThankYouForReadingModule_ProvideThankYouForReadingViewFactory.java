/*
 * Supplies the thank-you-for-reading view by asking ThankYouForReadingModule for it, with no other
 * inputs.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThankYouForReadingModule_ProvideThankYouForReadingViewFactory implements Provider<ThankYouForReadingContract.View> {
  private final ThankYouForReadingModule module;
  public ThankYouForReadingModule_ProvideThankYouForReadingViewFactory(ThankYouForReadingModule module) {
    this.module = module;
  }
  @Override
  public ThankYouForReadingContract.View get() {
    return provideThankYouForReadingView(module);
  }
  public static ThankYouForReadingModule_ProvideThankYouForReadingViewFactory create(ThankYouForReadingModule module) {
    return new ThankYouForReadingModule_ProvideThankYouForReadingViewFactory(module);
  }
  public static ThankYouForReadingContract.View provideThankYouForReadingView(ThankYouForReadingModule instance) {
    // checkNotNull turns a null view from the module into a NullPointerException with this
    // message. Each get call repeats the module call rather than reusing an earlier result.
    return Preconditions.checkNotNull(instance.provideThankYouForReadingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
