/*
 * Builds IssueNavigator instances by gathering ten dependencies and passing them to
 * IssueListModule. Construction only stores the module and the ten providers. get() resolves each
 * provider once, in field order, and passes the results to the static provide method. That method
 * calls the module with the same ten values in the same order and throws NullPointerException if
 * the module returns null. No result is cached here, so each get() asks the module again.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.domain.RecommendationInteractor;
import com.calnovo.baseapplication.issue.IssueNavigator;
import com.calnovo.baseapplication.settings.ReaderService;
import app.coroutine.CoroutineDispatchers;
import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.SharingController;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MagazineProfileInteractorFactory implements Provider<IssueNavigator> {
  /**
   * IssueListModule holds the construction logic; this factory only collects arguments for it, so
   * changes to how the IssueNavigator is built belong in the module.
   */
  private final IssueListModule module;
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;
  private final Provider<RecommendationInteractor> recommendationsInteractorProvider;
  /**
   * Field names do not always match their types: this one supplies a ReaderService, and
   * reviewInteractorProvider supplies a ReviewDialogHost; the type, not the name, decides what is
   * injected.
   */
  private final Provider<ReaderService> calnovoSdkRepositoryProvider;
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;
  private final Provider<ResourceProvider> resourcesRepositoryProvider;
  private final Provider<SharingController> sharingRepositoryProvider;
  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;
  private final Provider<NewsstandApi> newsstandsServiceProvider;
  private final Provider<ReviewDialogHost> reviewInteractorProvider;
  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  public MagazineProfileInteractorFactory(IssueListModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<RecommendationInteractor> recommendationsInteractorProvider,
      Provider<ReaderService> calnovoSdkRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<SharingController> sharingRepositoryProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<ReviewDialogHost> reviewInteractorProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    // Nothing is null-checked or resolved at construction; a null provider would fail with
    // NullPointerException only when get() calls it.
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.recommendationsInteractorProvider = recommendationsInteractorProvider;
    this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.sharingRepositoryProvider = sharingRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.reviewInteractorProvider = reviewInteractorProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  public static MagazineProfileInteractorFactory create(IssueListModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<RecommendationInteractor> recommendationsInteractorProvider,
      Provider<ReaderService> calnovoSdkRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<SharingController> sharingRepositoryProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<ReviewDialogHost> reviewInteractorProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    // create() does nothing beyond calling the constructor with the same eleven arguments in the
    // same order.
    return new MagazineProfileInteractorFactory(module, configurationRepositoryProvider, recommendationsInteractorProvider, calnovoSdkRepositoryProvider, calnovoAnalyticsRepositoryProvider, resourcesRepositoryProvider, sharingRepositoryProvider, newsstandsDatabaseRepositoryProvider, newsstandsServiceProvider, reviewInteractorProvider, calnovoCoroutineDispatchersProvider);
  }

  public static IssueNavigator provideMagazineProfileInteractor$app_release(
      IssueListModule module, ConfigurationRepository configurationRepository,
      RecommendationInteractor recommendationsInteractor, ReaderService calnovoSdkRepository,
      EventTracker calnovoAnalyticsRepository, ResourceProvider resourcesRepository,
      SharingController sharingRepository, LibraryIssueStore newsstandsDatabaseRepository,
      NewsstandApi newsstandsService, ReviewDialogHost reviewInteractor,
      CoroutineDispatchers calnovoCoroutineDispatchers) {
    // The ten arguments are forwarded by position, so if the module method's parameter list
    // changes, both this call and the one in get() must be reordered to match; only the returned
    // IssueNavigator is checked for null.
    return Preconditions.checkNotNull(module.provideMagazineProfileInteractor$app_release(configurationRepository, recommendationsInteractor, calnovoSdkRepository, calnovoAnalyticsRepository, resourcesRepository, sharingRepository, newsstandsDatabaseRepository, newsstandsService, reviewInteractor, calnovoCoroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueNavigator get() {
    // Each get() makes ten provider calls, one per dependency, and their results are not reused
    // between calls; an exception from any provider stops the chain before the module is called.
    return provideMagazineProfileInteractor$app_release(module, configurationRepositoryProvider.get(), recommendationsInteractorProvider.get(), calnovoSdkRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), resourcesRepositoryProvider.get(), sharingRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), newsstandsServiceProvider.get(), reviewInteractorProvider.get(), calnovoCoroutineDispatchersProvider.get());
  }
}
