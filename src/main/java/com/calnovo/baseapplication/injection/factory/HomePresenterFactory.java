/*
 * Builds a HomeView through AccessModule from fifteen dependencies, among them navigation, issue
 * reading, validation, user preferences, the library store, review prompts, configuration,
 * dispatchers, the application and resources. The constructor and create() only store the module
 * and the fifteen providers. get() resolves every provider in declaration order and passes the
 * results by position to the static method. That method forwards them to the module's
 * provideHomePresenter and throws instead of returning null. Because the wiring is purely
 * positional, any change to the module's parameter list must be mirrored in the fields, the
 * constructor, create(), the static method and get().
 */
package com.calnovo.baseapplication.injection.factory;

import app.coroutine.CoroutineDispatchers;
import app.library.store.LibraryIssueStore;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.review.dialog.ReviewDialogHost;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.braintree.mapper.EntitlementMapper;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.home.SessionTracker;
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection;
import com.calnovo.baseapplication.home.presentation.view.activity.HomeNavigator;
import com.calnovo.baseapplication.home.presentation.view.activity.HomeView;
import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository;
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor;
import com.calnovo.baseapplication.navigation.AppNavigator;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomePresenterFactory implements Provider<HomeView> {
  private final AccessModule module;

  private final Provider<AppNavigator> navigatorProvider;

  /**
   * Supplies a HomeNavigator, passed second to the module.
   */
  private final Provider<HomeNavigator> viewProvider;

  /**
   * Supplies an IssueReader, passed third.
   */
  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  /**
   * Supplies a SessionTracker, passed fourth.
   */
  private final Provider<SessionTracker> homeInteractorProvider;

  private final Provider<ValidationInteractor> validationInteractorProvider;

  /**
   * Supplies an IssueDetailsRepository, passed sixth.
   */
  private final Provider<IssueDetailsRepository> newsstandInteractorProvider;

  private final Provider<RefreshServiceConnection> connectivityServiceConnectionProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Supplies a LibraryIssueStore, passed ninth.
   */
  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  /**
   * Supplies an EntitlementMapper, passed tenth.
   */
  private final Provider<EntitlementMapper> issueMapperProvider;

  /**
   * Supplies a ReviewDialogHost, passed eleventh.
   */
  private final Provider<ReviewDialogHost> reviewInteractorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<ComponentApplication> applicationProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  /**
   * Stores the module and the fifteen providers without calling any of them, so constructing the
   * factory resolves no dependency. Several providers share no type with any other, but a
   * reordering among the parameters would still be caught only where the types differ.
   */
  public HomePresenterFactory(AccessModule module, Provider<AppNavigator> navigatorProvider,
      Provider<HomeNavigator> viewProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<SessionTracker> homeInteractorProvider,
      Provider<ValidationInteractor> validationInteractorProvider,
      Provider<IssueDetailsRepository> newsstandInteractorProvider,
      Provider<RefreshServiceConnection> connectivityServiceConnectionProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<EntitlementMapper> issueMapperProvider,
      Provider<ReviewDialogHost> reviewInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ComponentApplication> applicationProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.viewProvider = viewProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.homeInteractorProvider = homeInteractorProvider;
    this.validationInteractorProvider = validationInteractorProvider;
    this.newsstandInteractorProvider = newsstandInteractorProvider;
    this.connectivityServiceConnectionProvider = connectivityServiceConnectionProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.issueMapperProvider = issueMapperProvider;
    this.reviewInteractorProvider = reviewInteractorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.applicationProvider = applicationProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  /**
   * Mirrors the constructor argument for argument and only instantiates the factory.
   */
  public static HomePresenterFactory create(AccessModule module,
      Provider<AppNavigator> navigatorProvider, Provider<HomeNavigator> viewProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<SessionTracker> homeInteractorProvider,
      Provider<ValidationInteractor> validationInteractorProvider,
      Provider<IssueDetailsRepository> newsstandInteractorProvider,
      Provider<RefreshServiceConnection> connectivityServiceConnectionProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<EntitlementMapper> issueMapperProvider,
      Provider<ReviewDialogHost> reviewInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ComponentApplication> applicationProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    return new HomePresenterFactory(module, navigatorProvider, viewProvider, calnovoSdkInteractorProvider, homeInteractorProvider, validationInteractorProvider, newsstandInteractorProvider, connectivityServiceConnectionProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, issueMapperProvider, reviewInteractorProvider, configurationRepositoryProvider, coroutineDispatchersProvider, applicationProvider, resourcesRepositoryProvider);
  }

  /**
   * Here every parameter is an already resolved value. The one named viewProvider is a
   * HomeNavigator instance, not a provider. Callers holding all fifteen values can build the
   * HomeView directly through this method.
   */
  public static HomeView provideHomePresenter(AccessModule instance, AppNavigator navigator,
      HomeNavigator viewProvider, IssueReader calnovoSdkInteractor, SessionTracker homeInteractor,
      ValidationInteractor validationInteractor, IssueDetailsRepository newsstandInteractor,
      RefreshServiceConnection connectivityServiceConnection, UserPreferences userManagerRepository,
      LibraryIssueStore newsstandsDatabaseRepository, EntitlementMapper issueMapper,
      ReviewDialogHost reviewInteractor, ConfigurationRepository configurationRepository,
      CoroutineDispatchers coroutineDispatchers, ComponentApplication application,
      ResourceProvider resourcesRepository) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideHomePresenter(navigator, viewProvider, calnovoSdkInteractor, homeInteractor, validationInteractor, newsstandInteractor, connectivityServiceConnection, userManagerRepository, newsstandsDatabaseRepository, issueMapper, reviewInteractor, configurationRepository, coroutineDispatchers, application, resourcesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeView get() {
    // Java evaluates these arguments left to right, so the navigator is resolved first and the
    // resources last. If any provider throws, the providers after it are not called and the module
    // never runs. Each call repeats all fifteen lookups because this class caches nothing.
    return provideHomePresenter(module, navigatorProvider.get(), viewProvider.get(), calnovoSdkInteractorProvider.get(), homeInteractorProvider.get(), validationInteractorProvider.get(), newsstandInteractorProvider.get(), connectivityServiceConnectionProvider.get(), userManagerRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), issueMapperProvider.get(), reviewInteractorProvider.get(), configurationRepositoryProvider.get(), coroutineDispatchersProvider.get(), applicationProvider.get(), resourcesRepositoryProvider.get());
  }
}
