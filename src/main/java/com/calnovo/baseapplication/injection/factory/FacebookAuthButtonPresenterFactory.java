/*
 * Supplies a FacebookAuthPresenter by resolving four providers (user preferences, login
 * interactor, event tracker and coroutine dispatchers) and handing the instances to
 * SocialSignInModule's provideFacebookAuthButtonPresenter$app_release. Construction only stores
 * references. Resolution happens in get(), once per provider per call, with no caching in this
 * class. A null from the module becomes a NullPointerException with a fixed message.
 */
package com.calnovo.baseapplication.injection.factory;

import app.coroutine.CoroutineDispatchers;
import app.paywall.config.user.UserPreferences;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.signin.LoginInteractor;
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacebookAuthButtonPresenterFactory implements Provider<FacebookAuthPresenter> {
  private final SocialSignInModule module;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<LoginInteractor> socialLoginInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * No null checks on the arguments; a missing provider shows up as a NullPointerException on the
   * first get().
   */
  public FacebookAuthButtonPresenterFactory(SocialSignInModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LoginInteractor> socialLoginInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.socialLoginInteractorProvider = socialLoginInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public FacebookAuthPresenter get() {
    // Providers are resolved left to right in parameter order; if one throws, the later ones are
    // not asked and the module is not called.
    return provideFacebookAuthButtonPresenter$app_release(module, userManagerRepositoryProvider.get(), socialLoginInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor; each call builds a separate
   * factory.
   */
  public static FacebookAuthButtonPresenterFactory create(SocialSignInModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LoginInteractor> socialLoginInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new FacebookAuthButtonPresenterFactory(module, userManagerRepositoryProvider, socialLoginInteractorProvider, calnovoAnalyticsRepositoryProvider, coroutineDispatchersProvider);
  }

  /**
   * Lets a caller that already holds the four instances build the presenter without providers,
   * with the same null check as get().
   */
  public static FacebookAuthPresenter provideFacebookAuthButtonPresenter$app_release(
      SocialSignInModule module, UserPreferences userManagerRepository,
      LoginInteractor socialLoginInteractor, EventTracker calnovoAnalyticsRepository,
      CoroutineDispatchers coroutineDispatchers) {
    // Only the module's return value is checked, not its inputs, so null arguments reach the
    // module unchanged.
    return Preconditions.checkNotNull(module.provideFacebookAuthButtonPresenter$app_release(userManagerRepository, socialLoginInteractor, calnovoAnalyticsRepository, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
