/*
 * Builds, for one subscription options dialog, the object graph that ends in its presenter and
 * hands that presenter to the dialog. A Builder collects three modules and the application
 * component, then initialize turns them into providers. Some providers forward each request to the
 * application component. Others are factories over those providers, wrapped in DoubleCheck so each
 * builds its object once per component. Providers must be assigned in dependency order before any
 * is used. Nothing in the graph is built until inject asks the memoized presenter provider for its
 * first value.
 */
package com.calnovo.baseapplication.injection.component;

import app.sharing.origin.SharingController;
import com.calnovo.baseapplication.braintree.mapper.EntitlementMapper;
import com.calnovo.baseapplication.domain.RecommendationInteractor;
import com.calnovo.baseapplication.issue.IssueNavigator;
import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository;
import com.calnovo.baseapplication.magazine.contract.MagazineSubscriptionPresenter;
import androidx.fragment.app.Fragment;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.core.domain.RecommendationsInteractor;
import com.calnovo.baseapplication.domain.SharingInteractor;
import com.calnovo.baseapplication.core.domain.magazine.MagazineProfileInteractor;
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
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.FragmentFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory2;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.StoreModule2;
import com.calnovo.baseapplication.injection.factory.CountryCurrencyInteractorFactory4;
import com.calnovo.baseapplication.injection.factory.MagazineProfileInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.PurchaseInteractorFactory;
import com.calnovo.baseapplication.injection.factory.RecommendationsInteractorFactory4;
import com.calnovo.baseapplication.injection.factory.SharingRepositoryFactory2;
import com.calnovo.baseapplication.injection.factory.SubscriptionDialogPresenterFactory;
import com.calnovo.baseapplication.injection.factory.AccessIssueValidationInteractorFactory3;
import com.calnovo.baseapplication.injection.factory.AccessSubscriptionValidationInteractorFactory5;
import com.calnovo.baseapplication.injection.factory.ClassicIssueValidationInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.ClassicSubscriptionValidationInteractorFactory4;
import com.calnovo.baseapplication.injection.factory.IssueMapperFactory4;
import com.calnovo.baseapplication.injection.factory.NewsstandInteractorFactory;
import com.calnovo.baseapplication.injection.factory.PriceMapperFactory;
import com.calnovo.baseapplication.injection.factory.SubscriptionMapperFactory2;
import com.calnovo.baseapplication.injection.factory.TimeSubscriptionValidationInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.UnknownSubscriptionValidationInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.ValidationInteractorFactory2;
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionOptionsDialog;
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionOptionsDialogMembersInjector;
import com.calnovo.baseapplication.navigation.AppNavigator;
import dagger.internal.DoubleCheck;
import app.network.api.PaymentApi;
import app.network.api.AccessApi;
import app.network.api.SubscriptionApi;
import app.network.api.NewsstandApi;
import app.coroutine.CoroutineDispatchers;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.library.store.UserStore;
import app.library.store.LibraryIssueStore;
import app.library.store.KeyValueStore;
import payments.interactors.CountryCurrencyInteractor;
import payments.interactors.ConfigurationFlags;
import payments.interactors.PurchaseInteractor;
import app.product.mapper.PriceMapper;
import app.product.mapper.SubscriptionMapper;
import payments.repository.google.GoogleIapRepository;
import payments.presentation.GiapManager;
import app.core.billing.factories.BillingFactory;
import app.core.billing.factories.FrequencyCoreApiFactory;
import app.core.billing.factories.FrequencyServiceFactory;
import analytics.tracking.AnalyticsTracker;
import app.review.dialog.ReviewDialogHost;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * Dependency graph that supplies the presenter of the subscription modes dialog.
 */
public final class SubscriptionModesDialogComponent implements IssueCustomListComponent {
  /**
   * Memoized Fragment taken from FragmentModule; its only consumer is the navigator factory, so
   * the navigator and this provider see the same Fragment instance.
   */
  private Provider<Fragment> fragmentProvider;

  /**
   * Memoized AppNavigator built from the fragment provider; passed on to the presenter factory.
   */
  private Provider<AppNavigator> provideNavigatorProvider;

  private Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  /**
   * Memoized presenter provider. It is the only field read outside initialize, so one presenter is
   * shared by every dialog injected through the same component instance.
   */
  private Provider<MagazineSubscriptionPresenter> provideSubscriptionDialogPresenterProvider;

  private Provider<EntitlementMapper> providesIssueMapperProvider;

  private Provider<SubscriptionMapper> providesSubscriptionMapperProvider;

  private Provider<PriceMapper> providesPriceMapperProvider;

  /**
   * Holds an IssueNavigator built by MagazineProfileInteractorFactory2 from ten providers;
   * memoized, so the presenter receives a single instance.
   */
  private Provider<IssueNavigator> provideMagazineProfileInteractorProvider;

  /**
   * Memoized ReviewDialogHost built from FragmentModule and user preferences, so it is scoped to
   * the same module as the fragment.
   */
  private Provider<ReviewDialogHost> providePlayStoreReviewInteractorProvider;

  private Provider<RecommendationInteractor> provideRecommendationsInteractorProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<IssueDetailsRepository> providesNewsstandInteractorProvider;

  private Provider<AccessSubscriptionValidationInteractor> providesAccessSubscriptionValidationInteractorProvider;

  private Provider<TimeSubscriptionValidationInteractor> providesTimeSubscriptionValidationInteractorProvider;

  private Provider<UnknownSubscriptionValidationInteractor> providesUnknownSubscriptionValidationInteractorProvider;

  private Provider<ClassicIssueValidationInteractor> providesClassicIssueValidationInteractorProvider;

  private Provider<AccessIssueValidationInteractor> providesAccessIssueValidationInteractorProvider;

  private Provider<ClassicSubscriptionValidationInteractor> providesClassicSubscriptionValidationInteractorProvider;

  private Provider<ValidationInteractor> providesValidationInteractorProvider;

  /**
   * Memoized GoogleIapRepository. It is shared by the purchase interactor, the price and
   * subscription mappers and the presenter, so all of them see one instance.
   */
  private Provider<GoogleIapRepository> provideGoogleIapRepositoryProvider;

  /**
   * Memoized GiapManager. It is read both by the GoogleIapRepository factory and directly by the
   * presenter factory, so both reach the same manager.
   */
  private Provider<GiapManager> provideGiapManagerProvider;

  /**
   * Memoized CountryCurrencyInteractor, shared by the purchase and newsstand interactor factories.
   */
  private Provider<CountryCurrencyInteractor> provideCountryCurrencyInteractorProvider;

  /**
   * Not memoized: every get() calls the application component again for the application id.
   */
  private Provider<Integer> getApplicationIdProvider;

  private Provider<PurchaseInteractor> providePurchaseInteractorProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  private Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Supplies an AnalyticsTracker from the application component; its only consumer is the
   * recommendations interactor factory.
   */
  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private Provider<SharingInteractor> provideSharingRepositoryInteractorProvider;

  private Provider<SharingController> provideSharingRepositoryProvider;

  private Provider<PaymentApi> commerceApiRepositoryProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<DeviceLocaleProvider> countriesRepositoryProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<SubscriptionApi> fulfillmentApiRepositoryProvider;

  /**
   * Not memoized: every get() calls the application component again for the project id.
   */
  private Provider<Integer> getProjectIdProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  private Provider<NewsstandsConverter> provideNewsstandConverterProvider;

  private Provider<ConfigurationFlags> providesPaymentMethodsInteractorProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  /**
   * Private, so the only way in is Builder.build, which has already checked that all four
   * arguments are non-null.
   */
  private SubscriptionModesDialogComponent(FragmentModule fragmentModuleParam, StoreModule2 subscriptionModesDialogModuleParam, BillingFactory giapFragmentModuleParam, ApplicationComponent applicationComponentParam) {
    initialize(fragmentModuleParam, subscriptionModesDialogModuleParam, giapFragmentModuleParam, applicationComponentParam);
  }

  /**
   * Returns a fresh, empty Builder; each of its four setters must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns each of the component's provider fields. The order is a rule: a factory captures the
   * provider references it is given, so every provider must be assigned on an earlier line than
   * the factory that takes it. Moving a line up would pass a still-null field. Wrapping a factory
   * in DoubleCheck defers its work until the first get(), after which the same instance is
   * returned, even to concurrent first callers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam,
      final StoreModule2 subscriptionModesDialogModuleParam,
      final BillingFactory giapFragmentModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // These forwarding providers come first because most factories below take them. They hold only
    // the application component and call it on every get().
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponentParam);
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponentParam);
    this.commerceApiRepositoryProvider = new CommerceApiRepositoryProvider(applicationComponentParam);
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(applicationComponentParam);
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(applicationComponentParam);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponentParam);
    this.projectConfigurationRepositoryProvider = new ProjectConfigurationRepositoryProvider(applicationComponentParam);
    this.providesPaymentMethodsInteractorProvider = new PaymentMethodsInteractorProvider(applicationComponentParam);
    // Memoized here so that the purchase and newsstand factories get the same
    // CountryCurrencyInteractor from their get() calls.
    this.provideCountryCurrencyInteractorProvider = DoubleCheck.provider(CountryCurrencyInteractorFactory4.create(subscriptionModesDialogModuleParam, newsstandsBackendRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider = new AnalyticsRepositoryProvider(applicationComponentParam);
    this.countriesRepositoryProvider = new CountriesRepositoryProvider(applicationComponentParam);
    // The manager is built from BillingFactory alone and must exist before the repository on the
    // next line, which takes it.
    this.provideGiapManagerProvider = DoubleCheck.provider(FrequencyCoreApiFactory.create(giapFragmentModuleParam));
    // Depends on the manager above and on the configuration provider, so both are assigned first.
    this.provideGoogleIapRepositoryProvider = DoubleCheck.provider(FrequencyServiceFactory.create(giapFragmentModuleParam, provideGiapManagerProvider, configurationRepositoryProvider));
    // The two Integer providers are assigned here only because the purchase interactor on the next
    // line is their sole consumer.
    this.getProjectIdProvider = new ProjectIdProvider(applicationComponentParam);
    this.getApplicationIdProvider = new ApplicationIdProvider(applicationComponentParam);
    // Takes fourteen providers plus the store module, covering every forwarding provider assigned
    // so far, the currency interactor and the Google IAP repository. It is the point that forces
    // all of the lines above to run first.
    this.providePurchaseInteractorProvider = DoubleCheck.provider(PurchaseInteractorFactory.create(subscriptionModesDialogModuleParam, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, projectConfigurationRepositoryProvider, providesPaymentMethodsInteractorProvider, provideCountryCurrencyInteractorProvider, calnovoAnalyticsRepositoryProvider, countriesRepositoryProvider, provideGoogleIapRepositoryProvider, getProjectIdProvider, getApplicationIdProvider));
    this.providesNewsstandInteractorProvider = DoubleCheck.provider(NewsstandInteractorFactory.create(subscriptionModesDialogModuleParam, newsstandsBackendRepositoryProvider, configurationRepositoryProvider, newsstandsDatabaseRepositoryProvider, provideCountryCurrencyInteractorProvider, userManagerRepositoryProvider));
    // The access and subscription API providers are needed only by the validation interactors that
    // follow.
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponentParam);
    this.fulfillmentApiRepositoryProvider = new FulfillmentApiRepositoryProvider(applicationComponentParam);
    // The access-subscription validator needs four providers: the access API, the newsstand API,
    // the subscription API and user preferences.
    this.providesAccessSubscriptionValidationInteractorProvider = DoubleCheck.provider(AccessSubscriptionValidationInteractorFactory5.create(subscriptionModesDialogModuleParam, entitlementApiRepositoryProvider, newsstandsBackendRepositoryProvider, fulfillmentApiRepositoryProvider, userManagerRepositoryProvider));
    // The classic and time subscription validators below each take the same pair: the subscription
    // API and user preferences.
    this.providesClassicSubscriptionValidationInteractorProvider = DoubleCheck.provider(ClassicSubscriptionValidationInteractorFactory4.create(subscriptionModesDialogModuleParam, fulfillmentApiRepositoryProvider, userManagerRepositoryProvider));
    this.providesTimeSubscriptionValidationInteractorProvider = DoubleCheck.provider(TimeSubscriptionValidationInteractorFactory2.create(subscriptionModesDialogModuleParam, fulfillmentApiRepositoryProvider, userManagerRepositoryProvider));
    // These three validators take only the store module, so they could sit anywhere before the
    // combining factory.
    this.providesAccessIssueValidationInteractorProvider = DoubleCheck.provider(AccessIssueValidationInteractorFactory3.create(subscriptionModesDialogModuleParam));
    this.providesClassicIssueValidationInteractorProvider = DoubleCheck.provider(ClassicIssueValidationInteractorFactory2.create(subscriptionModesDialogModuleParam));
    this.providesUnknownSubscriptionValidationInteractorProvider = DoubleCheck.provider(UnknownSubscriptionValidationInteractorFactory2.create(subscriptionModesDialogModuleParam));
    // Combines the six specific validators with user preferences and the newsstand API, eight
    // providers in all. It must follow all six validator assignments.
    this.providesValidationInteractorProvider = DoubleCheck.provider(ValidationInteractorFactory2.create(subscriptionModesDialogModuleParam, userManagerRepositoryProvider, newsstandsBackendRepositoryProvider, providesAccessSubscriptionValidationInteractorProvider, providesClassicSubscriptionValidationInteractorProvider, providesTimeSubscriptionValidationInteractorProvider, providesAccessIssueValidationInteractorProvider, providesClassicIssueValidationInteractorProvider, providesUnknownSubscriptionValidationInteractorProvider));
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponentParam);
    this.provideNewsstandConverterProvider = new NewsstandsConverterProvider(applicationComponentParam);
    // Takes the configuration repository, the AnalyticsTracker provider and the newsstand
    // converter, all assigned just above.
    this.provideRecommendationsInteractorProvider = DoubleCheck.provider(RecommendationsInteractorFactory4.create(subscriptionModesDialogModuleParam, configurationRepositoryProvider, recommendationsRepositoryProvider, provideNewsstandConverterProvider));
    this.calnovoSdkRepositoryProvider = new SdkRepositoryProvider(applicationComponentParam);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponentParam);
    this.provideSharingRepositoryInteractorProvider = new SharingRepositoryInteractorProvider(applicationComponentParam);
    // Wraps the application-level SharingInteractor provider in a memoized SharingController for
    // this component.
    this.provideSharingRepositoryProvider = DoubleCheck.provider(SharingRepositoryFactory2.create(subscriptionModesDialogModuleParam, provideSharingRepositoryInteractorProvider));
    // The only factory here besides the fragment and navigator that uses FragmentModule rather
    // than the store module.
    this.providePlayStoreReviewInteractorProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory2.create(fragmentModuleParam, userManagerRepositoryProvider));
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponentParam);
    // Needs the recommendations, SDK, resources, sharing, review and dispatcher providers, which
    // is why those are assigned in the lines just before it.
    this.provideMagazineProfileInteractorProvider = DoubleCheck.provider(MagazineProfileInteractorFactory2.create(subscriptionModesDialogModuleParam, configurationRepositoryProvider, provideRecommendationsInteractorProvider, calnovoSdkRepositoryProvider, calnovoAnalyticsRepositoryProvider, newsstandsDatabaseRepositoryProvider, newsstandsBackendRepositoryProvider, resourcesRepositoryProvider, provideSharingRepositoryProvider, providePlayStoreReviewInteractorProvider, provideCoroutineDispatchersProvider));
    // The three mappers form a chain: PriceMapper feeds SubscriptionMapperFactory2, and both feed
    // IssueMapperFactory4. Because PriceMapper is memoized, both downstream mappers receive the
    // same instance.
    this.providesPriceMapperProvider = DoubleCheck.provider(PriceMapperFactory.create(subscriptionModesDialogModuleParam, configurationRepositoryProvider, provideGoogleIapRepositoryProvider));
    this.providesSubscriptionMapperProvider = DoubleCheck.provider(SubscriptionMapperFactory2.create(subscriptionModesDialogModuleParam, configurationRepositoryProvider, providesPriceMapperProvider, provideGoogleIapRepositoryProvider));
    this.providesIssueMapperProvider = DoubleCheck.provider(IssueMapperFactory4.create(subscriptionModesDialogModuleParam, providesPriceMapperProvider, configurationRepositoryProvider, providesSubscriptionMapperProvider));
    // The fragment must be assigned before the navigator, which takes it on the next line.
    this.fragmentProvider = DoubleCheck.provider(FragmentFactory.create(fragmentModuleParam));
    this.provideNavigatorProvider = DoubleCheck.provider(NavigatorFactory2.create(fragmentModuleParam, fragmentProvider));
    // This is not wrapped in DoubleCheck. Every get() creates a new PurchaseInfoMapper, but
    // the presenter below is memoized, so in practice it asks only once.
    this.productPurchaseViewMapperProvider = PurchaseInfoMapperFactory.create(resourcesRepositoryProvider);
    // Assigned last because it takes thirteen providers drawn from nearly every earlier group.
    // Being memoized, the whole graph behind it is built at most once, on its first get().
    this.provideSubscriptionDialogPresenterProvider = DoubleCheck.provider(SubscriptionDialogPresenterFactory.create(subscriptionModesDialogModuleParam, userManagerRepositoryProvider, configurationRepositoryProvider, providePurchaseInteractorProvider, providesNewsstandInteractorProvider, providesValidationInteractorProvider, provideMagazineProfileInteractorProvider, provideGiapManagerProvider, provideGoogleIapRepositoryProvider, providesIssueMapperProvider, provideNavigatorProvider, productPurchaseViewMapperProvider, calnovoAnalyticsRepositoryProvider, provideCoroutineDispatchersProvider));
  }

  /**
   * Reads the presenter provider and hands the result to the dialog. On the first call for a
   * component this builds the presenter and everything it needs. On a second call, for example a
   * recreated dialog, it returns the same presenter instance.
   */
  private SubscriptionOptionsDialog injectSubscriptionModesDialogFragment(
      SubscriptionOptionsDialog instance) {
    SubscriptionOptionsDialogMembersInjector.injectPresenter(instance, provideSubscriptionDialogPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SubscriptionOptionsDialog subscriptionModesDialogFragment) {
    injectSubscriptionModesDialogFragment(subscriptionModesDialogFragment);
  }

  /**
   * Collects the four inputs. Each setter rejects null at once, and build rejects any input that
   * was never set.
   */
  public static final class Builder {
    /**
     * Null until its setter is called; build checks this field last of the four.
     */
    private ApplicationComponent applicationComponent;

    private FragmentModule fragmentModule;

    private BillingFactory giapFragmentModule;

    private StoreModule2 subscriptionModesDialogModule;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException here on a null argument, so the failure points at
     * this setter rather than at build. Calling it twice keeps the last value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The four checks run in a fixed order: fragment module, store module, billing module, then
     * application component. For example, if the first two were set but the billing module was
     * not, the third check throws IllegalStateException and no component is created. The result is
     * typed as the interface, so callers see only inject.
     */
    public IssueCustomListComponent build() {
      checkBuilderRequirement(fragmentModule, FragmentModule.class);
      checkBuilderRequirement(subscriptionModesDialogModule, StoreModule2.class);
      checkBuilderRequirement(giapFragmentModule, BillingFactory.class);
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new SubscriptionModesDialogComponent(fragmentModule, subscriptionModesDialogModule, giapFragmentModule, applicationComponent);
    }

    /**
     * Rejects null at once; the module is later used for the fragment, navigator and review host
     * providers.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Rejects null at once; the module is later used only for the GiapManager and
     * GoogleIapRepository providers.
     */
    public Builder giapFragmentModule(BillingFactory giapFragmentModule) {
      this.giapFragmentModule = checkNotNull(giapFragmentModule);
      return this;
    }

    /**
     * Rejects null at once; almost every factory in initialize takes this module as its first
     * argument.
     */
    public Builder subscriptionModesDialogModule(StoreModule2 subscriptionModesDialogModule) {
      this.subscriptionModesDialogModule = checkNotNull(subscriptionModesDialogModule);
      return this;
    }
  }

  /**
   * Forwards to the application component on every get() without caching. If a memoizing provider
   * downstream wraps a consumer of this provider, only that consumer's first request reaches the
   * component.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      // A null result from the application component becomes a NullPointerException with this
      // message instead of reaching a factory.
      return checkNotNull(applicationComponent.userManagerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by more factories than any other provider here, including the price and subscription
   * mappers, the purchase and newsstand interactors and the presenter.
   */
  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      return checkNotNull(applicationComponent.configurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CommerceApiRepositoryProvider implements Provider<PaymentApi> {
    private final ApplicationComponent applicationComponent;

    CommerceApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentApi get() {
      return checkNotNull(applicationComponent.commerceApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserStore> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserStore get() {
      return checkNotNull(applicationComponent.authenticationDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The newsstand API reaches the currency, purchase, newsstand, validation and magazine-profile
   * factories, all through this one forwarder.
   */
  private static class NewsstandsBackendRepositoryProvider implements Provider<NewsstandApi> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandApi get() {
      return checkNotNull(applicationComponent.newsstandsBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueStore get() {
      return checkNotNull(applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProjectConfigurationRepositoryProvider implements Provider<KeyValueStore> {
    private final ApplicationComponent applicationComponent;

    ProjectConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public KeyValueStore get() {
      return checkNotNull(applicationComponent.projectConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PaymentMethodsInteractorProvider implements Provider<ConfigurationFlags> {
    private final ApplicationComponent applicationComponent;

    PaymentMethodsInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationFlags get() {
      return checkNotNull(applicationComponent.providesPaymentMethodsInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the purchase interactor, the magazine-profile factory and the presenter factory; each
   * get() calls the component again.
   */
  private static class AnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      return checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CountriesRepositoryProvider implements Provider<DeviceLocaleProvider> {
    private final ApplicationComponent applicationComponent;

    CountriesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DeviceLocaleProvider get() {
      return checkNotNull(applicationComponent.countriesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProjectIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ProjectIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      // Unlike the other forwarders, this returns the component's value without a null check.
      return applicationComponent.getProjectId();
    }
  }

  private static class ApplicationIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ApplicationIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      // Also returned without a null check, in the same way as the project id.
      return applicationComponent.getApplicationId();
    }
  }

  private static class FulfillmentApiRepositoryProvider implements Provider<SubscriptionApi> {
    private final ApplicationComponent applicationComponent;

    FulfillmentApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SubscriptionApi get() {
      // Feeds three validators: access-subscription, classic-subscription and time-subscription.
      return checkNotNull(applicationComponent.fulfillmentApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccessApi get() {
      // Its only consumer is the access-subscription validation interactor.
      return checkNotNull(applicationComponent.entitlementApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RecommendationsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    RecommendationsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      // Returns an AnalyticsTracker despite the provider's name; the recommendations interactor
      // factory is its only consumer.
      return checkNotNull(applicationComponent.recommendationsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewsstandsConverterProvider implements Provider<NewsstandsConverter> {
    private final ApplicationComponent applicationComponent;

    NewsstandsConverterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandsConverter get() {
      // Its only consumer is the recommendations interactor factory.
      return checkNotNull(applicationComponent.provideNewsstandConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SdkRepositoryProvider implements Provider<ReaderService> {
    private final ApplicationComponent applicationComponent;

    SdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderService get() {
      // Its only consumer is the magazine-profile factory.
      return checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      // Shared by the magazine-profile factory and the unmemoized PurchaseInfoMapper factory.
      return checkNotNull(applicationComponent.resourcesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharingRepositoryInteractorProvider implements Provider<SharingInteractor> {
    private final ApplicationComponent applicationComponent;

    SharingRepositoryInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SharingInteractor get() {
      // Wrapped by the memoized SharingController provider, so within one component this is
      // normally asked for once.
      return checkNotNull(applicationComponent.provideSharingRepositoryInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      // Dispatchers reach both the magazine-profile factory and the presenter factory; each get()
      // asks the application component again.
      return checkNotNull(applicationComponent.provideCoroutineDispatchers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
