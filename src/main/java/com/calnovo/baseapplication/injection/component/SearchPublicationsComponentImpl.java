/*
 * Builds the object graph for the publication search screen and injects a SearchPresenter into a
 * SearchPublicationsFragment. It starts from a FragmentModule, a PublicationsModule and an
 * ApplicationComponent. Application services come through adapter providers that query the
 * component on each get() and reject null. Eight screen-level providers are wrapped in DoubleCheck
 * so each object is built once per component. Two branches feed the presenter. One is the search
 * interactor plus a navigator built on the module's Fragment. The other is an IssueReader
 * assembled from eleven providers, including a review dialog host and a shortcuts chain.
 * initialize assigns the fields in dependency order, and the Builder insists on all three inputs.
 */
package com.calnovo.baseapplication.injection.component;

import androidx.fragment.app.Fragment;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.injection.factory.FragmentFactory;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory2;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory2;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.PublicationsModule;
import com.calnovo.baseapplication.injection.factory.PublicationsPresenterFactory;
import com.calnovo.baseapplication.injection.factory.SearchInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory2;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.search.domain.SearchInteractor;
import com.calnovo.baseapplication.search.ContentViewMembersInjector;
import com.calnovo.baseapplication.search.SearchPresenter;
import com.calnovo.baseapplication.search.SearchPublicationsFragment;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.coroutine.CoroutineDispatchers;
import app.library.store.LibraryIssueStore;
import analytics.tracking.AnalyticsTracker;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;

import javax.inject.Provider;

public final class SearchPublicationsComponentImpl implements StoryFragmentComponent {
  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  /**
   * Shared by two consumers: the search interactor and the IssueReader factory both receive this
   * one provider.
   */
  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<SearchInteractor> provideSearchInteractorProvider;

  /**
   * Memoized so that the navigator, the only consumer in this component, is built on the same
   * Fragment instance every time.
   */
  private Provider<Fragment> fragmentProvider;

  private Provider<AppNavigator> provideNavigatorProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  /**
   * Feeds two factories: the review dialog host and the IssueReader.
   */
  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<ReviewDialogHost> providePlayStoreReviewInteractorProvider;

  private Provider<ComponentApplication> appProvider;

  private Provider<ShortcutsRepository> provideLauncherShortcutsRepositoryProvider;

  private Provider<ShortcutsManager> provideLauncherShortcutsInteractorProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  /**
   * Shared by the IssueReader and the presenter. The provider is not memoized, so each get() asks
   * the application component again.
   */
  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  /**
   * Shared by the IssueReader and the presenter, with the same per-call lookup as the other
   * adapter providers.
   */
  private Provider<ResourceProvider> resourcesRepositoryProvider;

  /**
   * Memoized, so the presenter and any later get() see one IssueReader per component even though
   * it gathers eleven dependencies.
   */
  private Provider<IssueReader> provideCalnovoSdkInteractorProvider;

  private Provider<SearchPresenter> providePublicationsPresenterProvider;

  /**
   * Private; Builder.build() is the only caller and has already checked all three arguments for
   * null.
   */
  private SearchPublicationsComponentImpl(FragmentModule fragmentModule,
      PublicationsModule searchPublicationsModule, ApplicationComponent applicationComponent) {

    initialize(fragmentModule, searchPublicationsModule, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final FragmentModule fragmentModule,
      final PublicationsModule searchPublicationsModule,
      final ApplicationComponent applicationComponent) {
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(applicationComponent);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponent);
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponent);
    // Needs the three adapter providers assigned just above. If this line moved higher, the
    // factory would capture null fields.
    this.provideSearchInteractorProvider = DoubleCheck.provider(SearchInteractorFactory2.create(searchPublicationsModule, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, configurationRepositoryProvider));
    this.fragmentProvider = DoubleCheck.provider(FragmentFactory.create(fragmentModule));
    // fragmentProvider must be assigned on the previous line, or the navigator factory would
    // receive null.
    this.provideNavigatorProvider = DoubleCheck.provider(NavigatorFactory2.create(fragmentModule, fragmentProvider));
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponent);
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(applicationComponent);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponent);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponent);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponent);
    // Uses userManagerRepositoryProvider from two lines up. The result is memoized, so the
    // IssueReader gets the same ReviewDialogHost on every get().
    this.providePlayStoreReviewInteractorProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory2.create(fragmentModule, userManagerRepositoryProvider));
    this.appProvider = new AppProvider(applicationComponent);
    // The next line depends on this result. The app provider feeds the shortcuts repository, and
    // that memoized repository feeds the ShortcutsManager, so the manager always sees a single
    // repository.
    this.provideLauncherShortcutsRepositoryProvider = DoubleCheck.provider(LauncherShortcutsRepositoryFactory2.create(fragmentModule, appProvider));
    this.provideLauncherShortcutsInteractorProvider = DoubleCheck.provider(LauncherShortcutsInteractorFactory2.create(fragmentModule, provideLauncherShortcutsRepositoryProvider));
    this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(applicationComponent);
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponent);
    // Unlike most provide-prefixed fields here, this one is a plain adapter and is not wrapped in
    // DoubleCheck.
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponent);
    // Reads eleven providers assigned above, in the order the factory's parameters expect. It must
    // stay below all of them and above the presenter line that consumes it.
    this.provideCalnovoSdkInteractorProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory2.create(fragmentModule, calnovoSdkRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, providePlayStoreReviewInteractorProvider, provideLauncherShortcutsInteractorProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider, provideCoroutineDispatchersProvider, resourcesRepositoryProvider));
    // The last assignment, because the presenter depends on both branches: search interactor with
    // navigator, and the IssueReader. The analytics, dispatchers and resources providers are
    // passed straight through.
    this.providePublicationsPresenterProvider = DoubleCheck.provider(PublicationsPresenterFactory.create(searchPublicationsModule, provideSearchInteractorProvider, provideNavigatorProvider, calnovoAnalyticsRepositoryProvider, provideCalnovoSdkInteractorProvider, provideCoroutineDispatchersProvider, resourcesRepositoryProvider));
  }

  private SearchPublicationsFragment injectSearchPublicationsFragment(
      SearchPublicationsFragment instance) {
    // The first get() builds the whole graph lazily. Later inject calls on the same component
    // reuse that presenter, so each fragment instance injected by one component shares it.
    ContentViewMembersInjector.injectPresenter(instance, providePublicationsPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SearchPublicationsFragment fragment) {
    // The fragment is changed in place; the returned reference is not needed.
    injectSearchPublicationsFragment(fragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private PublicationsModule searchPublicationsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The checks run in a fixed order (fragment module, publications module, application
     * component), so only the first missing input is named in the exception even if several are
     * unset.
     */
    public StoryFragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (searchPublicationsModule == null) {
        throw new IllegalStateException(PublicationsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchPublicationsComponentImpl(fragmentModule, searchPublicationsModule, applicationComponent);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // checkNotNull throws NullPointerException immediately on null. The null checks in build()
      // therefore detect only setters that were never called.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder searchPublicationsModule(PublicationsModule searchPublicationsModule) {
      this.searchPublicationsModule = Preconditions.checkNotNull(searchPublicationsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapter pattern used by every nested provider class below. The component is stored, each get()
   * calls the matching accessor, and a null result becomes a NullPointerException with this
   * message instead of flowing into a factory.
   */
  private static class NewsstandsBackendRepositoryProvider implements Provider<NewsstandApi> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandApi get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same lookup as the search interactor's other inputs. Nothing is cached here, so repeated get()
   * calls query the application component each time.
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
   * Only the IssueReader factory consumes this provider.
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
   * Its consumer, the memoized review dialog host, reads it when that host is first built.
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
   * Read by the IssueReader factory alone.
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
   * Supplies the application object to the shortcuts repository factory. It is looked up on each
   * get(), but the memoized repository calls it only when it is first built.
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
   * One of the IssueReader's inputs, fetched on each get() with no caching here.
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
   * Also consumed only by the IssueReader factory.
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
   * Wraps the component's provideCoroutineDispatchers accessor. Both the IssueReader and the
   * presenter reach it through this provider.
   */
  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      // A null dispatcher set fails here with a NullPointerException rather than later inside the
      // presenter or the IssueReader.
      return Preconditions.checkNotNull(applicationComponent.provideCoroutineDispatchers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the IssueReader and the presenter. Each of their factories calls get() separately,
   * so both depend on what the application component returns each time.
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
}
