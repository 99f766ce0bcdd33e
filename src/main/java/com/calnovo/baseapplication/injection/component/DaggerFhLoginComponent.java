/*
 * Builds the dependency graph for the FH login screen with Dagger, from an ActivityModule, an
 * FhLoginModule and an ApplicationComponent supplied through the Builder. initialize turns each
 * dependency into a Provider. Application-level objects come from small nested Provider classes
 * that call the ApplicationComponent and reject null. Screen-level objects come from module
 * factories, and all but one of those are wrapped in DoubleCheck so that one component instance
 * keeps one object of each. Nothing is built when the component is constructed: objects are
 * created only when inject asks for the presenter and sets it on FhLoginActivity.
 */
package com.calnovo.baseapplication.injection.component;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.analytics.Tracker;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.CommonSignInInteractorFactory3;
import com.calnovo.baseapplication.injection.factory.FHSignInInteractorFactory;
import com.calnovo.baseapplication.injection.factory.FhLoginConsoleResponseMapperFactory;
import com.calnovo.baseapplication.injection.factory.FhLoginModule;
import com.calnovo.baseapplication.injection.factory.FhLoginPresenterFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory;
import com.calnovo.baseapplication.injection.factory.SignInTypeFactory5;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.remoteid.format.IdentityRemoteIdFormatter;
import com.calnovo.baseapplication.common.mapping.ExternalAuthMapper;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import com.calnovo.baseapplication.user.domain.signin.FhSignInInteractor;
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginActivityMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginPresenter;
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.network.api.AccessApi;
import app.network.api.AccountApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.coroutine.CoroutineDispatchers;
import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;
import analytics.tracking.AnalyticsTracker;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;

import javax.inject.Provider;

/**
 * One component exists per Builder.build() call, so the objects cached by DoubleCheck live as long
 * as that instance and are never shared with another component.
 */
public final class DaggerFhLoginComponent implements FhLoginComponent {
  /**
   * The fields hold providers, not objects. Those wrapped by DoubleCheck in initialize keep their
   * first result; the others ask the ApplicationComponent again on each get().
   */
  private Provider<AccountApi> authenticationBackendRepositoryProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<ComponentApplication> appProvider;

  /**
   * Given a DoubleCheck provider, so the ShortcutsRepository built from appProvider is created at
   * most once per component and is reused by the shortcuts interactor.
   */
  private Provider<ShortcutsRepository> provideLauncherShortcutsRepository$app_releaseProvider;

  private Provider<ReviewDialogHost> providePlayStoreReviewInteractor$app_releaseProvider;

  private Provider<ShortcutsManager> provideLauncherShortcutsInteractor$app_releaseProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  /**
   * The IssueReader here takes the ActivityModule plus eleven providers, the widest set of inputs
   * in this graph. It must be assigned before the common sign-in interactor, which consumes it.
   */
  private Provider<IssueReader> provideCalnovoSdkInteractor$app_releaseProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<Tracker> provideAnalyticsTrackerManagerProvider;

  private Provider<CommonSignInInteractor> provideCommonSignInInteractor$app_releaseProvider;

  private Provider<IdentityRemoteIdFormatter> provideFhRemoteIdFormatterProvider;

  /**
   * This provider is not wrapped in DoubleCheck, so each get() runs SignInTypeFactory5 again
   * against appProvider. Its only consumer in this component is the cached FH sign-in interactor
   * provider.
   */
  private Provider<String> provideSignInType$app_releaseProvider;

  private Provider<FhSignInInteractor> provideFHSignInInteractorProvider;

  private Provider<AuthAnalyticsTracker> trackingInteractorProvider;

  private Provider<ExternalAuthMapper> providesFhLoginConsoleResponseMapperProvider;

  /**
   * The root of the graph that inject reads. It is cached, so repeated inject calls on the same
   * component hand out the same FhLoginPresenter.
   */
  private Provider<FhLoginPresenter> provideFhLoginPresenterProvider;

  /**
   * The constructor is private, so the only route in is builder().build(), which has already
   * checked the three inputs. Wiring runs here, so the component is complete before inject can be
   * called.
   */
  private DaggerFhLoginComponent(ActivityModule activityModuleParam,
      FhLoginModule fhLoginModuleParam, ApplicationComponent applicationComponentParam) {

    initialize(activityModuleParam, fhLoginModuleParam, applicationComponentParam);
  }

  /**
   * Each call returns a fresh, empty Builder; nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives provider fields by value, so a field must be
   * assigned before the line that passes it on, or the factory would capture null. For example,
   * appProvider is set before LauncherShortcutsRepositoryFactory.create uses it, and the shortcuts
   * repository before the shortcuts interactor. Only providers are created in this method; no
   * repository, interactor or presenter is constructed until some get() call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final FhLoginModule fhLoginModuleParam, final ApplicationComponent applicationComponentParam) {
    // These are adapters over the ApplicationComponent. They are not cached here, so each get()
    // repeats the component call and its null check.
    this.authenticationBackendRepositoryProvider = new AuthenticationBackendRepositoryProvider(applicationComponentParam);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponentParam);
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(applicationComponentParam);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponentParam);
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(applicationComponentParam);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponentParam);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponentParam);
    // DoubleCheck.provider makes the first get() build the object and later calls return that same
    // instance. It locks, so concurrent first calls still end up with one object. This provider
    // needs only user preferences, so it can come before appProvider.
    this.providePlayStoreReviewInteractor$app_releaseProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory.create(activityModuleParam, userManagerRepositoryProvider));
    this.appProvider = new AppProvider(applicationComponentParam);
    this.provideLauncherShortcutsRepository$app_releaseProvider = DoubleCheck.provider(LauncherShortcutsRepositoryFactory.create(activityModuleParam, appProvider));
    this.provideLauncherShortcutsInteractor$app_releaseProvider = DoubleCheck.provider(LauncherShortcutsInteractorFactory.create(activityModuleParam, provideLauncherShortcutsRepository$app_releaseProvider));
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponentParam);
    this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(applicationComponentParam);
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponentParam);
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponentParam);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponentParam);
    // Comes after all eleven of its input providers, including the review and shortcuts providers
    // cached above.
    this.provideCalnovoSdkInteractor$app_releaseProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory.create(activityModuleParam, calnovoSdkRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, providePlayStoreReviewInteractor$app_releaseProvider, provideLauncherShortcutsInteractor$app_releaseProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider, provideCoroutineDispatchersProvider, resourcesRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponentParam);
    this.provideAnalyticsTrackerManagerProvider = new AnalyticsTrackerManagerProvider(applicationComponentParam);
    // Depends on the IssueReader provider from the previous step, so it cannot move above that
    // line.
    this.provideCommonSignInInteractor$app_releaseProvider = DoubleCheck.provider(CommonSignInInteractorFactory3.create(fhLoginModuleParam, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, provideCalnovoSdkInteractor$app_releaseProvider, calnovoAnalyticsRepositoryProvider, provideAnalyticsTrackerManagerProvider));
    this.provideFhRemoteIdFormatterProvider = new FhRemoteIdFormatterProvider(applicationComponentParam);
    // Left unwrapped, unlike its neighbours, so the string is recomputed from the application on
    // each request.
    this.provideSignInType$app_releaseProvider = SignInTypeFactory5.create(fhLoginModuleParam, appProvider);
    // Combines the common sign-in interactor with the backend, preferences, resources, remote-id
    // formatter and sign-in type. All of these must already be assigned.
    this.provideFHSignInInteractorProvider = DoubleCheck.provider(FHSignInInteractorFactory.create(fhLoginModuleParam, authenticationBackendRepositoryProvider, userManagerRepositoryProvider, provideCommonSignInInteractor$app_releaseProvider, resourcesRepositoryProvider, provideFhRemoteIdFormatterProvider, provideSignInType$app_releaseProvider));
    this.trackingInteractorProvider = new TrackingInteractorProvider(applicationComponentParam);
    // The mapper needs only the module, so its position is free as long as it precedes the
    // presenter.
    this.providesFhLoginConsoleResponseMapperProvider = DoubleCheck.provider(FhLoginConsoleResponseMapperFactory.create(fhLoginModuleParam));
    // Assigned last because it depends on the FH sign-in interactor and the mapper, which are
    // built on the lines just above.
    this.provideFhLoginPresenterProvider = DoubleCheck.provider(FhLoginPresenterFactory.create(fhLoginModuleParam, provideFHSignInInteractorProvider, resourcesRepositoryProvider, trackingInteractorProvider, providesFhLoginConsoleResponseMapperProvider, provideCoroutineDispatchersProvider));
  }

  /**
   * The public entry point for FhLoginActivity. It delegates so that the activity's member
   * injection stays in one place.
   */
  @Override
  public void inject(FhLoginActivity fhLoginActivity) {
    injectFhLoginActivity(fhLoginActivity);
  }

  /**
   * Calling get() on the presenter provider is what starts the lazy creation. On the first call
   * the presenter's factory runs with the providers wired in initialize, and anything those
   * factories request is built then. Later calls reuse the cached presenter. Returns the same
   * instance it was given.
   */
  private FhLoginActivity injectFhLoginActivity(FhLoginActivity instance) {
    FhLoginActivityMembersInjector.injectPresenter(instance, provideFhLoginPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the three required inputs. The setters reject null at once, and build rejects any
   * input that was never set.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private FhLoginModule fhLoginModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so builders are obtained only through DaggerFhLoginComponent.builder().
     */
    private Builder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class. For example,
     * build() without fhLoginModule fails before any provider is created. Each call returns a new
     * component with its own cache.
     */
    public FhLoginComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(fhLoginModule, FhLoginModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerFhLoginComponent(activityModule, fhLoginModule, applicationComponent);
    }

    /**
     * checkNotNull throws NullPointerException, so a null module fails here rather than in build.
     * Calling the setter again replaces the earlier value.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same null rule as activityModule. This module feeds the common sign-in, sign-in type, FH
     * sign-in, mapper and presenter factories.
     */
    public Builder fhLoginModule(FhLoginModule fhLoginModule) {
      this.fhLoginModule = Preconditions.checkNotNull(fhLoginModule);
      return this;
    }

    /**
     * Every nested provider class below reads from this component, so it is the single source of
     * application-level objects.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Supplies AccountApi from authenticationBackendRepository(). Only the FH sign-in interactor
   * consumes it.
   */
  private static class AuthenticationBackendRepositoryProvider implements Provider<AccountApi> {
    private final ApplicationComponent applicationComponent;

    AuthenticationBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountApi get() {
      // A null from the component method becomes a NullPointerException with this message at get()
      // time, not when the provider is constructed.
      return Preconditions.checkNotNull(applicationComponent.authenticationBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies UserPreferences to four factories: play-store review, the IssueReader, common sign-in
   * and FH sign-in.
   */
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

  /**
   * Supplies the UserStore from authenticationDatabaseRepository(). Its only consumer here is the
   * common sign-in interactor.
   */
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserStore> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserStore get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the LibraryIssueStore, consumed only by the common sign-in interactor.
   */
  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueStore get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ReaderService that feeds only the IssueReader provider.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<ReaderService> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderService get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AccessApi from entitlementApiRepository(), also used only by the IssueReader
   * provider.
   */
  private static class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccessApi get() {
      return Preconditions.checkNotNull(applicationComponent.entitlementApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ConnectivityRepository, read only when building the IssueReader.
   */
  private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectivityRepository get() {
      return Preconditions.checkNotNull(applicationComponent.connectivityRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ComponentApplication used by both the shortcuts repository and the sign-in type
   * factory.
   */
  private static class AppProvider implements Provider<ComponentApplication> {
    private final ApplicationComponent applicationComponent;

    AppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ComponentApplication get() {
      return Preconditions.checkNotNull(applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ConfigurationRepository, passed only to the IssueReader factory.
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

  /**
   * Supplies the OriginRepository from sharingConfigurationRepository(), consumed only by the
   * IssueReader factory.
   */
  private static class SharingConfigurationRepositoryProvider implements Provider<OriginRepository> {
    private final ApplicationComponent applicationComponent;

    SharingConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OriginRepository get() {
      return Preconditions.checkNotNull(applicationComponent.sharingConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AnalyticsTracker returned by recommendationsRepository(). The IssueReader factory
   * is its only user.
   */
  private static class RecommendationsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    RecommendationsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(applicationComponent.recommendationsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CoroutineDispatchers to two factories, the IssueReader and the presenter. It is not
   * cached here, so each factory's request goes back to the component.
   */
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
   * Supplies the ResourceProvider shared by three factories: the IssueReader, FH sign-in and the
   * presenter.
   */
  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.resourcesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the EventTracker from calnovoAnalyticsRepository(), read only by the common sign-in
   * interactor.
   */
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
   * Supplies the Tracker from provideAnalyticsTrackerManager(), also consumed only by the common
   * sign-in interactor.
   */
  private static class AnalyticsTrackerManagerProvider implements Provider<Tracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsTrackerManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(applicationComponent.provideAnalyticsTrackerManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the IdentityRemoteIdFormatter used only by the FH sign-in interactor.
   */
  private static class FhRemoteIdFormatterProvider implements Provider<IdentityRemoteIdFormatter> {
    private final ApplicationComponent applicationComponent;

    FhRemoteIdFormatterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IdentityRemoteIdFormatter get() {
      return Preconditions.checkNotNull(applicationComponent.provideFhRemoteIdFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AuthAnalyticsTracker from trackingInteractor(), passed only to the presenter
   * factory.
   */
  private static class TrackingInteractorProvider implements Provider<AuthAnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    TrackingInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthAnalyticsTracker get() {
      return Preconditions.checkNotNull(applicationComponent.trackingInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
