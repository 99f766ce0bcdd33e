/*
 * Produces a GigyaSession by calling NavigationListModule with twelve dependencies, one from each
 * provider. The factory stores the module and the providers at construction. get() resolves all
 * twelve in field order and hands them to the static proxy, which forwards them to the module
 * method and throws if it returns null. Nothing is cached, so each get() costs twelve provider
 * lookups plus one module call. Whether any object is shared between calls depends on how the
 * providers and the module are set up.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.analytics.Tracker;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository;
import com.calnovo.baseapplication.search.domain.SearchHistory;
import com.calnovo.baseapplication.settings.ReaderSettings;
import com.calnovo.baseapplication.signin.GigyaSession;
import com.calnovo.baseapplication.signin.LoginInteractor;
import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.user.UserPreferences;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileInteractorFactory implements Provider {
  /**
   * Receiver for the provides call; the same module instance serves every get().
   */
  private final NavigationListModule module;

  /**
   * Source of the UserStore, the first of the twelve values passed to the module.
   */
  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  /**
   * Supplies UserPreferences, passed second.
   */
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * EventTracker and Tracker are separate types; this provider feeds the module's third parameter
   * and the next one its fourth.
   */
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<Tracker> analyticsTrackerManagerProvider;

  /**
   * Supplies the LoginInteractor passed fifth.
   */
  private final Provider<LoginInteractor> socialLoginInteractorProvider;

  private final Provider<SearchHistory> recentSearchRepositoryProvider;

  /**
   * Supplies the ConfigurationRepository, the seventh argument.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  /**
   * Supplies the LibraryIssueStore, the ninth argument.
   */
  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<ShortcutsManager> launcherShortcutsInteractorProvider;

  private final Provider<LibraryConfigurationRepository> libraryConfigurationRepositoryProvider;

  /**
   * Last dependency; its ReaderSettings value is the module method's final parameter.
   */
  private final Provider<ReaderSettings> readerConfigurationRepositoryProvider;

  /**
   * Parameter order matches both the fields and the module method. All twelve provider types
   * differ, so a misordered call fails to compile rather than passing a wrong dependency. No null
   * checks happen here; a missing provider only shows up when get() runs.
   */
  public UserProfileInteractorFactory(NavigationListModule module,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<Tracker> analyticsTrackerManagerProvider,
      Provider<LoginInteractor> socialLoginInteractorProvider,
      Provider<SearchHistory> recentSearchRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<ShortcutsManager> launcherShortcutsInteractorProvider,
      Provider<LibraryConfigurationRepository> libraryConfigurationRepositoryProvider,
      Provider<ReaderSettings> readerConfigurationRepositoryProvider) {
    this.module = module;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.analyticsTrackerManagerProvider = analyticsTrackerManagerProvider;
    this.socialLoginInteractorProvider = socialLoginInteractorProvider;
    this.recentSearchRepositoryProvider = recentSearchRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.launcherShortcutsInteractorProvider = launcherShortcutsInteractorProvider;
    this.libraryConfigurationRepositoryProvider = libraryConfigurationRepositoryProvider;
    this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, passing all thirteen arguments through in the same
   * order.
   */
  public static UserProfileInteractorFactory create(NavigationListModule module,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<Tracker> analyticsTrackerManagerProvider,
      Provider<LoginInteractor> socialLoginInteractorProvider,
      Provider<SearchHistory> recentSearchRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<ShortcutsManager> launcherShortcutsInteractorProvider,
      Provider<LibraryConfigurationRepository> libraryConfigurationRepositoryProvider,
      Provider<ReaderSettings> readerConfigurationRepositoryProvider) {
    return new UserProfileInteractorFactory(module, authenticationDatabaseRepositoryProvider,
        userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider,
        analyticsTrackerManagerProvider, socialLoginInteractorProvider,
        recentSearchRepositoryProvider, configurationRepositoryProvider,
        calnovoSdkInteractorProvider, newsstandsDatabaseRepositoryProvider,
        launcherShortcutsInteractorProvider, libraryConfigurationRepositoryProvider,
        readerConfigurationRepositoryProvider);
  }

  /** Proxies {@link NavigationListModule#provideUserProfileInteractor$app_release} */
  public static GigyaSession provideUserProfileInteractor$app_release(NavigationListModule instance,
      UserStore authenticationDatabaseRepository, UserPreferences userManagerRepository,
      EventTracker calnovoAnalyticsRepository, Tracker analyticsTrackerManager,
      LoginInteractor socialLoginInteractor, SearchHistory recentSearchRepository,
      ConfigurationRepository configurationRepository, IssueReader calnovoSdkInteractor,
      LibraryIssueStore newsstandsDatabaseRepository, ShortcutsManager launcherShortcutsInteractor,
      LibraryConfigurationRepository libraryConfigurationRepository,
      ReaderSettings readerConfigurationRepository) {
    // The module's result goes through checkNotNull, which throws a NullPointerException with this
    // message when the module returns null.
    return Preconditions.checkNotNull(instance.provideUserProfileInteractor$app_release(
        authenticationDatabaseRepository,
        userManagerRepository, calnovoAnalyticsRepository, analyticsTrackerManager,
        socialLoginInteractor, recentSearchRepository, configurationRepository,
        calnovoSdkInteractor, newsstandsDatabaseRepository, launcherShortcutsInteractor,
        libraryConfigurationRepository, readerConfigurationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GigyaSession get() {
    // Calls each of the twelve providers once, left to right. If one throws, the remaining
    // providers and the module method are not invoked and no GigyaSession is produced.
    return provideUserProfileInteractor$app_release(module,
        authenticationDatabaseRepositoryProvider.get(),
        userManagerRepositoryProvider.get(),
        calnovoAnalyticsRepositoryProvider.get(),
        analyticsTrackerManagerProvider.get(),
        socialLoginInteractorProvider.get(),
        recentSearchRepositoryProvider.get(),
        configurationRepositoryProvider.get(),
        calnovoSdkInteractorProvider.get(),
        newsstandsDatabaseRepositoryProvider.get(),
        launcherShortcutsInteractorProvider.get(),
        libraryConfigurationRepositoryProvider.get(),
        readerConfigurationRepositoryProvider.get());
  }
}
