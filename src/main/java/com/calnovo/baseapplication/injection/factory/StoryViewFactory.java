/*
 * Returns an ArticlesPageView from the held StoryModule on every get(), rejecting null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.story.presentation.view.ArticlesPageView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoryViewFactory implements Provider<ArticlesPageView> {
  private final StoryModule module;

  public StoryViewFactory(StoryModule module) {
    this.module = module;
  }

  @Override
  public ArticlesPageView get() {
    return provideView$app_release(module);
  }

  public static StoryViewFactory create(StoryModule module) {
    return new StoryViewFactory(module);
  }

  public static ArticlesPageView provideView$app_release(StoryModule instance) {
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
