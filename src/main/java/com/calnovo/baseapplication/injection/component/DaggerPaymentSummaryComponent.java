/*
 * Assembles the payment summary screen's presenter and injects it into the activity. initialize
 * wires twelve delegating lookups into ApplicationComponent and seven DoubleCheck-memoized
 * providers. The memoized providers cover the view, a payment info storage interactor, a payment
 * interactor, a subscription validation interactor, the activity, the navigator and the presenter.
 * User preferences feed the storage interactor. That interactor, along with the payment API, user
 * store, analytics, configuration, locale provider, configuration flags and project id, feeds the
 * payment interactor. Three APIs plus user preferences feed the validation interactor. The
 * presenter takes the view, both of those interactors, the navigator and the dispatchers. The
 * Builder requires ActivityModule, CommerceModule and ApplicationComponent before build()
 * constructs the component.
 */
package com.calnovo.baseapplication.injection.component;

import payments.interactors.PaymentMethodTracker;
import dagger.internal.DoubleCheck;

import android.app.Activity;

import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.AccessSubscriptionValidationInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.AlternateViewFactory;
import com.calnovo.baseapplication.injection.factory.CommerceModule;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.injection.factory.PaymentInfoStorageInteractorFactory;
import com.calnovo.baseapplication.injection.factory.PaymentInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.ViewPresenterFactory;
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivityMembersInjector;
import com.calnovo.baseapplication.payment.view.PaymentMethodDeleteView;
import com.calnovo.baseapplication.payment.view.PaymentMethodsPresenter;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractor;
import app.network.api.PaymentApi;
import app.network.api.AccessApi;
import app.network.api.SubscriptionApi;
import app.network.api.NewsstandApi;
import app.library.store.UserStore;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import app.paywall.config.user.UserPreferences;
import app.coroutine.CoroutineDispatchers;
import payments.interactors.PaymentInteractor;
import payments.interactors.PaymentInfoStorageInteractor;
import payments.interactors.ConfigurationFlags;
import com.calnovo.analytics.domain.repository.EventTracker;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements PaymentSummaryComponent with a single inject target, PaymentSummaryActivity. All
 * provider fields are assigned once, in initialize, during construction.
 */
public final class DaggerPaymentSummaryComponent implements PaymentSummaryComponent {
  /**
   * Memoized view obtained from the module alone; the presenter receives it through this provider.
   */
  private Provider<PaymentMethodDeleteView> provideView$app_releaseProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private Provider<DeviceLocaleProvider> countriesRepositoryProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<PaymentApi> commerceApiRepositoryProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Delegating lookup for ConfigurationFlags, passed only to the payment interactor factory.
   */
  private Provider<ConfigurationFlags> providesPaymentMethodsInteractorProvider;

  /**
   * Not memoized: ApplicationComponent.getProjectId() is asked again on each get().
   */
  private Provider<Integer> getProjectIdProvider;

  /**
   * Built once from user preferences, then handed to the payment interactor as one of its inputs.
   */
  private Provider<PaymentInfoStorageInteractor> providePaymentInfoStorageInteractor$app_releaseProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  private Provider<SubscriptionApi> fulfillmentApiRepositoryProvider;

  /**
   * Memoized, so the presenter gets one validation interactor per component.
   */
  private Provider<SubscriptionValidationInteractor> providesAccessSubscriptionValidationInteractorProvider;

  private Provider<Activity> activity$app_releaseProvider;

  private Provider<AppNavigator> provideNavigator$app_releaseProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  /**
   * Created by PaymentInteractorFactory2 from the module and eight providers, and cached for the
   * life of this component.
   */
  private Provider<PaymentMethodTracker> provideInteractor$app_releaseProvider;

  /**
   * Top of the graph. Its first get() resolves every other provider in initialize that the
   * presenter reaches.
   */
  private Provider<PaymentMethodsPresenter> providePresenter$app_releaseProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ActivityModule activityModule,
      final CommerceModule paymentSummaryModule,
      final ApplicationComponent applicationComponent) {
    // Needs only the module, so it can be wired before any ApplicationComponent lookup.
    this.provideView$app_releaseProvider = DoubleCheck.provider(AlternateViewFactory.create(paymentSummaryModule));
    this.commerceApiRepositoryProvider = new CommerceApiRepositoryProvider(applicationComponent);
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(applicationComponent);
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponent);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponent);
    // userManagerRepositoryProvider must be assigned on the line above, because this factory
    // receives the field's current value. If the order were swapped, null would be passed in.
    this.providePaymentInfoStorageInteractor$app_releaseProvider = DoubleCheck.provider(PaymentInfoStorageInteractorFactory.create(paymentSummaryModule, userManagerRepositoryProvider));
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponent);
    this.countriesRepositoryProvider = new CountriesRepositoryProvider(applicationComponent);
    this.providesPaymentMethodsInteractorProvider = new PaymentMethodsInteractorProvider(applicationComponent);
    this.getProjectIdProvider = new ProjectIdProvider(applicationComponent);
    // Needs the storage interactor plus seven delegating providers from above, so it comes after
    // all of them. Only wiring happens here; no interactor is constructed yet.
    this.provideInteractor$app_releaseProvider = DoubleCheck.provider(PaymentInteractorFactory2.create(paymentSummaryModule, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, providePaymentInfoStorageInteractor$app_releaseProvider, configurationRepositoryProvider, countriesRepositoryProvider, providesPaymentMethodsInteractorProvider, getProjectIdProvider));
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponent);
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(applicationComponent);
    this.fulfillmentApiRepositoryProvider = new FulfillmentApiRepositoryProvider(applicationComponent);
    // Reuses the same userManagerRepositoryProvider as the storage interactor, with the three API
    // providers assigned just before.
    this.providesAccessSubscriptionValidationInteractorProvider = DoubleCheck.provider(AccessSubscriptionValidationInteractorFactory2.create(paymentSummaryModule, entitlementApiRepositoryProvider, newsstandsBackendRepositoryProvider, fulfillmentApiRepositoryProvider, userManagerRepositoryProvider));
    // Activity and navigator are memoized per component. The navigator factory reads the activity
    // provider, so the activity line must come first.
    this.activity$app_releaseProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
    this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory.create(activityModule, activity$app_releaseProvider));
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent);
    // Last assignment, because it reads six earlier fields. The view, interactors, navigator and
    // dispatchers are all resolved lazily when the presenter is first requested.
    this.providePresenter$app_releaseProvider = DoubleCheck.provider(ViewPresenterFactory.create(paymentSummaryModule, provideView$app_releaseProvider, provideInteractor$app_releaseProvider, providesAccessSubscriptionValidationInteractorProvider, provideNavigator$app_releaseProvider, provideCoroutineDispatchersProvider));
  }

  private PaymentSummaryActivity injectPaymentSummaryActivity(
      PaymentSummaryActivity instance) {
    // The first call builds the presenter and its full dependency chain. Repeated inject calls on
    // this component reuse the same presenter.
    PaymentSummaryActivityMembersInjector.injectPresenter(instance, providePresenter$app_releaseProvider.get());
    return instance;
  }

  @Override
  public void inject(PaymentSummaryActivity activity) {
    injectPaymentSummaryActivity(activity);
  }

  /**
   * Private: build() is the only path in, and it has already checked all three arguments.
   */
  private DaggerPaymentSummaryComponent(ActivityModule activityModule,
      CommerceModule paymentSummaryModule, ApplicationComponent applicationComponent) {
    initialize(activityModule, paymentSummaryModule, applicationComponent);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private CommerceModule paymentSummaryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module fails immediately with NullPointerException, as do the other two setters.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder paymentSummaryModule(CommerceModule paymentSummaryModule) {
      this.paymentSummaryModule = Preconditions.checkNotNull(paymentSummaryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PaymentSummaryComponent build() {
      // Each missing dependency throws IllegalStateException naming its class. For example,
      // forgetting paymentSummaryModule passes the first check and fails on the second.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(paymentSummaryModule, CommerceModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPaymentSummaryComponent(activityModule, paymentSummaryModule, applicationComponent);
    }
  }

  /**
   * Each provider below delegates to ApplicationComponent on every get() and rejects a null
   * result with an exception.
   */
  private static class CountriesRepositoryProvider implements Provider<DeviceLocaleProvider> {
    private final ApplicationComponent applicationComponent;

    CountriesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DeviceLocaleProvider get() {
      // The locale provider is read only by the payment interactor factory.
      DeviceLocaleProvider provided = applicationComponent.countriesRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CommerceApiRepositoryProvider implements Provider<PaymentApi> {
    private final ApplicationComponent applicationComponent;

    CommerceApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentApi get() {
      // PaymentApi is passed only to the payment interactor.
      PaymentApi provided = applicationComponent.commerceApiRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      // The analytics tracker likewise reaches only the payment interactor, not the presenter.
      EventTracker provided = applicationComponent.calnovoAnalyticsRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      // The dispatchers go straight to the presenter factory without passing through either
      // interactor.
      CoroutineDispatchers provided = applicationComponent.provideCoroutineDispatchers();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      // One lookup feeds two consumers: the storage interactor and the subscription validation
      // interactor.
      UserPreferences provided = applicationComponent.userManagerRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserStore> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserStore get() {
      // Supplies the UserStore, used only by the payment interactor.
      UserStore provided = applicationComponent.authenticationDatabaseRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PaymentMethodsInteractorProvider implements Provider<ConfigurationFlags> {
    private final ApplicationComponent applicationComponent;

    PaymentMethodsInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationFlags get() {
      // Each get() returns whatever ApplicationComponent.providesPaymentMethodsInteractor()
      // yields, under the ConfigurationFlags type.
      ConfigurationFlags provided = applicationComponent.providesPaymentMethodsInteractor();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccessApi get() {
      // The entitlement API, newsstand API and subscription API lookups feed only the subscription
      // validation interactor.
      AccessApi provided = applicationComponent.entitlementApiRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FulfillmentApiRepositoryProvider implements Provider<SubscriptionApi> {
    private final ApplicationComponent applicationComponent;

    FulfillmentApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SubscriptionApi get() {
      SubscriptionApi provided = applicationComponent.fulfillmentApiRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      // The configuration repository is another input read only by the payment interactor.
      ConfigurationRepository provided = applicationComponent.configurationRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProjectIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ProjectIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      // Returns the value from ApplicationComponent on every get(). The payment interactor factory
      // is its only consumer in this component.
      return applicationComponent.getProjectId();
    }
  }
}
