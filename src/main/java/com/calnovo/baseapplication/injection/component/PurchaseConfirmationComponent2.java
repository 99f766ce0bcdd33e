/*
 * Builds the object graph behind the purchase confirmation screen and injects its presenter into
 * the activity. The Builder collects the modules and the ApplicationComponent, and build() checks
 * that the required ones are present. The constructor then runs initialize(), which assigns every
 * provider field in an order where each provider's inputs are already set. Bindings from the
 * ApplicationComponent come through small adapter classes that ask the component on every get(),
 * while module-made objects are wrapped in DoubleCheck so each is created once per component
 * instance and shared by every consumer. inject() reads the presenter provider, which pulls the
 * rest of the graph in on first use.
 */
package com.calnovo.baseapplication.injection.component;

import android.app.Activity;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.PaymentProfileModule;
import com.calnovo.baseapplication.injection.factory.PaymentProfileModule3;
import com.calnovo.baseapplication.injection.factory.PaymentProfileMatchCountryInteractorFactory;
import com.calnovo.baseapplication.injection.factory.PaymentProfileMatchCountryInteractorFactory3;
import com.calnovo.baseapplication.injection.factory.PurchaseConfirmationModule;
import com.calnovo.baseapplication.injection.factory.CountryCurrencyInteractorFactory6;
import com.calnovo.baseapplication.injection.factory.InteractorProviderFactory;
import com.calnovo.baseapplication.injection.factory.PaymentInfoInteractorFactory3;
import com.calnovo.baseapplication.injection.factory.ProductPriceInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.PurchaseConfirmationHybridViewFactory;
import com.calnovo.baseapplication.injection.factory.PurchaseConfirmationPresenterFactory;
import com.calnovo.baseapplication.injection.factory.PriceMapperFactory6;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.issue.presentation.view.activity.PurchaseConfirmationActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.PurchaseConfirmationActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper;
import com.calnovo.baseapplication.issue.presentation.model.mapper.ResourcesFactory;
import com.calnovo.baseapplication.logging.ErrorReporter;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.signin.AuthConfiguration;
import com.calnovo.baseapplication.product.price.ProductPriceInteractor;
import com.calnovo.baseapplication.magazine.contract.CheckoutPresenter;
import com.calnovo.baseapplication.magazine.contract.CheckoutView;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import app.paywall.config.user.UserPreferences;
import app.coroutine.CoroutineDispatchers;
import app.library.store.UserStore;
import app.library.store.LibraryIssueStore;
import app.library.store.KeyValueStore;
import app.network.api.PaymentApi;
import app.network.api.NewsstandApi;
import app.product.mapper.PriceMapper;
import payments.interactors.AddPaymentMethodInteractor;
import payments.interactors.ConfigurationFlags;
import payments.interactors.CountryCurrencyInteractor;
import payments.interactors.PaymentInfoStorageInteractor;
import payments.interactors.PurchaseInteractor;
import payments.interactors.PaymentProfileMatchCountryInteractor;
import payments.repository.google.GoogleIapRepository;
import payments.presentation.GiapManager;
import app.core.billing.factories.BillingModule;
import app.core.billing.factories.CoreApiFactory;
import app.core.billing.factories.ServiceFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The only public members are the static builder() and inject(). Every other member is a provider
 * field or a private adapter class, wired once in initialize() and then used as the graph is
 * resolved.
 */
public final class PurchaseConfirmationComponent2 implements PurchaseConfirmationComponent {
  /**
   * Cached with DoubleCheck, so the presenter and anything else that asks for the checkout view
   * within this component receive the same instance.
   */
  private Provider<CheckoutView> providePurchaseConfirmationHybridView$app_releaseProvider;

  /**
   * Assigned last in initialize() because its factory takes twelve of the other providers.
   * inject() reads it, and the first get() builds the presenter and the providers it pulls on.
   */
  private Provider<CheckoutPresenter> providePurchaseConfirmationPresenter$app_releaseProvider;

  private Provider<PaymentApi> commerceApiRepositoryProvider;

  private Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  private Provider<CountryCurrencyInteractor> provideCountryCurrencyInteractor$app_releaseProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<ConfigurationFlags> providesPaymentMethodsInteractorProvider;

  private Provider<DeviceLocaleProvider> countriesRepositoryProvider;

  private Provider<GiapManager> provideGiapManager$payments_releaseProvider;

  private Provider<GoogleIapRepository> provideGoogleIapRepository$payments_releaseProvider;

  /**
   * This field and getApplicationIdProvider share the type Provider<Integer>. Only the field name
   * and the ApplicationComponent method behind each one tell them apart, so swapping them in a
   * factory call would still compile.
   */
  private Provider<Integer> getProjectIdProvider;

  private Provider<Integer> getApplicationIdProvider;

  private Provider<PurchaseInteractor> provideInteractor$app_releaseProvider;

  /**
   * Despite its name, this holds the PaymentInfoStorageInteractor made from the paymentInfoStorage
   * module. Its only use in this class is as an input to the field below.
   */
  private Provider<PaymentInfoStorageInteractor> providePaymentProfileMatchCountryInteractorProvider;

  /**
   * Holds the PaymentProfileMatchCountryInteractor, which initialize() builds from the previous
   * field's interactor plus the newsstand API and user preferences.
   */
  private Provider<PaymentProfileMatchCountryInteractor> providePaymentProfileMatchCountryInteractorProvider2;

  private Provider<AddPaymentMethodInteractor> providePaymentInfoInteractor$app_releaseProvider;

  private Provider<PriceMapper> providesPriceMapperProvider;

  private Provider<ProductPriceInteractor> provideProductPriceInteractor$app_releaseProvider;

  private Provider<ErrorReporter> provideErrorLogRepositoryProvider;

  private Provider<AppNavigator> provideNavigator$app_releaseProvider;

  /**
   * Holds the Activity that ActivityModule supplies. The navigator factory takes it, so it must be
   * assigned before the navigator in initialize().
   */
  private Provider<Activity> activity$app_releaseProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;

  /**
   * Not wrapped in DoubleCheck. Whether the mapper is cached or rebuilt on each get() depends only
   * on what ResourcesFactory returns.
   */
  private Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  /**
   * Private, so a component can only come from Builder.build(), which has already filled in
   * defaults and rejected missing required modules. The argument names keep the Builder's setter
   * names even where the module types differ.
   */
  private PurchaseConfirmationComponent2(ActivityModule activityModuleArg,
      PurchaseConfirmationModule purchaseConfirmationModuleArg,
      PaymentProfileModule3 paymentMatchCountryInteractorActivityModuleArg,
      PaymentProfileModule paymentInfoStorageActivityModuleArg,
      BillingModule giapActivityModuleArg,
      ApplicationComponent applicationComponentArg) {

    // All wiring happens here, once. The provider fields are never reassigned afterwards, so each
    // DoubleCheck cache lives exactly as long as this component instance.
    initialize(activityModuleArg, purchaseConfirmationModuleArg, paymentMatchCountryInteractorActivityModuleArg, paymentInfoStorageActivityModuleArg, giapActivityModuleArg, applicationComponentArg);
  }

  /**
   * Entry point for callers. Each call returns a new, empty Builder, and each built component has
   * its own separate set of cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Wires the module-scoped and application-level providers in dependency order.
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleArg,
      final PurchaseConfirmationModule purchaseConfirmationModuleArg,
      final PaymentProfileModule3 paymentMatchCountryInteractorActivityModuleArg,
      final PaymentProfileModule paymentInfoStorageActivityModuleArg,
      final BillingModule giapActivityModuleArg,
      final ApplicationComponent applicationComponentArg) {
    // The view is wired first. Only the presenter factory, assigned at the end of this method,
    // consumes it.
    this.providePurchaseConfirmationHybridView$app_releaseProvider = DoubleCheck.provider(PurchaseConfirmationHybridViewFactory.create(purchaseConfirmationModuleArg));
    // Application-level bindings are fetched through thin adapters on every get() with no caching
    // here, so their lifetime is whatever ApplicationComponent gives them.
    this.commerceApiRepositoryProvider = new CommerceApiRepositoryProvider(applicationComponentArg);
    // Each adapter simply stores the ApplicationComponent. Creating one calls nothing on the
    // component, so the order among these adapter lines matters only in that each must come before
    // the first factory that takes it.
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(applicationComponentArg);
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(applicationComponentArg);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponentArg);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponentArg);
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponentArg);
    this.projectConfigurationRepositoryProvider = new ProjectConfigurationRepositoryProvider(applicationComponentArg);
    // Factories receive the provider objects, not their values. Reading a field that had not yet
    // been assigned would hand the factory null, which is why these adapters are set on the lines
    // above. DoubleCheck then makes the country currency interactor a per-component single
    // instance. For example, if the purchase interactor and the product price interactor both ask
    // for it, the factory runs once and both receive that one object.
    this.provideCountryCurrencyInteractor$app_releaseProvider = DoubleCheck.provider(CountryCurrencyInteractorFactory6.create(purchaseConfirmationModuleArg, newsstandsBackendRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponentArg);
    this.providesPaymentMethodsInteractorProvider = new PaymentMethodsInteractorProvider(applicationComponentArg);
    this.countriesRepositoryProvider = new CountriesRepositoryProvider(applicationComponentArg);
    // The GiapManager comes from the BillingModule through CoreApiFactory and is cached. The next
    // line needs it, so it has to be assigned first.
    this.provideGiapManager$payments_releaseProvider = DoubleCheck.provider(CoreApiFactory.create(giapActivityModuleArg));
    // The Google IAP repository depends on the cached GiapManager and the configuration
    // repository. It is cached too, so the purchase interactor and the price mapper share one
    // repository.
    this.provideGoogleIapRepository$payments_releaseProvider = DoubleCheck.provider(ServiceFactory.create(giapActivityModuleArg, provideGiapManager$payments_releaseProvider, configurationRepositoryProvider));
    // Project and application ids come straight from the ApplicationComponent on each get(),
    // through adapters that are set up like the others here.
    this.getProjectIdProvider = new ProjectIdProvider(applicationComponentArg);
    this.getApplicationIdProvider = new ApplicationIdProvider(applicationComponentArg);
    // The purchase interactor takes the purchase confirmation module and fourteen providers, in
    // this order: payment API, user store, newsstand API, library issue store, user preferences,
    // configuration, key-value store, country currency, event tracker, configuration flags, device
    // locale, Google IAP, project id and application id. Every one of them is assigned above this
    // line.
    this.provideInteractor$app_releaseProvider = DoubleCheck.provider(InteractorProviderFactory.create(purchaseConfirmationModuleArg, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, projectConfigurationRepositoryProvider, provideCountryCurrencyInteractor$app_releaseProvider, calnovoAnalyticsRepositoryProvider, providesPaymentMethodsInteractorProvider, countriesRepositoryProvider, provideGoogleIapRepository$payments_releaseProvider, getProjectIdProvider, getApplicationIdProvider));
    // Feeds the next line. Its only other input is the user preferences adapter.
    this.providePaymentProfileMatchCountryInteractorProvider = DoubleCheck.provider(PaymentProfileMatchCountryInteractorFactory.create(paymentInfoStorageActivityModuleArg, userManagerRepositoryProvider));
    // The PaymentProfileModule3 module combines the newsstand API, the storage interactor from the
    // previous line and user preferences. The result is cached and goes into the payment info
    // interactor below.
    this.providePaymentProfileMatchCountryInteractorProvider2 = DoubleCheck.provider(PaymentProfileMatchCountryInteractorFactory3.create(paymentMatchCountryInteractorActivityModuleArg, newsstandsBackendRepositoryProvider, providePaymentProfileMatchCountryInteractorProvider, userManagerRepositoryProvider));
    // The payment info interactor reuses the payment API, user store, tracker, configuration
    // flags, device locale and project id adapters, together with the cached country-match
    // interactor from the previous line.
    this.providePaymentInfoInteractor$app_releaseProvider = DoubleCheck.provider(PaymentInfoInteractorFactory3.create(purchaseConfirmationModuleArg, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, providePaymentProfileMatchCountryInteractorProvider2, configurationRepositoryProvider, providesPaymentMethodsInteractorProvider, countriesRepositoryProvider, getProjectIdProvider));
    // The price mapper is built from configuration and the cached Google IAP repository. It is
    // cached because the price interactor and the presenter both take it and should share one
    // mapper.
    this.providesPriceMapperProvider = DoubleCheck.provider(PriceMapperFactory6.create(purchaseConfirmationModuleArg, configurationRepositoryProvider, provideGoogleIapRepository$payments_releaseProvider));
    // The product price interactor needs the cached country currency interactor and price mapper.
    // Both are assigned earlier in this method.
    this.provideProductPriceInteractor$app_releaseProvider = DoubleCheck.provider(ProductPriceInteractorFactory2.create(purchaseConfirmationModuleArg, provideCountryCurrencyInteractor$app_releaseProvider, newsstandsDatabaseRepositoryProvider, newsstandsBackendRepositoryProvider, userManagerRepositoryProvider, providesPriceMapperProvider));
    this.provideErrorLogRepositoryProvider = new ErrorLogRepositoryProvider(applicationComponentArg);
    // Cached, so the navigator and anything else here get the same Activity reference for as long
    // as the component lives.
    this.activity$app_releaseProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleArg));
    // The navigator is made by ActivityModule from the cached Activity provider above, and it is
    // cached as well.
    this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory.create(activityModuleArg, activity$app_releaseProvider));
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponentArg);
    // Wraps the resources adapter in the mapper's factory. Because there is no DoubleCheck,
    // repeated get() calls are not deduplicated by this class.
    this.productPurchaseViewMapperProvider = ResourcesFactory.create(resourcesRepositoryProvider);
    this.authenticationConfigurationInteractorProvider = new AuthenticationConfigurationInteractorProvider(applicationComponentArg);
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponentArg);
    // The presenter factory receives the view, the purchase, payment info and product price
    // interactors, user preferences, the error reporter, the navigator, the purchase info mapper,
    // auth configuration, the price mapper and the coroutine dispatchers. Passing the price mapper
    // here and into the price interactor is why it is cached above.
    this.providePurchaseConfirmationPresenter$app_releaseProvider = DoubleCheck.provider(PurchaseConfirmationPresenterFactory.create(purchaseConfirmationModuleArg, providePurchaseConfirmationHybridView$app_releaseProvider, provideInteractor$app_releaseProvider, providePaymentInfoInteractor$app_releaseProvider, userManagerRepositoryProvider, provideProductPriceInteractor$app_releaseProvider, provideErrorLogRepositoryProvider, provideNavigator$app_releaseProvider, productPurchaseViewMapperProvider, authenticationConfigurationInteractorProvider, providesPriceMapperProvider, provideCoroutineDispatchersProvider));
  }

  @Override
  public void inject(PurchaseConfirmationActivity activity) {
    // Delegates to the private helper. That helper's return value is not needed here because the
    // activity is filled in place.
    injectPurchaseConfirmationActivity(activity);
  }

  private PurchaseConfirmationActivity injectPurchaseConfirmationActivity(
      PurchaseConfirmationActivity instance) {
    // The first call builds the whole presenter subgraph. A later inject() on this same component,
    // even into a different activity instance, receives the same cached presenter because the
    // provider is a DoubleCheck.
    PurchaseConfirmationActivityMembersInjector.injectPresenter(instance, providePurchaseConfirmationPresenter$app_releaseProvider.get());
    return instance;
  }

  /**
   * Collects the inputs for one component. Every setter rejects null at once, so a bad argument
   * fails at the call site rather than inside build().
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private ActivityModule activityModule;

    private PurchaseConfirmationModule purchaseConfirmationModule;

    private PaymentProfileModule3 paymentMatchCountryInteractorActivityModule;

    private PaymentProfileModule paymentInfoStorageActivityModule;

    private BillingModule giapActivityModule;

    /**
     * Private, so instances come only from PurchaseConfirmationComponent2.builder().
     */
    private Builder() {
    }

    /**
     * Required. build() throws if this setter was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Required. This is where every adapter class gets the bindings it exposes.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Required. Most of the factories in initialize() take this module.
     */
    public Builder purchaseConfirmationModule(PurchaseConfirmationModule purchaseConfirmationModule) {
      this.purchaseConfirmationModule = Preconditions.checkNotNull(purchaseConfirmationModule);
      return this;
    }

    /**
     * Optional. If it is never called, build() creates a PaymentProfileModule3 with its
     * no-argument constructor.
     */
    public Builder paymentMatchCountryInteractorActivityModule(
        PaymentProfileModule3 paymentMatchCountryInteractorActivityModule) {
      this.paymentMatchCountryInteractorActivityModule = Preconditions.checkNotNull(paymentMatchCountryInteractorActivityModule);
      return this;
    }

    /**
     * Optional. If it is never called, build() creates a PaymentProfileModule with its no-argument
     * constructor.
     */
    public Builder paymentInfoStorageActivityModule(
        PaymentProfileModule paymentInfoStorageActivityModule) {
      this.paymentInfoStorageActivityModule = Preconditions.checkNotNull(paymentInfoStorageActivityModule);
      return this;
    }

    /**
     * Required, because the GiapManager and Google IAP repository factories take it.
     */
    public Builder giapActivityModule(BillingModule giapActivityModule) {
      this.giapActivityModule = Preconditions.checkNotNull(giapActivityModule);
      return this;
    }

    /**
     * Checks the required modules in a fixed order: activity, purchase confirmation, billing, then
     * the application component. The first one missing makes checkBuilderRequirement throw, and
     * that exception names the missing class. The two PaymentProfile modules are filled with
     * defaults instead. Calling build() twice reuses the same module objects but produces two
     * separate components, each with its own caches.
     */
    public PurchaseConfirmationComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(purchaseConfirmationModule, PurchaseConfirmationModule.class);
      // A default is created only when the setter was not used, so a module supplied by the caller
      // is never replaced.
      if (paymentMatchCountryInteractorActivityModule == null) {
        this.paymentMatchCountryInteractorActivityModule = new PaymentProfileModule3();
      }
      if (paymentInfoStorageActivityModule == null) {
        this.paymentInfoStorageActivityModule = new PaymentProfileModule();
      }
      Preconditions.checkBuilderRequirement(giapActivityModule, BillingModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new PurchaseConfirmationComponent2(activityModule, purchaseConfirmationModule, paymentMatchCountryInteractorActivityModule, paymentInfoStorageActivityModule, giapActivityModule, applicationComponent);
    }
  }

  /**
   * Adapts one ApplicationComponent method to the Provider interface. Nothing is cached here, so
   * each get() makes a new call to the component.
   */
  private static class CommerceApiRepositoryProvider implements Provider<PaymentApi> {
    private final ApplicationComponent applicationComponent;

    CommerceApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentApi get() {
      PaymentApi provided = applicationComponent.commerceApiRepository();
      // If the component returns null, checkNotNull throws a NullPointerException carrying this
      // message. The same check appears in the other adapters that return objects.
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape as above, for the UserStore binding. The payment info and purchase
   * interactors take it.
   */
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserStore> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserStore get() {
      UserStore provided = applicationComponent.authenticationDatabaseRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the NewsstandApi. Five factories in initialize() receive this one adapter.
   */
  private static class NewsstandsBackendRepositoryProvider implements Provider<NewsstandApi> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandApi get() {
      NewsstandApi provided = applicationComponent.newsstandsBackendRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueStore get() {
      LibraryIssueStore provided = applicationComponent.newsstandsDatabaseRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies UserPreferences. This is the most widely shared adapter in initialize(), passed to
   * six factories including the presenter's.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences provided = applicationComponent.userManagerRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ConfigurationRepository. Among others, the Google IAP repository factory takes
   * it, so it must be assigned before that factory line.
   */
  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      ConfigurationRepository provided = applicationComponent.configurationRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The field holding this adapter is named for project configuration, but the value it returns is
   * a KeyValueStore.
   */
  private static class ProjectConfigurationRepositoryProvider implements Provider<KeyValueStore> {
    private final ApplicationComponent applicationComponent;

    ProjectConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public KeyValueStore get() {
      KeyValueStore provided = applicationComponent.projectConfigurationRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the EventTracker that both the purchase interactor and the payment info interactor
   * receive.
   */
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      EventTracker provided = applicationComponent.calnovoAnalyticsRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The class is named for payment methods, but it calls providesPaymentMethodsInteractor and
   * returns ConfigurationFlags.
   */
  private static class PaymentMethodsInteractorProvider implements Provider<ConfigurationFlags> {
    private final ApplicationComponent applicationComponent;

    PaymentMethodsInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationFlags get() {
      ConfigurationFlags provided = applicationComponent.providesPaymentMethodsInteractor();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies a DeviceLocaleProvider through the component's countriesRepository method.
   */
  private static class CountriesRepositoryProvider implements Provider<DeviceLocaleProvider> {
    private final ApplicationComponent applicationComponent;

    CountriesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DeviceLocaleProvider get() {
      DeviceLocaleProvider provided = applicationComponent.countriesRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Unlike the object adapters, it returns getProjectId's value with no null check.
   */
  private static class ProjectIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ProjectIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      // The value is passed through as is. The type must be Integer to satisfy Provider<Integer>.
      return applicationComponent.getProjectId();
    }
  }

  /**
   * Same shape as ProjectIdProvider. It returns the application id without a null check.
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
   * Supplies the ErrorReporter, used only by the presenter's factory.
   */
  private static class ErrorLogRepositoryProvider implements Provider<ErrorReporter> {
    private final ApplicationComponent applicationComponent;

    ErrorLogRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ErrorReporter get() {
      ErrorReporter provided = applicationComponent.provideErrorLogRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ResourceProvider that the purchase info mapper's factory wraps.
   */
  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      ResourceProvider provided = applicationComponent.resourcesRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AuthConfiguration, passed only to the presenter's factory.
   */
  private static class AuthenticationConfigurationInteractorProvider implements Provider<AuthConfiguration> {
    private final ApplicationComponent applicationComponent;

    AuthenticationConfigurationInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthConfiguration get() {
      AuthConfiguration provided = applicationComponent.authenticationConfigurationInteractor();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the CoroutineDispatchers, passed only to the presenter's factory. As with the other
   * adapters, the component is asked again on every get().
   */
  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      CoroutineDispatchers provided = applicationComponent.provideCoroutineDispatchers();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
}
