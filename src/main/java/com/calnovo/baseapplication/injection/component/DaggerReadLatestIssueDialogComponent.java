/*
 * Builds the object graph that gives a ReadLatestIssueDialog its presenter, and exposes it through
 * the NotificationComponent interface. The Builder collects a FragmentModule, a
 * ReadLatestIssueModule and an ApplicationComponent; build() checks all three, and the constructor
 * wires every provider in initialize(). The presenter, typed as HomeNavigationView, is made from a
 * navigator, an IssueReader and the coroutine dispatchers. The IssueReader in turn draws on eleven
 * providers, some built from the FragmentModule and cached, the rest forwarded to
 * ApplicationComponent on every get(). inject() is the only entry point, and it reads the
 * presenter from this wiring.
 */
package com.calnovo.baseapplication.injection.component;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.base.presentation.view.HomeNavigationView;
import com.calnovo.baseapplication.injection.factory.FragmentFactory;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory2;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory2;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.ReadLatestIssueDialogPresenterFactory;
import com.calnovo.baseapplication.injection.factory.ReadLatestIssueModule;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory2;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.base.presentation.dialog.PresenterMembersInjector;
import com.calnovo.baseapplication.base.presentation.dialog.ReadLatestIssueDialog;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import app.coroutine.CoroutineDispatchers;
import app.network.api.AccessApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;
import analytics.tracking.AnalyticsTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for ReadLatestIssueDialog. Values from ApplicationComponent are fetched again on
 * each get(). Values built through module factories are cached once per component by DoubleCheck.
 */
public final class DaggerReadLatestIssueDialogComponent implements NotificationComponent {
  /**
   * Each provider field is assigned once in initialize(), in an order that differs from the
   * declaration order below.
   */
  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<ReviewDialogHost> playStoreReviewInteractorProvider;

  private Provider<ComponentApplication> appProvider;

  private Provider<ShortcutsRepository> launcherShortcutsRepositoryProvider;

  private Provider<ShortcutsManager> launcherShortcutsInteractorProvider;

  private Provider<IssueReader> calnovoSdkInteractorProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<AppNavigator> navigatorProvider;

  /**
   * The presenter is held as a HomeNavigationView, which is the type PresenterMembersInjector
   * places into the dialog.
   */
  private Provider<HomeNavigationView> readLatestIssueDialogPresenterProvider;

  private Provider<Fragment> fragmentProvider;

  private DaggerReadLatestIssueDialogComponent(
      FragmentModule fragmentModuleParam, ReadLatestIssueModule readLatestIssueDialogModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Runs all wiring before the constructor returns, so inject() never sees an unassigned
    // provider.
    initialize(fragmentModuleParam, readLatestIssueDialogModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters only because each factory receives the provider field as it stands at that
   * moment. For example, calnovoSdkInteractorProvider is built from eleven providers, and all of
   * them must already be assigned above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam,
      final ReadLatestIssueModule readLatestIssueDialogModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // fragmentProvider comes first because the next statement passes it to NavigatorFactory2;
    // swapping the two would hand that factory null.
    this.fragmentProvider =
        DoubleCheck.provider(FragmentFactory.create(fragmentModuleParam));
    this.navigatorProvider = DoubleCheck.provider(
        NavigatorFactory2.create(fragmentModuleParam, fragmentProvider));
    // These four forwarding providers only capture ApplicationComponent, so their position matters
    // only relative to the factories that take them.
    this.calnovoSdkRepositoryProvider =
        new CalnovoSdkRepositoryProvider(applicationComponentParam);
    this.entitlementApiRepositoryProvider =
        new EntitlementApiRepositoryProvider(applicationComponentParam);
    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(applicationComponentParam);
    this.connectivityRepositoryProvider =
        new ConnectivityRepositoryProvider(applicationComponentParam);
    // Takes userManagerRepositoryProvider, assigned just above; the cached result means at most
    // one review interactor per component.
    this.playStoreReviewInteractorProvider =
        DoubleCheck.provider(PlayStoreReviewInteractorFactory2
        .create(fragmentModuleParam, userManagerRepositoryProvider));
    // A three-step chain follows: appProvider feeds the shortcuts repository factory, whose cached
    // provider feeds the shortcuts interactor factory. Each step must follow the one before it.
    this.appProvider = new AppProvider(applicationComponentParam);
    this.launcherShortcutsRepositoryProvider =
        DoubleCheck.provider(LauncherShortcutsRepositoryFactory2.create(fragmentModuleParam,
        appProvider));
    this.launcherShortcutsInteractorProvider =
        DoubleCheck.provider(LauncherShortcutsInteractorFactory2.create(fragmentModuleParam,
        launcherShortcutsRepositoryProvider));
    // Nothing above uses these four forwarding providers. They are placed before
    // calnovoSdkInteractorProvider so that all eleven of its providers exist when its factory is
    // called.
    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(applicationComponentParam);
    this.sharingConfigurationRepositoryProvider =
        new SharingConfigurationRepositoryProvider(applicationComponentParam);
    this.recommendationsRepositoryProvider =
        new RecommendationsRepositoryProvider(applicationComponentParam);
    this.coroutineDispatchersProvider =
        new CoroutineDispatchersProvider(applicationComponentParam);
    this.resourcesRepositoryProvider =
        new ResourcesRepositoryProvider(applicationComponentParam);
    // coroutineDispatchersProvider is given here and again to the presenter factory. Because it
    // forwards each get() to ApplicationComponent, sharing the provider does not by itself mean
    // the IssueReader and the presenter share one dispatchers object.
    this.calnovoSdkInteractorProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory2
        .create(fragmentModuleParam, calnovoSdkRepositoryProvider,
            entitlementApiRepositoryProvider, userManagerRepositoryProvider,
            connectivityRepositoryProvider, playStoreReviewInteractorProvider,
            launcherShortcutsInteractorProvider, configurationRepositoryProvider,
            sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider,
            coroutineDispatchersProvider, resourcesRepositoryProvider));
    // ReadLatestIssueModule is passed to this factory alone; every other factory in this method
    // takes the FragmentModule. navigatorProvider, set at the top, is its first provider argument.
    this.readLatestIssueDialogPresenterProvider =
        DoubleCheck.provider(
            ReadLatestIssueDialogPresenterFactory
        .create(readLatestIssueDialogModuleParam, navigatorProvider, calnovoSdkInteractorProvider,
            coroutineDispatchersProvider));
  }

  /**
   * inject() is the only public way into the graph, and it returns nothing; the helper below
   * returns the instance but that value is dropped.
   */
  @Override
  public void inject(ReadLatestIssueDialog readLatestIssueDialogFragment) {
    injectReadLatestIssueDialogFragment(readLatestIssueDialogFragment);
  }

  private ReadLatestIssueDialog injectReadLatestIssueDialogFragment(
      ReadLatestIssueDialog instance) {
    // The presenter provider is cached, so a dialog injected twice, or two dialogs injected
    // through one component, receive the same presenter object.
    PresenterMembersInjector.injectPresenter(
        instance, readLatestIssueDialogPresenterProvider.get());
    return instance;
  }

  /**
   * Setters can be called in any order and repeated, the last value winning; passing null throws
   * NullPointerException immediately.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ReadLatestIssueModule readLatestIssueDialogModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks run fragment module, then dialog module, then application component, so the first
     * missing one is named in the IllegalStateException; for example, a builder given only the
     * application component fails on FragmentModule.
     */
    public NotificationComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(readLatestIssueDialogModule,
          ReadLatestIssueModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerReadLatestIssueDialogComponent(fragmentModule,
          readLatestIssueDialogModule, applicationComponent);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder readLatestIssueDialogModule(
        ReadLatestIssueModule readLatestIssueDialogModule) {
      this.readLatestIssueDialogModule = Preconditions.checkNotNull(readLatestIssueDialogModule);
      return this;
    }

    public Builder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to calnovoSdkRepository(), which supplies a ReaderService; a null result
   * throws NullPointerException with the quoted message. The value is not stored here.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<ReaderService> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderService get() {
      return Preconditions.checkNotNull(
          applicationComponent.calnovoSdkRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, supplying AccessApi through entitlementApiRepository() to the
   * IssueReader factory.
   */
  private static class EntitlementApiRepositoryProvider
      implements Provider<AccessApi> {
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
   * Same forwarding pattern for UserPreferences. This provider goes to both the review interactor
   * factory and the IssueReader factory.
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
   * Same forwarding pattern, supplying ConnectivityRepository to the IssueReader factory.
   */
  private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectivityRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.connectivityRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ComponentApplication to LauncherShortcutsRepositoryFactory2, asking app() again
   * on every get(); it is the first link of the shortcuts chain.
   */
  private static class AppProvider implements Provider<ComponentApplication> {
    private final ApplicationComponent applicationComponent;

    AppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ComponentApplication get() {
      return Preconditions.checkNotNull(
          applicationComponent.app(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, supplying ConfigurationRepository to the IssueReader factory.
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
   * Same forwarding pattern, supplying an OriginRepository through
   * sharingConfigurationRepository() to the IssueReader factory.
   */
  private static class SharingConfigurationRepositoryProvider
      implements Provider<OriginRepository> {
    private final ApplicationComponent applicationComponent;

    SharingConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OriginRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.sharingConfigurationRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, supplying an AnalyticsTracker through recommendationsRepository() to
   * the IssueReader factory.
   */
  private static class RecommendationsRepositoryProvider
      implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    RecommendationsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(
          applicationComponent.recommendationsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern for CoroutineDispatchers. This is the one forwarding provider handed
   * to two factories, the IssueReader and the presenter.
   */
  private static class CoroutineDispatchersProvider
      implements Provider<CoroutineDispatchers> {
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
   * Same forwarding pattern, supplying ResourceProvider through resourcesRepository(); it is the
   * last of the IssueReader's eleven providers.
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
}
