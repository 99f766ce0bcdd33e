/*
 * Builds SignUpInteractor objects from AuthenticationModule2 using ten dependencies, including a
 * plain String. The constructor and create() keep references only. Each get() resolves all ten
 * providers in declaration order and passes them to the static provide method. That method calls
 * the module and turns a null result into an exception. One dependency is an IssueReader, so
 * producing a sign-up interactor may first build that reader.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.analytics.Tracker;
import com.calnovo.baseapplication.authentication.gigya.SignUpInteractor;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.signin.AuthConfiguration;

import app.library.store.KeyValueStore;
import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;
import app.network.api.NewsstandApi;
import app.paywall.config.user.UserPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no result between calls, so every get() runs the full resolution and the module method
 * again.
 */
public final class SignUpUseCaseFactory implements Provider<SignUpInteractor> {
  /**
   * One module instance serves every interactor this factory creates.
   */
  private final AuthenticationModule2 module;

  /**
   * Field names do not match their types. newsstandsServiceProvider yields a NewsstandApi,
   * authenticationDatabaseRepositoryProvider a UserStore, and
   * projectConfigurationRepositoryProvider a KeyValueStore.
   */
  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private final Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<Tracker> analyticsTrackerManagerProvider;

  /**
   * A bare String dependency. With a type this general, which value arrives depends entirely on
   * the provider passed in. Supplying a provider meant for some other String would still compile.
   */
  private final Provider<String> signUpTypeProvider;

  /**
   * Stores references without calling any provider. A null would surface only at the first get().
   */
  public SignUpUseCaseFactory(
      AuthenticationModule2 module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<Tracker> analyticsTrackerManagerProvider,
      Provider<String> signUpTypeProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.authenticationConfigurationInteractorProvider =
        authenticationConfigurationInteractorProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.analyticsTrackerManagerProvider = analyticsTrackerManagerProvider;
    this.signUpTypeProvider = signUpTypeProvider;
  }

  @Override
  public SignUpInteractor get() {
    // The arguments are evaluated left to right. newsstandsServiceProvider is resolved first, the
    // IssueReader seventh and signUpTypeProvider last. If the IssueReader provider throws, the
    // analytics, tracker and String providers are never called and the module is skipped.
    return provideSignUpUseCase$app_release(
        module,
        newsstandsServiceProvider.get(),
        authenticationDatabaseRepositoryProvider.get(),
        authenticationConfigurationInteractorProvider.get(),
        newsstandsDatabaseRepositoryProvider.get(),
        userManagerRepositoryProvider.get(),
        projectConfigurationRepositoryProvider.get(),
        calnovoSdkInteractorProvider.get(),
        calnovoAnalyticsRepositoryProvider.get(),
        analyticsTrackerManagerProvider.get(),
        signUpTypeProvider.get());
  }

  public static SignUpUseCaseFactory create(
      AuthenticationModule2 module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<Tracker> analyticsTrackerManagerProvider,
      Provider<String> signUpTypeProvider) {
    // Same result as the constructor. The argument order must stay in step with it.
    return new SignUpUseCaseFactory(
        module,
        newsstandsServiceProvider,
        authenticationDatabaseRepositoryProvider,
        authenticationConfigurationInteractorProvider,
        newsstandsDatabaseRepositoryProvider,
        userManagerRepositoryProvider,
        projectConfigurationRepositoryProvider,
        calnovoSdkInteractorProvider,
        calnovoAnalyticsRepositoryProvider,
        analyticsTrackerManagerProvider,
        signUpTypeProvider);
  }

  /**
   * Static so callers with resolved values can reach the module directly. Each argument lines up
   * with the module's parameter at the same position. Because two of the types are general
   * (String, and the stores), order mistakes between similar types deserve care.
   */
  public static SignUpInteractor provideSignUpUseCase$app_release(
      AuthenticationModule2 instance,
      NewsstandApi newsstandsService,
      UserStore authenticationDatabaseRepository,
      AuthConfiguration authenticationConfigurationInteractor,
      LibraryIssueStore newsstandsDatabaseRepository,
      UserPreferences userManagerRepository,
      KeyValueStore projectConfigurationRepository,
      IssueReader calnovoSdkInteractor,
      EventTracker calnovoAnalyticsRepository,
      Tracker analyticsTrackerManager,
      String signUpType) {
    // Throws a NullPointerException with this message if the module returns null. Otherwise it
    // passes the interactor through.
    return Preconditions.checkNotNull(
        instance.provideSignUpUseCase$app_release(
            newsstandsService,
            authenticationDatabaseRepository,
            authenticationConfigurationInteractor,
            newsstandsDatabaseRepository,
            userManagerRepository,
            projectConfigurationRepository,
            calnovoSdkInteractor,
            calnovoAnalyticsRepository,
            analyticsTrackerManager,
            signUpType),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
