/*
 * Obtains the StoryPlainContentsManager from TocModule, which needs no input beyond the module
 * itself.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TocModule_ProvideStoryPlainContentsManager$reader_releaseFactory implements Provider<StoryPlainContentsManager> {
  private final TocModule module;
  public TocModule_ProvideStoryPlainContentsManager$reader_releaseFactory(TocModule module) {
    this.module = module;
  }
  @Override
  public StoryPlainContentsManager get() {
    return provideStoryPlainContentsManager$reader_release(module);
  }
  public static TocModule_ProvideStoryPlainContentsManager$reader_releaseFactory create(TocModule module) {
    return new TocModule_ProvideStoryPlainContentsManager$reader_releaseFactory(module);
  }
  public static StoryPlainContentsManager provideStoryPlainContentsManager$reader_release(TocModule instance) {
    // Every get re-enters the module method, so whether one manager is shared depends on the
    // module or an outer scope. A null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStoryPlainContentsManager$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
