/*
 * Assembles the objects behind the storefront screen and hands the resulting presenter to a
 * StorefrontFragment. A Builder collects two modules and an ApplicationComponent, and the private
 * constructor then wires every Provider in initialize. Module-backed factories are wrapped in
 * DoubleCheck, so each yields one cached instance per component. Application-level dependencies
 * are fetched from the ApplicationComponent through small adapter classes on every request.
 * Calling inject pulls the presenter provider, which resolves the interactors, navigator and
 * repositories it was wired to, and one component instance reuses those cached objects across
 * repeated injections.
 */
package com.calnovo.baseapplication.injection.component;

import androidx.fragment.app.Fragment;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.injection.factory.CategoriesInteractorFactory;
import com.calnovo.baseapplication.injection.factory.CategoriesMapperFactory2;
import com.calnovo.baseapplication.injection.factory.FragmentFactory;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.StorefrontModule;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory2;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory2;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.RecommendationsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.StorefrontDataViewFactory;
import com.calnovo.baseapplication.injection.factory.StorefrontInteractorFactory;
import com.calnovo.baseapplication.injection.factory.StorefrontPresenterFactory;
import com.calnovo.baseapplication.injection.factory.SubscriptionBannerValidationInteractorFactory;
import com.calnovo.baseapplication.domain.RecommendationInteractor;
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor;
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionBannerValidationInteractor;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.home.StorefrontRepository;
import com.calnovo.baseapplication.storefront.StorefrontPresenter;
import com.calnovo.baseapplication.storefront.StorefrontView;
import com.calnovo.baseapplication.detail.injection.PresenterMembersInjector;
import com.calnovo.baseapplication.detail.injection.StorefrontFragment;
import com.calnovo.database_app.mapper.CategoriesMapper;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.coroutine.CoroutineDispatchers;
import app.library.store.LibraryIssueStore;
import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.network.api.SubscriptionApi;
import analytics.tracking.AnalyticsTracker;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from builder(), because the constructor is private; the shown entry point is
 * inject(StorefrontFragment).
 */
public final class DaggerStorefrontComponent implements ArchiveViewComponent {
  /**
   * Cached view supplied by the storefront module; the presenter factory receives this provider,
   * so every get() within this component returns the same view object.
   */
  private Provider<StorefrontView> provideStorefrontDataViewProvider;

  /**
   * The fields from here on hold either DoubleCheck-wrapped module factories or per-call adapters
   * onto ApplicationComponent; initialize assigns each of them once, and nothing reassigns them
   * afterwards.
   */
  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  /**
   * Typed as AnalyticsTracker and filled from applicationComponent.recommendationsRepository(); it
   * feeds the storefront, sdk and recommendations interactor factories.
   */
  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  /**
   * Passed to five factories (banner validation, storefront interactor, review interactor, sdk
   * interactor, presenter); every get() asks the application component again.
   */
  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<NewsstandsConverter> provideNewsstandConverterProvider;

  private Provider<CategoriesMapper> providesCategoriesMapperProvider;

  private Provider<CategoriesInteractor> provideCategoriesInteractorProvider;

  private Provider<SubscriptionApi> fulfillmentApiRepositoryProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<SubscriptionBannerValidationInteractor> providesSubscriptionBannerValidationInteractorProvider;

  private Provider<StorefrontRepository> provideStorefrontInteractorProvider;

  /**
   * Fragment supplied by the fragment module, cached so that the navigator built from it works
   * against a single fragment instance.
   */
  private Provider<Fragment> fragmentProvider;

  private Provider<AppNavigator> provideNavigatorProvider;

  private Provider<ComponentApplication> appProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<ReviewDialogHost> providePlayStoreReviewInteractorProvider;

  private Provider<ShortcutsRepository> provideLauncherShortcutsRepositoryProvider;

  private Provider<ShortcutsManager> provideLauncherShortcutsInteractorProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<IssueReader> provideCalnovoSdkInteractorProvider;

  private Provider<RecommendationInteractor> provideRecommendationsInteractorProvider;

  /**
   * Root of this graph: injectStorefrontFragment reads it, and its first get() resolves the
   * providers passed to StorefrontPresenterFactory.
   */
  private Provider<StorefrontPresenter> provideStorefrontPresenterProvider;

  /**
   * Reached only from Builder.build, which has already checked that none of the three arguments is
   * null.
   */
  private DaggerStorefrontComponent(FragmentModule fragmentModuleParam,
      StorefrontModule storefrontModuleParam, ApplicationComponent applicationComponentParam) {
    initialize(fragmentModuleParam, storefrontModuleParam, applicationComponentParam);

  }

  /**
   * All three Builder setters must be called before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the provider field values at the moment it is
   * created, so a provider must be assigned before any line that passes it on, or the factory
   * would hold null. For example, provideCategoriesInteractorProvider is created only after the
   * backend, database and mapper providers above it are set.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam,
      final StorefrontModule storefrontModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck calls the wrapped factory on the first get() and returns that same result
    // afterwards, giving one view per component instance.
    this.provideStorefrontDataViewProvider = DoubleCheck.provider(
        StorefrontDataViewFactory.create(storefrontModuleParam));
    // These are plain adapters, not wrapped in DoubleCheck, so the lifetime of the objects they
    // return is decided by ApplicationComponent, not by this component.
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponentParam);
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(applicationComponentParam);
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponentParam);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponentParam);
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponentParam);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponentParam);
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponentParam);
    this.provideNewsstandConverterProvider = new NewsstandsConverterProvider(applicationComponentParam);
    // The mapper is cached here and consumed only by the category interactor factory.
    this.providesCategoriesMapperProvider = DoubleCheck.provider(
        CategoriesMapperFactory2.create(storefrontModuleParam));
    // The category interactor depends on the backend and database stores plus the cached mapper,
    // so those three providers must already be assigned.
    this.provideCategoriesInteractorProvider = DoubleCheck.provider(
        CategoriesInteractorFactory.create(storefrontModuleParam, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, providesCategoriesMapperProvider));
    this.fulfillmentApiRepositoryProvider = new FulfillmentApiRepositoryProvider(applicationComponentParam);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponentParam);
    // Banner validation combines the fulfillment and entitlement APIs with user preferences, which
    // is why both API adapters are assigned on the two lines above.
    this.providesSubscriptionBannerValidationInteractorProvider = DoubleCheck.provider(
        SubscriptionBannerValidationInteractorFactory.create(storefrontModuleParam, fulfillmentApiRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider));
    // The storefront interactor takes the storefront module plus ten providers, including the
    // cached category and banner-validation interactors, which no other factory in this component
    // receives.
    this.provideStorefrontInteractorProvider = DoubleCheck.provider(
        StorefrontInteractorFactory.create(storefrontModuleParam, newsstandsDatabaseRepositoryProvider, newsstandsBackendRepositoryProvider, recommendationsRepositoryProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, resourcesRepositoryProvider, configurationRepositoryProvider, provideNewsstandConverterProvider, provideCategoriesInteractorProvider, providesSubscriptionBannerValidationInteractorProvider));
    // The navigator is bound to the cached fragment from the same fragment module, so
    // fragmentProvider must be set first.
    this.fragmentProvider = DoubleCheck.provider(FragmentFactory.create(fragmentModuleParam));
    this.provideNavigatorProvider = DoubleCheck.provider(
        NavigatorFactory2.create(fragmentModuleParam, fragmentProvider));
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(applicationComponentParam);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponentParam);
    // The review interactor is cached and passed to both the sdk interactor and the presenter, so
    // within one component both receive the same instance.
    this.providePlayStoreReviewInteractorProvider = DoubleCheck.provider(
        PlayStoreReviewInteractorFactory2.create(fragmentModuleParam, userManagerRepositoryProvider));
    // The app provider is needed only by the launcher shortcuts repository factory, so it is
    // created just before that factory.
    this.appProvider = new AppProvider(applicationComponentParam);
    // The shortcuts repository and interactor form a chain: the interactor's factory takes the
    // cached repository provider, so each is cached once per component.
    this.provideLauncherShortcutsRepositoryProvider = DoubleCheck.provider(
        LauncherShortcutsRepositoryFactory2.create(fragmentModuleParam, appProvider));
    this.provideLauncherShortcutsInteractorProvider = DoubleCheck.provider(
        LauncherShortcutsInteractorFactory2.create(fragmentModuleParam, provideLauncherShortcutsRepositoryProvider));
    this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(applicationComponentParam);
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponentParam);
    // The sdk interactor gathers eleven providers: the application-level adapters (sdk repository,
    // entitlement API, user preferences, connectivity, configuration, sharing origin, tracker,
    // dispatchers, resources) and the cached review and shortcuts interactors.
    this.provideCalnovoSdkInteractorProvider = DoubleCheck.provider(
        CalnovoSdkInteractorFactory2.create(fragmentModuleParam, calnovoSdkRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, providePlayStoreReviewInteractorProvider, provideLauncherShortcutsInteractorProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider, provideCoroutineDispatchersProvider, resourcesRepositoryProvider));
    // The recommendations interactor draws on the same configuration, tracker and converter
    // adapters as the storefront interactor, yet each interactor is cached separately.
    this.provideRecommendationsInteractorProvider = DoubleCheck.provider(
        RecommendationsInteractorFactory.create(storefrontModuleParam, configurationRepositoryProvider, recommendationsRepositoryProvider, provideNewsstandConverterProvider));
    // The presenter comes last, since its factory consumes the view, storefront interactor,
    // navigator, sdk interactor and recommendations interactor providers built above, alongside
    // six further providers.
    this.provideStorefrontPresenterProvider = DoubleCheck.provider(
        StorefrontPresenterFactory.create(storefrontModuleParam, provideStorefrontDataViewProvider, provideStorefrontInteractorProvider, provideNavigatorProvider, provideCalnovoSdkInteractorProvider, provideRecommendationsInteractorProvider, configurationRepositoryProvider, provideCoroutineDispatchersProvider, userManagerRepositoryProvider, providePlayStoreReviewInteractorProvider, resourcesRepositoryProvider, calnovoAnalyticsRepositoryProvider));
  }

  /**
   * Writes the cached presenter into the fragment through PresenterMembersInjector and returns the
   * same instance it received.
   */
  private StorefrontFragment injectStorefrontFragment(StorefrontFragment instance) {
    // Because this provider is DoubleCheck-wrapped, injecting two fragments with one component
    // gives both the same presenter; a separate presenter requires a new component.
    PresenterMembersInjector.injectPresenter(instance, provideStorefrontPresenterProvider.get());
    return instance;
  }

  /**
   * The DoubleCheck-backed presenter is created on the first call here, not at build time, so
   * failures from its dependencies surface during injection.
   */
  @Override
  public void inject(StorefrontFragment storefrontFragment) {
    injectStorefrontFragment(storefrontFragment);
  }

  /**
   * Collects the three required inputs; calling a setter again overwrites the earlier value, so
   * the last call wins.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private StorefrontModule storefrontModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Each call creates a new component with its own cached instances, so building twice yields
     * two independent presenters.
     */
    public ArchiveViewComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class when its
      // setter was never called.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(storefrontModule, StorefrontModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerStorefrontComponent(fragmentModule, storefrontModule, applicationComponent);
    }

    /**
     * A null argument throws NullPointerException right at the setter, while a setter that was
     * never called is reported only at build().
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder storefrontModule(StorefrontModule storefrontModule) {
      this.storefrontModule = Preconditions.checkNotNull(storefrontModule);
      return this;
    }

    /**
     * The component is stored as a reference and becomes the source for every adapter provider
     * below.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each nested Provider class below follows this pattern: it holds the ApplicationComponent and
   * forwards every get() to one of its accessor methods, with no caching of its own.
   */
  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueStore get() {
      // A null from the application component raises NullPointerException with this message at the
      // moment of get(), which can be deep inside the first presenter resolution rather than at
      // build time.
      return Preconditions.checkNotNull(applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Supplies AnalyticsTracker by forwarding to recommendationsRepository(); the field that holds
   * it is named after that accessor rather than after the type.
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

  private static class NewsstandsConverterProvider implements Provider<NewsstandsConverter> {
    private final ApplicationComponent applicationComponent;

    NewsstandsConverterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandsConverter get() {
      return Preconditions.checkNotNull(applicationComponent.provideNewsstandConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FulfillmentApiRepositoryProvider implements Provider<SubscriptionApi> {
    private final ApplicationComponent applicationComponent;

    FulfillmentApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SubscriptionApi get() {
      return Preconditions.checkNotNull(applicationComponent.fulfillmentApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Supplies the ComponentApplication used only by the launcher shortcuts repository factory.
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
   * Dispatchers reach the sdk interactor and the presenter through this adapter; each get() asks
   * the application component again, so whether they share one instance depends on what
   * provideCoroutineDispatchers returns.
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
}
