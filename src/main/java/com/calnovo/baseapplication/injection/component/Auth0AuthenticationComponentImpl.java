/*
 * Wires up the objects an Auth0AuthenticationActivity needs and hands the activity its presenter.
 * A Builder collects an ActivityModule, an Auth0Module2 and an ApplicationComponent. The private
 * constructor passes them to initialize, which assigns a graph of Provider fields in dependency
 * order. Providers made from module factories are mostly wrapped in DoubleCheck, so each one
 * yields a single object per component instance. The nested adapter classes instead forward every
 * get() to an ApplicationComponent accessor and reject null. Values are requested only through
 * get(), starting from the presenter provider when inject is called.
 */
package com.calnovo.baseapplication.injection.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.app.Activity;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.signin.Auth0Authenticator;
import com.calnovo.baseapplication.signin.SignInCoordinator;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.analytics.Tracker;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.Auth0AuthenticationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.Auth0AuthenticationProviderFactory;
import com.calnovo.baseapplication.injection.factory.Auth0Module2;
import com.calnovo.baseapplication.injection.factory.AuthenticationPresenterFactory;
import com.calnovo.baseapplication.injection.factory.CommonSignInInteractorFactory4;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory;
import com.calnovo.baseapplication.injection.factory.SignInTypeFactory4;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.user.presentation.view.activity.Auth0AuthenticationActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.Auth0AuthenticationActivityMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.activity.SignInView;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import javax.inject.Provider;

import app.network.api.AccessApi;
import app.network.api.UserApi;
import app.coroutine.CoroutineDispatchers;
import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import analytics.tracking.AnalyticsTracker;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;

/**
 * Implements Auth0AuthenticationComponent. The providers are kept as fields rather than locals so
 * they outlive initialize and keep their memoized values across inject calls on the same instance.
 */
public final class Auth0AuthenticationComponentImpl implements Auth0AuthenticationComponent {
  /**
   * Memoized activity from the ActivityModule. It feeds both the navigator and the Auth0
   * interactor, so both receive the same Activity object within one component.
   */
  private Provider<Activity> activity$app_releaseProvider;

  private Provider<SignInView> provideAuthenticationPresenter$app_releaseProvider;

  private Provider<CommonSignInInteractor> provideCommonSignInInteractor$app_releaseProvider;

  /**
   * The only module-factory provider that is not DoubleCheck-wrapped; see its assignment in
   * initialize.
   */
  private Provider<String> provideSignInType$app_releaseProvider;

  private Provider<SignInCoordinator> provideAuth0AuthenticationInteractor$app_releaseProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<AppNavigator> provideNavigator$app_releaseProvider;

  private Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private Provider<ComponentApplication> appProvider;

  private Provider<ShortcutsRepository> provideLauncherShortcutsRepository$app_releaseProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<ShortcutsManager> provideLauncherShortcutsInteractor$app_releaseProvider;

  private Provider<Tracker> provideAnalyticsTrackerManagerProvider;

  private Provider<UserApi> auth0AuthenticationApiRepositoryProvider;

  private Provider<Auth0Authenticator> provideAuth0AuthenticationProvider$app_releaseProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<IssueReader> provideCalnovoSdkInteractor$app_releaseProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<AuthAnalyticsTracker> trackingInteractorProvider;

  private Provider<ReviewDialogHost> providePlayStoreReviewInteractor$app_releaseProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  /**
   * Called once, from the constructor, with the three values the Builder checked for null. Order
   * matters: each factory's create receives the current value of the fields passed to it, so a
   * field must be assigned before any line that hands it on. Moving the navigator line above the
   * activity line, for example, would give NavigatorFactory a null provider.
   */
  private void initialize(final ActivityModule activityModule,
      final Auth0Module2 auth0AuthenticationModule,
      final ApplicationComponent applicationComponent) {
    // DoubleCheck.provider memoizes: the first get() asks the wrapped factory and later calls
    // return that same object. It locks so that concurrent first calls still produce one instance.
    this.activity$app_releaseProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
    this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory.create(activityModule, activity$app_releaseProvider));
    this.provideAuth0AuthenticationProvider$app_releaseProvider = DoubleCheck.provider(Auth0AuthenticationProviderFactory.create(auth0AuthenticationModule, provideNavigator$app_releaseProvider));
    // Adapters over the ApplicationComponent add no caching in this class: each get() calls the
    // matching component accessor again.
    this.auth0AuthenticationApiRepositoryProvider = new Auth0AuthenticationApiRepositoryProvider(applicationComponent);
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(applicationComponent);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponent);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponent);
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(applicationComponent);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponent);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponent);
    // Depends only on the user-manager adapter assigned above, and must come before the CalnovoSdk
    // interactor line that consumes it.
    this.providePlayStoreReviewInteractor$app_releaseProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory.create(activityModule, userManagerRepositoryProvider));
    this.appProvider = new AppProvider(applicationComponent);
    // Needs the application object, which is why appProvider is assigned on the line just above.
    // The interactor on the next line wraps this memoized repository.
    this.provideLauncherShortcutsRepository$app_releaseProvider = DoubleCheck.provider(LauncherShortcutsRepositoryFactory.create(activityModule, appProvider));
    this.provideLauncherShortcutsInteractor$app_releaseProvider = DoubleCheck.provider(LauncherShortcutsInteractorFactory.create(activityModule, provideLauncherShortcutsRepository$app_releaseProvider));
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponent);
    this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(applicationComponent);
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponent);
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponent);
    // Takes the module plus eleven providers, all assigned earlier in this method. Because the
    // result is DoubleCheck-wrapped, its only consumer here, the common sign-in interactor, always
    // receives one shared instance.
    this.provideCalnovoSdkInteractor$app_releaseProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory.create(activityModule, calnovoSdkRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, providePlayStoreReviewInteractor$app_releaseProvider, provideLauncherShortcutsInteractor$app_releaseProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider, provideCoroutineDispatchersProvider, resourcesRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponent);
    this.provideAnalyticsTrackerManagerProvider = new AnalyticsTrackerManagerProvider(applicationComponent);
    // Depends on the CalnovoSdk interactor and on both analytics adapters, which is why those
    // three are assigned before this line.
    this.provideCommonSignInInteractor$app_releaseProvider = DoubleCheck.provider(CommonSignInInteractorFactory4.create(auth0AuthenticationModule, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, provideCalnovoSdkInteractor$app_releaseProvider, calnovoAnalyticsRepositoryProvider, provideAnalyticsTrackerManagerProvider));
    // Not wrapped in DoubleCheck, so this component keeps no copy of the String and any reuse is
    // up to SignInTypeFactory4. It reads from appProvider and is consumed only by the interactor
    // on the next line.
    this.provideSignInType$app_releaseProvider = SignInTypeFactory4.create(auth0AuthenticationModule, appProvider);
    // Joins the memoized activity and Auth0 authenticator with the user API adapter, the common
    // sign-in interactor, the user-preferences adapter, the analytics adapter and the sign-in
    // type. Because it is DoubleCheck-wrapped, the presenter receives one shared instance.
    this.provideAuth0AuthenticationInteractor$app_releaseProvider = DoubleCheck.provider(Auth0AuthenticationInteractorFactory.create(auth0AuthenticationModule, activity$app_releaseProvider, provideAuth0AuthenticationProvider$app_releaseProvider, auth0AuthenticationApiRepositoryProvider, provideCommonSignInInteractor$app_releaseProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, provideSignInType$app_releaseProvider));
    this.trackingInteractorProvider = new TrackingInteractorProvider(applicationComponent);
    // Assigned last because it needs the interactor plus the tracking and dispatcher adapters. It
    // is the only provider that inject reads directly, so every other object is reached through
    // it.
    this.provideAuthenticationPresenter$app_releaseProvider = DoubleCheck.provider(AuthenticationPresenterFactory.create(auth0AuthenticationModule, provideAuth0AuthenticationInteractor$app_releaseProvider, trackingInteractorProvider, provideCoroutineDispatchersProvider));
  }

  @Override
  public void inject(final Auth0AuthenticationActivity activity) {
    injectAuth0AuthenticationActivity(activity);
  }

  private Auth0AuthenticationActivity injectAuth0AuthenticationActivity(
      final Auth0AuthenticationActivity instance) {
    // The first call on a component triggers creation of the presenter and, through it, the
    // memoized objects it depends on. Injecting two activities with one component gives both the
    // same presenter, built against the activity supplied by this component's ActivityModule.
    Auth0AuthenticationActivityMembersInjector.injectAuth0AuthenticationPresenter(instance, provideAuthenticationPresenter$app_releaseProvider.get());
    return instance;
  }

  /**
   * Only way to obtain an instance, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  private Auth0AuthenticationComponentImpl(final ActivityModule activityModule,
      final Auth0Module2 auth0AuthenticationModule,
      final ApplicationComponent applicationComponent) {
    // All wiring happens here, so a built component is complete before build() returns it.
    initialize(activityModule, auth0AuthenticationModule, applicationComponent);
  }

  /**
   * Setters may be called in any order and repeated, with the last value winning. build() then
   * checks that all three were supplied.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private Auth0Module2 auth0AuthenticationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(final ActivityModule activityModule) {
      // A null argument throws a NullPointerException immediately, not at build time.
      Preconditions.checkNotNull(activityModule);
      this.activityModule = activityModule;
      return this;
    }

    public Builder auth0AuthenticationModule(
        final Auth0Module2 auth0AuthenticationModule) {
      Preconditions.checkNotNull(auth0AuthenticationModule);
      this.auth0AuthenticationModule = auth0AuthenticationModule;
      return this;
    }

    public Builder applicationComponent(final ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }

    public Auth0AuthenticationComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the class if that setter
      // was never called. All three checks run before construction, so a partly configured
      // component is never created.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(auth0AuthenticationModule, Auth0Module2.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new Auth0AuthenticationComponentImpl(activityModule, auth0AuthenticationModule, applicationComponent);
    }
  }

  /**
   * Turns an ApplicationComponent accessor into a Provider so factories can take it as an
   * argument. Every nested class below has this same shape and differs only in the accessor and
   * type.
   */
  private static class Auth0AuthenticationApiRepositoryProvider implements Provider<UserApi> {
    private final ApplicationComponent applicationComponent;

    Auth0AuthenticationApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserApi get() {
      UserApi instance = applicationComponent.auth0AuthenticationApiRepository();
      // A null from the application component fails here with this message. The fault therefore
      // surfaces at the first get() instead of later inside a consumer.
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Consumed only by the common sign-in interactor.
   */
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserStore> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserStore get() {
      UserStore instance = applicationComponent.authenticationDatabaseRepository();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * The most shared adapter: the review, CalnovoSdk, common sign-in and Auth0 interactor factories
   * all take it.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences instance = applicationComponent.userManagerRepository();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueStore get() {
      LibraryIssueStore instance = applicationComponent.newsstandsDatabaseRepository();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Consumed only by the CalnovoSdk interactor, despite its name.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<ReaderService> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderService get() {
      ReaderService instance = applicationComponent.calnovoSdkRepository();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  private static class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccessApi get() {
      AccessApi instance = applicationComponent.entitlementApiRepository();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectivityRepository get() {
      ConnectivityRepository instance = applicationComponent.connectivityRepository();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Feeds both the shortcuts repository and the sign-in type provider. The sign-in type provider
   * has no memoizing wrapper, so how often this is asked depends on SignInTypeFactory4.
   */
  private static class AppProvider implements Provider<ComponentApplication> {
    private final ApplicationComponent applicationComponent;

    AppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ComponentApplication get() {
      ComponentApplication instance = applicationComponent.app();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      ConfigurationRepository instance = applicationComponent.configurationRepository();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  private static class SharingConfigurationRepositoryProvider implements Provider<OriginRepository> {
    private final ApplicationComponent applicationComponent;

    SharingConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OriginRepository get() {
      OriginRepository instance = applicationComponent.sharingConfigurationRepository();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  private static class RecommendationsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    RecommendationsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      AnalyticsTracker instance = applicationComponent.recommendationsRepository();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Shared by the CalnovoSdk interactor and the presenter. Each get() asks the application
   * component again.
   */
  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      CoroutineDispatchers instance = applicationComponent.provideCoroutineDispatchers();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      ResourceProvider instance = applicationComponent.resourcesRepository();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  private static class AnalyticsTrackerManagerProvider implements Provider<Tracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsTrackerManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      Tracker instance = applicationComponent.provideAnalyticsTrackerManager();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Passed to both the common sign-in interactor and the Auth0 interactor.
   */
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      EventTracker instance = applicationComponent.calnovoAnalyticsRepository();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Used only by the presenter provider.
   */
  private static class TrackingInteractorProvider implements Provider<AuthAnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    TrackingInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthAnalyticsTracker get() {
      AuthAnalyticsTracker instance = applicationComponent.trackingInteractor();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }
}
