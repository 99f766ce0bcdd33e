/*
 * Assembles the SplashInteractor through SplashModule out of sixteen dependencies: network APIs,
 * local stores, user and configuration data, analytics, payment and migration interactors, device
 * and environment information, and a numeric project id. The factory only stores one provider per
 * dependency. get asks each provider in declared order, unboxes the project id and passes
 * everything with the module to the static helper. That helper calls the module's provider method
 * and throws a NullPointerException if it returns null. Nothing is cached, so every get repeats
 * the sixteen lookups and the module call.
 */
package com.calnovo.baseapplication.injection.factory;

import app.library.store.KeyValueStore;
import app.library.store.LibraryIssueStore;
import app.network.api.AccountApi;
import app.network.api.NewsstandApi;
import app.network.api.VersionService;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.domain3.RemoteIdFormatter;
import com.calnovo.baseapplication.domain3.SplashInteractor;
import com.calnovo.baseapplication.device.info.SystemInfo;
import com.calnovo.baseapplication.environment.EnvironmentProvider;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor;
import dagger.internal.Preconditions;
import payments.interactors.PaymentProfileMatchCountryInteractor;

import javax.inject.Provider;

public final class SplashInteractorFactory implements Provider {
  private final SplashModule module;
  /**
   * Most field names do not match the types they hold; this one supplies NewsstandApi. The
   * constructor, create, the static helper and get pass all sixteen providers positionally in one
   * shared order, and that order must stay aligned in all four if a dependency is added, removed
   * or moved.
   */
  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<AccountApi> authenticationServiceProvider;

  private final Provider<VersionService> versionServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  private final Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider;

  /**
   * Supplies a RemoteIdFormatter; like every other provider field it is read only inside get.
   */
  private final Provider<RemoteIdFormatter> remoteIdInteractorProvider;

  private final Provider<SystemInfo> appInformationRepositoryProvider;

  /**
   * This is the only boxed dependency. It is unboxed to the int the module expects, so a provider
   * that returns null fails with a NullPointerException during unboxing, before the module is
   * called.
   */
  private final Provider<Integer> projectIdProvider;

  /**
   * Last in every parameter list, and so the last provider asked by get.
   */
  private final Provider<EnvironmentProvider> environmentRepositoryProvider;

  /**
   * Only stores references and asks no provider, so building the factory creates none of the
   * dependencies.
   */
  public SplashInteractorFactory(SplashModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<AccountApi> authenticationServiceProvider,
      Provider<VersionService> versionServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider,
      Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider, Provider<RemoteIdFormatter> remoteIdInteractorProvider,
      Provider<SystemInfo> appInformationRepositoryProvider,
      Provider<Integer> projectIdProvider,
      Provider<EnvironmentProvider> environmentRepositoryProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.versionServiceProvider = versionServiceProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
    this.paymentProfileMatchCountryInteractorProvider = paymentProfileMatchCountryInteractorProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.guestUserMigrationInteractorProvider = guestUserMigrationInteractorProvider;
    this.remoteIdInteractorProvider = remoteIdInteractorProvider;
    this.appInformationRepositoryProvider = appInformationRepositoryProvider;
    this.projectIdProvider = projectIdProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
  }

  /**
   * Static entry point equal to the constructor, taking the same sixteen providers in the same
   * order.
   */
  public static SplashInteractorFactory create(SplashModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<AccountApi> authenticationServiceProvider,
      Provider<VersionService> versionServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider,
      Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider, Provider<RemoteIdFormatter> remoteIdInteractorProvider,
      Provider<SystemInfo> appInformationRepositoryProvider,
      Provider<Integer> projectIdProvider,
      Provider<EnvironmentProvider> environmentRepositoryProvider) {
    return new SplashInteractorFactory(module, newsstandsServiceProvider, authenticationServiceProvider, versionServiceProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, userManagerRepositoryProvider, configurationRepositoryProvider, calnovoAnalyticsRepositoryProvider, projectConfigurationRepositoryProvider, paymentProfileMatchCountryInteractorProvider, resourcesRepositoryProvider, guestUserMigrationInteractorProvider, remoteIdInteractorProvider, appInformationRepositoryProvider, projectIdProvider, environmentRepositoryProvider);
  }

  /**
   * Usable without a factory instance by code that already holds every resolved dependency;
   * projectId is a primitive here, so a missing id cannot be passed at all.
   */
  public static SplashInteractor provideSplashInteractor$app_release(SplashModule instance,
      NewsstandApi newsstandsService, AccountApi authenticationService,
      VersionService versionService, LibraryIssueStore newsstandsDatabaseRepository,
      IssueReader calnovoSdkInteractor, UserPreferences userManagerRepository,
      ConfigurationRepository configurationRepository,
      EventTracker calnovoAnalyticsRepository,
      KeyValueStore projectConfigurationRepository,
      PaymentProfileMatchCountryInteractor paymentProfileMatchCountryInteractor,
      ResourceProvider resourcesRepository,
      GuestUserMigrationInteractor guestUserMigrationInteractor,
      RemoteIdFormatter remoteIdInteractor, SystemInfo appInformationRepository, int projectId,
      EnvironmentProvider environmentRepository) {
    // Whatever the module builds is returned unchanged; a null result becomes a
    // NullPointerException carrying this message, so the interactor is never injected as null.
    return Preconditions.checkNotNull(instance.provideSplashInteractor$app_release(newsstandsService, authenticationService, versionService, newsstandsDatabaseRepository, calnovoSdkInteractor, userManagerRepository, configurationRepository, calnovoAnalyticsRepository, projectConfigurationRepository, paymentProfileMatchCountryInteractor, resourcesRepository, guestUserMigrationInteractor, remoteIdInteractor, appInformationRepository, projectId, environmentRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SplashInteractor get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, from
    // NewsstandApi to EnvironmentProvider. If any provider throws, those after it are not asked
    // and the module is not called. For example, a null Integer from projectIdProvider makes the
    // fifteenth argument fail to unbox after the first fourteen providers have already been asked,
    // and EnvironmentProvider is never requested.
    return provideSplashInteractor$app_release(module, newsstandsServiceProvider.get(), authenticationServiceProvider.get(), versionServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkInteractorProvider.get(), userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), projectConfigurationRepositoryProvider.get(), paymentProfileMatchCountryInteractorProvider.get(), resourcesRepositoryProvider.get(), guestUserMigrationInteractorProvider.get(), remoteIdInteractorProvider.get(), appInformationRepositoryProvider.get(), projectIdProvider.get(), environmentRepositoryProvider.get());
  }

}
