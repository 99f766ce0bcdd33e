/*
 * Supplies a GuestUserMigrationInteractor by asking OwnerMigrationModule to build it from
 * preferences, configuration, an account API, an event tracker and a content-owner migration
 * repository. The factory only stores providers. get() resolves all five in declaration order and
 * forwards them through the static proxy, which calls the module and throws a NullPointerException
 * if it returns null. No value is cached here, so repeated get() calls ask every provider again.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor;
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.user.UserPreferences;
import app.network.api.AccountApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Five dependencies feed the guest migration interactor. AccountApi is held in
 * authenticationServiceProvider and EventTracker in analyticsRepositoryProvider.
 * ContentOwnerMigrationRepository comes from the com.calnovo.sdk package, unlike the others.
 */
public final class GuestUserMigrationInteractorFactory implements Provider {
  /**
   * Module that performs the construction; the same instance is used on every call.
   */
  private final OwnerMigrationModule module;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AccountApi> authenticationServiceProvider;

  private final Provider<EventTracker> analyticsRepositoryProvider;

  private final Provider<ContentOwnerMigrationRepository> contentOwnerMigrationRepositoryProvider;

  /**
   * Parameter order matches the module method: preferences, configuration, account API, event
   * tracker, migration repository.
   */
  public GuestUserMigrationInteractorFactory(OwnerMigrationModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AccountApi> authenticationServiceProvider,
      Provider<EventTracker> analyticsRepositoryProvider,
      Provider<ContentOwnerMigrationRepository> contentOwnerMigrationRepositoryProvider) {
    // Only references are kept; no provider is asked during construction.
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.contentOwnerMigrationRepositoryProvider = contentOwnerMigrationRepositoryProvider;
  }

  /**
   * Static builder that forwards its six arguments to the constructor unchanged.
   */
  public static GuestUserMigrationInteractorFactory create(OwnerMigrationModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AccountApi> authenticationServiceProvider,
      Provider<EventTracker> analyticsRepositoryProvider,
      Provider<ContentOwnerMigrationRepository> contentOwnerMigrationRepositoryProvider) {
    return new GuestUserMigrationInteractorFactory(module, userManagerRepositoryProvider, configurationRepositoryProvider, authenticationServiceProvider, analyticsRepositoryProvider, contentOwnerMigrationRepositoryProvider);
  }

  /**
   * Proxies {@link OwnerMigrationModule#provideGuestUserMigrationInteractor$app_release(UserPreferences, ConfigurationRepository, AccountApi, EventTracker, ContentOwnerMigrationRepository)}.
   */
  public static GuestUserMigrationInteractor provideGuestUserMigrationInteractor$app_release(
      OwnerMigrationModule instance, UserPreferences userManagerRepository,
      ConfigurationRepository configurationRepository, AccountApi accountApi,
      EventTracker analyticsRepository,
      ContentOwnerMigrationRepository contentOwnerMigrationRepository) {
    // The module receives the five values in the order given. Only a null result is intercepted,
    // and it becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGuestUserMigrationInteractor$app_release(userManagerRepository, configurationRepository, accountApi, analyticsRepository, contentOwnerMigrationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GuestUserMigrationInteractor get() {
    // Argument expressions run left to right, so the UserPreferences provider is asked first and
    // the ContentOwnerMigrationRepository provider last. A provider that throws aborts the call
    // before the module is reached.
    return provideGuestUserMigrationInteractor$app_release(module, userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), authenticationServiceProvider.get(), analyticsRepositoryProvider.get(), contentOwnerMigrationRepositoryProvider.get());
  }
}
