/*
 * Supplies an ArticlePlayerResourceManager by asking a stored TtsModule for one each time get() is
 * called. No other dependency is needed, so create and the constructor simply keep the module.
 */
package com.calnovo.sdk.tts.di.module;

import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TtsModule_ProvideArticlePlayerResourceManagerFactory implements Provider {
  private final TtsModule module;

  public TtsModule_ProvideArticlePlayerResourceManagerFactory(TtsModule module) {
    this.module = module;
  }

  @Override
  public ArticlePlayerResourceManager get() {
    // Every call reaches the module again; reuse of one manager across calls is decided by the
    // module method, not by this factory.
    return provideArticlePlayerResourceManager(module);
  }

  public static TtsModule_ProvideArticlePlayerResourceManagerFactory
      create(TtsModule module) {
    return new TtsModule_ProvideArticlePlayerResourceManagerFactory(module);
  }

  /** Calls {@link TtsModule#provideArticlePlayerResourceManager} and rejects a null result. */
  public static ArticlePlayerResourceManager provideArticlePlayerResourceManager(
      TtsModule instance) {
    ArticlePlayerResourceManager manager = instance.provideArticlePlayerResourceManager();
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
