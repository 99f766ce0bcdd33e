/*
 * Assembles the objects behind the add-payment-method screen and hands the finished presenter to
 * AddPaymentMethodActivity. A Builder collects three required inputs (an ActivityModule, a
 * PaymentModule and an ApplicationComponent) and two optional profile modules. The constructor
 * then runs initialize once to link every Provider field into one graph. Dependencies owned by the
 * application arrive through small adapter classes that forward each get() to the
 * ApplicationComponent. Screen-level objects come from factory classes wrapped in DoubleCheck, so
 * each is created once per component, and nothing is built until inject asks for the presenter.
 */
package com.calnovo.baseapplication.injection.component;

import com.calnovo.baseapplication.environment.IssueReader;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.CountriesInteractorFactory;
import com.calnovo.baseapplication.injection.factory.CountryCurrencyInteractorFactory3;
import com.calnovo.baseapplication.injection.factory.LanguageMapperFactory2;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.NewsstandsInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.PaymentInteractorFactory;
import com.calnovo.baseapplication.injection.factory.PaymentModule;
import com.calnovo.baseapplication.injection.factory.PaymentProfileMatchCountryInteractorFactory;
import com.calnovo.baseapplication.injection.factory.PaymentProfileMatchCountryInteractorFactory3;
import com.calnovo.baseapplication.injection.factory.PaymentProfileModule;
import com.calnovo.baseapplication.injection.factory.PaymentProfileModule3;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory;
import com.calnovo.baseapplication.injection.factory.ProjectPresenterFactory;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory;
import com.calnovo.baseapplication.injection.factory.TimeInteractorFactory;
import com.calnovo.baseapplication.injection.factory.ViewFactory2;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor;
import com.calnovo.baseapplication.domain2.ExpirationDateProvider;
import com.calnovo.baseapplication.domain2.RegionsProvider;
import com.calnovo.baseapplication.domain2.TimeRepository;
import com.calnovo.baseapplication.payment.view.PaymentInfoPresenter;
import com.calnovo.baseapplication.payment.view.PaymentInfoView;
import com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodActivityMembersInjector;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.database_app.mapper.LanguageMapper;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.network.api.PaymentApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.coroutine.CoroutineDispatchers;
import app.library.store.KeyValueStore;
import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;
import payments.interactors.AddPaymentMethodInteractor;
import payments.interactors.ConfigurationFlags;
import payments.interactors.CountryCurrencyInteractor;
import payments.interactors.PaymentInfoStorageInteractor;
import payments.interactors.PaymentProfileMatchCountryInteractor;
import analytics.tracking.AnalyticsTracker;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;

import javax.inject.Provider;

/**
 * One instance holds one set of screen-scoped objects, so injecting two activities with the same
 * instance gives both the same presenter. A new component from builder() starts a new set.
 */
public final class DaggerAddPaymentMethodComponent implements AddPaymentMethodComponent {
  /**
   * Supplies the application object, and only to the launcher shortcuts repository factory. Like
   * the other plain adapters, it queries the ApplicationComponent again on every get().
   */
  private Provider<ComponentApplication> appProvider;

  /**
   * Boxed project id read from the ApplicationComponent and shared by the payment interactor and
   * presenter factories.
   */
  private Provider<Integer> getProjectIdProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  /**
   * The most widely shared input: six factories in initialize receive this same adapter, so all of
   * them read user preferences from the application graph.
   */
  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  private Provider<IssueReader> provideCalnovoSdkInteractor$app_releaseProvider;

  private Provider<ShortcutsRepository> provideLauncherShortcutsRepository$app_releaseProvider;

  private Provider<ShortcutsManager> provideLauncherShortcutsInteractor$app_releaseProvider;

  /**
   * Holds the payment interactor. Because it is wrapped in DoubleCheck, the presenter and any
   * repeat injection on this component see one instance.
   */
  private Provider<AddPaymentMethodInteractor> provideInteractor$app_releaseProvider;

  private Provider<PaymentApi> commerceApiRepositoryProvider;

  private Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  /**
   * Yields the PaymentInfoStorageInteractor built with the optional PaymentProfileModule. It feeds
   * both providePaymentProfileMatchCountryInteractorProvider2 and the presenter directly.
   */
  private Provider<PaymentInfoStorageInteractor> providePaymentProfileMatchCountryInteractorProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<ReviewDialogHost> providePlayStoreReviewInteractor$app_releaseProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private Provider<DeviceLocaleProvider> countriesRepositoryProvider;

  private Provider<ConfigurationFlags> providesPaymentMethodsInteractorProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<NewsstandsInteractor> provideNewsstandsInteractor$app_releaseProvider;

  /**
   * Yields the PaymentProfileMatchCountryInteractor, which depends on the storage interactor
   * field. Only the payment interactor factory consumes it.
   */
  private Provider<PaymentProfileMatchCountryInteractor> providePaymentProfileMatchCountryInteractorProvider2;

  private Provider<RegionsProvider> provideCountriesInteractor$app_releaseProvider;

  private Provider<LanguageMapper> provideLanguageMapper$app_releaseProvider;

  private Provider<TimeRepository> timeRepositoryProvider;

  private Provider<ExpirationDateProvider> provideTimeInteractor$app_releaseProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<CountryCurrencyInteractor> 
      provideCountryCurrencyInteractor$app_releaseProvider;

  /**
   * The view binding needs only the PaymentModule and is the first link made in initialize; the
   * presenter receives it through this cached provider.
   */
  private Provider<PaymentInfoView> provideView$app_releaseProvider;

  /**
   * End of the chain and the only provider that inject reads; reading it is what causes the
   * presenter's dependencies to be created.
   */
  private Provider<PaymentInfoPresenter> providePresenter$app_releaseProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * inputs before all wiring happens here.
   */
  private DaggerAddPaymentMethodComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns an empty Builder, so components made from separate builders share no modules
   * or cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Links providers without calling get() on any of them, so no dependency is created here. Each
   * provider must be assigned before a later factory captures it: create receives the field's
   * value at that moment, so moving a statement above the assignment of a provider it uses would
   * pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Placed first because it depends only on the PaymentModule and on no other provider.
    this.provideView$app_releaseProvider =
        DoubleCheck.provider(ViewFactory2.create(builder.addPaymentMethodModule));
    // Plain adapters over the ApplicationComponent, assigned before the interactors below that
    // take them as arguments.
    this.commerceApiRepositoryProvider = new CommerceApiRepositoryProvider(builder.applicationComponent);
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);
    this.calnovoAnalyticsRepositoryProvider = new AnalyticsRepositoryProvider(builder.applicationComponent);
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(builder.applicationComponent);
    // The storage interactor must be assigned before the match-country interactor on the next
    // statement, which receives this provider as an argument.
    this.providePaymentProfileMatchCountryInteractorProvider =
        DoubleCheck.provider(PaymentProfileMatchCountryInteractorFactory.create(
            builder.paymentInfoStorageActivityModule, userManagerRepositoryProvider));
    // Takes the backend adapter, the storage interactor provider and user preferences; its value
    // is only needed once the payment interactor is first built.
    this.providePaymentProfileMatchCountryInteractorProvider2 =
        DoubleCheck.provider(PaymentProfileMatchCountryInteractorFactory3.create(
            builder.paymentMatchCountryInteractorActivityModule, newsstandsBackendRepositoryProvider, providePaymentProfileMatchCountryInteractorProvider, userManagerRepositoryProvider));
    // These three adapters and the project id adapter are the remaining inputs of the payment
    // interactor, so they are assigned just before it.
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(builder.applicationComponent);
    this.countriesRepositoryProvider = new CountriesRepositoryProvider(builder.applicationComponent);
    this.providesPaymentMethodsInteractorProvider = new PaymentMethodsInteractorProvider(builder.applicationComponent);
    this.getProjectIdProvider = new ProjectIdProvider(builder.applicationComponent);
    // Eight providers plus the PaymentModule feed the payment interactor. Because the result is
    // cached, the presenter and any repeat injection reuse the first instance.
    this.provideInteractor$app_releaseProvider =
        DoubleCheck.provider(PaymentInteractorFactory.create(
            builder.addPaymentMethodModule, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, providePaymentProfileMatchCountryInteractorProvider2, configurationRepositoryProvider, countriesRepositoryProvider, providesPaymentMethodsInteractorProvider, getProjectIdProvider));
    // Takes the PaymentModule and the device locale adapter; the presenter receives it as its
    // countries dependency.
    this.provideCountriesInteractor$app_releaseProvider =
        DoubleCheck.provider(CountriesInteractorFactory.create(builder.addPaymentMethodModule, countriesRepositoryProvider));
    // The time repository adapter is assigned on the line before the time interactor that captures
    // it.
    this.timeRepositoryProvider = new TimeRepositoryProvider(builder.applicationComponent);
    this.provideTimeInteractor$app_releaseProvider =
        DoubleCheck.provider(TimeInteractorFactory.create(builder.addPaymentMethodModule, timeRepositoryProvider));
    // Adapters that the SDK interactor and the newsstands interactor further down take as
    // arguments.
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.calnovoSdkRepositoryProvider = new SdkRepositoryProvider(builder.applicationComponent);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(builder.applicationComponent);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(builder.applicationComponent);
    // The review interactor and the launcher shortcuts chain use the ActivityModule. They are
    // built before the SDK interactor because it takes both as arguments.
    this.providePlayStoreReviewInteractor$app_releaseProvider =
        DoubleCheck.provider(PlayStoreReviewInteractorFactory.create(builder.activityModule, userManagerRepositoryProvider));
    this.appProvider = new AppProvider(builder.applicationComponent);
    // The shortcuts repository wraps the application object from appProvider, and the shortcuts
    // interactor on the next statement wraps this repository, so these three assignments must keep
    // their order.
    this.provideLauncherShortcutsRepository$app_releaseProvider =
        DoubleCheck.provider(LauncherShortcutsRepositoryFactory.create(builder.activityModule, appProvider));
    this.provideLauncherShortcutsInteractor$app_releaseProvider =
        DoubleCheck.provider(LauncherShortcutsInteractorFactory.create(
            builder.activityModule, provideLauncherShortcutsRepository$app_releaseProvider));
    // The last adapters the SDK interactor needs; the dispatchers adapter is also passed later to
    // the presenter.
    this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(builder.applicationComponent);
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(builder.applicationComponent);
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(builder.applicationComponent);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(builder.applicationComponent);
    // Gathers eleven providers plus the ActivityModule, including the cached review and shortcuts
    // interactors. Its IssueReader result is consumed only by the newsstands interactor.
    this.provideCalnovoSdkInteractor$app_releaseProvider =
        DoubleCheck.provider(CalnovoSdkInteractorFactory.create(
            builder.activityModule, calnovoSdkRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, providePlayStoreReviewInteractor$app_releaseProvider, provideLauncherShortcutsInteractor$app_releaseProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider, provideCoroutineDispatchersProvider, resourcesRepositoryProvider));
    // Key-value store adapter shared by the country-currency interactor and the presenter.
    this.projectConfigurationRepositoryProvider = new ProjectConfigurationRepositoryProvider(builder.applicationComponent);
    // The language mapper depends only on the PaymentModule and is cached before the newsstands
    // interactor captures it.
    this.provideLanguageMapper$app_releaseProvider =
        DoubleCheck.provider(LanguageMapperFactory2.create(builder.addPaymentMethodModule));
    // Captures the SDK interactor provider assigned above, so this assignment must stay after it.
    this.provideNewsstandsInteractor$app_releaseProvider =
        DoubleCheck.provider(NewsstandsInteractorFactory2.create(
            builder.addPaymentMethodModule, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, provideCalnovoSdkInteractor$app_releaseProvider, calnovoAnalyticsRepositoryProvider, userManagerRepositoryProvider, provideLanguageMapper$app_releaseProvider));
    // Reads the backend adapter, user preferences and the key-value store alongside the
    // PaymentModule.
    this.provideCountryCurrencyInteractor$app_releaseProvider =
        DoubleCheck.provider(CountryCurrencyInteractorFactory3.create(
            builder.addPaymentMethodModule, newsstandsBackendRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider));
    // Assigned last because it captures twelve providers from above. It takes the storage
    // interactor directly rather than the match-country one, which reaches it only through the
    // payment interactor.
    this.providePresenter$app_releaseProvider =
        DoubleCheck.provider(ProjectPresenterFactory.create(
            builder.addPaymentMethodModule, provideView$app_releaseProvider, provideInteractor$app_releaseProvider, provideCountriesInteractor$app_releaseProvider, provideTimeInteractor$app_releaseProvider, providesPaymentMethodsInteractorProvider, provideNewsstandsInteractor$app_releaseProvider, projectConfigurationRepositoryProvider, commerceApiRepositoryProvider, providePaymentProfileMatchCountryInteractorProvider, provideCountryCurrencyInteractor$app_releaseProvider, getProjectIdProvider, provideCoroutineDispatchersProvider));
  }

  /**
   * Public entry point for the activity; it delegates and discards the helper's return value,
   * which is the same instance that was passed in.
   */
  @Override
  public void inject(AddPaymentMethodActivity addPaymentMethodActivity) {
    injectAddPaymentMethodActivity(addPaymentMethodActivity);
  }

  /**
   * Sets the activity's presenter through the members injector, then returns the instance it was
   * given.
   */
  private AddPaymentMethodActivity injectAddPaymentMethodActivity(
      AddPaymentMethodActivity instance) {
    // The first call builds the presenter and, on demand, its dependency chain. Later calls on
    // this component return the cached presenter.
    AddPaymentMethodActivityMembersInjector.injectPresenter(instance, providePresenter$app_releaseProvider.get());
    return instance;
  }

  /**
   * Collects modules through fluent setters. Calls may come in any order because the checks happen
   * only in build.
   */
  public static final class Builder {
    /**
     * Required; build throws if it is still unset.
     */
    private ActivityModule activityModule;

    /**
     * Required; eight bindings in initialize use it, including the view and the presenter.
     */
    private PaymentModule addPaymentMethodModule;

    /**
     * Required; the source behind every adapter class below.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Optional; build supplies a default PaymentProfileModule when none was set.
     */
    private PaymentProfileModule paymentInfoStorageActivityModule;

    /**
     * Optional; defaulted in build in the same way as the field above.
     */
    private PaymentProfileModule3 paymentMatchCountryInteractorActivityModule;

    private Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so a null module fails here rather
     * than in build. A second call replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder addPaymentMethodModule(PaymentModule addPaymentMethodModule) {
      this.addPaymentMethodModule = Preconditions.checkNotNull(addPaymentMethodModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks run in a fixed order: activity module, payment module, then the application component
     * after the optional defaults. A builder missing both the payment module and the component
     * therefore reports only the payment module.
     */
    public AddPaymentMethodComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(addPaymentMethodModule, PaymentModule.class);
      // Defaults are filled only when the field is still null, so a module set explicitly through
      // its setter is kept.
      if (paymentInfoStorageActivityModule == null) {
        this.paymentInfoStorageActivityModule = new PaymentProfileModule();
      }
      if (paymentMatchCountryInteractorActivityModule == null) {
        this.paymentMatchCountryInteractorActivityModule = new PaymentProfileModule3();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The builder is passed to the constructor, and initialize reads its fields once; the
      // component keeps no reference to it.
      return new DaggerAddPaymentMethodComponent(this);
    }

    /**
     * Optional override for the module behind the storage interactor; null is rejected with an
     * exception.
     */
    public Builder paymentInfoStorageActivityModule(
        PaymentProfileModule paymentInfoStorageActivityModule) {
      this.paymentInfoStorageActivityModule = Preconditions.checkNotNull(paymentInfoStorageActivityModule);
      return this;
    }

    /**
     * Optional override for the module behind the match-country interactor; it also rejects null.
     */
    public Builder paymentMatchCountryInteractorActivityModule(
        PaymentProfileModule3 paymentMatchCountryInteractorActivityModule) {
      this.paymentMatchCountryInteractorActivityModule = Preconditions.checkNotNull(paymentMatchCountryInteractorActivityModule);
      return this;
    }
  }

  /**
   * Every nested class below follows this pattern: it stores the ApplicationComponent and forwards
   * each get() to one of its methods. None caches, so caching comes only from the DoubleCheck
   * wrappers on the consumers.
   */
  private static class AppProvider implements Provider<ComponentApplication> {
    private final ApplicationComponent applicationComponent;

    AppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ComponentApplication get() {
      // Throws NullPointerException with this message if the component returns null, as the
      // checked adapters below do.
      return Preconditions.checkNotNull(applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the payment interactor.
   */
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserStore> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserStore get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the payment interactor and also passed directly to the presenter.
   */
  private static class CommerceApiRepositoryProvider implements Provider<PaymentApi> {
    private final ApplicationComponent applicationComponent;

    CommerceApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentApi get() {
      return Preconditions.checkNotNull(applicationComponent.commerceApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the payment interactor and the SDK interactor.
   */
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

  /**
   * Read only by the SDK interactor.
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
   * Used by the payment interactor and the countries interactor.
   */
  private static class CountriesRepositoryProvider implements Provider<DeviceLocaleProvider> {
    private final ApplicationComponent applicationComponent;

    CountriesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DeviceLocaleProvider get() {
      return Preconditions.checkNotNull(applicationComponent.countriesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies dispatchers to the SDK interactor and the presenter.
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

  /**
   * Read only by the SDK interactor.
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
   * Three factories take this adapter: the match-country interactor, the newsstands interactor and
   * the country-currency interactor.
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
   * Read only by the newsstands interactor.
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

  /**
   * Returns ConfigurationFlags and is given to both the payment interactor and the presenter.
   */
  private static class PaymentMethodsInteractorProvider implements Provider<ConfigurationFlags> {
    private final ApplicationComponent applicationComponent;

    PaymentMethodsInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationFlags get() {
      return Preconditions.checkNotNull(applicationComponent.providesPaymentMethodsInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the country-currency interactor and the presenter.
   */
  private static class ProjectConfigurationRepositoryProvider implements Provider<KeyValueStore> {
    private final ApplicationComponent applicationComponent;

    ProjectConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public KeyValueStore get() {
      return Preconditions.checkNotNull(applicationComponent.projectConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getProjectId() directly, without the checkNotNull wrapper that the other adapters use.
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

  /**
   * Read only by the SDK interactor.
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
   * Read only by the SDK interactor.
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

  /**
   * Read only by the SDK interactor.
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
   * Read only by the time interactor.
   */
  private static class TimeRepositoryProvider implements Provider<TimeRepository> {
    private final ApplicationComponent applicationComponent;

    TimeRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TimeRepository get() {
      return Preconditions.checkNotNull(applicationComponent.timeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Six factories share this single adapter instance. Because it does not cache, every get()
   * through any of them calls userManagerRepository() again.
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
   * Shared by the payment interactor and the newsstands interactor.
   */
  private static class AnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the SDK interactor.
   */
  private static class SdkRepositoryProvider implements Provider<ReaderService> {
    private final ApplicationComponent applicationComponent;

    SdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderService get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
