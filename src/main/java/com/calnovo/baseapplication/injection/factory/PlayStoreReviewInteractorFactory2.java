/*
 * Supplies a ReviewDialogHost that FragmentModule builds from UserPreferences. The static method
 * can be called directly when a UserPreferences value is already at hand.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.user.UserPreferences;
import app.review.dialog.ReviewDialogHost;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for ReviewDialogHost from FragmentModule. Each get() resolves UserPreferences again
 * and calls the module again.
 */
public final class PlayStoreReviewInteractorFactory2 implements Provider<ReviewDialogHost> {
  private final FragmentModule module;

  /**
   * Supplies the UserPreferences, which is the module's only input.
   */
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Stores the references only; no UserPreferences is resolved until get().
   */
  public PlayStoreReviewInteractorFactory2(FragmentModule module,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  @Override
  public ReviewDialogHost get() {
    return providePlayStoreReviewInteractor$app_release(module, userManagerRepositoryProvider.get());
  }

  public static PlayStoreReviewInteractorFactory2 create(FragmentModule module,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new PlayStoreReviewInteractorFactory2(module, userManagerRepositoryProvider);
  }

  public static ReviewDialogHost providePlayStoreReviewInteractor$app_release(
      FragmentModule instance, UserPreferences userManagerRepository) {
    // The module's result passes through unchanged unless it is null, in which case
    // NullPointerException is thrown with this message and the injector receives nothing.
    return Preconditions.checkNotNull(instance.providePlayStoreReviewInteractor$app_release(userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
