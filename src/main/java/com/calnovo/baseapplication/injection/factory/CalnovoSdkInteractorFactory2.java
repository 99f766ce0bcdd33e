/*
 * Creates IssueReader objects on demand by calling FragmentModule's method with eleven resolved
 * dependencies. The constructor and create() only store references, so nothing is resolved until
 * get() runs. Each get() asks every provider for a value in a fixed order, then passes the values
 * to the static provide method, which calls the module. A null result from the module is turned
 * into an exception instead of being returned. Two factories built over the same module share that
 * module instance.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import app.network.api.AccessApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.coroutine.CoroutineDispatchers;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;
import analytics.tracking.AnalyticsTracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an IssueReader from FragmentModule using eleven dependencies, each fetched fresh from
 * its provider on every get(); scoping, if any, lives in the providers.
 */
public final class CalnovoSdkInteractorFactory2 implements Provider<IssueReader> {
  /**
   * The same module instance is passed on every get(). As a result, each IssueReader this factory
   * yields comes from one shared module object.
   */
  private final FragmentModule module;

  /**
   * The field names do not describe their types. For example, entitlementServiceProvider yields an
   * AccessApi and recommendationsRepositoryProvider yields an AnalyticsTracker. Wiring is decided
   * by the declared Provider types, so change a field by its type, not its name.
   */
  private final Provider<ReaderService> sdkRepositoryProvider;

  private final Provider<AccessApi> entitlementServiceProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<ReviewDialogHost> reviewInteractorProvider;

  private final Provider<ShortcutsManager> launcherShortcutsInteractorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private final Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  /**
   * Only stores the references, so building a factory is cheap and does not resolve anything. A
   * null provider is not rejected here. It would fail later, when get() dereferences it.
   */
  public CalnovoSdkInteractorFactory2(
      FragmentModule module,
      Provider<ReaderService> sdkRepositoryProvider,
      Provider<AccessApi> entitlementServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<ReviewDialogHost> reviewInteractorProvider,
      Provider<ShortcutsManager> launcherShortcutsInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<OriginRepository> sharingConfigurationRepositoryProvider,
      Provider<AnalyticsTracker> recommendationsRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    this.module = module;
    this.sdkRepositoryProvider = sdkRepositoryProvider;
    this.entitlementServiceProvider = entitlementServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.reviewInteractorProvider = reviewInteractorProvider;
    this.launcherShortcutsInteractorProvider = launcherShortcutsInteractorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.sharingConfigurationRepositoryProvider = sharingConfigurationRepositoryProvider;
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  @Override
  public IssueReader get() {
    // Java evaluates the arguments left to right. That means sdkRepositoryProvider is resolved
    // first and resourcesRepositoryProvider last. If any provider throws, the providers after it
    // are not resolved and the module is never called. Calling get() twice calls each of the
    // eleven providers twice and the module method twice.
    return provideCalnovoSdkInteractor$app_release(
        module,
        sdkRepositoryProvider.get(),
        entitlementServiceProvider.get(),
        userManagerRepositoryProvider.get(),
        connectivityRepositoryProvider.get(),
        reviewInteractorProvider.get(),
        launcherShortcutsInteractorProvider.get(),
        configurationRepositoryProvider.get(),
        sharingConfigurationRepositoryProvider.get(),
        recommendationsRepositoryProvider.get(),
        calnovoCoroutineDispatchersProvider.get(),
        resourcesRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor with the same twelve arguments in the same order. It
   * performs no checks or resolution of its own.
   */
  public static CalnovoSdkInteractorFactory2 create(
      FragmentModule module,
      Provider<ReaderService> sdkRepositoryProvider,
      Provider<AccessApi> entitlementServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<ReviewDialogHost> reviewInteractorProvider,
      Provider<ShortcutsManager> launcherShortcutsInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<OriginRepository> sharingConfigurationRepositoryProvider,
      Provider<AnalyticsTracker> recommendationsRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    return new CalnovoSdkInteractorFactory2(
        module,
        sdkRepositoryProvider,
        entitlementServiceProvider,
        userManagerRepositoryProvider,
        connectivityRepositoryProvider,
        reviewInteractorProvider,
        launcherShortcutsInteractorProvider,
        configurationRepositoryProvider,
        sharingConfigurationRepositoryProvider,
        recommendationsRepositoryProvider,
        calnovoCoroutineDispatchersProvider,
        resourcesRepositoryProvider);
  }

  /**
   * Static path so the graph can call the module without a factory; parameter order must match
   * FragmentModule's method one for one, since swapping two same-typed arguments would compile
   * silently only if types coincide, and here each type differs, so a mismatch fails to compile.
   */
  public static IssueReader provideCalnovoSdkInteractor$app_release(
      FragmentModule instance,
      ReaderService sdkRepository,
      AccessApi entitlementService,
      UserPreferences userManagerRepository,
      ConnectivityRepository connectivityRepository,
      ReviewDialogHost reviewInteractor,
      ShortcutsManager launcherShortcutsInteractor,
      ConfigurationRepository configurationRepository,
      OriginRepository sharingConfigurationRepository,
      AnalyticsTracker recommendationsRepository,
      CoroutineDispatchers calnovoCoroutineDispatchers,
      ResourceProvider resourcesRepository) {
    // If the module's method returns null, checkNotNull throws a NullPointerException carrying
    // this message. Otherwise it returns the same reference unchanged.
    return Preconditions.checkNotNull(
        instance.provideCalnovoSdkInteractor$app_release(
            sdkRepository,
            entitlementService,
            userManagerRepository,
            connectivityRepository,
            reviewInteractor,
            launcherShortcutsInteractor,
            configurationRepository,
            sharingConfigurationRepository,
            recommendationsRepository,
            calnovoCoroutineDispatchers,
            resourcesRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
