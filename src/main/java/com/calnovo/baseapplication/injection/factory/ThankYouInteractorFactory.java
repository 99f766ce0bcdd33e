/*
 * Builds ThankYouInteractor instances through ThankYouModule from a PaymentApi, an EventTracker,
 * UserPreferences and an ErrorReporter, each drawn from its own provider at call time. The
 * constructor, or create which only wraps it, captures the module and the four providers in final
 * fields. get() resolves them and calls the static provideThankYouInteractor$app_release, which
 * forwards to the module and turns a null result into an exception.
 */
package com.calnovo.baseapplication.injection.factory;

import app.network.api.PaymentApi;
import app.paywall.config.user.UserPreferences;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.issue.domain.thankyou.ThankYouInteractor;
import com.calnovo.baseapplication.logging.ErrorReporter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThankYouInteractorFactory implements Provider<ThankYouInteractor> {
  /**
   * Target of every get(); it is not null-checked here, so a null module fails only when get()
   * calls through it.
   */
  private final ThankYouModule module;

  private final Provider<PaymentApi> commerceServiceProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<ErrorReporter> errorLogRepositoryProvider;

  /**
   * Stores the references as given; no provider is called and no argument is checked until get().
   */
  public ThankYouInteractorFactory(ThankYouModule module,
                                   Provider<PaymentApi> commerceServiceProvider,
                                   Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
                                   Provider<UserPreferences> userManagerRepositoryProvider,
                                   Provider<ErrorReporter> errorLogRepositoryProvider) {
    this.module = module;
    this.commerceServiceProvider = commerceServiceProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  /**
   * Static wrapper around the constructor with the same argument order and no extra checks.
   */
  public static ThankYouInteractorFactory create(ThankYouModule module,
                                                 Provider<PaymentApi> commerceServiceProvider,
                                                 Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
                                                 Provider<UserPreferences> userManagerRepositoryProvider,
                                                 Provider<ErrorReporter> errorLogRepositoryProvider) {
    return new ThankYouInteractorFactory(module, commerceServiceProvider, calnovoAnalyticsRepositoryProvider, userManagerRepositoryProvider, errorLogRepositoryProvider);
  }

  /**
   * Takes the four dependencies already resolved, so callers can build the interactor without a
   * factory instance; they reach the module in the same order.
   */
  public static ThankYouInteractor provideThankYouInteractor$app_release(ThankYouModule instance,
                                                                         PaymentApi commerceService,
                                                                         EventTracker calnovoAnalyticsRepository,
                                                                         UserPreferences userManagerRepository,
                                                                         ErrorReporter errorLogRepository) {
    ThankYouInteractor thankYouInteractor = instance.provideThankYouInteractor$app_release(commerceService, calnovoAnalyticsRepository, userManagerRepository, errorLogRepository);
    // A null interactor from the module becomes a NullPointerException with this message.
    Preconditions.checkNotNull(thankYouInteractor, "Cannot return null from a non-@Nullable @Provides method");
    return thankYouInteractor;
  }

  @Override
  public ThankYouInteractor get() {
    // Providers are asked left to right, once each per call; if one throws, the later ones are
    // skipped and the module is never invoked.
    return provideThankYouInteractor$app_release(module, commerceServiceProvider.get(), calnovoAnalyticsRepositoryProvider.get(), userManagerRepositoryProvider.get(), errorLogRepositoryProvider.get());
  }
}
