/*
 * Wires the dependency graph behind the start-reading activity and hands it a ready-made
 * presenter. The Builder collects three modules and the application-wide component, all required.
 * The private constructor runs initialize once. initialize builds a chain of Dagger providers in
 * which each provider receives the providers it depends on; most of them are wrapped in
 * DoubleCheck so each yields one cached instance per component. Small nested classes forward
 * application-level objects from ApplicationComponent and reject null results. The only public
 * ways in are inject, provideAycrStartReadingPresenter and googleIapRepository. Each one pulls
 * from the presenter or billing provider chain, so objects are created lazily on first use rather
 * than during construction.
 */
package com.calnovo.baseapplication.injection.component;

import com.calnovo.baseapplication.magazine.contract.PerksView;
import com.calnovo.baseapplication.domain.AycrSubscriptionInteractor;
import payments.interactors.PurchaseInteractor;
import android.app.Activity;

import app.coroutine.CoroutineDispatchers;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.library.store.UserStore;
import app.library.store.LibraryIssueStore;
import app.library.store.KeyValueStore;
import app.network.api.PaymentApi;
import app.network.api.AccessApi;
import app.network.api.SubscriptionApi;
import app.network.api.NewsstandApi;
import payments.interactors.CountryCurrencyInteractor;
import payments.interactors.ConfigurationFlags;
import app.product.mapper.PriceMapper;
import app.product.mapper.SubscriptionMapper;
import payments.repository.google.GoogleIapRepository;
import app.core.billing.factories.BillingModule;
import app.core.billing.factories.CoreApiFactory;
import app.core.billing.factories.ServiceFactory;
import payments.presentation.GiapManager;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.injection.factory.AccessIssueValidationInteractorFactory4;
import com.calnovo.baseapplication.injection.factory.AccessSubscriptionValidationInteractorFactory6;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.AycrPerksInteractorFactory;
import com.calnovo.baseapplication.injection.factory.AccessValidationModule;
import com.calnovo.baseapplication.injection.factory.AycrStartReadingPresenterFactory;
import com.calnovo.baseapplication.injection.factory.ClassicIssueValidationInteractorFactory3;
import com.calnovo.baseapplication.injection.factory.ClassicSubscriptionValidationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.CountryCurrencyInteractorFactory7;
import com.calnovo.baseapplication.injection.factory.IssueMapperFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.injection.factory.NewsstandInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.PriceMapperFactory2;
import com.calnovo.baseapplication.injection.factory.PurchaseConfirmationInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.SubscriptionMapperFactory3;
import com.calnovo.baseapplication.injection.factory.TimeSubscriptionValidationInteractorFactory3;
import com.calnovo.baseapplication.injection.factory.UnknownSubscriptionValidationInteractorFactory3;
import com.calnovo.baseapplication.injection.factory.ValidationInteractorFactory3;
import com.calnovo.baseapplication.issue.presentation.view.activity.AycrStartReadingActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.AycrStartReadingActivityMembersInjector;
import com.calnovo.baseapplication.core.domain.newsstand.NewsstandInteractor;
import com.calnovo.baseapplication.core.domain.newsstand.mapper.IssueMapper;
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor;
import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractor;
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractor;
import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor;
import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper;
import com.calnovo.baseapplication.issues.presentation.model.purchase.PurchaseInfoMapperFactory;
import com.calnovo.baseapplication.navigation.AppNavigator;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * All state is the provider fields below, assigned once in initialize and never reassigned
 * afterwards. Any two callers that reach the same DoubleCheck-wrapped field within one component
 * instance share one object. A second built component gets its own separate set.
 */
public final class DaggerAycrStartReadingComponent implements AycrStartReadingComponent {
  /**
   * Cached, and used only by the navigator provider, so the navigator and the activity it receives
   * come from the same module call.
   */
  private Provider<Activity> activity$app_releaseProvider;

  private Provider<AycrSubscriptionInteractor> provideAycrPerksInteractorProvider;

  /**
   * Root of the graph for this screen. Its first get() walks the dependency chain and builds every
   * dependency it reaches, then caches the presenter. Later calls from inject or
   * provideAycrStartReadingPresenter therefore return that same presenter.
   */
  private Provider<PerksView> provideAycrStartReadingPresenterProvider;

  private Provider<CountryCurrencyInteractor> provideCountryCurrencyInteractor$app_releaseProvider;

  private Provider<NewsstandInteractor> providesNewsstandInteractorProvider;

  private Provider<AppNavigator> provideNavigator$app_releaseProvider;

  private Provider<PriceMapper> providesPriceMapperProvider;

  private Provider<SubscriptionMapper> providesSubscriptionMapperProvider;

  private Provider<IssueMapper> providesIssueMapperProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<PaymentApi> commerceApiRepositoryProvider;

  private Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Shared billing object: the same cached instance is passed to the Google IAP repository, the
   * purchase confirmation interactor and the presenter.
   */
  private Provider<GiapManager> provideGiapManager$payments_releaseProvider;

  private Provider<ConfigurationFlags> providesPaymentMethodsInteractorProvider;

  private Provider<DeviceLocaleProvider> countriesRepositoryProvider;

  /**
   * The two Integer providers are not cached, so every get() asks the application component again.
   */
  private Provider<Integer> getProjectIdProvider;

  private Provider<Integer> getApplicationIdProvider;

  private Provider<PurchaseInteractor> provideInteractorPurchaseConfirmationInteractor$app_releaseProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<SubscriptionApi> fulfillmentApiRepositoryProvider;

  private Provider<AccessSubscriptionValidationInteractor> providesAccessSubscriptionValidationInteractorProvider;

  private Provider<ClassicSubscriptionValidationInteractor> providesClassicSubscriptionValidationInteractorProvider;

  private Provider<TimeSubscriptionValidationInteractor> providesTimeSubscriptionValidationInteractorProvider;

  private Provider<AccessIssueValidationInteractor> providesAccessIssueValidationInteractorProvider;

  private Provider<ClassicIssueValidationInteractor> providesClassicIssueValidationInteractorProvider;

  private Provider<UnknownSubscriptionValidationInteractor> providesUnknownSubscriptionValidationInteractorProvider;

  private Provider<ValidationInteractor> providesValidationInteractorProvider;

  /**
   * One cached repository feeds the price mapper, subscription mapper, purchase confirmation
   * interactor and presenter, and is also exposed through googleIapRepository(). All of them see
   * the same instance.
   */
  private Provider<GoogleIapRepository> provideGoogleIapRepository$payments_releaseProvider;

  /**
   * Builder is the only way in, since the constructor is private. Each call returns a fresh, empty
   * builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only provider objects are created here; DoubleCheck.provider and the factory create methods
   * just store their arguments, so no interactor, mapper or repository is built yet. Order
   * matters: each factory captures the provider fields as they are at that moment. A field
   * assigned later would be passed as null, so every provider is set up before the first factory
   * that takes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AccessValidationModule aycrStartReadingModuleParam,
      final ActivityModule activityModuleParam,
      final BillingModule giapActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // These three forwarders come first because the perks interactor below needs all of them.
    this.resourcesRepositoryProvider =
        new ResourcesRepositoryProvider(applicationComponentParam);
    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(applicationComponentParam);
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(applicationComponentParam);
    // DoubleCheck memoises the first get() result: a second get() returns the stored object
    // instead of calling the factory again.
    this.provideAycrPerksInteractorProvider =
        DoubleCheck.provider(
            AycrPerksInteractorFactory.create(
                aycrStartReadingModuleParam,
                resourcesRepositoryProvider,
                configurationRepositoryProvider,
                calnovoAnalyticsRepositoryProvider));
    // The newsstand backend and user preferences forwarders are reused by the currency, newsstand,
    // purchase confirmation and validation providers set up further down.
    this.newsstandsBackendRepositoryProvider =
        new NewsstandsBackendRepositoryProvider(applicationComponentParam);
    this.newsstandsDatabaseRepositoryProvider =
        new NewsstandsDatabaseRepositoryProvider(applicationComponentParam);
    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(applicationComponentParam);
    this.projectConfigurationRepositoryProvider =
        new ProjectConfigurationRepositoryProvider(applicationComponentParam);
    // Must exist before the newsstand and purchase confirmation providers, which both take it.
    // Both therefore share one cached currency interactor.
    this.provideCountryCurrencyInteractor$app_releaseProvider =
        DoubleCheck.provider(
            CountryCurrencyInteractorFactory7.create(
                aycrStartReadingModuleParam,
                newsstandsBackendRepositoryProvider,
                userManagerRepositoryProvider,
                projectConfigurationRepositoryProvider));
    // Combines the backend and database stores with configuration, currency and user preferences.
    // The backend, configuration, database and preferences inputs are uncached forwarders, re-read
    // from the application component whenever get() runs; the currency interactor is cached.
    this.providesNewsstandInteractorProvider =
        DoubleCheck.provider(
            NewsstandInteractorFactory2.create(
                aycrStartReadingModuleParam,
                newsstandsBackendRepositoryProvider,
                configurationRepositoryProvider,
                newsstandsDatabaseRepositoryProvider,
                provideCountryCurrencyInteractor$app_releaseProvider,
                userManagerRepositoryProvider));
    // Built from the billing module alone, and required by the Google IAP repository on the next
    // statement.
    this.provideGiapManager$payments_releaseProvider =
        DoubleCheck.provider(CoreApiFactory.create(giapActivityModuleParam));
    // Needs the cached billing manager above, so this is built after it.
    this.provideGoogleIapRepository$payments_releaseProvider =
        DoubleCheck.provider(
            ServiceFactory.create(
                giapActivityModuleParam,
                provideGiapManager$payments_releaseProvider,
                configurationRepositoryProvider));
    // The three mapper providers form a chain: price, then subscription (which takes price), then
    // issue (which takes both). Reordering them would hand a null provider to a factory.
    this.providesPriceMapperProvider =
        DoubleCheck.provider(
            PriceMapperFactory2.create(
                aycrStartReadingModuleParam,
                configurationRepositoryProvider,
                provideGoogleIapRepository$payments_releaseProvider));
    this.providesSubscriptionMapperProvider =
        DoubleCheck.provider(
            SubscriptionMapperFactory3.create(
                aycrStartReadingModuleParam,
                configurationRepositoryProvider,
                providesPriceMapperProvider,
                provideGoogleIapRepository$payments_releaseProvider));
    // The issue mapper receives the same cached price and subscription mapper instances as the
    // rest of this component.
    this.providesIssueMapperProvider =
        DoubleCheck.provider(
            IssueMapperFactory.create(
                aycrStartReadingModuleParam,
                providesPriceMapperProvider,
                configurationRepositoryProvider,
                providesSubscriptionMapperProvider));
    // Forwarders are not cached here, so caching of dispatchers, if any, is up to the application
    // component.
    this.provideCoroutineDispatchersProvider =
        new CoroutineDispatchersProvider(applicationComponentParam);
    // The activity provider must be assigned before the navigator, which captures it on the next
    // statement.
    this.activity$app_releaseProvider =
        DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
    this.provideNavigator$app_releaseProvider =
        DoubleCheck.provider(NavigatorFactory.create(activityModuleParam, activity$app_releaseProvider));
    // Not wrapped in DoubleCheck and not tied to a module parameter, so no caching happens at this
    // level; only the resource provider is passed in.
    this.productPurchaseViewMapperProvider = PurchaseInfoMapperFactory.create(resourcesRepositoryProvider);
    // The forwarders from here to the application id provider are inputs used by the purchase
    // confirmation provider below.
    this.commerceApiRepositoryProvider = new CommerceApiRepositoryProvider(applicationComponentParam);
    this.authenticationDatabaseRepositoryProvider =
        new AuthenticationDatabaseRepositoryProvider(applicationComponentParam);
    this.providesPaymentMethodsInteractorProvider =
        new PaymentMethodsInteractorProvider(applicationComponentParam);
    this.countriesRepositoryProvider = new CountriesRepositoryProvider(applicationComponentParam);
    // Project and application ids are handed on as Integer providers rather than plain values, so
    // they are read only when the purchase confirmation interactor is first built.
    this.getProjectIdProvider = new ProjectIdProvider(applicationComponentParam);
    this.getApplicationIdProvider = new ApplicationIdProvider(applicationComponentParam);
    // Takes fourteen providers besides the module. Among them are the cached currency interactor
    // and Google IAP repository, shared with the other consumers in this component, and both id
    // providers.
    this.provideInteractorPurchaseConfirmationInteractor$app_releaseProvider =
        DoubleCheck.provider(
            PurchaseConfirmationInteractorFactory2.create(
                aycrStartReadingModuleParam,
                commerceApiRepositoryProvider,
                authenticationDatabaseRepositoryProvider,
                newsstandsBackendRepositoryProvider,
                newsstandsDatabaseRepositoryProvider,
                userManagerRepositoryProvider,
                configurationRepositoryProvider,
                projectConfigurationRepositoryProvider,
                provideCountryCurrencyInteractor$app_releaseProvider,
                calnovoAnalyticsRepositoryProvider,
                providesPaymentMethodsInteractorProvider,
                countriesRepositoryProvider,
                provideGoogleIapRepository$payments_releaseProvider,
                getProjectIdProvider,
                getApplicationIdProvider));
    // Entitlement and fulfilment forwarders are used only by the subscription validation providers
    // that follow.
    this.entitlementApiRepositoryProvider =
        new EntitlementApiRepositoryProvider(applicationComponentParam);
    this.fulfillmentApiRepositoryProvider =
        new FulfillmentApiRepositoryProvider(applicationComponentParam);
    // Six specialised validators are set up before the combined ValidationInteractor, which takes
    // all six. Each validator is cached, so the combined interactor holds a single instance of
    // each.
    this.providesAccessSubscriptionValidationInteractorProvider =
        DoubleCheck.provider(
            AccessSubscriptionValidationInteractorFactory6.create(
                aycrStartReadingModuleParam,
                entitlementApiRepositoryProvider,
                fulfillmentApiRepositoryProvider,
                newsstandsBackendRepositoryProvider,
                userManagerRepositoryProvider));
    this.providesClassicSubscriptionValidationInteractorProvider =
        DoubleCheck.provider(
            ClassicSubscriptionValidationInteractorFactory.create(
                aycrStartReadingModuleParam,
                fulfillmentApiRepositoryProvider,
                userManagerRepositoryProvider));
    this.providesTimeSubscriptionValidationInteractorProvider =
        DoubleCheck.provider(
            TimeSubscriptionValidationInteractorFactory3.create(
                aycrStartReadingModuleParam,
                fulfillmentApiRepositoryProvider,
                userManagerRepositoryProvider));
    // These three take only the module, so their whole configuration comes from
    // AccessValidationModule.
    this.providesAccessIssueValidationInteractorProvider =
        DoubleCheck.provider(AccessIssueValidationInteractorFactory4.create(aycrStartReadingModuleParam));
    this.providesClassicIssueValidationInteractorProvider =
        DoubleCheck.provider(ClassicIssueValidationInteractorFactory3.create(aycrStartReadingModuleParam));
    this.providesUnknownSubscriptionValidationInteractorProvider =
        DoubleCheck.provider(
            UnknownSubscriptionValidationInteractorFactory3.create(aycrStartReadingModuleParam));
    // Receives the six validator providers plus user preferences and the newsstand backend. It has
    // to follow every validator assignment above it.
    this.providesValidationInteractorProvider =
        DoubleCheck.provider(
            ValidationInteractorFactory3.create(
                aycrStartReadingModuleParam,
                userManagerRepositoryProvider,
                newsstandsBackendRepositoryProvider,
                providesAccessSubscriptionValidationInteractorProvider,
                providesClassicSubscriptionValidationInteractorProvider,
                providesTimeSubscriptionValidationInteractorProvider,
                providesAccessIssueValidationInteractorProvider,
                providesClassicIssueValidationInteractorProvider,
                providesUnknownSubscriptionValidationInteractorProvider));
    // Assigned last because it depends on eleven providers set up above, from the perks and
    // newsstand interactors through the billing objects to the validation interactor.
    this.provideAycrStartReadingPresenterProvider =
        DoubleCheck.provider(
            AycrStartReadingPresenterFactory.create(
                aycrStartReadingModuleParam,
                provideAycrPerksInteractorProvider,
                providesNewsstandInteractorProvider,
                providesIssueMapperProvider,
                provideCoroutineDispatchersProvider,
                provideNavigator$app_releaseProvider,
                productPurchaseViewMapperProvider,
                provideInteractorPurchaseConfirmationInteractor$app_releaseProvider,
                provideGiapManager$payments_releaseProvider,
                resourcesRepositoryProvider,
                provideGoogleIapRepository$payments_releaseProvider,
                providesValidationInteractorProvider));
  }

  /**
   * Returns the same cached repository that the mappers and presenter use; the first call here
   * builds it and its billing manager.
   */
  public GoogleIapRepository googleIapRepository() {
    return provideGoogleIapRepository$payments_releaseProvider.get();
  }

  /**
   * Delegates to the private helper and discards its return value.
   */
  @Override
  public void inject(AycrStartReadingActivity activity) {
    injectAycrStartReadingActivity(activity);
  }

  /**
   * Sets the activity's presenter field from the cached provider, so repeated injection of the
   * same or another activity within this component hands over one presenter.
   */
  private AycrStartReadingActivity injectAycrStartReadingActivity(AycrStartReadingActivity instance) {
    AycrStartReadingActivityMembersInjector.injectPresenter(
        instance, provideAycrStartReadingPresenterProvider.get());
    return instance;
  }

  /**
   * Same cached presenter as the one injected into the activity.
   */
  public PerksView provideAycrStartReadingPresenter() {
    return provideAycrStartReadingPresenterProvider.get();
  }

  /**
   * All four arguments have passed the Builder's null and presence checks before reaching here.
   */
  private DaggerAycrStartReadingComponent(
      AccessValidationModule aycrStartReadingModuleParam,
      ActivityModule activityModuleParam,
      BillingModule giapActivityModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(aycrStartReadingModuleParam, activityModuleParam, giapActivityModuleParam, applicationComponentParam);
  }

  /**
   * Mutable holder for the four inputs; setters may be called in any order and again, with the
   * last value winning.
   */
  public static final class Builder {
    private AccessValidationModule aycrStartReadingModule;

    private ActivityModule activityModule;

    private BillingModule giapActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks run in a fixed order, so the first unset requirement is the one reported. Each call
     * creates a new component with its own independent caches.
     */
    public AycrStartReadingComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing class when that
      // setter was never called.
      Preconditions.checkBuilderRequirement(aycrStartReadingModule, AccessValidationModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(giapActivityModule, BillingModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerAycrStartReadingComponent(
          aycrStartReadingModule, activityModule, giapActivityModule, applicationComponent);
    }

    /**
     * checkNotNull throws right away on null, so a null module is rejected at the setter rather
     * than in build().
     */
    public Builder aycrStartReadingModule(AccessValidationModule aycrStartReadingModule) {
      this.aycrStartReadingModule = Preconditions.checkNotNull(aycrStartReadingModule);
      return this;
    }

    /**
     * Same immediate null rejection as the other setters; returns this for chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Supplies the billing module behind the cached billing manager and Google IAP repository
     * providers.
     */
    public Builder giapActivityModule(BillingModule giapActivityModule) {
      this.giapActivityModule = Preconditions.checkNotNull(giapActivityModule);
      return this;
    }

    /**
     * The application component is the source of every forwarding provider below, and it is kept
     * for the component's lifetime.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Forwarding providers all follow one pattern: they hold the application component and call its
   * getter on every get() without caching. A null result throws NullPointerException with the
   * message shown.
   */
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Called each time a consumer's provider runs its factory, for example on the first get() of
     * the cached perks interactor.
     */
    @Override
    public EventTracker get() {
      return Preconditions.checkNotNull(
          applicationComponent.calnovoAnalyticsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the application component's project id as given, with no null check, unlike the object
   * forwarders.
   */
  private static class ProjectIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ProjectIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * The value is boxed to Integer because Provider needs a reference type.
     */
    @Override
    public Integer get() {
      return applicationComponent.getProjectId();
    }
  }

  /**
   * Mirrors the project id provider for the application id: forwarded on every get(), no null
   * check.
   */
  private static class ApplicationIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ApplicationIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      return applicationComponent.getApplicationId();
    }
  }

  /**
   * Feeds the perks interactor, the purchase info mapper and the presenter.
   */
  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.resourcesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The most widely shared input here: the perks, newsstand, billing repository, mapper, purchase
   * confirmation providers and the newsstand backend consumers all take it.
   */
  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.configurationRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the dispatchers passed to the presenter factory.
   */
  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      return Preconditions.checkNotNull(
          applicationComponent.provideCoroutineDispatchers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the currency, newsstand, purchase confirmation, access subscription validation and
   * combined validation providers.
   */
  private static class NewsstandsBackendRepositoryProvider implements Provider<NewsstandApi> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.newsstandsBackendRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the purchase confirmation provider.
   */
  private static class CommerceApiRepositoryProvider implements Provider<PaymentApi> {
    private final ApplicationComponent applicationComponent;

    CommerceApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.commerceApiRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the access subscription validation provider.
   */
  private static class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccessApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.entitlementApiRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the access, classic and time subscription validation providers.
   */
  private static class FulfillmentApiRepositoryProvider implements Provider<SubscriptionApi> {
    private final ApplicationComponent applicationComponent;

    FulfillmentApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SubscriptionApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.fulfillmentApiRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the currency interactor and the purchase confirmation interactor.
   */
  private static class ProjectConfigurationRepositoryProvider implements Provider<KeyValueStore> {
    private final ApplicationComponent applicationComponent;

    ProjectConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public KeyValueStore get() {
      return Preconditions.checkNotNull(
          applicationComponent.projectConfigurationRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the newsstand interactor and the purchase confirmation interactor.
   */
  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueStore get() {
      return Preconditions.checkNotNull(
          applicationComponent.newsstandsDatabaseRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Widely used: the currency, newsstand, purchase confirmation and validation providers all
   * receive it.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(
          applicationComponent.userManagerRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the purchase confirmation provider.
   */
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserStore> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserStore get() {
      return Preconditions.checkNotNull(
          applicationComponent.authenticationDatabaseRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards the application component's providesPaymentMethodsInteractor result, which is typed
   * as ConfigurationFlags, into the purchase confirmation interactor.
   */
  private static class PaymentMethodsInteractorProvider implements Provider<ConfigurationFlags> {
    private final ApplicationComponent applicationComponent;

    PaymentMethodsInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationFlags get() {
      return Preconditions.checkNotNull(
          applicationComponent.providesPaymentMethodsInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Last forwarder; it supplies the device locale provider used only by the purchase confirmation
   * interactor.
   */
  private static class CountriesRepositoryProvider implements Provider<DeviceLocaleProvider> {
    private final ApplicationComponent applicationComponent;

    CountriesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DeviceLocaleProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.countriesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
