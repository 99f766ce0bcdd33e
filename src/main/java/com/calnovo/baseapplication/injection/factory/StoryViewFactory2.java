/*
 * Returns an ArticlesStateRenderer from FeaturedArticleModule's no-argument method. There are no
 * dependencies, so each get() calls the module once and rejects a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.story.presentation.view.ArticlesStateRenderer;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoryViewFactory2 implements Provider<ArticlesStateRenderer> {
  private final FeaturedArticleModule module;

  public StoryViewFactory2(FeaturedArticleModule module) {
    this.module = module;
  }

  @Override
  public ArticlesStateRenderer get() {
    return provideView$app_release(module);
  }

  public static StoryViewFactory2 create(FeaturedArticleModule module) {
    return new StoryViewFactory2(module);
  }

  /**
   * Static so the module can be reached without creating a factory. It has no parameters besides
   * the module.
   */
  public static ArticlesStateRenderer provideView$app_release(FeaturedArticleModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
