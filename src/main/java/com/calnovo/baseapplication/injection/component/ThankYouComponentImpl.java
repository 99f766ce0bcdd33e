/*
 * Builds the dependency graph for ThankYouActivity. A Builder collects an ActivityModule, a
 * ThankYouModule and an ApplicationComponent, and the constructor's initialize call turns them
 * into a chain of Provider fields. Objects held by the application component are reached through
 * small nested Provider classes, which ask it again on each get(). Objects made by the modules are
 * wrapped with DoubleCheck, so each is created once per component instance. inject takes the
 * presenter from the end of that chain and hands it to ThankYouActivityMembersInjector.
 */
package com.calnovo.baseapplication.injection.component;

import android.app.Activity;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.domain.RecommendationsInteractorImpl;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory;
import com.calnovo.baseapplication.injection.factory.RecommendationsInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.ThankYouInteractorFactory;
import com.calnovo.baseapplication.injection.factory.ThankYouModule;
import com.calnovo.baseapplication.injection.factory.ThankYouPresenterFactory;
import com.calnovo.baseapplication.injection.factory.ViewFactory;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory;
import com.calnovo.baseapplication.issue.domain.thankyou.ThankYouInteractor;
import com.calnovo.baseapplication.issue.presentation.view.activity.ThankYouActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.ThankYouActivityMembersInjector;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.logging.ErrorReporter;
import com.calnovo.baseapplication.magazine.contract.IssueDataView;
import com.calnovo.baseapplication.magazine.contract.PurchaseTrackingView;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import analytics.tracking.AnalyticsTracker;
import app.coroutine.CoroutineDispatchers;
import app.network.api.AccessApi;
import app.network.api.PaymentApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that wires the dependencies of {@link ThankYouActivity}.
 */
public final class ThankYouComponentImpl implements ThankYouComponent {
  /**
   * Unscoped. It is backed by CommerceApiRepositoryProvider, so every get() asks the application
   * component again, and only the thank-you interactor factory receives it.
   */
  private Provider<PaymentApi> commerceApiRepositoryProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * One provider object is shared by the thank-you interactor, Play Store review and SDK
   * interactor factories. Being unscoped, it caches nothing the application component returns.
   */
  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<ErrorReporter> provideErrorLogRepositoryProvider;

  /**
   * Wrapped with DoubleCheck, so the interactor is created on the first get() and that same
   * instance is reused afterwards.
   */
  private Provider<ThankYouInteractor> provideThankYouInteractorProvider;

  private Provider<IssueDataView> provideViewProvider;

  /**
   * Cached, and passed to the navigator factory, so the navigator and any later reader of this
   * field see the same Activity.
   */
  private Provider<Activity> activityProvider;

  private Provider<AppNavigator> provideNavigatorProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<ReviewDialogHost> providePlayStoreReviewInteractorProvider;

  private Provider<ComponentApplication> appProvider;

  private Provider<ShortcutsRepository> provideLauncherShortcutsRepositoryProvider;

  private Provider<ShortcutsManager> provideLauncherShortcutsInteractorProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  /**
   * Shared by the SDK interactor and presenter factories, without caching at this level.
   */
  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<IssueReader> provideCalnovoSdkInteractorProvider;

  private Provider<NewsstandsConverter> provideNewsstandConverterProvider;

  private Provider<RecommendationsInteractorImpl> provideRecommendationsInteractorProvider;

  /**
   * The only provider read outside initialize. Being cached, it hands the same presenter to every
   * inject call made on this component.
   */
  private Provider<PurchaseTrackingView> provideThankYouPresenterProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already refused any null argument
   * before initialize runs.
   */
  private ThankYouComponentImpl(
      ActivityModule activityModuleParam,
      ThankYouModule thankYouModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(activityModuleParam, thankYouModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each factory's create call receives the current value of the
   * provider fields passed to it, so a field still null at that point would be handed over as
   * null. Every provider is therefore assigned before the first factory that takes it. No object
   * is built here: the nested providers and the DoubleCheck wrappers defer all work until a get()
   * call.
   */
  private void initialize(final ActivityModule activityModuleParam,
      final ThankYouModule thankYouModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The application-level sources come first because the thank-you interactor factory below
    // takes all four of them.
    this.commerceApiRepositoryProvider = new CommerceApiRepositoryProvider(applicationComponentParam);
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponentParam);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponentParam);
    this.provideErrorLogRepositoryProvider = new ErrorLogRepositoryProvider(applicationComponentParam);
    // Takes the thank-you module plus the payment API, event tracker, user preferences and error
    // reporter providers assigned just above.
    this.provideThankYouInteractorProvider = DoubleCheck.provider(ThankYouInteractorFactory.create(thankYouModuleParam, commerceApiRepositoryProvider, calnovoAnalyticsRepositoryProvider, userManagerRepositoryProvider, provideErrorLogRepositoryProvider));
    this.provideViewProvider = DoubleCheck.provider(ViewFactory.create(thankYouModuleParam));
    // Assigned before the navigator, because NavigatorFactory receives this provider and would
    // otherwise capture null.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
    this.provideNavigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModuleParam, activityProvider));
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(applicationComponentParam);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponentParam);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponentParam);
    // Depends only on the activity module and the user preferences provider assigned earlier.
    this.providePlayStoreReviewInteractorProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory.create(activityModuleParam, userManagerRepositoryProvider));
    this.appProvider = new AppProvider(applicationComponentParam);
    // appProvider must exist before this line, and this repository provider must exist before the
    // shortcuts interactor on the next line, which wraps it.
    this.provideLauncherShortcutsRepositoryProvider = DoubleCheck.provider(LauncherShortcutsRepositoryFactory.create(activityModuleParam, appProvider));
    this.provideLauncherShortcutsInteractorProvider = DoubleCheck.provider(LauncherShortcutsInteractorFactory.create(activityModuleParam, provideLauncherShortcutsRepositoryProvider));
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponentParam);
    this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(applicationComponentParam);
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponentParam);
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponentParam);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponentParam);
    // Takes eleven providers besides the module. All of them are assigned above, from the user
    // preferences one onwards through resources on the previous line.
    this.provideCalnovoSdkInteractorProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory.create(activityModuleParam, calnovoSdkRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, providePlayStoreReviewInteractorProvider, provideLauncherShortcutsInteractorProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider, provideCoroutineDispatchersProvider, resourcesRepositoryProvider));
    this.provideNewsstandConverterProvider = new NewsstandsConverterProvider(applicationComponentParam);
    // Needs the configuration and recommendations sources assigned earlier and the newsstand
    // converter from the line before.
    this.provideRecommendationsInteractorProvider = DoubleCheck.provider(RecommendationsInteractorFactory2.create(thankYouModuleParam, configurationRepositoryProvider, recommendationsRepositoryProvider, provideNewsstandConverterProvider));
    // Assigned last because it needs the thank-you interactor, view, navigator, SDK interactor,
    // recommendations interactor and dispatchers providers, all of which are set above.
    this.provideThankYouPresenterProvider = DoubleCheck.provider(ThankYouPresenterFactory.create(thankYouModuleParam, provideThankYouInteractorProvider, provideViewProvider, provideNavigatorProvider, provideCalnovoSdkInteractorProvider, provideRecommendationsInteractorProvider, provideCoroutineDispatchersProvider));
  }

  /**
   * Delegates to injectThankYouActivity and discards the instance it returns.
   */
  @Override
  public void inject(ThankYouActivity thankYouActivity) {
    injectThankYouActivity(thankYouActivity);
  }

  /**
   * The first get() on the cached presenter provider creates the presenter. Calling inject again
   * on the same component sets the same presenter on the activity.
   */
  private ThankYouActivity injectThankYouActivity(ThankYouActivity instance) {
    ThankYouActivityMembersInjector.injectPresenter(instance, provideThankYouPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once with a NullPointerException, and calling a setter a second
   * time replaces the earlier value. build() then throws if any of the three values was never set.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ThankYouModule thankYouModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder thankYouModule(ThankYouModule thankYouModule) {
      this.thankYouModule = Preconditions.checkNotNull(thankYouModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ThankYouComponent build() {
      // Checks run in this order, so the first unset value is the one reported. For example, if
      // only activityModule was set, the failure names ThankYouModule, not ApplicationComponent.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(thankYouModule, ThankYouModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ThankYouComponentImpl(activityModule, thankYouModule, applicationComponent);
    }
  }

  /**
   * Reads the application from the component on every get() instead of keeping it. Any reuse comes
   * from the DoubleCheck wrapper around the launcher shortcuts repository factory that receives
   * this provider.
   */
  private static class AppProvider implements Provider<ComponentApplication> {
    private final ApplicationComponent applicationComponent;

    AppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ComponentApplication get() {
      // A null from app() is turned into a NullPointerException carrying this message. The check
      // happens on get(), never while the component is being built.
      return Preconditions.checkNotNull(applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the thank-you interactor factory. The interactor is cached and this provider is
   * not, so how often it is queried depends on that factory.
   */
  private static class CommerceApiRepositoryProvider implements Provider<PaymentApi> {
    private final ApplicationComponent applicationComponent;

    CommerceApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentApi get() {
      // A null repository shows up here as a NullPointerException, at the time a consumer calls
      // get(), not during build().
      return Preconditions.checkNotNull(applicationComponent.commerceApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the thank-you interactor factory, alongside the payment, analytics and user
   * preference sources.
   */
  private static class ErrorLogRepositoryProvider implements Provider<ErrorReporter> {
    private final ApplicationComponent applicationComponent;

    ErrorLogRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ErrorReporter get() {
      // Like its siblings, this reads the application component anew on each call and rejects null
      // with the same message.
      return Preconditions.checkNotNull(applicationComponent.provideErrorLogRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One provider object is shared by the SDK interactor and recommendations interactor factories.
   * Each get() asks the application component again.
   */
  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      // The null check guards both consumers, since each receives this same provider.
      return Preconditions.checkNotNull(applicationComponent.configurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the SDK interactor factory.
   */
  private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectivityRepository get() {
      // The repository is fetched from the application component on every get(), so nothing is
      // held between calls.
      return Preconditions.checkNotNull(applicationComponent.connectivityRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Given to both the SDK interactor and presenter factories. Both consumers receive whatever the
   * application component returns at the moment they call get().
   */
  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      // A null here would fail the first consumer that resolves the dispatchers, not the
      // construction of this provider.
      return Preconditions.checkNotNull(applicationComponent.provideCoroutineDispatchers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the SDK interactor factory, next to the reader service and user preferences.
   */
  private static class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccessApi get() {
      // Rejects a null AccessApi with the shared error message.
      return Preconditions.checkNotNull(applicationComponent.entitlementApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reached only through the recommendations interactor factory, the last input assigned before
   * that interactor.
   */
  private static class NewsstandsConverterProvider implements Provider<NewsstandsConverter> {
    private final ApplicationComponent applicationComponent;

    NewsstandsConverterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandsConverter get() {
      // Resolves the converter anew on each call, and any reuse depends on the cached
      // recommendations interactor that receives it.
      return Preconditions.checkNotNull(applicationComponent.provideNewsstandConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Typed as AnalyticsTracker despite the field name it backs. It feeds both the SDK interactor
   * and the recommendations interactor factories.
   */
  private static class RecommendationsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    RecommendationsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      // Fetched through recommendationsRepository() on the application component, with the same
      // null check.
      return Preconditions.checkNotNull(applicationComponent.recommendationsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the SDK interactor factory, as its last argument.
   */
  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      // Throws NullPointerException with the shared message if the component returns null.
      return Preconditions.checkNotNull(applicationComponent.resourcesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the SDK interactor factory.
   */
  private static class SharingConfigurationRepositoryProvider implements Provider<OriginRepository> {
    private final ApplicationComponent applicationComponent;

    SharingConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OriginRepository get() {
      // Resolved from the application component each time, with the same null rejection.
      return Preconditions.checkNotNull(applicationComponent.sharingConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The most widely used application-level source here, read by three factories: thank-you
   * interactor, Play Store review and SDK interactor.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      // Each of those three consumers triggers its own lookup, because nothing is kept in this
      // class.
      return Preconditions.checkNotNull(applicationComponent.userManagerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the EventTracker that only the thank-you interactor factory receives.
   */
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      // Rejects a null tracker when a consumer calls get().
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ReaderService as the first provider argument of the SDK interactor factory.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<ReaderService> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderService get() {
      // Looked up on every get() and checked against null like the other nested providers.
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
