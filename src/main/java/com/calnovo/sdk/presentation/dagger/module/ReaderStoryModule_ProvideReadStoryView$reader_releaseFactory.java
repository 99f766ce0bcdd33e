/*
 * Yields the story view by asking the module on every get() call, with no caching, and throws
 * instead of returning null.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.StoryViewContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderStoryModule_ProvideReadStoryView$reader_releaseFactory implements Provider<StoryViewContract.View> {
  private final ReaderStoryModule module;

  public ReaderStoryModule_ProvideReadStoryView$reader_releaseFactory(
      ReaderStoryModule module) {
    this.module = module;
  }

  @Override
  public StoryViewContract.View get() {
    return provideReadStoryView$reader_release(module);
  }

  public static ReaderStoryModule_ProvideReadStoryView$reader_releaseFactory create(
      ReaderStoryModule module) {
    return new ReaderStoryModule_ProvideReadStoryView$reader_releaseFactory(module);
  }

  public static StoryViewContract.View provideReadStoryView$reader_release(
      ReaderStoryModule instance) {
    // The public names here end in reader_release while the module method called on this line ends
    // in app_release. A rename of the module method must be matched on this line.
    StoryViewContract.View view = instance.provideReadStoryView$app_release();
    Preconditions.checkNotNull(
        view,
        "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
