/*
 * Builds the object graph for the restore-purchase screen from an activity, store, owner-migration
 * and billing module plus an ApplicationComponent. initialize() assigns providers in dependency
 * order: country currency, the billing chain (GiapManager to GoogleIapRepository to in-app
 * purchase interactor), the restore interactor, the database chain (helper to repository to owner
 * migration to guest migration), and finally the presenter. inject() hands the activity a
 * presenter from that chain, creating objects on first request. DoubleCheck-wrapped providers are
 * cached per component, so the in-app purchase interactor reaches both the restore interactor and
 * the presenter as one instance. The nested adapters re-query the application component on each
 * call.
 */
package com.calnovo.baseapplication.injection.component;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.domain2.RestorePurchasesInteractor;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.ContextFactory;
import com.calnovo.baseapplication.injection.factory.CountryCurrencyInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.DatabaseHelperProviderFactory;
import com.calnovo.baseapplication.injection.factory.GoogleInAppPurchaseInteractorFactory;
import com.calnovo.baseapplication.injection.factory.GuestUserMigrationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.OwnerMigrationRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.RestorePurchasesInteractorFactory;
import com.calnovo.baseapplication.injection.factory.RestorePurchasesPresenterFactory;
import com.calnovo.baseapplication.injection.factory.OwnerMigrationModule;
import com.calnovo.baseapplication.injection.factory.SdkDatabaseRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.StoreModule;
import com.calnovo.baseapplication.library.domain.LibrarySyncController;
import com.calnovo.baseapplication.payment.view.RestorePurchasesPresenter;
import com.calnovo.baseapplication.purchases.presentation.activity.RestorePurchaseActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.RestorePurchaseActivityMembersInjector;
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor;
import com.calnovo.sdk.data.database.DatabaseHelper;
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.services.model.request.GooglePurchase;
import app.coroutine.CoroutineDispatchers;
import app.library.store.KeyValueStore;
import app.network.api.AccountApi;
import app.network.api.PaymentApi;
import app.network.api.NewsstandApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.user.UserPreferences;
import app.core.billing.factories.BillingModule;
import app.core.billing.factories.CoreApiFactory;
import app.core.billing.factories.ServiceFactory;
import payments.interactors.CountryCurrencyInteractor;
import payments.interactors.GoogleInAppPurchaseInteractor;
import payments.presentation.GiapListener;
import payments.presentation.GiapManager;
import payments.repository.google.GoogleIapRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Date;
import java.util.List;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestorePurchaseComponent2 implements RestorePurchaseComponent {

  /**
   * Cached; the presenter receives this interactor, which in turn is built from the shared in-app
   * purchase interactor, library sync and analytics.
   */
  private Provider<RestorePurchasesInteractor> restorePurchasesInteractorProvider;

  private Provider<RestorePurchasesPresenter> presenterProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<ContentOwnerMigrationRepository> ownerMigrationRepositoryProvider;

  private Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider;

  /**
   * Holds the single GiapManager per component, with RESTORE_LISTENER already attached before any
   * consumer receives it.
   */
  private Provider<GiapManager> giapManagerProvider;

  private Provider<GoogleIapRepository> googleIapRepositoryProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<AccountApi> authenticationBackendRepositoryProvider;

  private Provider<PaymentApi> commerceApiRepositoryProvider;

  private Provider<Context> contextProvider;

  /**
   * Shared by restorePurchasesInteractorProvider and presenterProvider; DoubleCheck ensures both
   * get the same interactor.
   */
  private Provider<GoogleInAppPurchaseInteractor> googleInAppPurchaseInteractorProvider;

  private Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  private Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  /**
   * Boxed Integer supplied straight from the application component and consumed by the database
   * helper factory.
   */
  private Provider<Integer> projectIdProvider;

  private Provider<DatabaseHelper> sdkDatabaseHelperProvider;

  private Provider<DatabaseRepository> sdkDatabaseRepositoryProvider;

  private Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /** The restore screen (and home) launches no purchase flow: no purchase update or connection change is acted on. */
  static final GiapListener RESTORE_LISTENER = new GiapListener() {
    @Override public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {}
    @Override public void onBillingSetupFinished(BillingResult billingResult) {}
    @Override public void onBillingServiceDisconnected() {}
    @Override public void processBillingErrorResponse(int errorResponse) {}
    // The returned function ignores both the purchase and the date and yields Unit.INSTANCE, so
    // invoking it has no effect.
    @Override public Function2<GooglePurchase, Date, Unit> getOnGooglePurchaseUpdated() {
      return (googlePurchase, transactionDate) -> Unit.INSTANCE;
    }
  };

  /**
   * Private; reached only through the builder, which has already checked or defaulted all five
   * arguments.
   */
  private RestorePurchaseComponent2(
      ActivityModule activityModule,
      StoreModule storeModule,
      OwnerMigrationModule sdkDatabaseModule,
      BillingModule billingModule,
      ApplicationComponent applicationComponent) {

    initialize(activityModule, storeModule, sdkDatabaseModule, billingModule, applicationComponent);
  }

  public static RestorePurchaseComponentBuilder builder() {
    return new RestorePurchaseComponentBuilder();
  }

  private void initialize(
      final ActivityModule activityModule,
      final StoreModule storeModule,
      final OwnerMigrationModule sdkDatabaseModule,
      final BillingModule billingModule,
      final ApplicationComponent applicationComponent) {
    // Currency lookup needs three application-level adapters, so they are assigned first and
    // captured by CountryCurrencyInteractorFactory2 as providers.
    this.newsstandsBackendRepositoryProvider =
        new NewsstandsBackendRepositoryProvider(applicationComponent);
    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(applicationComponent);
    this.projectConfigurationRepositoryProvider =
        new ProjectConfigurationRepositoryProvider(applicationComponent);
    this.countryCurrencyInteractorProvider =
        DoubleCheck.provider(
            CountryCurrencyInteractorFactory2.create(
                storeModule,
                newsstandsBackendRepositoryProvider,
                userManagerRepositoryProvider,
                projectConfigurationRepositoryProvider));
    this.authenticationBackendRepositoryProvider =
        new AuthenticationBackendRepositoryProvider(applicationComponent);
    // The billing chain is built here. The GiapManager from CoreApiFactory is cached and then
    // passed into ServiceFactory together with the configuration repository, so it must come
    // first. Its billing client is built when a listener is attached, as the purchase presenters
    // attach themselves; the restore screen only queries purchases, so its listener has nothing to do.
    this.giapManagerProvider =
        DoubleCheck.provider(
            () -> {
              // Runs once per component, on the first get(). Attaching inside the lambda means
              // ServiceFactory's repository never sees a manager without a listener.
              GiapManager giapManager = CoreApiFactory.provideCoreApi(billingModule);
              giapManager.attachPresenter(RESTORE_LISTENER);
              return giapManager;
            });
    // Assigned before ServiceFactory.create because that call captures the field's current value.
    // Assigning it afterwards would pass null.
    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(applicationComponent);
    this.googleIapRepositoryProvider =
        DoubleCheck.provider(
            ServiceFactory.create(
                billingModule, giapManagerProvider, configurationRepositoryProvider));
    this.commerceApiRepositoryProvider =
        new CommerceApiRepositoryProvider(applicationComponent);
    // This factory depends on currency, account, billing repository, user preferences and payment
    // providers, all of which are assigned above.
    this.googleInAppPurchaseInteractorProvider =
        DoubleCheck.provider(
            GoogleInAppPurchaseInteractorFactory.create(
                storeModule,
                countryCurrencyInteractorProvider,
                authenticationBackendRepositoryProvider,
                googleIapRepositoryProvider,
                userManagerRepositoryProvider,
                commerceApiRepositoryProvider));
    this.syncLibraryServiceRepositoryProvider =
        new SyncLibraryServiceRepositoryProvider(applicationComponent);
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(applicationComponent);
    // Wrapped in DoubleCheck, so library sync and analytics calls made by this interactor go
    // through one instance per component.
    this.restorePurchasesInteractorProvider =
        DoubleCheck.provider(
            RestorePurchasesInteractorFactory.create(
                storeModule,
                googleInAppPurchaseInteractorProvider,
                syncLibraryServiceRepositoryProvider,
                calnovoAnalyticsRepositoryProvider));
    this.projectIdProvider = new ProjectIdProvider(applicationComponent);
    // The context comes from the activity module, so the database helper below is tied to the
    // activity passed to the builder.
    this.contextProvider =
        DoubleCheck.provider(
            ContextFactory.create(activityModule));
    // The database helper, repository and owner-migration repository form a chain, each cached and
    // fed into the next, ending in the guest migration interactor.
    this.sdkDatabaseHelperProvider =
        DoubleCheck.provider(
            DatabaseHelperProviderFactory.create(
                sdkDatabaseModule, projectIdProvider, contextProvider));
    this.sdkDatabaseRepositoryProvider =
        DoubleCheck.provider(
            SdkDatabaseRepositoryFactory.create(sdkDatabaseModule, sdkDatabaseHelperProvider));
    this.ownerMigrationRepositoryProvider =
        DoubleCheck.provider(
            OwnerMigrationRepositoryFactory.create(
                sdkDatabaseModule, sdkDatabaseRepositoryProvider));
    // Reuses the same user preferences, configuration, account and analytics providers already
    // given to the purchase side. Only the owner-migration repository is specific to this chain.
    this.guestUserMigrationInteractorProvider =
        DoubleCheck.provider(
            GuestUserMigrationInteractorFactory.create(
                sdkDatabaseModule,
                userManagerRepositoryProvider,
                configurationRepositoryProvider,
                authenticationBackendRepositoryProvider,
                calnovoAnalyticsRepositoryProvider,
                ownerMigrationRepositoryProvider));
    this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent);
    // Assigned last because every provider it takes must already be set. Its cached presenter
    // holds the restore, guest migration and in-app purchase interactors.
    this.presenterProvider =
        DoubleCheck.provider(
            RestorePurchasesPresenterFactory.create(
                storeModule,
                restorePurchasesInteractorProvider,
                guestUserMigrationInteractorProvider,
                googleInAppPurchaseInteractorProvider,
                coroutineDispatchersProvider));
  }

  /**
   * The first call triggers construction of the whole graph above through presenterProvider; later
   * calls on this component reuse the cached presenter.
   */
  private RestorePurchaseActivity injectRestorePurchaseActivity(RestorePurchaseActivity instance) {
    RestorePurchaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(RestorePurchaseActivity restorePurchaseActivity) {
    injectRestorePurchaseActivity(restorePurchaseActivity);
  }

  /**
   * Adapts an application-component accessor to a Provider with no caching. A null result throws
   * NullPointerException, and the adapters below repeat this pattern.
   */
  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      CoroutineDispatchers provided = applicationComponent.provideCoroutineDispatchers();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Unlike the other adapters, this one has no null check and returns getProjectId()'s result as
   * an Integer.
   */
  private static class ProjectIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ProjectIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      return applicationComponent.getProjectId();
    }
  }

  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      EventTracker provided = applicationComponent.calnovoAnalyticsRepository();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class SyncLibraryServiceRepositoryProvider implements Provider<LibrarySyncController> {
    private final ApplicationComponent applicationComponent;

    SyncLibraryServiceRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibrarySyncController get() {
      LibrarySyncController provided = applicationComponent.syncLibraryServiceRepository();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class CommerceApiRepositoryProvider implements Provider<PaymentApi> {
    private final ApplicationComponent applicationComponent;

    CommerceApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentApi get() {
      PaymentApi provided = applicationComponent.commerceApiRepository();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      ConfigurationRepository provided = applicationComponent.configurationRepository();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class AuthenticationBackendRepositoryProvider implements Provider<AccountApi> {
    private final ApplicationComponent applicationComponent;

    AuthenticationBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountApi get() {
      AccountApi provided = applicationComponent.authenticationBackendRepository();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class ProjectConfigurationRepositoryProvider implements Provider<KeyValueStore> {
    private final ApplicationComponent applicationComponent;

    ProjectConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public KeyValueStore get() {
      KeyValueStore provided = applicationComponent.projectConfigurationRepository();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences provided = applicationComponent.userManagerRepository();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Each get() calls newsstandsBackendRepository() again. The currency interactor caches whatever
   * instance it first receives.
   */
  private static class NewsstandsBackendRepositoryProvider implements Provider<NewsstandApi> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandApi get() {
      NewsstandApi provided = applicationComponent.newsstandsBackendRepository();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * The setter names here differ from the module types they store. restorePurchasesModule stores a
   * StoreModule, guestUserMigrationModule stores a OwnerMigrationModule, and giapActivityModule
   * stores a BillingModule.
   */
  public static final class RestorePurchaseComponentBuilder {
    private ActivityModule activityModule;

    private StoreModule restorePurchasesModule;

    private OwnerMigrationModule guestUserMigrationModule;

    private BillingModule giapActivityModule;

    private ApplicationComponent applicationComponent;

    private RestorePurchaseComponentBuilder() {}

    public RestorePurchaseComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public RestorePurchaseComponentBuilder restorePurchasesModule(StoreModule restorePurchasesModule) {
      this.restorePurchasesModule = Preconditions.checkNotNull(restorePurchasesModule);
      return this;
    }

    public RestorePurchaseComponentBuilder guestUserMigrationModule(OwnerMigrationModule guestUserMigrationModule) {
      this.guestUserMigrationModule = Preconditions.checkNotNull(guestUserMigrationModule);
      return this;
    }

    public RestorePurchaseComponentBuilder giapActivityModule(BillingModule giapActivityModule) {
      this.giapActivityModule = Preconditions.checkNotNull(giapActivityModule);
      return this;
    }

    public RestorePurchaseComponentBuilder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks run in field order, and the first unset required module throws IllegalStateException
     * naming its type. For example, leaving the billing module unset produces BillingModule's
     * canonical name plus " must be set".
     */
    public RestorePurchaseComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (restorePurchasesModule == null) {
        throw new IllegalStateException(StoreModule.class.getCanonicalName() + " must be set");
      }
      // The only optional input: if the setter was never called, a fresh OwnerMigrationModule is
      // used, so callers may omit it.
      if (guestUserMigrationModule == null) {
        this.guestUserMigrationModule = new OwnerMigrationModule();
      }
      if (giapActivityModule == null) {
        throw new IllegalStateException(BillingModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new RestorePurchaseComponent2(activityModule, restorePurchasesModule, guestUserMigrationModule, giapActivityModule, applicationComponent);
    }
  }
}
