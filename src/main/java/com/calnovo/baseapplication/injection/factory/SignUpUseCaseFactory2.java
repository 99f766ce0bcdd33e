/*
 * Builds the SignUpInteractor from AuthenticationModule3. It supplies the Gigya API, the user
 * store, auth configuration, a SignupInteractor, user preferences, a key-value store, the issue
 * reader, two analytics trackers and a sign-up type string. The factory keeps the module and ten
 * providers and resolves them only in get(). get() passes the values, in the module's parameter
 * order, to the static provide method, where a null result from the module becomes a
 * NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.user.UserPreferences;
import app.library.store.KeyValueStore;
import app.library.store.UserStore;
import app.network.api.GigyaApi;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.signin.AuthConfiguration;
import com.calnovo.baseapplication.authentication.gigya.SignupInteractor;
import com.calnovo.baseapplication.authentication.gigya.SignUpInteractor;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.analytics.Tracker;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignUpUseCaseFactory2 implements Provider<SignUpInteractor> {
  private final AuthenticationModule3 module;

  private final Provider<GigyaApi> gigyaAuthenticationServiceProvider;

  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private final Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;

  /**
   * SignupInteractor here is an input from the same package as the SignUpInteractor being
   * provided. The two names differ only in the case of one letter, so check which one a change
   * touches.
   */
  private final Provider<SignupInteractor> gigyaAuthenticationInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  /**
   * Two tracking dependencies are passed: EventTracker here and Tracker below, each from its own
   * provider.
   */
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<Tracker> analyticsTrackerManagerProvider;

  /**
   * A plain String, last in every parameter list. Its value goes to the module unchecked, so a
   * null from this provider is not caught; the null check covers only the result.
   */
  private final Provider<String> signUpTypeProvider;

  /**
   * Only assigns fields; no provider is called here.
   */
  public SignUpUseCaseFactory2(AuthenticationModule3 module,
      Provider<GigyaApi> gigyaAuthenticationServiceProvider,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
      Provider<SignupInteractor> gigyaAuthenticationInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<Tracker> analyticsTrackerManagerProvider, Provider<String> signUpTypeProvider) {
    this.module = module;
    this.gigyaAuthenticationServiceProvider = gigyaAuthenticationServiceProvider;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.authenticationConfigurationInteractorProvider = authenticationConfigurationInteractorProvider;
    this.gigyaAuthenticationInteractorProvider = gigyaAuthenticationInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.analyticsTrackerManagerProvider = analyticsTrackerManagerProvider;
    this.signUpTypeProvider = signUpTypeProvider;
  }

  /**
   * Mirrors the constructor. Each of the ten dependency types is distinct, so reordering arguments
   * fails to compile. The String in last place is the only one whose type says nothing about its
   * role.
   */
  public static SignUpUseCaseFactory2 create(AuthenticationModule3 module,
      Provider<GigyaApi> gigyaAuthenticationServiceProvider,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
      Provider<SignupInteractor> gigyaAuthenticationInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<Tracker> analyticsTrackerManagerProvider, Provider<String> signUpTypeProvider) {
    return new SignUpUseCaseFactory2(module, gigyaAuthenticationServiceProvider, authenticationDatabaseRepositoryProvider, authenticationConfigurationInteractorProvider, gigyaAuthenticationInteractorProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, analyticsTrackerManagerProvider, signUpTypeProvider)  ;
  }

  /**
   * Lets callers with resolved values skip the factory object. It forwards all ten arguments, in
   * the same order, to the module.
   */
  public static SignUpInteractor provideSignUpUseCase$app_release(AuthenticationModule3 instance,
      GigyaApi gigyaAuthenticationService, UserStore authenticationDatabaseRepository,
      AuthConfiguration authenticationConfigurationInteractor,
      SignupInteractor gigyaAuthenticationInteractor, UserPreferences userManagerRepository,
      KeyValueStore projectConfigurationRepository, IssueReader calnovoSdkInteractor,
      EventTracker calnovoAnalyticsRepository, Tracker analyticsTrackerManager, String signUpType) {
    return Preconditions.checkNotNull(instance.provideSignUpUseCase$app_release(gigyaAuthenticationService, authenticationDatabaseRepository, authenticationConfigurationInteractor, gigyaAuthenticationInteractor, userManagerRepository, projectConfigurationRepository, calnovoSdkInteractor, calnovoAnalyticsRepository, analyticsTrackerManager, signUpType), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Makes ten lookups, then one module call, left to right from the Gigya API to the sign-up type.
   * An exception from any lookup stops the later ones, and the module is not called.
   */
  @Override
  public SignUpInteractor get() {
    return provideSignUpUseCase$app_release(module, gigyaAuthenticationServiceProvider.get(), authenticationDatabaseRepositoryProvider.get(), authenticationConfigurationInteractorProvider.get(), gigyaAuthenticationInteractorProvider.get(), userManagerRepositoryProvider.get(), projectConfigurationRepositoryProvider.get(), calnovoSdkInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), analyticsTrackerManagerProvider.get(), signUpTypeProvider.get());
  }
}
