/*
 * Wires SyncLibraryActivity's dependencies. Most providers forward to accessors on the application
 * component, the settings interactor is assembled from eight of them, and both navigators come
 * from the ActivityModule and the activity it supplies. initialize() creates these in dependency
 * order, then builds the presenter from the interactor, the two navigators and the coroutine
 * dispatchers. inject() writes the cached presenter first and then a LibrarySyncController read
 * from the application component on every call. The builder must receive all three inputs before
 * build() succeeds.
 */
package com.calnovo.baseapplication.injection.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.app.Activity;

import com.calnovo.baseapplication.autodelete.AppStateInteractor;
import com.calnovo.baseapplication.autodelete.SettingItemsProvider;
import com.calnovo.baseapplication.device.info.SystemInfo;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.injection.factory.SettingsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.SettingsModule;
import com.calnovo.baseapplication.injection.factory.SettingsPresenterFactory;
import com.calnovo.baseapplication.injection.factory.ZendeskNavigatorFactory;
import com.calnovo.baseapplication.library.domain.LibrarySyncController;
import com.calnovo.baseapplication.library.presentation.contract.NavigationListener;
import com.calnovo.baseapplication.library.presentation.view.activity.SyncLibraryActivityMembersInjector;
import com.calnovo.baseapplication.library.presentation.view.activity.SyncLibraryActivity;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.strings.SupportNavigator;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import app.coroutine.CoroutineDispatchers;
import app.library.store.UserStore;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.user.UserPreferences;
import app.ui.log.LogSink;
import com.calnovo.analytics.domain.repository.EventTracker;

import javax.inject.Provider;

/**
 * Supplies SyncLibraryActivity with a NavigationListener presenter built by
 * SettingsPresenterFactory and a LibrarySyncController read from the application component.
 */
public final class SyncLibraryActivityComponent implements SyncLibraryComponent {
  /**
   * Kept after construction because injection reads the sync controller from it directly instead
   * of through a provider field.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * The forwarding providers in this group are not wrapped in DoubleCheck, so each get() goes back
   * to the application component.
   */
  private Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<SystemInfo> provideAppInformationRepositoryProvider;

  private Provider<SettingItemsProvider> settingsConfigurationInteractorProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<LogSink> provideCalnovoLoggerRepositoryProvider;

  /**
   * Cached per component; since only the cached presenter depends on it, it is built at most once,
   * when the presenter is first requested.
   */
  private Provider<AppStateInteractor> provideSettingsInteractorProvider;

  private Provider<Activity> activityProvider;

  private Provider<AppNavigator> navigatorProvider;

  private Provider<SupportNavigator> zendeskNavigatorProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  /**
   * The presenter the activity receives; repeated inject calls on one component instance get the
   * same object.
   */
  private Provider<NavigationListener> providePresenterProvider;

  private SyncLibraryActivityComponent(ActivityModule activityModuleParam,
      SettingsModule syncLibraryModuleParam, ApplicationComponent applicationComponentParam) {
    // Assigned before initialize() because injection relies on this field, while initialize() only
    // passes the parameter into providers.
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, syncLibraryModuleParam, applicationComponentParam);
  }

  public static SyncLibraryActivityComponentBuilder builder() {
    return new SyncLibraryActivityComponentBuilder();
  }

  private void initialize(final ActivityModule activityModuleParam,
      final SettingsModule syncLibraryModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The plain forwarding providers come first because the interactor factory below captures
    // these field values when it is created, not when it is used.
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(applicationComponentParam);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponentParam);
    this.provideAppInformationRepositoryProvider = new AppInformationRepositoryProvider(applicationComponentParam);
    this.settingsConfigurationInteractorProvider = new SettingsConfigurationInteractorProvider(applicationComponentParam);
    this.calnovoAnalyticsRepositoryProvider = new SyncLibraryAnalyticsRepositoryProvider(applicationComponentParam);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponentParam);
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponentParam);
    this.provideCalnovoLoggerRepositoryProvider = new LoggerRepositoryProvider(applicationComponentParam);
    // Needs all eight providers above to be assigned already; the SettingsModule instance is
    // passed along with them, and the same module also feeds the presenter factory.
    this.provideSettingsInteractorProvider = DoubleCheck.provider(SettingsInteractorFactory.create(syncLibraryModuleParam, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, provideAppInformationRepositoryProvider, settingsConfigurationInteractorProvider, calnovoAnalyticsRepositoryProvider, connectivityRepositoryProvider, configurationRepositoryProvider, provideCalnovoLoggerRepositoryProvider));
    // The activity provider is set before both navigators, because each of them captures this
    // provider.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModuleParam, activityProvider));
    this.zendeskNavigatorProvider = DoubleCheck.provider(ZendeskNavigatorFactory.create(activityModuleParam, activityProvider));
    this.provideCoroutineDispatchersProvider = new DispatchersProvider(applicationComponentParam);
    // Must be last, as it captures the interactor, navigator, support navigator and dispatcher
    // providers; DoubleCheck then makes the first inject create the presenter and, through it, the
    // interactor.
    this.providePresenterProvider = DoubleCheck.provider(SettingsPresenterFactory.create(syncLibraryModuleParam, provideSettingsInteractorProvider, navigatorProvider, zendeskNavigatorProvider, provideCoroutineDispatchersProvider));
  }

  private SyncLibraryActivity injectSyncLibraryActivity(SyncLibraryActivity instance) {
    // The presenter is injected first, so if building it throws, the sync controller field is
    // never set.
    SyncLibraryActivityMembersInjector.injectPresenter(instance, providePresenterProvider.get());
    // Fetched on every injection rather than cached, so each activity gets whatever the
    // application component returns at that moment.
    LibrarySyncController syncLibraryServiceRepository = applicationComponent.syncLibraryServiceRepository();
    // A null controller fails here with a NullPointerException before the activity's field is
    // written.
    Preconditions.checkNotNull(syncLibraryServiceRepository, "Cannot return null from a non-@Nullable component method");
    SyncLibraryActivityMembersInjector.injectSyncLibraryServiceRepository(instance, syncLibraryServiceRepository);
    return instance;
  }

  @Override
  public void inject(SyncLibraryActivity syncLibraryActivity) {
    injectSyncLibraryActivity(syncLibraryActivity);
  }

  /**
   * Unlike the auth component's builder, no input has a default here, so the SettingsModule must
   * be supplied through syncLibraryModule().
   */
  public static final class SyncLibraryActivityComponentBuilder {
    private ActivityModule activityModule;

    private SettingsModule syncLibraryModule;

    private ApplicationComponent applicationComponent;

    private SyncLibraryActivityComponentBuilder() {
    }

    public SyncLibraryActivityComponentBuilder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      this.activityModule = activityModule;
      return this;
    }

    public SyncLibraryActivityComponentBuilder syncLibraryModule(
        SettingsModule syncLibraryModule) {
      Preconditions.checkNotNull(syncLibraryModule);
      this.syncLibraryModule = syncLibraryModule;
      return this;
    }

    public SyncLibraryActivityComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }

    /**
     * Each check throws IllegalStateException naming the class that was never set; each successful
     * call produces an independent component with its own caches.
     */
    public SyncLibraryComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(syncLibraryModule, SettingsModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new SyncLibraryActivityComponent(activityModule, syncLibraryModule, applicationComponent);
    }
  }

  /**
   * Same shape as every nested provider below: hold the application component, call one accessor
   * per get(), and reject null with the shared message.
   */
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserStore> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserStore get() {
      UserStore provided = applicationComponent.authenticationDatabaseRepository();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Passed only to the settings interactor factory, which receives it on each request it makes.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences provided = applicationComponent.userManagerRepository();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Exposes the application component's provideAppInformationRepository() result as a SystemInfo
   * provider for the interactor.
   */
  private static class AppInformationRepositoryProvider implements Provider<SystemInfo> {
    private final ApplicationComponent applicationComponent;

    AppInformationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SystemInfo get() {
      SystemInfo provided = applicationComponent.provideAppInformationRepository();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies the SettingItemsProvider to the interactor factory; it is queried fresh each time
   * because nothing caches it here.
   */
  private static class SettingsConfigurationInteractorProvider implements Provider<SettingItemsProvider> {
    private final ApplicationComponent applicationComponent;

    SettingsConfigurationInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SettingItemsProvider get() {
      SettingItemsProvider provided = applicationComponent.settingsConfigurationInteractor();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Reads the same calnovoAnalyticsRepository() accessor as the Gigya component's analytics
   * provider, and is kept as a separate class inside this component.
   */
  private static class SyncLibraryAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    SyncLibraryAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      EventTracker provided = applicationComponent.calnovoAnalyticsRepository();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Gives the interactor factory the connectivity repository; a null return fails with
   * NullPointerException inside get().
   */
  private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectivityRepository get() {
      ConnectivityRepository provided = applicationComponent.connectivityRepository();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Forwards configurationRepository() for the interactor; no caching, so repeated gets depend
   * entirely on the application component.
   */
  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      ConfigurationRepository provided = applicationComponent.configurationRepository();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies the LogSink, the last of the eight dependencies handed to the settings interactor
   * factory.
   */
  private static class LoggerRepositoryProvider implements Provider<LogSink> {
    private final ApplicationComponent applicationComponent;

    LoggerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LogSink get() {
      LogSink provided = applicationComponent.provideCalnovoLoggerRepository();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Feeds only the presenter factory, unlike the forwarding providers above, which all go to the
   * settings interactor.
   */
  private static class DispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    DispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      CoroutineDispatchers provided = applicationComponent.provideCoroutineDispatchers();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
