/*
 * Wires the object graph behind ForbiddenDownloadDialogFragment. Builder collects two modules and
 * an ApplicationComponent, build() checks them and calls the private constructor, and initialize()
 * links a chain of Provider objects without creating any dependency yet. Module-based values are
 * wrapped in DoubleCheck, so each is made once per component. Application-wide values are
 * forwarded to ApplicationComponent on every get(). The chain only runs when inject() asks the
 * presenter provider for its value, which in turn builds the interactor, navigator and their
 * inputs.
 */
package com.calnovo.baseapplication.injection.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.injection.factory.ForbiddenDownloadModule;
import com.calnovo.baseapplication.injection.factory.ForbiddenDownloadPresenterFactory;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.FragmentFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory2;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory2;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory2;
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogFragment;
import com.calnovo.baseapplication.issue.presentation.view.custom.ReaderViewMembersInjector;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.magazine.contract.PreferencesNavigator;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import analytics.tracking.AnalyticsTracker;
import app.coroutine.CoroutineDispatchers;
import app.network.api.AccessApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;

import javax.inject.Provider;

/**
 * Builds the dependency graph for ForbiddenDownloadDialogFragment. Application-wide objects come
 * from ApplicationComponent, and fragment-level objects come from FragmentModule and
 * ForbiddenDownloadModule.
 */
public final class ForbiddenDownloadComponentImpl implements IssueCustomComponent {
  /**
   * Its only consumer is the launcher shortcuts repository factory, and it calls
   * ApplicationComponent.app() only when get() runs.
   */
  private Provider<ComponentApplication> appProvider;

  private Provider<Fragment> fragmentProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  /**
   * Holds a ReaderService despite its name, and only the SDK interactor factory receives it.
   */
  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  /**
   * Built from the fragment module and the user preferences provider, and its single consumer is
   * the SDK interactor factory.
   */
  private Provider<ReviewDialogHost> providePlayStoreReviewInteractorProvider;

  private Provider<ShortcutsRepository> provideLauncherShortcutsRepositoryProvider;

  /**
   * Sits on a two-step chain: the interactor needs the cached shortcuts repository, which in turn
   * needs appProvider.
   */
  private Provider<ShortcutsManager> provideLauncherShortcutsInteractorProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  /**
   * The central interactor takes eleven providers. It receives the providers, not their values, so
   * the application accessors are not called before the interactor is requested.
   */
  private Provider<IssueReader> provideCalnovoSdkInteractorProvider;

  private Provider<AppNavigator> provideNavigatorProvider;

  /**
   * Holds a PreferencesNavigator despite its name; that value is what injectPresenter receives.
   */
  private Provider<PreferencesNavigator> provideForbiddenDownloadPresenterProvider;

  /**
   * Reachable only from Builder.build(), which has already rejected a null FragmentModule or
   * ApplicationComponent.
   */
  private ForbiddenDownloadComponentImpl(FragmentModule fragmentModuleParam,
      ForbiddenDownloadModule forbiddenDownloadModuleParam,
      ApplicationComponent applicationComponent2Param) {

    initialize(fragmentModuleParam, forbiddenDownloadModuleParam, applicationComponent2Param);

  }

  /**
   * The constructor is private, so every component is created through the returned Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final FragmentModule fragmentModuleParam,
      final ForbiddenDownloadModule forbiddenDownloadModuleParam,
      final ApplicationComponent applicationComponent2Param) {
    // Assignment order matters here: each factory call below reads the current value of the fields
    // it is given. A provider must be assigned before any line that passes it on, otherwise null
    // is handed to the factory.
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(applicationComponent2Param);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponent2Param);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponent2Param);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponent2Param);
    // DoubleCheck.provider caches the value: the first get() builds it and later calls return the
    // same object. It needs userManagerRepositoryProvider, so it must stay after that assignment.
    this.providePlayStoreReviewInteractorProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory2.create(fragmentModuleParam, userManagerRepositoryProvider));
    this.appProvider = new AppProvider(applicationComponent2Param);
    // appProvider is assigned just above, and this is the only place it is used.
    this.provideLauncherShortcutsRepositoryProvider = DoubleCheck.provider(LauncherShortcutsRepositoryFactory2.create(fragmentModuleParam, appProvider));
    // Takes the cached repository from the previous line, so there is one shortcuts repository per
    // component.
    this.provideLauncherShortcutsInteractorProvider = DoubleCheck.provider(LauncherShortcutsInteractorFactory2.create(fragmentModuleParam, provideLauncherShortcutsRepositoryProvider));
    // These application providers are left unwrapped, so each get() calls the ApplicationComponent
    // accessor again and any reuse of the object depends on that component.
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponent2Param);
    this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(applicationComponent2Param);
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponent2Param);
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent2Param);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponent2Param);
    // Assigned only after every one of its eleven inputs, which is why it comes after the five
    // unwrapped providers above.
    this.provideCalnovoSdkInteractorProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory2.create(fragmentModuleParam, calnovoSdkRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, providePlayStoreReviewInteractorProvider, provideLauncherShortcutsInteractorProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider, provideCoroutineDispatchersProvider, resourcesRepositoryProvider));
    // The Fragment comes from FragmentModule and is only used to build the navigator on the next
    // line.
    this.fragmentProvider = DoubleCheck.provider(FragmentFactory.create(fragmentModuleParam));
    // Combines the module with the cached Fragment from the line above.
    this.provideNavigatorProvider = DoubleCheck.provider(NavigatorFactory2.create(fragmentModuleParam, fragmentProvider));
    // Last link in the chain. resourcesRepositoryProvider and provideCoroutineDispatchersProvider
    // reach the presenter twice: directly and through the interactor.
    this.provideForbiddenDownloadPresenterProvider = DoubleCheck.provider(ForbiddenDownloadPresenterFactory.create(forbiddenDownloadModuleParam, provideCalnovoSdkInteractorProvider, provideNavigatorProvider, resourcesRepositoryProvider, provideCoroutineDispatchersProvider));
  }

  @Override
  public void inject(ForbiddenDownloadDialogFragment forbiddenDownloadDialogFragment) {
    // The returned instance is ignored, because the fragment is changed in place.
    injectForbiddenDownloadDialogFragment(forbiddenDownloadDialogFragment);
  }

  private ForbiddenDownloadDialogFragment injectForbiddenDownloadDialogFragment(
      ForbiddenDownloadDialogFragment instance) {
    // This get() sets the chain in motion. The first call constructs the presenter and everything
    // under it, and a later inject on this component, even for another fragment, receives the same
    // cached presenter. A null from any application accessor surfaces here as a
    // NullPointerException.
    ReaderViewMembersInjector.injectPresenter(instance, provideForbiddenDownloadPresenterProvider.get());
    return instance;
  }

  /**
   * Each nested provider forwards get() to one ApplicationComponent accessor. Nothing is fetched
   * when the provider is created, only when get() is called.
   */
  private static  class AppProvider implements Provider<ComponentApplication> {
    /**
     * Kept so that app() runs when get() is called, not when the provider is constructed.
     */
    private final ApplicationComponent applicationComponent2;

    AppProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public ComponentApplication get() {
      ComponentApplication app = applicationComponent2.app();
      // Stops a null app() result with a NullPointerException carrying this message, so null never
      // travels further down the graph.
      Preconditions.checkNotNull(app, "Cannot return null from a non-@Nullable component method");
      return app;
    }
  }

  /**
   * Feeds only the SDK interactor.
   */
  private static  class CalnovoSdkRepositoryProvider implements Provider<ReaderService> {
    private final ApplicationComponent applicationComponent2;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public ReaderService get() {
      ReaderService repository = applicationComponent2.calnovoSdkRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Supplies the AccessApi for the SDK interactor and is its only consumer.
   */
  private static  class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
    private final ApplicationComponent applicationComponent2;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public AccessApi get() {
      AccessApi repository = applicationComponent2.entitlementApiRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * The review interactor and the SDK interactor both receive this provider.
   */
  private static  class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent2;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public UserPreferences get() {
      UserPreferences repository = applicationComponent2.userManagerRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Passed only to the SDK interactor factory.
   */
  private static  class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent2;

    ConnectivityRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public ConnectivityRepository get() {
      ConnectivityRepository repository = applicationComponent2.connectivityRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Passed only to the SDK interactor factory.
   */
  private static  class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent2;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public ConfigurationRepository get() {
      ConfigurationRepository repository = applicationComponent2.configurationRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Reaches both the SDK interactor and the presenter, with a separate accessor call for each
   * get().
   */
  private static  class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent2;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public CoroutineDispatchers get() {
      CoroutineDispatchers dispatchers = applicationComponent2.provideCoroutineDispatchers();
      Preconditions.checkNotNull(dispatchers, "Cannot return null from a non-@Nullable component method");
      return dispatchers;
    }
  }

  /**
   * Yields an OriginRepository and is consumed only by the SDK interactor.
   */
  private static  class SharingConfigurationRepositoryProvider implements Provider<OriginRepository> {
    private final ApplicationComponent applicationComponent2;

    SharingConfigurationRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public OriginRepository get() {
      OriginRepository repository = applicationComponent2.sharingConfigurationRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Yields an AnalyticsTracker despite its name; its only consumer is the SDK interactor.
   */
  private static  class RecommendationsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent2;

    RecommendationsRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public AnalyticsTracker get() {
      AnalyticsTracker repository = applicationComponent2.recommendationsRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Shared by the SDK interactor and the presenter factory.
   */
  private static  class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent2;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public ResourceProvider get() {
      ResourceProvider repository = applicationComponent2.resourcesRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Setters reject null at once, so each field stays null only if its setter was never called;
   * build() then decides which gaps are allowed.
   */
  public static final class Builder {
    private ForbiddenDownloadModule forbiddenDownloadModule;

    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent2;

    private Builder() {
    }

    public Builder forbiddenDownloadModule(ForbiddenDownloadModule forbiddenDownloadModule) {
      // Null throws NullPointerException here, not later in build().
      Preconditions.checkNotNull(forbiddenDownloadModule);
      this.forbiddenDownloadModule = forbiddenDownloadModule;
      return this;
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent2) {
      Preconditions.checkNotNull(applicationComponent2);
      this.applicationComponent2 = applicationComponent2;
      return this;
    }

    public IssueCustomComponent build() {
      // If fragmentModule() was never called, checkBuilderRequirement throws IllegalStateException
      // naming FragmentModule.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      // This is the optional input. For example,
      // builder().fragmentModule(m).applicationComponent(c).build() gets a new
      // ForbiddenDownloadModule from its no-arg constructor. That module is stored on the builder,
      // so a second build() reuses it.
      if (forbiddenDownloadModule == null) {
        this.forbiddenDownloadModule = new ForbiddenDownloadModule();
      }
      // Required like FragmentModule; a missing ApplicationComponent throws IllegalStateException.
      Preconditions.checkBuilderRequirement(applicationComponent2, ApplicationComponent.class);
      // Each build() makes a new component with its own DoubleCheck caches, so cached objects are
      // shared only within one component.
      return new ForbiddenDownloadComponentImpl(fragmentModule, forbiddenDownloadModule, applicationComponent2);
    }
  }
}
