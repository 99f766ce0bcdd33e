/*
 * Produces the IssueNavigator from StoreModule2's magazine-profile method. It combines
 * configuration, recommendations, the reader service, analytics, the local issue store, the
 * network API, resources, sharing, review dialogs and coroutine dispatchers. The factory only
 * stores the module and ten providers. All work happens in get(), which resolves each provider and
 * hands the values to the static provide method, where a null result from the module is turned
 * into a NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.SharingController;
import app.coroutine.CoroutineDispatchers;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.domain.RecommendationInteractor;
import com.calnovo.baseapplication.issue.IssueNavigator;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds IssueNavigator through StoreModule2's magazine-profile provision, using ten
 * providers. The class name and the bound type differ, so look it up by the IssueNavigator type.
 */
public final class MagazineProfileInteractorFactory2 implements Provider<IssueNavigator> {
  /**
   * Module whose provision method does the real construction; it is fixed at creation and shared
   * by every get() call.
   */
  private final StoreModule2 module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<RecommendationInteractor> recommendationsInteractorProvider;

  private final Provider<ReaderService> calnovoSdkRepositoryProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<SharingController> sharingRepositoryProvider;

  private final Provider<ReviewDialogHost> reviewInteractorProvider;

  /**
   * Dispatchers come last in the constructor, create, the static method and get(). A new
   * dependency must take the same position in all four and in the module's own parameter list.
   */
  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  /**
   * Only stores the providers without calling them, so no dependency is built yet and a provider
   * that becomes ready later in component setup is not touched here.
   */
  public MagazineProfileInteractorFactory2(StoreModule2 module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<RecommendationInteractor> recommendationsInteractorProvider,
      Provider<ReaderService> calnovoSdkRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<SharingController> sharingRepositoryProvider,
      Provider<ReviewDialogHost> reviewInteractorProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.recommendationsInteractorProvider = recommendationsInteractorProvider;
    this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.sharingRepositoryProvider = sharingRepositoryProvider;
    this.reviewInteractorProvider = reviewInteractorProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  /**
   * Does the same as the constructor. All ten dependency types differ, so a swapped argument fails
   * to compile rather than landing in the wrong slot.
   */
  public static MagazineProfileInteractorFactory2 create(StoreModule2 module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<RecommendationInteractor> recommendationsInteractorProvider,
      Provider<ReaderService> calnovoSdkRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<SharingController> sharingRepositoryProvider,
      Provider<ReviewDialogHost> reviewInteractorProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new MagazineProfileInteractorFactory2(module, configurationRepositoryProvider, recommendationsInteractorProvider, calnovoSdkRepositoryProvider, calnovoAnalyticsRepositoryProvider, newsstandsDatabaseRepositoryProvider, newsstandsServiceProvider, resourcesRepositoryProvider, sharingRepositoryProvider, reviewInteractorProvider, calnovoCoroutineDispatchersProvider)  ;
  }

  public static IssueNavigator provideMagazineProfileInteractor$app_release(
      StoreModule2 instance, ConfigurationRepository configurationRepository,
      RecommendationInteractor recommendationsInteractor, ReaderService calnovoSdkRepository,
      EventTracker calnovoAnalyticsRepository, LibraryIssueStore newsstandsDatabaseRepository,
      NewsstandApi newsstandsService, ResourceProvider resourcesRepository,
      SharingController sharingRepository, ReviewDialogHost reviewInteractor,
      CoroutineDispatchers calnovoCoroutineDispatchers) {
    return Preconditions.checkNotNull(instance.provideMagazineProfileInteractor$app_release(configurationRepository, recommendationsInteractor, calnovoSdkRepository, calnovoAnalyticsRepository, newsstandsDatabaseRepository, newsstandsService, resourcesRepository, sharingRepository, reviewInteractor, calnovoCoroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the ten providers left to right in declared order, then makes one module call.
   * Calling it twice gives twenty provider lookups and two module calls, since no result is kept
   * here. If one provider throws, the later ones are never reached and the module is not called.
   */
  @Override
  public IssueNavigator get() {
    return provideMagazineProfileInteractor$app_release(module, configurationRepositoryProvider.get(), recommendationsInteractorProvider.get(), calnovoSdkRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), newsstandsServiceProvider.get(), resourcesRepositoryProvider.get(), sharingRepositoryProvider.get(), reviewInteractorProvider.get(), calnovoCoroutineDispatchersProvider.get());
  }
}
