/*
 * Supplies the story ad view by asking the module for it each time get() is called, and rejects a
 * null result before handing it back.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderStoryAdModule_ProvideReadAdViewFactory implements Provider<StoryAdViewContract.View> {
  private final ReaderStoryAdModule module;

  public ReaderStoryAdModule_ProvideReadAdViewFactory(ReaderStoryAdModule module) {
    this.module = module;
  }

  @Override
  public StoryAdViewContract.View get() {
    return provideReadAdView(module);
  }

  public static ReaderStoryAdModule_ProvideReadAdViewFactory create(ReaderStoryAdModule module) {
    return new ReaderStoryAdModule_ProvideReadAdViewFactory(module);
  }

  public static StoryAdViewContract.View provideReadAdView(ReaderStoryAdModule instance) {
    StoryAdViewContract.View view = instance.provideReadAdView();
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so callers never receive a null view.
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
