/*
 * Builds the dependencies for LibraryFragment and sets its fields. A Builder collects two modules
 * and a parent ApplicationComponent, and the constructor passes them to initialize(), which links
 * Provider objects into a chain where each module factory receives the links it depends on.
 * initialize() never calls get(); the first get() on a module link happens in
 * injectLibraryFragment, when the presenter link is read. Module-backed links keep their first
 * result for the life of this component. The adapter classes ask the parent component again on
 * every get(). Two fragments injected through one component therefore share every module-backed
 * object, including the presenter.
 */
package com.calnovo.baseapplication.injection.component;

import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.analytics.library.LibraryAnalyticsTracker;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.archive.ArchiveSyncService;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.injection.factory.BookmarksInteractorFactory;
import com.calnovo.baseapplication.injection.factory.ContextFactory2;
import com.calnovo.baseapplication.injection.factory.FragmentFactory;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory2;
import com.calnovo.baseapplication.injection.factory.LibraryInteractorFactory;
import com.calnovo.baseapplication.injection.factory.LibraryIssuesLoaderInteractorFactory;
import com.calnovo.baseapplication.injection.factory.LibraryIssuesSyncInteractorFactory;
import com.calnovo.baseapplication.injection.factory.LibraryModule;
import com.calnovo.baseapplication.injection.factory.MyLibraryPresenterFactory;
import com.calnovo.baseapplication.injection.factory.MyLibraryViewFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory2;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.TrackerProviderFactory;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory2;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.library.domain.BookmarkSyncInteractor;
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository;
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.baseapplication.library.domain.LibraryIssuesRepository;
import com.calnovo.baseapplication.library.domain.LibraryIssuesSync;
import com.calnovo.baseapplication.library.domain.LibrarySyncController;
import com.calnovo.baseapplication.library.presentation.view.LibraryItemsView;
import com.calnovo.baseapplication.library.presentation.view.LibraryView;
import com.calnovo.baseapplication.library.presentation.view.library.LibraryFragment;
import com.calnovo.baseapplication.library.presentation.view.library.PushNotificationViewMembersInjector;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import app.coroutine.CoroutineDispatchers;
import app.library.store.LibraryIssueStore;
import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;
import analytics.tracking.AnalyticsTracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires every dependency that LibraryFragment needs. Each binding is a Provider field, filled once
 * in initialize(). Bindings that come from the parent ApplicationComponent are read through small
 * adapter classes, and the rest come from FragmentModule and LibraryModule.
 */
public final class DaggerLibraryFragmentComponent implements LibraryItemComponent {
  /**
   * Provider fields are written only in initialize(). Only the presenter field is read anywhere
   * else, in injectLibraryFragment. Every other field is only handed on to module factories as a
   * dependency.
   */
  private Provider<ComponentApplication> appProvider;

  private Provider<ArchiveSyncService> archiveInteractorProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  /**
   * Kept as a field, unlike the other parent bindings, because injectLibraryFragment asks it for
   * the push notification manager on every inject call with no Provider in between.
   */
  private final ApplicationComponent applicationComponent;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<Fragment> fragment$app_releaseProvider;

  private Provider<LibraryConfigurationRepository> libraryConfigurationRepositoryProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<BookmarkSyncInteractor> provideBookmarksInteractor$app_releaseProvider;

  private Provider<Context> provideContext$app_releaseProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<ShortcutsManager> provideLauncherShortcutsInteractor$app_releaseProvider;

  private Provider<ShortcutsRepository> provideLauncherShortcutsRepository$app_releaseProvider;

  private Provider<LibraryIssuesRepository> provideLibraryInteractor$app_releaseProvider;

  private Provider<LibraryIssuesLoaderInteractor> provideLibraryIssuesLoaderInteractor$app_releaseProvider;

  private Provider<LibraryIssuesSync> provideLibraryIssuesSyncInteractor$app_releaseProvider;

  private Provider<LibraryItemsView> provideMyLibraryPresenter$app_releaseProvider;

  private Provider<LibraryView> provideMyLibraryView$app_releaseProvider;

  private Provider<AppNavigator> provideNavigator$app_releaseProvider;

  private Provider<ReviewDialogHost> providePlayStoreReviewInteractor$app_releaseProvider;

  private Provider<IssueReader> provideCalnovoSdkInteractor$app_releaseProvider;

  private Provider<LibraryAnalyticsTracker> providesTracker$app_releaseProvider;

  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private DaggerLibraryFragmentComponent(FragmentModule fragmentModuleParam,
      LibraryModule libraryModuleParam,
      ApplicationComponent applicationComponentParam) {
    // initialize() reads only its parameters, never this field, so swapping these two lines would
    // not change how the links are built.
    this.applicationComponent = applicationComponentParam;
    initialize(fragmentModuleParam, libraryModuleParam, applicationComponentParam);
  }

  /**
   * The constructor is private, so a component can only be obtained through this Builder, which
   * supplies all three constructor arguments.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Module-provided bindings are wrapped by g.b.a.a so each is created once per component.
  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam,
      final LibraryModule libraryModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order of assignment matters throughout: a factory's create() gets the current value of each
    // field passed to it, so a field passed before its own assignment has run would give that
    // factory null. Adapters take only the parent component, so they just need to come before
    // their first use.
    this.provideMyLibraryView$app_releaseProvider = DoubleCheck.provider(MyLibraryViewFactory.create(libraryModuleParam));
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(applicationComponentParam);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponentParam);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponentParam);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponentParam);
    // Needs the user preferences adapter assigned just above. The same adapter is later passed to
    // four more factories: the SDK interactor, issue sync, issue loader and presenter.
    this.providePlayStoreReviewInteractor$app_releaseProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory2.create(fragmentModuleParam, userManagerRepositoryProvider));
    this.appProvider = new AppProvider(applicationComponentParam);
    // The shortcuts chain has two steps: the repository link reads the application through the
    // adapter, and the interactor link wraps the cached repository link. A single repository
    // object therefore serves the interactor for this component.
    this.provideLauncherShortcutsRepository$app_releaseProvider = DoubleCheck.provider(LauncherShortcutsRepositoryFactory2.create(fragmentModuleParam, appProvider));
    this.provideLauncherShortcutsInteractor$app_releaseProvider = DoubleCheck.provider(LauncherShortcutsInteractorFactory2.create(fragmentModuleParam, provideLauncherShortcutsRepository$app_releaseProvider));
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponentParam);
    this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(applicationComponentParam);
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponentParam);
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponentParam);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponentParam);
    // Takes eleven links, including the cached review and shortcuts links built above. This link
    // is passed to both the bookmarks and the presenter factories, and because it is cached, both
    // receive the same IssueReader within one component.
    this.provideCalnovoSdkInteractor$app_releaseProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory2.create(fragmentModuleParam, calnovoSdkRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, providePlayStoreReviewInteractor$app_releaseProvider, provideLauncherShortcutsInteractor$app_releaseProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider, provideCoroutineDispatchersProvider, resourcesRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponentParam);
    // The analytics adapter feeds this tracker link here and the bookmarks link further down.
    this.providesTracker$app_releaseProvider = DoubleCheck.provider(TrackerProviderFactory.create(libraryModuleParam, calnovoAnalyticsRepositoryProvider));
    this.fragment$app_releaseProvider = DoubleCheck.provider(FragmentFactory.create(fragmentModuleParam));
    // The navigator is built from the cached fragment link assigned on the previous line, so both
    // belong to the same FragmentModule.
    this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory2.create(fragmentModuleParam, fragment$app_releaseProvider));
    this.archiveInteractorProvider = new ArchiveInteractorProvider(applicationComponentParam);
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendProvider(applicationComponentParam);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseProvider(applicationComponentParam);
    // Issue sync must be assigned before the loader, which takes it as its first link. The loader
    // in turn must come before the library interactor, which takes the loader.
    this.provideLibraryIssuesSyncInteractor$app_releaseProvider = DoubleCheck.provider(LibraryIssuesSyncInteractorFactory.create(libraryModuleParam, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider, userManagerRepositoryProvider));
    // The loader mixes cached module links with parent adapters: the archive service, the issue
    // store, user preferences and the SDK repository.
    this.provideLibraryIssuesLoaderInteractor$app_releaseProvider = DoubleCheck.provider(LibraryIssuesLoaderInteractorFactory.create(libraryModuleParam, provideLibraryIssuesSyncInteractor$app_releaseProvider, archiveInteractorProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, calnovoSdkRepositoryProvider));
    this.libraryConfigurationRepositoryProvider = new LibraryConfigurationProvider(applicationComponentParam);
    // Combines the cached loader with four adapters: issue store, library configuration,
    // connectivity and SDK repository. Of these adapters, the issue store and SDK repository are
    // also used by the sync and loader links.
    this.provideLibraryInteractor$app_releaseProvider = DoubleCheck.provider(LibraryInteractorFactory.create(libraryModuleParam, provideLibraryIssuesLoaderInteractor$app_releaseProvider, newsstandsDatabaseRepositoryProvider, libraryConfigurationRepositoryProvider, connectivityRepositoryProvider, calnovoSdkRepositoryProvider));
    this.provideContext$app_releaseProvider = DoubleCheck.provider(ContextFactory2.create(fragmentModuleParam));
    // Needs the cached SDK interactor and the module's Context link, so both are assigned above
    // it.
    this.provideBookmarksInteractor$app_releaseProvider = DoubleCheck.provider(BookmarksInteractorFactory.create(libraryModuleParam, newsstandsDatabaseRepositoryProvider, libraryConfigurationRepositoryProvider, calnovoAnalyticsRepositoryProvider, connectivityRepositoryProvider, provideCalnovoSdkInteractor$app_releaseProvider, provideContext$app_releaseProvider));
    this.syncLibraryServiceRepositoryProvider = new SyncLibraryServiceProvider(applicationComponentParam);
    // Assigned last because it takes eleven links. Six are module-backed (view, SDK interactor,
    // tracker, navigator, library interactor, bookmarks), and five are parent adapters (archive,
    // sync service, user preferences, resources, dispatchers).
    this.provideMyLibraryPresenter$app_releaseProvider = DoubleCheck.provider(MyLibraryPresenterFactory.create(libraryModuleParam, provideMyLibraryView$app_releaseProvider, provideCalnovoSdkInteractor$app_releaseProvider, providesTracker$app_releaseProvider, provideNavigator$app_releaseProvider, archiveInteractorProvider, provideLibraryInteractor$app_releaseProvider, provideBookmarksInteractor$app_releaseProvider, syncLibraryServiceRepositoryProvider, userManagerRepositoryProvider, resourcesRepositoryProvider, provideCoroutineDispatchersProvider));
  }

  private LibraryFragment injectLibraryFragment(LibraryFragment instance) {
    // The first get() on the presenter link runs its factory. Later calls on the same component
    // return that object, so re-injecting or injecting another fragment through this component
    // reuses it.
    PushNotificationViewMembersInjector.injectInjectedPresenter(instance, provideMyLibraryPresenter$app_releaseProvider.get());
    // Read straight from the parent each time. checkNotNull throws NullPointerException with the
    // given message if the parent returns null, after the presenter has already been set.
    PushNotificationViewMembersInjector.injectPushNotificationManager(instance, Preconditions.checkNotNull(applicationComponent.pushNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectLibraryFragment and discards the returned instance. Calling it again on the
   * same fragment sets both fields again, the presenter to the same cached object.
   */
  @Override
  public void inject(LibraryFragment libraryFragment) {
    injectLibraryFragment(libraryFragment);
  }

  /**
   * Adapts the parent's app() to a Provider so the shortcuts repository factory can depend on it.
   * It keeps no result, so each get() asks the parent again.
   */
  private static class AppProvider implements Provider<ComponentApplication> {
    private final ApplicationComponent applicationComponent;

    AppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ComponentApplication get() {
      // A null from the parent becomes a NullPointerException at the moment a factory asks for the
      // application, not when the component is built.
      return Preconditions.checkNotNull(applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Parent archive service, handed to both the issue loader link and the presenter link.
   */
  private static class ArchiveInteractorProvider implements Provider<ArchiveSyncService> {
    private final ApplicationComponent applicationComponent;

    ArchiveInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ArchiveSyncService get() {
      return Preconditions.checkNotNull(applicationComponent.archiveInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Parent paywall configuration, used only by the SDK interactor link.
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
   * Parent connectivity source, handed to the SDK interactor, library interactor and bookmarks
   * links. Each of them may get a different object per get(), depending on what the parent
   * returns.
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
   * Parent coroutine dispatchers, handed to the SDK interactor and presenter links.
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
   * Parent access API, exposed here under the field name entitlementApiRepositoryProvider and used
   * only by the SDK interactor link.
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
   * Parent library configuration, handed to the library interactor and bookmarks links.
   */
  private static class LibraryConfigurationProvider implements Provider<LibraryConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    LibraryConfigurationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryConfigurationRepository get() {
      return Preconditions.checkNotNull(applicationComponent.libraryConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Parent newsstand API, used only by the issue sync link.
   */
  private static class NewsstandsBackendProvider implements Provider<NewsstandApi> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandApi get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Parent issue store, the most shared adapter after user preferences: the sync, loader, library
   * interactor and bookmarks links all take it.
   */
  private static class NewsstandsDatabaseProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueStore get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns an AnalyticsTracker despite its class name and the parent method it calls. It is
   * passed only to the SDK interactor link.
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
   * Parent resource provider, handed to the SDK interactor and presenter links.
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
   * Parent origin repository, read through sharingConfigurationRepository() and used only by the
   * SDK interactor link.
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
   * Parent library sync controller, used only by the presenter link.
   */
  private static class SyncLibraryServiceProvider implements Provider<LibrarySyncController> {
    private final ApplicationComponent applicationComponent;

    SyncLibraryServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibrarySyncController get() {
      return Preconditions.checkNotNull(applicationComponent.syncLibraryServiceRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Parent user preferences. Five module factories take this adapter, so a null from the parent
   * surfaces in whichever of them calls get() first.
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
   * Parent event tracker, handed to the tracker link and the bookmarks link.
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
   * Parent reader service, read through calnovoSdkRepository() and handed to the SDK interactor,
   * issue sync, issue loader and library interactor links.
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
   * Holds the three required inputs until build(). Setters can be called in any order, and a later
   * call replaces an earlier value.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private FragmentModule fragmentModule;

    private LibraryModule libraryModule;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException, so a null argument fails at the setter
     * rather than in build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class when a setter
     * was never called. The fragment module is checked first, then the library module, then the
     * parent component.
     */
    public LibraryItemComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(libraryModule, LibraryModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Every build() call returns a new component with its own cached objects, even when the same
      // Builder and inputs are reused.
      return new DaggerLibraryFragmentComponent(fragmentModule, libraryModule, applicationComponent);
    }

    /**
     * Supplies the fragment-side links: the review, shortcuts, SDK interactor, fragment, navigator
     * and context factories all take this module.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Supplies the library-side links: view, tracker, issue sync, loader, library interactor,
     * bookmarks and presenter.
     */
    public Builder libraryModule(LibraryModule libraryModule) {
      this.libraryModule = Preconditions.checkNotNull(libraryModule);
      return this;
    }
  }
}
