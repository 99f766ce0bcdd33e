/*
 * Produces a DeepLinkRouter by giving user preferences and an error reporter to DeepLinkModule.
 * get() pulls both from providers on every call, and the static method guards against a null
 * result, so the factory itself holds no router.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.logging.ErrorReporter;
import com.calnovo.baseapplication.deeplink.DeepLinkRouter;

import app.paywall.config.user.UserPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeepLinkInteractorFactory implements Provider<DeepLinkRouter> {
  private final DeepLinkModule module;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Supplies the second module argument; its value is fetched only when get() runs.
   */
  private final Provider<ErrorReporter> errorLogRepositoryProvider;

  public DeepLinkInteractorFactory(DeepLinkModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ErrorReporter> errorLogRepositoryProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  public static DeepLinkInteractorFactory create(DeepLinkModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ErrorReporter> errorLogRepositoryProvider) {
    return new DeepLinkInteractorFactory(module, userManagerRepositoryProvider, errorLogRepositoryProvider);
  }

  public static DeepLinkRouter provideDeepLinkInteractor$app_release(DeepLinkModule module,
      UserPreferences userManagerRepository, ErrorReporter errorReporter) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.provideDeepLinkInteractor$app_release(userManagerRepository, errorReporter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeepLinkRouter get() {
    // Preferences are resolved before the error reporter, matching the module's parameter order.
    return provideDeepLinkInteractor$app_release(module, userManagerRepositoryProvider.get(), errorLogRepositoryProvider.get());
  }
}
