/*
 * Builds the AuthPresenter for partial sign-up through PartialSignUpModule. The factory keeps five
 * dependency providers. get resolves each one in constructor order and passes the results with the
 * module to the static helper. That helper calls the module's provider method and throws if it
 * returns null. Because nothing is cached, each get resolves the dependencies again and asks the
 * module for a presenter.
 */
package com.calnovo.baseapplication.injection.factory;

import app.coroutine.CoroutineDispatchers;
import app.paywall.config.user.UserPreferences;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.authentication.forgotpassword.AuthPresenter;
import com.calnovo.baseapplication.authentication.gigya.UserVerifier;
import com.calnovo.baseapplication.signin.AuthConfiguration;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartialSignUpPresenterFactory implements Provider {
  private final PartialSignUpModule module;
  /**
   * Field names differ from their types; this one holds UserVerifier. The five providers travel
   * positionally, in the same order, through the constructor, create, the static helper and get,
   * so reordering one list means reordering all four.
   */
  private final Provider<UserVerifier> partialSignUpInteractorProvider;
  private final Provider<UserPreferences> userManagerRepositoryProvider;
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;
  private final Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public PartialSignUpPresenterFactory(PartialSignUpModule module,
      Provider<UserVerifier> partialSignUpInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.partialSignUpInteractorProvider = partialSignUpInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.authenticationConfigurationInteractorProvider = authenticationConfigurationInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  public static PartialSignUpPresenterFactory create(PartialSignUpModule module,
      Provider<UserVerifier> partialSignUpInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new PartialSignUpPresenterFactory(module, partialSignUpInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, authenticationConfigurationInteractorProvider, coroutineDispatchersProvider);
  }

  public static AuthPresenter providePartialSignUpPresenter(PartialSignUpModule instance,
      UserVerifier partialSignUpInteractor, UserPreferences userManagerRepository,
      EventTracker calnovoAnalyticsRepository, AuthConfiguration authenticationConfigurationInteractor, CoroutineDispatchers coroutineDispatchers) {
    // The arguments go to the module in the order UserVerifier, UserPreferences, EventTracker,
    // AuthConfiguration, CoroutineDispatchers; a null presenter raises a NullPointerException with
    // the message given.
    return Preconditions.checkNotNull(instance.providePartialSignUpPresenter(partialSignUpInteractor, userManagerRepository, calnovoAnalyticsRepository, authenticationConfigurationInteractor, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthPresenter get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order, and
    // an exception from one means the later ones are never asked.
    return providePartialSignUpPresenter(module, partialSignUpInteractorProvider.get(), userManagerRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), authenticationConfigurationInteractorProvider.get(), coroutineDispatchersProvider.get());
  }
}
