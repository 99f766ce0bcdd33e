/*
 * Builds an IssueReader by resolving eleven dependencies and handing them, in a fixed order, to
 * ActivityModule's provide method. The constructor and create() only store the module and the
 * providers, and no provider is called until get(). get() resolves every provider on each call and
 * then routes through the static provide method. That method is the only place the module is
 * invoked, and it rejects a null result. Because arguments are matched by position, adding or
 * reordering a dependency means changing the fields, the constructor, create(), get() and the
 * static method together.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import analytics.tracking.AnalyticsTracker;
import app.network.api.AccessApi;
import app.coroutine.CoroutineDispatchers;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalnovoSdkInteractorFactory implements Provider<IssueReader> {
  /**
   * The module instance is fixed at construction and reused by every get(), so any state the
   * module keeps is shared across all IssueReader instances this factory produces.
   */
  private final ActivityModule module;

  private final Provider<ReaderService> sdkRepositoryProvider;

  private final Provider<AccessApi> entitlementServiceProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<ReviewDialogHost> reviewInteractorProvider;

  private final Provider<ShortcutsManager> launcherShortcutsInteractorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  /**
   * Field names follow the module's parameter names rather than the types they carry. This one
   * holds a Provider<AnalyticsTracker>, so wire by the type parameter, not by the name.
   */
  private final Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  /**
   * Only assigns the references and calls none of the providers, so a provider that is not yet
   * ready to deliver does not fail here; it fails only when get() first reaches it.
   */
  public CalnovoSdkInteractorFactory(ActivityModule module,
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
    // All eleven dependencies are resolved left to right before the module is touched. If any
    // provider throws, the later providers are not called, the module is never reached, and the
    // exception propagates to the caller of get().
    return provideCalnovoSdkInteractor$app_release(module, sdkRepositoryProvider.get(), entitlementServiceProvider.get(), userManagerRepositoryProvider.get(), connectivityRepositoryProvider.get(), reviewInteractorProvider.get(), launcherShortcutsInteractorProvider.get(), configurationRepositoryProvider.get(), sharingConfigurationRepositoryProvider.get(), recommendationsRepositoryProvider.get(), calnovoCoroutineDispatchersProvider.get(), resourcesRepositoryProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor. It takes the same providers in the
   * same order and adds no checks of its own.
   */
  public static CalnovoSdkInteractorFactory create(ActivityModule module,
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
    return new CalnovoSdkInteractorFactory(module, sdkRepositoryProvider, entitlementServiceProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, reviewInteractorProvider, launcherShortcutsInteractorProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider, calnovoCoroutineDispatchersProvider, resourcesRepositoryProvider);
  }

  /**
   * Can be called directly with dependencies that are already resolved, bypassing the providers.
   * get() is simply this call fed from the stored providers, so both paths share the same null
   * rule.
   */
  public static IssueReader provideCalnovoSdkInteractor$app_release(ActivityModule instance,
      ReaderService sdkRepository, AccessApi entitlementService,
      UserPreferences userManagerRepository, ConnectivityRepository connectivityRepository,
      ReviewDialogHost reviewInteractor, ShortcutsManager launcherShortcutsInteractor,
      ConfigurationRepository configurationRepository,
      OriginRepository sharingConfigurationRepository,
      AnalyticsTracker recommendationsRepository,
      CoroutineDispatchers calnovoCoroutineDispatchers, ResourceProvider resourcesRepository) {
    // A null from the module becomes a NullPointerException with this message, so every
    // IssueReader handed out by this class is non-null.
    return Preconditions.checkNotNull(instance.provideCalnovoSdkInteractor$app_release(sdkRepository, entitlementService, userManagerRepository, connectivityRepository, reviewInteractor, launcherShortcutsInteractor, configurationRepository, sharingConfigurationRepository, recommendationsRepository, calnovoCoroutineDispatchers, resourcesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
