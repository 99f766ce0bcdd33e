/*
 * Wires the object graph behind FreeTrialActivity. Builder collects three modules and an
 * ApplicationComponent, build() requires all four, and initialize() links Provider objects without
 * building anything. Module-based objects are wrapped in DoubleCheck and made once per component.
 * Application-wide ones are forwarded to ApplicationComponent on each get(), and the purchase view
 * mapper gets no wrapper. inject() asks the presenter provider for its value, which on the first
 * call brings the navigator, trial interactor, price and billing chain, validation interactor and
 * dispatchers into existence.
 */
package com.calnovo.baseapplication.injection.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.app.Activity;

import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.injection.factory.FreeTrialModule;
import com.calnovo.baseapplication.injection.factory.FreeTrialInteractorFactory;
import com.calnovo.baseapplication.injection.factory.ProductPriceInteractorFactory;
import com.calnovo.baseapplication.injection.factory.AccessSubscriptionValidationInteractorFactory3;
import com.calnovo.baseapplication.injection.factory.CountryCurrencyInteractorFactory5;
import com.calnovo.baseapplication.injection.factory.PresenterProviderFactory;
import com.calnovo.baseapplication.injection.factory.PriceMapperFactory4;
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper;
import com.calnovo.baseapplication.issue.presentation.model.mapper.ResourcesFactory;
import com.calnovo.baseapplication.issue.presentation.view.activity.FreeTrialActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.FreeTrialActivityMembersInjector;
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractor;
import com.calnovo.baseapplication.magazine.contract.FreeTrialPresenter;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.pricing.TrialPriceGateway;
import com.calnovo.baseapplication.product.price.ProductPriceInteractor;
import app.coroutine.CoroutineDispatchers;
import app.library.store.KeyValueStore;
import app.library.store.LibraryIssueStore;
import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.network.api.SubscriptionApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.product.mapper.PriceMapper;
import app.core.billing.factories.BillingModule;
import app.core.billing.factories.CoreApiFactory;
import app.core.billing.factories.ServiceFactory;
import payments.interactors.CountryCurrencyInteractor;
import payments.presentation.GiapManager;
import payments.repository.google.GoogleIapRepository;

import javax.inject.Provider;

/**
 * Builds the dependency graph for FreeTrialActivity. Activity-level objects come from
 * ActivityModule, FreeTrialModule and BillingModule, and application-wide objects come from
 * ApplicationComponent.
 */
public final class FreeTrialComponentImpl implements FreeTrialComponent {
  /**
   * Its only consumer is the navigator factory.
   */
  private Provider<Activity> activityProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Holds a KeyValueStore despite its name, and only the country currency interactor uses it.
   */
  private Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  /**
   * Built from the backend repository, user preferences and key-value store providers, and
   * consumed by the product price interactor.
   */
  private Provider<CountryCurrencyInteractor> providesCountryCurrencyInteractorProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Created from the billing module alone, and it is the root of the billing chain.
   */
  private Provider<GiapManager> provideGiapManagerProvider;

  /**
   * Needs the cached GiapManager and the configuration repository.
   */
  private Provider<GoogleIapRepository> provideGoogleIapRepositoryProvider;

  /**
   * Combines the configuration repository with the Google IAP repository; only the product price
   * interactor receives it.
   */
  private Provider<PriceMapper> providesPriceMapperProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  /**
   * Takes five inputs: currency interactor, database store, backend API, user preferences and
   * price mapper.
   */
  private Provider<ProductPriceInteractor> provideProductPriceInteractorProvider;

  /**
   * Holds a TrialPriceGateway, built from the product price interactor and user preferences, and
   * handed to the presenter.
   */
  private Provider<TrialPriceGateway> provideFreeTrialInteractorProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  /**
   * No DoubleCheck wrapper is applied to this provider, so this component adds no caching of the
   * mapper.
   */
  private Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<SubscriptionApi> fulfillmentApiRepositoryProvider;

  /**
   * Uses the access, newsstand, subscription and user preference providers, and feeds the
   * presenter.
   */
  private Provider<SubscriptionValidationInteractor> providesAccessSubscriptionValidationInteractorProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<FreeTrialPresenter> providesPresenterProvider;

  /**
   * Declared last, but assigned second in initialize() because it needs only the activity.
   */
  private Provider<AppNavigator> provideNavigatorProvider;

  /**
   * Called only by Builder.build(), after all four arguments have passed checkBuilderRequirement.
   */
  private FreeTrialComponentImpl(ActivityModule activityModule2Param,
      FreeTrialModule freeTrialModuleParam, BillingModule giapActivityModuleParam,
      ApplicationComponent applicationComponent2Param) {

    initialize(activityModule2Param, freeTrialModuleParam, giapActivityModuleParam, applicationComponent2Param);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ActivityModule activityModule2Param,
      final FreeTrialModule freeTrialModuleParam, final BillingModule giapActivityModuleParam,
      final ApplicationComponent applicationComponent2Param) {
    // Order matters: every factory below reads the fields it is given at call time. The activity
    // comes first so the navigator on the next line receives a non-null provider.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModule2Param));
    this.provideNavigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModule2Param, activityProvider));
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(applicationComponent2Param);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponent2Param);
    this.projectConfigurationRepositoryProvider = new ProjectConfigurationRepositoryProvider(applicationComponent2Param);
    // Placed after its three application providers, which are assigned on the lines just above.
    this.providesCountryCurrencyInteractorProvider = DoubleCheck.provider(CountryCurrencyInteractorFactory5.create(freeTrialModuleParam, newsstandsBackendRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider));
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponent2Param);
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponent2Param);
    // Billing chain in dependency order: the manager from the module, then the IAP repository from
    // the manager and configuration, then the price mapper from both.
    this.provideGiapManagerProvider = DoubleCheck.provider(CoreApiFactory.create(giapActivityModuleParam));
    this.provideGoogleIapRepositoryProvider = DoubleCheck.provider(ServiceFactory.create(giapActivityModuleParam, provideGiapManagerProvider, configurationRepositoryProvider));
    this.providesPriceMapperProvider = DoubleCheck.provider(PriceMapperFactory4.create(freeTrialModuleParam, configurationRepositoryProvider, provideGoogleIapRepositoryProvider));
    // Needs the currency interactor, database and backend providers, user preferences and the
    // price mapper, so it follows all of them.
    this.provideProductPriceInteractorProvider = DoubleCheck.provider(ProductPriceInteractorFactory.create(freeTrialModuleParam, providesCountryCurrencyInteractorProvider, newsstandsDatabaseRepositoryProvider, newsstandsBackendRepositoryProvider, userManagerRepositoryProvider, providesPriceMapperProvider));
    // The trial interactor wraps the cached product price interactor, so the whole price chain is
    // built when the trial interactor is first requested.
    this.provideFreeTrialInteractorProvider = DoubleCheck.provider(FreeTrialInteractorFactory.create(freeTrialModuleParam, provideProductPriceInteractorProvider, userManagerRepositoryProvider));
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponent2Param);
    // Stored without DoubleCheck, unlike its neighbours.
    this.productPurchaseViewMapperProvider = ResourcesFactory.create(resourcesRepositoryProvider);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponent2Param);
    this.fulfillmentApiRepositoryProvider = new FulfillmentApiRepositoryProvider(applicationComponent2Param);
    // Needs both API providers from the two lines above, plus the backend and user preference
    // providers.
    this.providesAccessSubscriptionValidationInteractorProvider = DoubleCheck.provider(AccessSubscriptionValidationInteractorFactory3.create(freeTrialModuleParam, entitlementApiRepositoryProvider, newsstandsBackendRepositoryProvider, fulfillmentApiRepositoryProvider, userManagerRepositoryProvider));
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent2Param);
    // Last link in the chain: it takes the navigator, trial interactor, mapper, validation
    // interactor and dispatchers, so every field it uses must already be assigned.
    this.providesPresenterProvider = DoubleCheck.provider(PresenterProviderFactory.create(freeTrialModuleParam, provideNavigatorProvider, provideFreeTrialInteractorProvider, productPurchaseViewMapperProvider, providesAccessSubscriptionValidationInteractorProvider, provideCoroutineDispatchersProvider));
  }

  @Override
  public void inject(FreeTrialActivity freeTrialActivity) {
    // The returned instance is ignored, because the activity is changed in place.
    injectFreeTrialActivity(freeTrialActivity);
  }

  private FreeTrialActivity injectFreeTrialActivity(FreeTrialActivity instance) {
    // The first get() builds the presenter and all its inputs. Later injects through this
    // component, even into another activity, receive the same cached presenter.
    FreeTrialActivityMembersInjector.injectPresenter(instance, providesPresenterProvider.get());
    return instance;
  }

  /**
   * Each nested provider forwards get() to one ApplicationComponent accessor and passes the
   * result to g.b.b.c with a non-null message before returning it.
   */
  private static  class NewsstandsBackendRepositoryProvider implements Provider<NewsstandApi> {
    private final ApplicationComponent applicationComponent2;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public NewsstandApi get() {
      NewsstandApi repository = applicationComponent2.newsstandsBackendRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * The most widely used provider here: the currency, product price, trial and validation
   * interactors all receive it.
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
   * Only the country currency interactor uses it.
   */
  private static  class ProjectConfigurationRepositoryProvider implements Provider<KeyValueStore> {
    private final ApplicationComponent applicationComponent2;

    ProjectConfigurationRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public KeyValueStore get() {
      KeyValueStore repository = applicationComponent2.projectConfigurationRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Only the product price interactor uses it.
   */
  private static  class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent2;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public LibraryIssueStore get() {
      LibraryIssueStore repository = applicationComponent2.newsstandsDatabaseRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Shared by the Google IAP repository and the price mapper.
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
   * Its only consumer is the purchase view mapper.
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
   * Its only consumer is the subscription validation interactor.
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
   * Yields a SubscriptionApi despite its name; only the validation interactor uses it.
   */
  private static  class FulfillmentApiRepositoryProvider implements Provider<SubscriptionApi> {
    private final ApplicationComponent applicationComponent2;

    FulfillmentApiRepositoryProvider(ApplicationComponent applicationComponent2) {
      this.applicationComponent2 = applicationComponent2;
    }

    @Override
    public SubscriptionApi get() {
      SubscriptionApi repository = applicationComponent2.fulfillmentApiRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Reaches only the presenter factory.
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
   * Holds the four inputs of build(). Setters reject null right away, so a null field here means
   * the setter was never called.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private FreeTrialModule freeTrialModule;

    private BillingModule giapActivityModule;

    private ApplicationComponent applicationComponent2;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      this.activityModule = activityModule;
      return this;
    }

    public Builder freeTrialModule(FreeTrialModule freeTrialModule) {
      Preconditions.checkNotNull(freeTrialModule);
      this.freeTrialModule = freeTrialModule;
      return this;
    }

    public Builder giapActivityModule(BillingModule giapActivityModule) {
      // Null throws NullPointerException here, not later during build().
      Preconditions.checkNotNull(giapActivityModule);
      this.giapActivityModule = giapActivityModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent2) {
      Preconditions.checkNotNull(applicationComponent2);
      this.applicationComponent2 = applicationComponent2;
      return this;
    }

    public FreeTrialComponent build() {
      // Nothing is optional here. The first unset input, checked in the order activity, free
      // trial, billing, application component, throws IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(freeTrialModule, FreeTrialModule.class);
      Preconditions.checkBuilderRequirement(giapActivityModule, BillingModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent2, ApplicationComponent.class);
      // Each build() creates a fresh component with its own DoubleCheck caches, so nothing cached
      // is shared between components.
      return new FreeTrialComponentImpl(activityModule, freeTrialModule, giapActivityModule, applicationComponent2);
    }
  }
}
