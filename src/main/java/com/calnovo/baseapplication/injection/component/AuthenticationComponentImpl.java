/*
 * Builds the object graph that supplies an AuthenticationActivity with its presenter, combining
 * objects from a parent ApplicationComponent with objects made from three modules. A caller sets
 * the modules and the application component on the builder and calls build(), which runs
 * initialize() once to wire every provider. Calling inject() then asks the presenter provider for
 * its value, which pulls the navigator, the guest-user migration interactor and its database chain
 * on first use. Providers wrapped in DoubleCheck hold their first result for the life of this
 * component, so repeated inject() calls reuse the same presenter.
 */
package com.calnovo.baseapplication.injection.component;

import android.app.Activity;
import android.content.Context;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.AuthenticationModule;
import com.calnovo.baseapplication.injection.factory.AuthenticationPresenterFactory2;
import com.calnovo.baseapplication.injection.factory.ContextFactory;
import com.calnovo.baseapplication.injection.factory.DatabaseHelperProviderFactory;
import com.calnovo.baseapplication.injection.factory.GuestUserMigrationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.injection.factory.OwnerMigrationModule;
import com.calnovo.baseapplication.injection.factory.OwnerMigrationRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.SdkDatabaseRepositoryFactory;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor;
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivityMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.activity.GuestUserView;
import com.calnovo.sdk.data.database.DatabaseHelper;
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import app.network.api.AccountApi;
import app.coroutine.CoroutineDispatchers;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.user.UserPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fields hold two kinds of provider: thin delegates that ask the application component again on
 * every get(), and DoubleCheck-wrapped factories that create their object once per component
 * instance.
 */
public final class AuthenticationComponentImpl implements AuthenticationComponent {
  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<Activity> activityProvider;

  private Provider<AppNavigator> provideNavigator$app_releaseProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<AccountApi> authenticationBackendRepositoryProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<Integer> getProjectIdProvider;

  private Provider<Context> contextProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<ContentOwnerMigrationRepository> ownerMigrationRepositoryProvider;

  private Provider<DatabaseRepository> sdkDatabaseRepositoryProvider;

  private Provider<DatabaseHelper> sdkDatabaseHelperProvider;

  private Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider;

  private Provider<GuestUserView> provideAuthenticationPresenterProvider;

  /**
   * Private so that every instance goes through the builder, which checks required inputs and
   * fills in default modules before the graph is wired.
   */
  private AuthenticationComponentImpl(ActivityModule activityModule,
      AuthenticationModule authenticationActivityModule,
      OwnerMigrationModule guestUserMigrationModule,
      ApplicationComponent applicationComponent) {
    initialize(activityModule, authenticationActivityModule, guestUserMigrationModule, applicationComponent);
  }

  public static AuthenticationComponentBuilder builder() {
    return new AuthenticationComponentBuilder();
  }

  /**
   * Assignment order matters: each factory's create() receives the provider fields as they are at
   * that moment, so a provider must be assigned before any line that passes it on, or the factory
   * would hold null and fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModule,
      final AuthenticationModule authenticationActivityModule,
      final OwnerMigrationModule guestUserMigrationModule,
      final ApplicationComponent applicationComponent) {
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponent);
    // Cached so the activity, and the navigator built from it on the next line, stay the same
    // object for every request on this component.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
    this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory.create(activityModule, activityProvider));
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponent);
    this.authenticationBackendRepositoryProvider = new AuthenticationBackendRepositoryProvider(applicationComponent);
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponent);
    this.getProjectIdProvider = new ProjectIdProvider(applicationComponent);
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(activityModule));
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent);
    // The database chain is built bottom-up: helper from project id and context, repository from
    // helper, owner-migration repository from that repository, each cached so they share one
    // helper.
    this.sdkDatabaseHelperProvider = DoubleCheck.provider(DatabaseHelperProviderFactory.create(guestUserMigrationModule, getProjectIdProvider, contextProvider));
    this.sdkDatabaseRepositoryProvider = DoubleCheck.provider(SdkDatabaseRepositoryFactory.create(guestUserMigrationModule, sdkDatabaseHelperProvider));
    this.ownerMigrationRepositoryProvider = DoubleCheck.provider(OwnerMigrationRepositoryFactory.create(guestUserMigrationModule, sdkDatabaseRepositoryProvider));
    // The migration interactor mixes cached local objects with delegates to the application
    // component, so only its own instance is fixed per component while user preferences,
    // configuration, account API and tracker come from the parent on each lookup.
    this.guestUserMigrationInteractorProvider = DoubleCheck.provider(GuestUserMigrationInteractorFactory.create(guestUserMigrationModule, userManagerRepositoryProvider, configurationRepositoryProvider, authenticationBackendRepositoryProvider, calnovoAnalyticsRepositoryProvider, ownerMigrationRepositoryProvider));
    // The presenter sits at the top of the graph; requesting it is what triggers creation of the
    // navigator, the migration interactor and the database chain beneath it.
    this.provideAuthenticationPresenterProvider = DoubleCheck.provider(AuthenticationPresenterFactory2.create(authenticationActivityModule, configurationRepositoryProvider, provideNavigator$app_releaseProvider, guestUserMigrationInteractorProvider, userManagerRepositoryProvider, provideCoroutineDispatchersProvider));
  }

  /**
   * Only the presenter field of the activity is set here; calling inject again on the same
   * component sets the same cached presenter.
   */
  @Override
  public void inject(AuthenticationActivity activity) {
    injectAuthenticationActivity(activity);
  }

  private AuthenticationActivity injectAuthenticationActivity(
      AuthenticationActivity instance) {
    AuthenticationActivityMembersInjector.injectPresenter(instance, provideAuthenticationPresenterProvider.get());
    return instance;
  }

  /**
   * Each of these delegates forwards get() to the matching application-component method and throws
   * NullPointerException with the given message if that method returns null.
   */
  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      return Preconditions.checkNotNull(applicationComponent.configurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.userManagerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthenticationBackendRepositoryProvider implements Provider<AccountApi> {
    private final ApplicationComponent applicationComponent;

    AuthenticationBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountApi get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Unlike the other delegates, this one returns the application component's project id without a
   * not-null check.
   */
  private static class ProjectIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ProjectIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      return applicationComponent.getProjectId();
    }
  }

  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      return Preconditions.checkNotNull(applicationComponent.provideCoroutineDispatchers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the modules and parent component; all four setters reject null at once, so a missing
   * value is caught either there or in build().
   */
  public static final class AuthenticationComponentBuilder {
    private ActivityModule activityModule;

    private AuthenticationModule authenticationActivityModule;

    private OwnerMigrationModule guestUserMigrationModule;

    private ApplicationComponent applicationComponent;

    private AuthenticationComponentBuilder() {
    }

    public AuthenticationComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public AuthenticationComponentBuilder authenticationActivityModule(
        AuthenticationModule authenticationActivityModule) {
      this.authenticationActivityModule = Preconditions.checkNotNull(authenticationActivityModule);
      return this;
    }

    public AuthenticationComponentBuilder guestUserMigrationModule(
        OwnerMigrationModule guestUserMigrationModule) {
      this.guestUserMigrationModule = Preconditions.checkNotNull(guestUserMigrationModule);
      return this;
    }

    public AuthenticationComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The activity module and application component are required, and checkBuilderRequirement
     * throws IllegalStateException naming the missing class; the other two modules are optional.
     */
    public AuthenticationComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // Missing optional modules are replaced with fresh instances from their no-argument
      // constructors, so a caller only needs to set them to supply a customised module.
      if (authenticationActivityModule == null) {
        this.authenticationActivityModule = new AuthenticationModule();
      }
      if (guestUserMigrationModule == null) {
        this.guestUserMigrationModule = new OwnerMigrationModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new AuthenticationComponentImpl(activityModule, authenticationActivityModule, guestUserMigrationModule, applicationComponent);
    }
  }
}
