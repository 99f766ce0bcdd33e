/*
 * Assembles the objects needed to give an IssueFilterDialogFragment its presenter.
 * ComponentBuilder collects a FragmentModule, a NewsstandsModule and an ApplicationComponent, and
 * build() hands them to the private constructor, whose initialize() wires the Provider fields
 * once. Objects owned by the ApplicationComponent come through small nested Provider classes that
 * ask that component again on every get(). Objects made by the two modules are wrapped in
 * DoubleCheck, so each is built at most once per component instance. inject() then pulls the
 * presenter, whose first request builds its chain of dependencies.
 */
package com.calnovo.baseapplication.injection.component;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.injection.factory.CategoriesInteractorFactory4;
import com.calnovo.baseapplication.injection.factory.FilterIssuesPresenterFactory;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.LanguageMapperFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory2;
import com.calnovo.baseapplication.injection.factory.NewsstandsAnalyticsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.NewsstandsModule;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory2;
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor;
import com.calnovo.baseapplication.issue.presentation.view.custom.IssueFilterDialogFragment;
import com.calnovo.baseapplication.issue.presentation.view.custom.ViewMembersInjector;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.magazine.contract.FilterView;
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.database_app.mapper.CategoriesMapper;
import com.calnovo.database_app.mapper.LanguageMapper;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import analytics.tracking.AnalyticsTracker;
import app.coroutine.CoroutineDispatchers;
import app.library.store.LibraryIssueStore;
import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the filter issues dialog graph: application-level objects come from
 * ApplicationComponent, and the others come from the two modules.
 */
public final class DaggerFilterIssuesComponent implements IssueCustomViewComponent {
  private Provider<ComponentApplication> appProvider;

  /**
   * Fields set from the nested factory classes cache nothing, while those wrapped in DoubleCheck
   * keep their first result for the life of this component.
   */
  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<AccessApi>
      entitlementApiRepositoryProvider;

  private Provider<UserPreferences>
      userManagerRepositoryProvider;

  private Provider<ReviewDialogHost> providePlayStoreReviewInteractorProvider;

  private Provider<ShortcutsManager>
      provideLauncherShortcutsInteractorProvider;

  private Provider<ShortcutsRepository> provideLauncherShortcutsRepositoryProvider;

  private Provider<ResourceProvider>
      resourcesRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<OriginRepository>
      sharingConfigurationRepositoryProvider;

  private Provider<ConfigurationRepository>
      configurationRepositoryProvider;

  private Provider<AnalyticsTracker>
      recommendationsRepositoryProvider;

  private Provider<CoroutineDispatchers>
      provideCoroutineDispatchersProvider;

  private Provider<IssueReader> provideCalnovoSdkInteractorProvider;

  private Provider<NewsstandApi>
      newsstandsBackendRepositoryProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<LanguageMapper> provideLanguageMapperProvider;

  private Provider<NewsstandsInteractor> provideNewsstandsInteractorProvider;

  private Provider<CategoriesMapper> providesCategoriesMapperProvider;

  private Provider<CategoriesInteractor> provideCategoriesInteractorProvider;

  /**
   * The only field read outside initialize(); every other provider is reached only as an input to
   * a later factory.
   */
  private Provider<FilterView> provideFilterIssuesPresenterProvider;

  /**
   * Private, so instances come only from ComponentBuilder.build(), which has already rejected
   * missing inputs; all wiring is finished here before any inject call.
   */
  private DaggerFilterIssuesComponent(FragmentModule fragmentModuleParam,
      NewsstandsModule newsstandsModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(fragmentModuleParam, newsstandsModuleParam, applicationComponentParam);
  }

  /**
   * Each call returns a fresh builder, and each component built from one has its own DoubleCheck
   * wrappers, so two components never share a cached instance.
   */
  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Order matters: a Provider field is passed by value, so it must be assigned before a later
   * factory reads it, or that factory receives null. For example, the reader interactor below
   * takes eleven providers, and all eleven are assigned above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam,
      final NewsstandsModule newsstandsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Creating these wrappers calls nothing on the ApplicationComponent; its methods run only when
    // get() is called later.
    this.newsstandsBackendRepositoryProvider =
        new NewsstandsBackendRepositoryFactory(applicationComponentParam);

    this.newsstandsDatabaseRepositoryProvider =
        new NewsstandsDatabaseRepositoryFactory(applicationComponentParam);

    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryFactory(applicationComponentParam);

    this.entitlementApiRepositoryProvider =
        new EntitlementApiRepositoryFactory(applicationComponentParam);

    this.userManagerRepositoryProvider =
        new UserManagerRepositoryFactory(applicationComponentParam);

    this.connectivityRepositoryProvider =
        new ConnectivityRepositoryFactory(applicationComponentParam);

    // DoubleCheck memoizes, so the review object is created once per component even if the reader
    // interactor asks for it repeatedly.
    this.providePlayStoreReviewInteractorProvider =
        DoubleCheck.provider( PlayStoreReviewInteractorFactory2.create(fragmentModuleParam, userManagerRepositoryProvider));

    // The assignment inside the argument both stores the new AppFactory in appProvider and passes
    // it on, so the shortcuts repository is built from the ComponentApplication it returns.
    this.provideLauncherShortcutsRepositoryProvider =
        DoubleCheck.provider( LauncherShortcutsRepositoryFactory2.create(fragmentModuleParam, this.appProvider =
                new AppFactory(applicationComponentParam)));

    // Reads the repository provider assigned just above, so these two statements must keep this
    // order.
    this.provideLauncherShortcutsInteractorProvider =
        DoubleCheck.provider( LauncherShortcutsInteractorFactory2.create(
                fragmentModuleParam, provideLauncherShortcutsRepositoryProvider));

    this.configurationRepositoryProvider =
        new ConfigurationRepositoryFactory(applicationComponentParam);

    this.sharingConfigurationRepositoryProvider =
        new SharingConfigurationRepositoryFactory(applicationComponentParam);

    this.recommendationsRepositoryProvider =
        new RecommendationsRepositoryFactory(applicationComponentParam);

    this.provideCoroutineDispatchersProvider =
        new CoroutineDispatchersFactory(applicationComponentParam);

    this.resourcesRepositoryProvider = new ResourcesRepositoryFactory(applicationComponentParam);

    // Takes the FragmentModule plus eleven providers, all assigned above; the newsstands
    // interactor below needs this provider in turn.
    this.provideCalnovoSdkInteractorProvider = DoubleCheck.provider( CalnovoSdkInteractorFactory2.create(fragmentModuleParam,
                calnovoSdkRepositoryProvider,
                entitlementApiRepositoryProvider,
                userManagerRepositoryProvider,
                connectivityRepositoryProvider,
                providePlayStoreReviewInteractorProvider,
                provideLauncherShortcutsInteractorProvider,
                configurationRepositoryProvider,
                sharingConfigurationRepositoryProvider,
                recommendationsRepositoryProvider,
                provideCoroutineDispatchersProvider,
                resourcesRepositoryProvider));

    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryFactory(applicationComponentParam);

    // Comes from the NewsstandsModule rather than the FragmentModule, and is cached once per
    // component.
    this.provideLanguageMapperProvider =
        DoubleCheck.provider( LanguageMapperFactory.create(newsstandsModuleParam));

    // Needs provideCalnovoSdkInteractorProvider and the language mapper, both created earlier in
    // this method.
    this.provideNewsstandsInteractorProvider =
        DoubleCheck.provider( NewsstandsAnalyticsInteractorFactory.create(
                newsstandsModuleParam,
                newsstandsBackendRepositoryProvider,
                newsstandsDatabaseRepositoryProvider,
                provideCalnovoSdkInteractorProvider,
                calnovoAnalyticsRepositoryProvider,
                userManagerRepositoryProvider,
                provideLanguageMapperProvider));

    // A method reference on the module acts as the Provider, since Provider declares only get();
    // DoubleCheck makes the module method run at most once per component, on first request.
    this.providesCategoriesMapperProvider =
        DoubleCheck.provider(newsstandsModuleParam::providesCategoriesMapper$app_release);

    // Shares the backend and database providers with the newsstands interactor; those two are
    // uncached, so each get() asks the ApplicationComponent again.
    this.provideCategoriesInteractorProvider =
        DoubleCheck.provider( CategoriesInteractorFactory4.create(
                newsstandsModuleParam,
                newsstandsBackendRepositoryProvider,
                newsstandsDatabaseRepositoryProvider,
                providesCategoriesMapperProvider));

    // Must come last, because it reads both interactor providers plus the resources and
    // dispatchers providers assigned earlier.
    this.provideFilterIssuesPresenterProvider =
        DoubleCheck.provider( FilterIssuesPresenterFactory.create(
                newsstandsModuleParam,
                provideNewsstandsInteractorProvider,
                provideCategoriesInteractorProvider,
                resourcesRepositoryProvider,
                provideCoroutineDispatchersProvider));
  }

  /**
   * The first call makes DoubleCheck build the presenter; later calls, even for another fragment,
   * receive the same cached presenter from this component.
   */
  private IssueFilterDialogFragment injectFilterIssuesDialogFragment(
      IssueFilterDialogFragment instance) {
    ViewMembersInjector.injectPresenter(instance, provideFilterIssuesPresenterProvider.get());
    return instance;
  }

  /**
   * The only public way into injection; it sets the fragment's presenter and passes the fragment
   * on unchanged.
   */
  @Override
  public void inject(IssueFilterDialogFragment arg0) {
    injectFilterIssuesDialogFragment(arg0);
  }

  /**
   * Each get() reads app() again; a null result throws NullPointerException with the message below
   * instead of reaching the shortcuts repository.
   */
  private static final class AppFactory implements Provider<ComponentApplication> {
    private final ApplicationComponent applicationComponent;

    AppFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ComponentApplication get() {
      return Preconditions.checkNotNull(applicationComponent.app(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its LibraryIssueStore feeds both the newsstands interactor and the categories interactor
   * factories.
   */
  private static final class NewsstandsDatabaseRepositoryFactory
      implements
      Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueStore get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsDatabaseRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its ReaderService is used only by the reader interactor factory.
   */
  private static final class CalnovoSdkRepositoryFactory
      implements
      Provider<ReaderService> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderService get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its AccessApi goes only to the reader interactor factory.
   */
  private static final class EntitlementApiRepositoryFactory
      implements
      Provider<AccessApi> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccessApi get() {
      return Preconditions.checkNotNull(applicationComponent.entitlementApiRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its UserPreferences are read by three factories: the review interactor, the reader interactor
   * and the newsstands interactor.
   */
  private static final class UserManagerRepositoryFactory
      implements
      Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.userManagerRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its ConnectivityRepository goes only to the reader interactor factory.
   */
  private static final class ConnectivityRepositoryFactory
      implements
      Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectivityRepository get() {
      return Preconditions.checkNotNull(applicationComponent.connectivityRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its ConfigurationRepository goes only to the reader interactor factory.
   */
  private static final class ConfigurationRepositoryFactory
      implements
      Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      return Preconditions.checkNotNull(applicationComponent.configurationRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its OriginRepository goes only to the reader interactor factory.
   */
  private static final class SharingConfigurationRepositoryFactory
      implements
      Provider<OriginRepository> {
    private final ApplicationComponent applicationComponent;

    SharingConfigurationRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OriginRepository get() {
      return Preconditions.checkNotNull(applicationComponent.sharingConfigurationRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its AnalyticsTracker, taken from recommendationsRepository(), goes only to the reader
   * interactor factory.
   */
  private static final class RecommendationsRepositoryFactory
      implements
      Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    RecommendationsRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(applicationComponent.recommendationsRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its CoroutineDispatchers reach both the reader interactor and the presenter factory.
   */
  private static final class CoroutineDispatchersFactory
      implements
      Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      return Preconditions.checkNotNull(applicationComponent.provideCoroutineDispatchers(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its ResourceProvider reaches both the reader interactor and the presenter factory.
   */
  private static final class ResourcesRepositoryFactory
      implements
      Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.resourcesRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its NewsstandApi feeds both the newsstands interactor and the categories interactor factories.
   */
  private static final class NewsstandsBackendRepositoryFactory
      implements
      Provider<NewsstandApi> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandApi get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsBackendRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its EventTracker reaches only the newsstands interactor factory.
   */
  private static final class CalnovoAnalyticsRepositoryFactory
      implements
      Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters may be called in any order, and a repeated call replaces the earlier value.
   */
  public static final class ComponentBuilder {
    private FragmentModule fragmentModule;

    /**
     * The NewsstandsModule backing the language mapper, categories mapper, both interactors and
     * the presenter.
     */
    private NewsstandsModule filterIssuesModule;

    private ApplicationComponent applicationComponent;

    private ComponentBuilder() {}

    /**
     * Inputs are checked in a fixed order and only the first missing one is reported; with nothing
     * set, the exception names FragmentModule. Calling build() twice gives two separate components
     * over the same inputs.
     */
    public IssueCustomViewComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (filterIssuesModule == null) {
        throw new IllegalStateException(NewsstandsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterIssuesComponent(fragmentModule, filterIssuesModule, applicationComponent);
    }

    public ComponentBuilder fragmentModule(FragmentModule fragmentModule) {
      // A null argument throws NullPointerException at once, so it never reaches the missing-input
      // checks in build().
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public ComponentBuilder filterIssuesModule(NewsstandsModule filterIssuesModule) {
      this.filterIssuesModule = Preconditions.checkNotNull(filterIssuesModule);
      return this;
    }

    public ComponentBuilder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
