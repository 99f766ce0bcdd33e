/*
 * Builds the object graph for the splash screen and injects its presenter into a SplashActivity. A
 * builder collects three required inputs (activity module, splash module, application component)
 * and fills in defaults for three optional modules. The private constructor passes them to
 * initialize, which links javax.inject Providers into a chain ending at the SplashPresenter
 * provider. Providers wrapped in DoubleCheck keep their first instance for the life of this
 * component, while the nested static classes forward every get() to the ApplicationComponent
 * without caching. Nothing is constructed at build time: objects are created when inject first
 * calls get on the presenter provider, which pulls in its dependencies.
 */
package com.calnovo.baseapplication.injection.component;

import dagger.internal.DoubleCheck;

import android.app.Activity;
import android.content.Context;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor;
import com.calnovo.baseapplication.device.info.SystemInfo;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.AuthenticationModule2;
import com.calnovo.baseapplication.injection.factory.ContextFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory;
import com.calnovo.baseapplication.injection.factory.SplashModule;
import com.calnovo.baseapplication.injection.factory.RemoteIdInteractorFactory;
import com.calnovo.baseapplication.injection.factory.SplashInteractorFactory;
import com.calnovo.baseapplication.injection.factory.PaymentProfileModule;
import com.calnovo.baseapplication.injection.factory.SplashPresenterFactory;
import com.calnovo.baseapplication.injection.factory.PaymentProfileMatchCountryInteractorFactory;
import com.calnovo.baseapplication.injection.factory.SplashViewFactory;
import com.calnovo.baseapplication.injection.factory.PaymentProfileModule3;
import com.calnovo.baseapplication.injection.factory.PaymentProfileMatchCountryInteractorFactory3;
import com.calnovo.baseapplication.injection.factory.OwnerMigrationModule;
import com.calnovo.baseapplication.injection.factory.GuestUserMigrationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.DatabaseHelperProviderFactory;
import com.calnovo.baseapplication.injection.factory.OwnerMigrationRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.SdkDatabaseRepositoryFactory;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.onboardingflow.navigation.OnboardingNavigator;
import com.calnovo.baseapplication.domain3.RemoteIdFormatter;
import com.calnovo.baseapplication.domain3.SplashInteractor;
import com.calnovo.baseapplication.remoteid.format.Auth0RemoteIdFormatter;
import com.calnovo.baseapplication.remoteid.format.DefaultRemoteIdFormatter;
import com.calnovo.baseapplication.remoteid.format.IdentityRemoteIdFormatter;
import com.calnovo.baseapplication.remoteid.format.PassthroughRemoteIdFormatter;
import com.calnovo.baseapplication.splash.presenter.SplashPresenter;
import com.calnovo.baseapplication.environment.EnvironmentProvider;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity;
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivityMembersInjector;
import com.calnovo.baseapplication.splash.presentation.activity.SplashView;
import com.calnovo.sdk.data.database.DatabaseHelper;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.library.store.LibraryIssueStore;
import app.library.store.KeyValueStore;
import payments.interactors.PaymentInfoStorageInteractor;
import payments.interactors.PaymentProfileMatchCountryInteractor;
import app.coroutine.CoroutineDispatchers;
import analytics.tracking.AnalyticsTracker;
import app.network.api.AccountApi;
import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.network.api.VersionService;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;

/**
 * Each component instance holds its own DoubleCheck-wrapped bindings, so two components built by
 * separate builders produce separate presenters, interactors and database helpers. Bindings that
 * forward to the ApplicationComponent yield whatever that shared component returns.
 */
public final class SplashComponentImpl implements SplashComponent {
  /**
   * Wrapped in DoubleCheck and built from ActivityModule. Its only consumer is the navigator
   * binding, so AppNavigator receives the Activity that the module supplies.
   */
  private Provider<Activity> activityProvider;

  /**
   * Forwards to the ApplicationComponent without caching. Its only reader is the launcher
   * shortcuts repository factory.
   */
  private Provider<ComponentApplication> appProvider;

  private Provider<AccountApi> authenticationBackendRepositoryProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<OnboardingNavigator> onboardingNavigatorProvider;

  private Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  private Provider<SystemInfo> provideAppInformationRepositoryProvider;

  private Provider<Auth0RemoteIdFormatter> provideAuth0RemoteIdFormatterProvider;

  /**
   * Wrapped in DoubleCheck, so the database helper binding and the onboarding navigator binding
   * receive the same Context instance from ActivityModule.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Forwarded CoroutineDispatchers. Both the IssueReader binding and the presenter binding read
   * it.
   */
  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<EnvironmentProvider> provideEnvironmentRepositoryProvider;

  private Provider<IdentityRemoteIdFormatter> provideFhRemoteIdFormatterProvider;

  private Provider<PassthroughRemoteIdFormatter> provideGigyaRemoteIdFormatterProvider;

  private Provider<GuestUserMigrationInteractor> provideGuestUserMigrationInteractorProvider;

  private Provider<ShortcutsManager> provideLauncherShortcutsInteractorProvider;

  private Provider<ShortcutsRepository> provideLauncherShortcutsRepositoryProvider;

  /**
   * Wrapped in DoubleCheck. It depends on activityProvider, so it can only be created after that
   * field has been assigned.
   */
  private Provider<AppNavigator> provideNavigatorProvider;

  /**
   * The field name does not match its type. It holds a PaymentInfoStorageInteractor built from
   * PaymentProfileModule, and the provider in the next field depends on it.
   */
  private Provider<PaymentInfoStorageInteractor> providePaymentProfileMatchCountryInteractorProvider;

  /**
   * Holds a PaymentProfileMatchCountryInteractor built from PaymentProfileModule3. Its inputs
   * include the storage interactor provider declared above.
   */
  private Provider<PaymentProfileMatchCountryInteractor> providePaymentProfileMatchCountryInteractorProvider2;

  private Provider<ReviewDialogHost> providePlayStoreReviewInteractorProvider;

  /**
   * Holds a RemoteIdFormatter, chosen inside RemoteIdInteractorFactory from the configuration
   * provider and the four formatter providers declared below it.
   */
  private Provider<RemoteIdFormatter> provideRemoteIdInteractorProvider;

  /**
   * Wrapped in DoubleCheck, so each component creates at most one DatabaseHelper, built from the
   * project id and the shared Context.
   */
  private Provider<DatabaseHelper> provideSdkDatabaseHelperProvider;

  private Provider<SplashInteractor> provideSplashInteractorProvider;

  /**
   * Root of the graph. Calling get on it is what triggers construction of every binding the
   * presenter depends on.
   */
  private Provider<SplashPresenter> provideSplashPresenterProvider;

  private Provider<DefaultRemoteIdFormatter> provideUnknownRemoteIdFormatterProvider;

  private Provider<VersionService> provideVersionServiceProvider;

  private Provider<SplashView> provideViewProvider;

  private Provider<IssueReader> provideCalnovoSdkInteractorProvider;

  private Provider<ContentOwnerMigrationRepository> providesOwnerMigrationRepositoryProvider;

  private Provider<DatabaseRepository> providesSDKDatabaseRepositoryProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  /**
   * The most widely shared input. The review host, IssueReader, both payment interactors, the
   * guest migration interactor and the splash interactor all take this provider.
   */
  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  /**
   * Boxed project id. It is forwarded without a null check (see ProjectIdProvider).
   */
  private Provider<Integer> projectIdProvider;

  /**
   * Private, so the builder is the only way to get an instance. Calling initialize here guarantees
   * every provider field is assigned before inject can run.
   */
  private SplashComponentImpl(ActivityModule activityModuleParam,
      SplashModule splashModuleParam, OwnerMigrationModule guestUserMigrationModuleParam,
      PaymentProfileModule3 paymentMatchCountryInteractorActivityModuleParam,
      PaymentProfileModule paymentInfoStorageActivityModuleParam,
      ApplicationComponent applicationComponent2Param) {

    initialize(activityModuleParam, splashModuleParam, guestUserMigrationModuleParam, paymentMatchCountryInteractorActivityModuleParam, paymentInfoStorageActivityModuleParam,applicationComponent2Param);
  }

  /**
   * Returns a fresh builder with every field unset. Each call yields an independent builder, and
   * each built component keeps its own DoubleCheck bindings.
   */
  public static SplashComponentBuilder builder() {
    return new SplashComponentBuilder();
  }

  /**
   * Statement order matters. Each factory captures the provider objects passed to it when it is
   * created, so a field used as an argument must already be assigned above. If it were not, the
   * factory would hold null, and a NullPointerException would surface only later, when get is
   * called. DoubleCheck.provider makes the wrapped binding create its instance on the first get
   * and return that same instance afterwards.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final SplashModule splashModuleParam, final OwnerMigrationModule guestUserMigrationModuleParam,
      final PaymentProfileModule3 paymentMatchCountryInteractorActivityModuleParam,
      final PaymentProfileModule paymentInfoStorageActivityModuleParam,
      final ApplicationComponent applicationComponent2Param) {

    // Depends only on SplashModule, so it can be assigned first. DoubleCheck keeps a single
    // SplashView for this component.
    this.provideViewProvider = DoubleCheck.provider(SplashViewFactory.create(splashModuleParam));
    // These forwarding providers have no dependencies of their own. They are assigned before any
    // factory that takes them.
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(applicationComponent2Param);
    this.authenticationBackendRepositoryProvider = new AuthenticationBackendRepositoryProvider(applicationComponent2Param);
    this.provideVersionServiceProvider = new VersionServiceProvider(applicationComponent2Param);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponent2Param);
    this.calnovoSdkRepositoryProvider = new SdkRepositoryProvider(applicationComponent2Param);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponent2Param);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponent2Param);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponent2Param);
    // userManagerRepositoryProvider is assigned just above. Moving this line earlier would pass a
    // null provider into the factory.
    this.providePlayStoreReviewInteractorProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory.create(activityModuleParam, userManagerRepositoryProvider));
    this.appProvider = new AppProvider(applicationComponent2Param);
    // The repository must exist before the interactor on the next line, because the interactor
    // factory captures this memoized provider.
    this.provideLauncherShortcutsRepositoryProvider = DoubleCheck.provider(LauncherShortcutsRepositoryFactory.create(activityModuleParam, appProvider));
    this.provideLauncherShortcutsInteractorProvider = DoubleCheck.provider(LauncherShortcutsInteractorFactory.create(activityModuleParam, provideLauncherShortcutsRepositoryProvider));
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponent2Param);
    this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(applicationComponent2Param);
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponent2Param);
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent2Param);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponent2Param);
    // Needs the review host and the launcher shortcuts interactor, so both DoubleCheck providers
    // above must already be assigned, along with nine forwarding providers.
    this.provideCalnovoSdkInteractorProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory.create(activityModuleParam, calnovoSdkRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, providePlayStoreReviewInteractorProvider, provideLauncherShortcutsInteractorProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider, provideCoroutineDispatchersProvider, resourcesRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider = new AnalyticsRepositoryProvider(applicationComponent2Param);
    this.projectConfigurationRepositoryProvider = new ProjectConfigurationRepositoryProvider(applicationComponent2Param);
    // The storage interactor is created first because the match-country interactor on the next
    // line takes it as an input, together with the backend and user manager providers.
    this.providePaymentProfileMatchCountryInteractorProvider = DoubleCheck.provider(PaymentProfileMatchCountryInteractorFactory.create(paymentInfoStorageActivityModuleParam, userManagerRepositoryProvider));
    this.providePaymentProfileMatchCountryInteractorProvider2 = DoubleCheck.provider(PaymentProfileMatchCountryInteractorFactory3.create(paymentMatchCountryInteractorActivityModuleParam, newsstandsBackendRepositoryProvider, providePaymentProfileMatchCountryInteractorProvider, userManagerRepositoryProvider));
    // Starts the guest migration chain. Project id and Context feed the DatabaseHelper, which
    // feeds the DatabaseRepository, then the ContentOwnerMigrationRepository, then the
    // GuestUserMigrationInteractor. Every step is memoized, so each component shares a single
    // instance of each through the chain.
    this.projectIdProvider = new ProjectIdProvider(applicationComponent2Param);
    this.provideContextProvider = DoubleCheck.provider(ContextFactory.create(activityModuleParam));
    this.provideSdkDatabaseHelperProvider = DoubleCheck.provider(DatabaseHelperProviderFactory.create(guestUserMigrationModuleParam, projectIdProvider, provideContextProvider));
    this.providesSDKDatabaseRepositoryProvider = DoubleCheck.provider(SdkDatabaseRepositoryFactory.create(guestUserMigrationModuleParam, provideSdkDatabaseHelperProvider));
    this.providesOwnerMigrationRepositoryProvider = DoubleCheck.provider(OwnerMigrationRepositoryFactory.create(guestUserMigrationModuleParam, providesSDKDatabaseRepositoryProvider));
    this.provideGuestUserMigrationInteractorProvider = DoubleCheck.provider(GuestUserMigrationInteractorFactory.create(guestUserMigrationModuleParam, userManagerRepositoryProvider, configurationRepositoryProvider, authenticationBackendRepositoryProvider, calnovoAnalyticsRepositoryProvider, providesOwnerMigrationRepositoryProvider));
    // The four formatter providers forward to the ApplicationComponent. They must all be assigned
    // before RemoteIdInteractorFactory captures them.
    this.provideAuth0RemoteIdFormatterProvider = new Auth0RemoteIdFormatterProvider(applicationComponent2Param);
    this.provideFhRemoteIdFormatterProvider = new FhRemoteIdFormatterProvider(applicationComponent2Param);
    this.provideGigyaRemoteIdFormatterProvider = new GigyaRemoteIdFormatterProvider(applicationComponent2Param);
    this.provideUnknownRemoteIdFormatterProvider = new UnknownRemoteIdFormatterProvider(applicationComponent2Param);
    this.provideRemoteIdInteractorProvider = DoubleCheck.provider(RemoteIdInteractorFactory.create(splashModuleParam, configurationRepositoryProvider, provideAuth0RemoteIdFormatterProvider, provideFhRemoteIdFormatterProvider, provideGigyaRemoteIdFormatterProvider, provideUnknownRemoteIdFormatterProvider));
    this.provideAppInformationRepositoryProvider = new AppInformationRepositoryProvider(applicationComponent2Param);
    this.provideEnvironmentRepositoryProvider = new EnvironmentRepositoryProvider(applicationComponent2Param);
    // Aggregates the largest set of inputs. Every provider it names, including the guest migration
    // interactor and the RemoteIdFormatter, must already be assigned. The same project id and
    // configuration providers also reach other bindings.
    this.provideSplashInteractorProvider = DoubleCheck.provider(SplashInteractorFactory.create(splashModuleParam, newsstandsBackendRepositoryProvider, authenticationBackendRepositoryProvider, provideVersionServiceProvider, newsstandsDatabaseRepositoryProvider, provideCalnovoSdkInteractorProvider, userManagerRepositoryProvider, configurationRepositoryProvider, calnovoAnalyticsRepositoryProvider, projectConfigurationRepositoryProvider, providePaymentProfileMatchCountryInteractorProvider2, resourcesRepositoryProvider, provideGuestUserMigrationInteractorProvider, provideRemoteIdInteractorProvider, provideAppInformationRepositoryProvider, projectIdProvider, provideEnvironmentRepositoryProvider));
    // Activity first, then the navigator that depends on it.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
    this.provideNavigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModuleParam, activityProvider));
    // Not wrapped in DoubleCheck, so this component adds no caching of its own to the onboarding
    // navigator. It shares the memoized Context provider with the database helper binding.
    this.onboardingNavigatorProvider = com.calnovo.baseapplication.onboardingflow.navigation.ContextFactory.create(provideContextProvider);
    // Assigned last because it depends on the view, the splash interactor, both navigators and the
    // dispatchers, all of which are set above.
    this.provideSplashPresenterProvider = DoubleCheck.provider(SplashPresenterFactory.create(splashModuleParam, provideViewProvider, provideSplashInteractorProvider, provideNavigatorProvider, onboardingNavigatorProvider, provideCoroutineDispatchersProvider));
  }

  /**
   * Because the presenter provider is memoized, injecting two SplashActivity instances through the
   * same component gives both activities the same SplashPresenter object. Building a new component
   * yields a new presenter.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * The first get here creates the presenter and, through it, every binding it depends on. If any
   * forwarding provider returns null, a NullPointerException is thrown at this point and the
   * presenter field is never set. inject ignores the returned instance.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivityMembersInjector.injectPresenter(instance, provideSplashPresenterProvider.get());
    return instance;
  }

  /**
   * Forwards to ApplicationComponent.app() on every get, with no caching. It is the input for the
   * launcher shortcuts repository factory.
   */
  private static class AppProvider implements Provider<ComponentApplication> {
    private final ApplicationComponent applicationComponent2;

    AppProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public ComponentApplication get() {
      ComponentApplication provided = applicationComponent2.app();
      // Fails at the moment of lookup rather than letting a null flow into a constructor. Because
      // providers are resolved lazily, this happens during inject, not during build.
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards the SystemInfo binding. The splash interactor factory is its only consumer.
   */
  private static class AppInformationRepositoryProvider implements Provider<SystemInfo> {
    private final ApplicationComponent applicationComponent2;

    AppInformationRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public SystemInfo get() {
      SystemInfo provided = applicationComponent2.provideAppInformationRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Feeds the RemoteIdFormatter factory, as do the three other formatter providers below.
   */
  private static class Auth0RemoteIdFormatterProvider implements Provider<Auth0RemoteIdFormatter> {
    private final ApplicationComponent applicationComponent2;

    Auth0RemoteIdFormatterProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public Auth0RemoteIdFormatter get() {
      Auth0RemoteIdFormatter provided = applicationComponent2.provideAuth0RemoteIdFormatter();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards the AccountApi binding. Both the guest migration interactor and the splash interactor
   * take it.
   */
  private static class AuthenticationBackendRepositoryProvider implements Provider<AccountApi> {
    private final ApplicationComponent applicationComponent2;

    AuthenticationBackendRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public AccountApi get() {
      AccountApi provided = applicationComponent2.authenticationBackendRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards the ConfigurationRepository. The IssueReader, guest migration, RemoteIdFormatter and
   * splash interactor bindings all take it.
   */
  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent2;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public ConfigurationRepository get() {
      ConfigurationRepository provided = applicationComponent2.configurationRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards ConnectivityRepository. Only the IssueReader factory uses it.
   */
  private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent2;

    ConnectivityRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public ConnectivityRepository get() {
      ConnectivityRepository provided = applicationComponent2.connectivityRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards CoroutineDispatchers. Both the IssueReader and the presenter factories take this same
   * provider object.
   */
  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent2;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public CoroutineDispatchers get() {
      CoroutineDispatchers provided = applicationComponent2.provideCoroutineDispatchers();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards the AccessApi binding. Only the IssueReader factory uses it.
   */
  private static class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
    private final ApplicationComponent applicationComponent2;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public AccessApi get() {
      AccessApi provided = applicationComponent2.entitlementApiRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards EnvironmentProvider to the splash interactor factory.
   */
  private static class EnvironmentRepositoryProvider implements Provider<EnvironmentProvider> {
    private final ApplicationComponent applicationComponent2;

    EnvironmentRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public EnvironmentProvider get() {
      EnvironmentProvider provided = applicationComponent2.provideEnvironmentRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards the IdentityRemoteIdFormatter. It is one of the four formatters handed to the
   * RemoteIdFormatter factory.
   */
  private static class FhRemoteIdFormatterProvider implements Provider<IdentityRemoteIdFormatter> {
    private final ApplicationComponent applicationComponent2;

    FhRemoteIdFormatterProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public IdentityRemoteIdFormatter get() {
      IdentityRemoteIdFormatter provided = applicationComponent2.provideFhRemoteIdFormatter();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards the PassthroughRemoteIdFormatter to the RemoteIdFormatter factory.
   */
  private static class GigyaRemoteIdFormatterProvider implements Provider<PassthroughRemoteIdFormatter> {
    private final ApplicationComponent applicationComponent2;

    GigyaRemoteIdFormatterProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public PassthroughRemoteIdFormatter get() {
      PassthroughRemoteIdFormatter provided = applicationComponent2.provideGigyaRemoteIdFormatter();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards NewsstandApi. Both the match-country interactor and the splash interactor take it.
   */
  private static class NewsstandsBackendRepositoryProvider implements Provider<NewsstandApi> {
    private final ApplicationComponent applicationComponent2;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public NewsstandApi get() {
      NewsstandApi provided = applicationComponent2.newsstandsBackendRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards LibraryIssueStore to the splash interactor factory.
   */
  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent2;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public LibraryIssueStore get() {
      LibraryIssueStore provided = applicationComponent2.newsstandsDatabaseRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards the KeyValueStore binding to the splash interactor factory.
   */
  private static class ProjectConfigurationRepositoryProvider implements Provider<KeyValueStore> {
    private final ApplicationComponent applicationComponent2;

    ProjectConfigurationRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public KeyValueStore get() {
      KeyValueStore provided = applicationComponent2.projectConfigurationRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Consumed by the DatabaseHelper factory and the splash interactor factory.
   */
  private static class ProjectIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent2;

    ProjectIdProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public Integer get() {
      // Unlike the other forwarding providers, get performs no null check. It returns whatever
      // getProjectId yields on each call.
      return applicationComponent2.getProjectId();
    }
  }

  /**
   * Forwards the AnalyticsTracker binding. Only the IssueReader factory uses it.
   */
  private static class RecommendationsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent2;

    RecommendationsRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public AnalyticsTracker get() {
      AnalyticsTracker provided = applicationComponent2.recommendationsRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards ResourceProvider. Both the IssueReader and splash interactor factories take it.
   */
  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent2;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public ResourceProvider get() {
      ResourceProvider provided = applicationComponent2.resourcesRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards OriginRepository. Only the IssueReader factory uses it.
   */
  private static class SharingConfigurationRepositoryProvider implements Provider<OriginRepository> {
    private final ApplicationComponent applicationComponent2;

    SharingConfigurationRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public OriginRepository get() {
      OriginRepository provided = applicationComponent2.sharingConfigurationRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards the DefaultRemoteIdFormatter, the last of the four formatters passed to the
   * RemoteIdFormatter factory.
   */
  private static class UnknownRemoteIdFormatterProvider implements Provider<DefaultRemoteIdFormatter> {
    private final ApplicationComponent applicationComponent2;

    UnknownRemoteIdFormatterProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public DefaultRemoteIdFormatter get() {
      DefaultRemoteIdFormatter provided = applicationComponent2.provideUnknownRemoteIdFormatter();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Backs userManagerRepositoryProvider, which is shared by six bindings. Each get asks the
   * ApplicationComponent again, with no caching here.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent2;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public UserPreferences get() {
      UserPreferences provided = applicationComponent2.userManagerRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards VersionService to the splash interactor factory.
   */
  private static class VersionServiceProvider implements Provider<VersionService> {
    private final ApplicationComponent applicationComponent2;

    VersionServiceProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public VersionService get() {
      VersionService provided = applicationComponent2.provideVersionService();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards the EventTracker binding. Both the guest migration interactor and the splash
   * interactor take it.
   */
  private static class AnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent2;

    AnalyticsRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public EventTracker get() {
      EventTracker provided = applicationComponent2.calnovoAnalyticsRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards ReaderService. Only the IssueReader factory uses it.
   */
  private static class SdkRepositoryProvider implements Provider<ReaderService> {
    private final ApplicationComponent applicationComponent2;

    SdkRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public ReaderService get() {
      ReaderService provided = applicationComponent2.calnovoSdkRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Setters may be called in any order, and calling one twice keeps the last value. Nothing is
   * checked for presence until build.
   */
  public static final class SplashComponentBuilder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent2;

    private OwnerMigrationModule guestUserMigrationModule;

    private PaymentProfileModule3 paymentMatchCountryInteractorActivityModule;

    private PaymentProfileModule paymentInfoStorageActivityModule;

    private SplashModule splashModule;

    private SplashComponentBuilder() {
    }

    public SplashComponentBuilder activityModule(ActivityModule activityModule) {
      // Required. Preconditions.checkNotNull throws NullPointerException right away on null, so a
      // null never reaches build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public SplashComponentBuilder applicationComponent(ApplicationComponent applicationComponent2) {
      // Required. Every forwarding provider reads from this component.
      this.applicationComponent2 = Preconditions.checkNotNull(applicationComponent2);
      return this;
    }

    /**
     * Accepts a module only to null-check it. The argument is not stored, so passing it has no
     * effect on the built component.
     */
    @Deprecated
    public SplashComponentBuilder authenticationModule(AuthenticationModule2 authenticationModule) {
      Preconditions.checkNotNull(authenticationModule);
      return this;
    }

    /**
     * Example: builder().activityModule(a).splashModule(s).applicationComponent(c).build() fills
     * the three optional modules with new default instances and then constructs the component.
     * Omitting activityModule makes checkBuilderRequirement throw IllegalStateException before
     * anything is built.
     */
    public SplashComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(splashModule, SplashModule.class);
      // Optional modules are created with their no-argument constructors only when the caller set
      // none. A module passed earlier is kept as is.
      if (guestUserMigrationModule == null) {
        guestUserMigrationModule = new OwnerMigrationModule();
      }
      if (paymentMatchCountryInteractorActivityModule == null) {
        paymentMatchCountryInteractorActivityModule = new PaymentProfileModule3();
      }
      if (paymentInfoStorageActivityModule == null) {
        paymentInfoStorageActivityModule = new PaymentProfileModule();
      }
      // The application component is checked after the defaults are filled in. A missing component
      // still fails before any provider is created.
      Preconditions.checkBuilderRequirement(applicationComponent2, ApplicationComponent.class);
      return new SplashComponentImpl(activityModule, splashModule, guestUserMigrationModule, paymentMatchCountryInteractorActivityModule, paymentInfoStorageActivityModule, applicationComponent2);
    }

    /**
     * Optional; when omitted, build uses a new OwnerMigrationModule.
     */
    public SplashComponentBuilder guestUserMigrationModule(OwnerMigrationModule guestUserMigrationModule) {
      // A null argument throws NullPointerException here, not in build.
      this.guestUserMigrationModule = Preconditions.checkNotNull(guestUserMigrationModule);
      return this;
    }

    /**
     * Optional. It feeds the storage interactor binding, which the match-country interactor
     * depends on.
     */
    public SplashComponentBuilder paymentInfoStorageActivityModule(PaymentProfileModule paymentInfoStorageActivityModule) {
      this.paymentInfoStorageActivityModule = Preconditions.checkNotNull(paymentInfoStorageActivityModule);
      return this;
    }

    /**
     * Optional. It feeds the match-country interactor binding that the splash interactor takes.
     */
    public SplashComponentBuilder paymentMatchCountryInteractorActivityModule(
        PaymentProfileModule3 paymentMatchCountryInteractorActivityModule) {
      this.paymentMatchCountryInteractorActivityModule = Preconditions.checkNotNull(paymentMatchCountryInteractorActivityModule);
      return this;
    }

    /**
     * Required. It supplies the view, the RemoteIdFormatter, the splash interactor and the
     * presenter bindings.
     */
    public SplashComponentBuilder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }
  }
}
