/*
 * Hands out a ReviewDialogHost made by ActivityModule from the UserPreferences its single provider
 * supplies, resolving that provider and checking for a null result on every get().
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.paywall.config.user.UserPreferences;
import app.review.dialog.ReviewDialogHost;
import javax.inject.Provider;

/**
 * Provider of ReviewDialogHost, built by ActivityModule from UserPreferences.
 */
public final class PlayStoreReviewInteractorFactory implements Provider<ReviewDialogHost> {
  private final ActivityModule module;

  /**
   * Supplies UserPreferences, the only input the module method takes.
   */
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public PlayStoreReviewInteractorFactory(ActivityModule module,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  @Override public ReviewDialogHost get() {
    // One module call per get(); whether the same host is reused is up to ActivityModule.
    return providePlayStoreReviewInteractor$app_release(module, userManagerRepositoryProvider.get());
  }

  public static PlayStoreReviewInteractorFactory create(ActivityModule module,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new PlayStoreReviewInteractorFactory(module, userManagerRepositoryProvider);
  }

  public static ReviewDialogHost providePlayStoreReviewInteractor$app_release(ActivityModule instance,
      UserPreferences userManagerRepository) {
    ReviewDialogHost reviewDialogHost = instance.providePlayStoreReviewInteractor$app_release(userManagerRepository);
    // A null from the module raises NullPointerException here with this message.
    Preconditions.checkNotNull(reviewDialogHost, "Cannot return null from a non-@Nullable @Provides method");
    return reviewDialogHost;
  }
}
