/*
 * Supplies a StoryPlainContentsManager from a stored TtsModule, calling the module once per get().
 * It has no other dependencies, so create and the constructor only keep the module reference.
 */
package com.calnovo.sdk.tts.di.module;

import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TtsModule_ProvideStoryPlainContentsManagerFactory implements Provider {
  private final TtsModule module;

  public TtsModule_ProvideStoryPlainContentsManagerFactory(TtsModule module) {
    this.module = module;
  }

  @Override
  public StoryPlainContentsManager get() {
    // Each call asks the module anew, so one manager per call unless the module method itself
    // returns a shared instance.
    return provideStoryPlainContentsManager(module);
  }

  public static TtsModule_ProvideStoryPlainContentsManagerFactory create(TtsModule module) {
    return new TtsModule_ProvideStoryPlainContentsManagerFactory(module);
  }

  /** Calls {@link TtsModule#provideStoryPlainContentsManager} and rejects a null result. */
  public static StoryPlainContentsManager provideStoryPlainContentsManager(
      TtsModule instance) {
    StoryPlainContentsManager manager = instance.provideStoryPlainContentsManager();
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
