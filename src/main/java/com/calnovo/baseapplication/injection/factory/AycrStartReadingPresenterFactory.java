/*
 * Supplies a PerksView by taking one instance from each of eleven dependency providers and passing
 * them, along with AccessValidationModule, to the module's provideAycrStartReadingPresenter. The
 * constructor and create only store the providers, so nothing is resolved until get(). Each get()
 * resolves every provider again and calls the module again, because the factory keeps no built
 * instance of its own. The static provide method is the only place the module is called, and it
 * turns a null result into NullPointerException with a fixed message.
 */
package com.calnovo.baseapplication.injection.factory;

import app.coroutine.CoroutineDispatchers;
import app.paywall.config.resources.ResourceProvider;
import payments.interactors.PurchaseInteractor;
import payments.repository.google.GoogleIapRepository;
import payments.presentation.GiapManager;
import com.calnovo.baseapplication.domain.AycrSubscriptionInteractor;
import com.calnovo.baseapplication.core.domain.newsstand.NewsstandInteractor;
import com.calnovo.baseapplication.core.domain.newsstand.mapper.IssueMapper;
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor;
import com.calnovo.baseapplication.magazine.contract.PerksView;
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper;
import com.calnovo.baseapplication.navigation.AppNavigator;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AycrStartReadingPresenterFactory implements Provider<PerksView> {
  /**
   * This is the module object whose method builds the result. It is held for the factory's whole
   * lifetime, and every get() uses this same instance.
   */
  private final AccessValidationModule module;

  private final Provider<AycrSubscriptionInteractor> perksInteractorProvider;

  private final Provider<NewsstandInteractor> newsstandInteractorProvider;

  private final Provider<IssueMapper> issueMapperProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider;

  private final Provider<PurchaseInteractor> purchaseInteractorProvider;

  private final Provider<GiapManager> giapManagerProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<GoogleIapRepository> googleIapRepositoryProvider;

  private final Provider<ValidationInteractor> validatorInteractorProvider;

  /**
   * Only stores the module and the eleven providers as given, with no null checks. A null provider
   * therefore fails later, as a NullPointerException on its get() call. A null module fails inside
   * the static provide method.
   */
  public AycrStartReadingPresenterFactory(AccessValidationModule module,
      Provider<AycrSubscriptionInteractor> perksInteractorProvider,
      Provider<NewsstandInteractor> newsstandInteractorProvider,
      Provider<IssueMapper> issueMapperProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider,
      Provider<GiapManager> giapManagerProvider, Provider<ResourceProvider> resourcesProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider,
      Provider<ValidationInteractor> validatorInteractorProvider) {
    this.module = module;
    this.perksInteractorProvider = perksInteractorProvider;
    this.newsstandInteractorProvider = newsstandInteractorProvider;
    this.issueMapperProvider = issueMapperProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.navigatorProvider = navigatorProvider;
    this.productPurchaseViewMapperProvider = productPurchaseViewMapperProvider;
    this.purchaseInteractorProvider = purchaseInteractorProvider;
    this.giapManagerProvider = giapManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
    this.validatorInteractorProvider = validatorInteractorProvider;
  }

  @Override
  public PerksView get() {
    // Java evaluates arguments left to right, so the providers resolve in declared order before
    // the module runs. If one provider throws, the later providers are not asked and the module is
    // not called. For example, calling get() twice makes 22 provider lookups and two module calls.
    return provideAycrStartReadingPresenter(module, perksInteractorProvider.get(), newsstandInteractorProvider.get(), issueMapperProvider.get(), coroutineDispatchersProvider.get(), navigatorProvider.get(), productPurchaseViewMapperProvider.get(), purchaseInteractorProvider.get(), giapManagerProvider.get(), resourcesProvider.get(), googleIapRepositoryProvider.get(), validatorInteractorProvider.get());
  }

  /**
   * Takes the same twelve parameters in the same order as the constructor and does nothing else,
   * so callers can use either one.
   */
  public static AycrStartReadingPresenterFactory create(AccessValidationModule module,
      Provider<AycrSubscriptionInteractor> perksInteractorProvider,
      Provider<NewsstandInteractor> newsstandInteractorProvider,
      Provider<IssueMapper> issueMapperProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider,
      Provider<GiapManager> giapManagerProvider, Provider<ResourceProvider> resourcesProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider,
      Provider<ValidationInteractor> validatorInteractorProvider) {
    return new AycrStartReadingPresenterFactory(module, perksInteractorProvider, newsstandInteractorProvider, issueMapperProvider, coroutineDispatchersProvider, navigatorProvider, productPurchaseViewMapperProvider, purchaseInteractorProvider, giapManagerProvider, resourcesProvider, googleIapRepositoryProvider, validatorInteractorProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the result without a factory
   * instance. get() also goes through this method, so both paths share the same null check on the
   * module's return.
   */
  public static PerksView provideAycrStartReadingPresenter(AccessValidationModule module,
      AycrSubscriptionInteractor perksInteractor,
      NewsstandInteractor newsstandInteractor, IssueMapper issueMapper,
      CoroutineDispatchers coroutineDispatchers, AppNavigator navigator,
      PurchaseInfoMapper productPurchaseViewMapper, PurchaseInteractor purchaseInteractor,
      GiapManager giapManager, ResourceProvider resources,
      GoogleIapRepository googleIapRepository, ValidationInteractor validatorInteractor) {
    // checkNotNull returns a non-null value unchanged and throws NullPointerException with this
    // message when the module returns null. The eleven inputs themselves are not checked here.
    return Preconditions.checkNotNull(module.provideAycrStartReadingPresenter(perksInteractor, newsstandInteractor, issueMapper, coroutineDispatchers, navigator, productPurchaseViewMapper, purchaseInteractor, giapManager, resources, googleIapRepository, validatorInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
