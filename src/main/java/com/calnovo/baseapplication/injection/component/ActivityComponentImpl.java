/*
 * Builds the object graph for one activity and uses it to give an Auth0SignInPresenter to the two
 * Auth0 sign-in custom views. A Builder collects an ActivityModule, an optional Auth0Module and an
 * ApplicationComponent, and build() passes them to initialize(), which assigns every Provider
 * field in dependency order. Activity-level objects are wrapped in DoubleCheck, so each is made on
 * its first get() and then reused for the life of this component. The small nested provider
 * classes forward each get() to the ApplicationComponent and reject null results. In this class
 * the only top-level get() is the presenter lookup made by the inject methods.
 */
package com.calnovo.baseapplication.injection.component;

import app.review.dialog.ReviewDialogHost;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import android.app.Activity;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.signin.Auth0Authenticator;
import com.calnovo.baseapplication.signin.SignInCoordinator;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.analytics.Tracker;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.Auth0AuthButtonPresenterFactory;
import com.calnovo.baseapplication.injection.factory.Auth0AuthenticationRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.Auth0InteractorFactory;
import com.calnovo.baseapplication.injection.factory.Auth0Module;
import com.calnovo.baseapplication.injection.factory.CommonSignInInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory;
import com.calnovo.baseapplication.injection.factory.SignInTypeFactory3;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.domain.interactor.LauncherShortcutsInteractor;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInPresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInView;
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInViewMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignUpLabelView;
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignUpLabelViewMembersInjector;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import javax.inject.Provider;

import app.network.api.AccessApi;
import app.network.api.UserApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.coroutine.CoroutineDispatchers;
import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;
import analytics.tracking.AnalyticsTracker;
import app.sharing.origin.OriginRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * The unchecked and rawtypes warnings are silenced for the whole class, which covers the provider
 * wiring in initialize().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityComponentImpl implements UserCustomViewComponent {
  // Holds one Activity per component once first read. The navigator and the Auth0 interactor both
  // take this provider.
  private Provider<Activity> activityProvider;

  private Provider<ComponentApplication> appProvider;

  private Provider<UserApi> auth0AuthenticationApiRepositoryProvider;

  private Provider<SignInCoordinator> auth0AuthenticationInteractorProvider;

  private Provider<Auth0Authenticator> auth0AuthenticationRepositoryProvider;

  private Provider<Auth0SignInPresenter> auth0AuthButtonPresenterProvider;

  private Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private Provider<Tracker> analyticsTrackerManagerProvider;

  private Provider<CommonSignInInteractor> commonSignInInteractorProvider;

  private Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<ShortcutsManager> launcherShortcutsInteractorProvider;

  private Provider<ShortcutsRepository> launcherShortcutsRepositoryProvider;

  private Provider<AppNavigator> navigatorProvider;

  private Provider<ReviewDialogHost> playStoreReviewInteractorProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  // This is the only activity-level provider not wrapped in DoubleCheck. Each get() goes straight
  // to what SignInTypeFactory3.create returned, and this class adds no caching.
  private Provider<String> signInTypeProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<IssueReader> calnovoSdkInteractorProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  // The constructor is private, so the only way in is Builder.build(). By then the activity module
  // and application component have been checked as non-null, and a default Auth0Module has been
  // filled in if none was set.
  private ActivityComponentImpl(final ActivityModule activityModule,
      final Auth0Module auth0Module, final ApplicationComponent
      applicationComponent) {

    initialize(activityModule, auth0Module, applicationComponent);

  }

  // Returns a new, empty Builder on each call. Nothing is shared between builders.
  public static Builder builder() {
    return new Builder();
  }

  // Assigns every provider field once. Java passes a field's current value, so each line must come
  // after the lines that set the providers it hands on. For example, moving the navigator line
  // above the activity line would give NavigatorFactory a null provider. DoubleCheck delays each
  // wrapped object until its first get().
  private void initialize(final ActivityModule activityModule,
      final Auth0Module auth0Module, final ApplicationComponent
      applicationComponent) {
    // Forwarding providers like this one hold only the ApplicationComponent and ask it again on
    // every get(). Whether consumers share one UserStore therefore depends on that component, not
    // on this class.
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(applicationComponent);
    // The first get() calls the factory and stores the Activity; later calls return the stored
    // one. This provider feeds the navigator on the next line, and the navigator feeds the
    // authenticator after it.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModule,activityProvider));
    this.auth0AuthenticationRepositoryProvider = DoubleCheck.provider(Auth0AuthenticationRepositoryFactory.create(auth0Module,navigatorProvider));
    this.auth0AuthenticationApiRepositoryProvider = new Auth0AuthenticationApiRepositoryProvider(applicationComponent);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponent);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponent);
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(applicationComponent);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponent);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponent);
    // The review dialog host needs only the activity module and user preferences. It is cached, so
    // the SDK interactor and any other consumer in this component share one instance.
    this.playStoreReviewInteractorProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory.create(activityModule,userManagerRepositoryProvider));
    this.appProvider = new AppProvider(applicationComponent);
    // The shortcut repository and then the interactor built on it are both cached. Each therefore
    // exists at most once per component, and the interactor line must stay below this one.
    this.launcherShortcutsRepositoryProvider = DoubleCheck.provider(LauncherShortcutsRepositoryFactory.create(activityModule,appProvider));
    this.launcherShortcutsInteractorProvider = DoubleCheck.provider(LauncherShortcutsInteractorFactory.create(activityModule,launcherShortcutsRepositoryProvider));
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponent);
    this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(applicationComponent);
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponent);
    this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponent);
    // This is the widest node: eleven providers plus the activity module, mixing cached
    // activity-level providers with forwarding ones. Each must already be assigned. That is why
    // the forwarders for configuration, sharing, the AnalyticsTracker, dispatchers and resources
    // are set on the lines just before it.
    this.calnovoSdkInteractorProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory.create(activityModule,calnovoSdkRepositoryProvider,entitlementApiRepositoryProvider,userManagerRepositoryProvider,connectivityRepositoryProvider,playStoreReviewInteractorProvider,launcherShortcutsInteractorProvider,configurationRepositoryProvider,sharingConfigurationRepositoryProvider,recommendationsRepositoryProvider,coroutineDispatchersProvider,resourcesRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponent);
    this.analyticsTrackerManagerProvider = new AnalyticsTrackerManagerProvider(applicationComponent);
    // The sign-in interactor depends on calnovoSdkInteractorProvider, so it must stay after that
    // line; it shares the one cached SDK interactor instance with anything else in this component.
    this.commonSignInInteractorProvider = DoubleCheck.provider(CommonSignInInteractorFactory2.create(auth0Module,authenticationDatabaseRepositoryProvider,userManagerRepositoryProvider,newsstandsDatabaseRepositoryProvider,calnovoSdkInteractorProvider,calnovoAnalyticsRepositoryProvider,analyticsTrackerManagerProvider));
    // Built from the Auth0 module and the application provider. The Auth0 interactor on the next
    // line consumes it, so this line must stay above it.
    this.signInTypeProvider = SignInTypeFactory3.create(auth0Module,appProvider);
    // The Auth0 interactor gathers the activity, the authenticator, the user API, the common
    // sign-in interactor, preferences, the event tracker and the sign-in type. Together with the
    // event tracker, it is one of the presenter's two inputs, so it must be assigned before the
    // next line.
    this.auth0AuthenticationInteractorProvider = DoubleCheck.provider(Auth0InteractorFactory.create(auth0Module,activityProvider,auth0AuthenticationRepositoryProvider,auth0AuthenticationApiRepositoryProvider,commonSignInInteractorProvider,userManagerRepositoryProvider,calnovoAnalyticsRepositoryProvider,signInTypeProvider));
    // The presenter is cached, so every view injected from this component gets the same
    // Auth0SignInPresenter instance.
    this.auth0AuthButtonPresenterProvider = DoubleCheck.provider(Auth0AuthButtonPresenterFactory.create(auth0Module,auth0AuthenticationInteractorProvider,calnovoAnalyticsRepositoryProvider));
  }

  // Injecting the same view again sets the same cached presenter again, because the presenter
  // provider is a DoubleCheck.
  @Override
  public void inject(final Auth0SignInView auth0SignInView) {
    injectAuth0SignInButton(auth0SignInView);
  }

  // Uses the same presenter provider as the sign-in view. A label and a button injected from one
  // component therefore share one presenter.
  @Override
  public void inject(final Auth0SignUpLabelView auth0SignUpLabelView) {
    injectAuth0SignUpLabel(auth0SignUpLabelView);
  }

  // The first get() here, or in the label helper, creates the presenter; every later call returns
  // the stored one. The view passed in is returned unchanged apart from its presenter.
  private Auth0SignInView injectAuth0SignInButton(final Auth0SignInView instance) {
    Auth0SignInViewMembersInjector.injectPresenter(instance, auth0AuthButtonPresenterProvider.get());
    return instance;
  }

  // Mirrors the button helper. The returned view is the argument itself, and the inject method
  // ignores it.
  private Auth0SignUpLabelView injectAuth0SignUpLabel(final Auth0SignUpLabelView instance) {
    Auth0SignUpLabelViewMembersInjector.injectPresenter(instance, auth0AuthButtonPresenterProvider.get());
    return instance;
  }

  // Collects the component's three inputs. Setters can be called in any order and more than once;
  // the last value set wins.
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    /**
     * This input is optional. If it is left null, build() replaces it with a new Auth0Module.
     */
    private Auth0Module auth0AuthModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException instead of waiting for build(), and returns
     * this for chaining.
     */
    public Builder activityModule(final ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Required. Like the other setters, it fails fast on null, so a builder never holds a null
     * that build() would have to catch later.
     */
    public Builder applicationComponent(final ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Setting this is only needed to supply a specific Auth0Module; a null argument throws just as
     * in the other setters.
     */
    public Builder auth0AuthModule(final Auth0Module auth0AuthModule) {
      this.auth0AuthModule = Preconditions.checkNotNull(auth0AuthModule);
      return this;
    }

    /**
     * Checks the inputs in this order: the activity module, then the Auth0 default, then the
     * application component. A missing required input makes checkBuilderRequirement throw an
     * IllegalStateException naming the missing class.
     */
    public UserCustomViewComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // The default is written back into the builder. Calling build() twice on one builder
      // therefore gives both components the same Auth0Module instance, while each still gets its
      // own cached providers.
      if (this.auth0AuthModule == null) {
        this.auth0AuthModule = new Auth0Module();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build() makes a new component, so cached activity-level objects belong to one
      // component and are not shared across builds.
      return new ActivityComponentImpl(activityModule, auth0AuthModule, applicationComponent);
    }
  }

  // Each nested class below follows one pattern: it keeps the ApplicationComponent and calls one
  // of its methods on every get(), with no caching. This gives the activity-level factories
  // application objects in Provider form. This one feeds the common sign-in interactor.
  private static class AnalyticsTrackerManagerProvider implements Provider<Tracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsTrackerManagerProvider(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /** see {@link ApplicationComponent#provideAnalyticsTrackerManager} */
    @Override
    public Tracker get() {
      // A null from the application component becomes a NullPointerException carrying this
      // message. It is thrown when a consumer calls get(), not during wiring.
      return Preconditions.checkNotNull(applicationComponent.provideAnalyticsTrackerManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the UserApi, which only the Auth0 interactor factory receives.
  private static class Auth0AuthenticationApiRepositoryProvider implements Provider<UserApi> {
    private final ApplicationComponent applicationComponent;

    Auth0AuthenticationApiRepositoryProvider(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /** see {@link ApplicationComponent#auth0AuthenticationApiRepository} */
    @Override
    public UserApi get() {
      return Preconditions.checkNotNull(applicationComponent.auth0AuthenticationApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the UserStore, which only the common sign-in interactor factory receives.
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserStore> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /** see {@link ApplicationComponent#authenticationDatabaseRepository} */
    @Override
    public UserStore get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the ConfigurationRepository, which only the SDK interactor factory receives.
  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /** see {@link ApplicationComponent#configurationRepository} */
    @Override
    public ConfigurationRepository get() {
      return Preconditions.checkNotNull(applicationComponent.configurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the ConnectivityRepository, which only the SDK interactor factory receives.
  private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryProvider(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /** see {@link ApplicationComponent#connectivityRepository} */
    @Override
    public ConnectivityRepository get() {
      return Preconditions.checkNotNull(applicationComponent.connectivityRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the CoroutineDispatchers, which only the SDK interactor factory receives.
  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /** see {@link ApplicationComponent#provideCoroutineDispatchers} */
    @Override
    public CoroutineDispatchers get() {
      return Preconditions.checkNotNull(applicationComponent.provideCoroutineDispatchers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the AccessApi, which only the SDK interactor factory receives.
  private static class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /** see {@link ApplicationComponent#entitlementApiRepository} */
    @Override
    public AccessApi get() {
      return Preconditions.checkNotNull(applicationComponent.entitlementApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the LibraryIssueStore, which only the common sign-in interactor factory receives.
  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /** see {@link ApplicationComponent#newsstandsDatabaseRepository} */
    @Override
    public LibraryIssueStore get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the ResourceProvider, which only the SDK interactor factory receives.
  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /** see {@link ApplicationComponent#resourcesRepository} */
    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.resourcesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the AnalyticsTracker held in recommendationsRepositoryProvider, which only the SDK
  // interactor factory receives.
  private static class RecommendationsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    RecommendationsRepositoryProvider(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /** see {@link ApplicationComponent#recommendationsRepository} */
    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(applicationComponent.recommendationsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // The application object goes to two consumers: the launcher shortcuts repository and the
  // sign-in type factory.
  private static class AppProvider implements Provider<ComponentApplication> {
    private final ApplicationComponent applicationComponent;

    AppProvider(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /** see {@link ApplicationComponent#app} */
    @Override
    public ComponentApplication get() {
      return Preconditions.checkNotNull(applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the OriginRepository, which only the SDK interactor factory receives.
  private static class SharingConfigurationRepositoryProvider implements Provider<OriginRepository> {
    private final ApplicationComponent applicationComponent;

    SharingConfigurationRepositoryProvider(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /** see {@link ApplicationComponent#sharingConfigurationRepository} */
    @Override
    public OriginRepository get() {
      return Preconditions.checkNotNull(applicationComponent.sharingConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // UserPreferences has four consumers here: the review host, the SDK interactor, the common
  // sign-in interactor and the Auth0 interactor. Each of their get() calls reaches the application
  // component separately.
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /** see {@link ApplicationComponent#userManagerRepository} */
    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.userManagerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // The EventTracker goes to three consumers: the common sign-in interactor, the Auth0 interactor
  // and the presenter.
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /** see {@link ApplicationComponent#calnovoAnalyticsRepository} */
    @Override
    public EventTracker get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the ReaderService, which only the SDK interactor factory receives, alongside ten
  // other providers.
  private static class CalnovoSdkRepositoryProvider implements Provider<ReaderService> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /** see {@link ApplicationComponent#calnovoSdkRepository} */
    @Override
    public ReaderService get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
