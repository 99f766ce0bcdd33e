/*
 * Builds a MagazineSubscriptionPresenter on demand from thirteen dependencies covering user
 * preferences, configuration, purchasing, issue details, validation, navigation, mapping,
 * analytics and coroutine dispatchers. get() resolves each one from its provider and passes them,
 * with the StoreModule2 instance, to the static provide method. That method calls the module and
 * throws NullPointerException if the module returns null. The constructor, create, the static
 * method and the module call all list the dependencies in the same order, so adding or removing
 * one means changing all of them together.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository;
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor;
import com.calnovo.baseapplication.issue.IssueNavigator;
import com.calnovo.baseapplication.braintree.mapper.EntitlementMapper;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper;
import com.calnovo.baseapplication.magazine.contract.MagazineSubscriptionPresenter;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.user.UserPreferences;
import app.coroutine.CoroutineDispatchers;
import payments.interactors.PurchaseInteractor;
import payments.presentation.GiapManager;
import payments.repository.google.GoogleIapRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Provider so the presenter is only constructed when something asks for it, and built
 * again on each request as far as this class is concerned.
 */
public final class SubscriptionDialogPresenterFactory implements Provider<MagazineSubscriptionPresenter> {
  /**
   * Module whose method constructs the presenter; it is kept for the factory's lifetime and never
   * replaced.
   */
  private final StoreModule2 module;

  /**
   * Supplies the UserPreferences, passed first to the module method.
   */
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Supplies the ConfigurationRepository, passed second.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Supplies the PurchaseInteractor, passed third.
   */
  private final Provider<PurchaseInteractor> purchaseInteractorProvider;

  /**
   * Supplies the IssueDetailsRepository, passed fourth.
   */
  private final Provider<IssueDetailsRepository> newsstandInteractorProvider;

  /**
   * Supplies the ValidationInteractor, passed fifth.
   */
  private final Provider<ValidationInteractor> validationInteractorProvider;

  /**
   * Supplies the IssueNavigator, passed sixth.
   */
  private final Provider<IssueNavigator> magazineProfileInteractorProvider;

  /**
   * Supplies the GiapManager, passed seventh; the GoogleIapRepository below is a separate
   * dependency, passed eighth.
   */
  private final Provider<GiapManager> giapManagerProvider;

  private final Provider<GoogleIapRepository> googleIapRepositoryProvider;

  /**
   * Supplies the EntitlementMapper, passed ninth.
   */
  private final Provider<EntitlementMapper> issueMapperProvider;

  /**
   * Supplies the AppNavigator, passed tenth.
   */
  private final Provider<AppNavigator> navigatorProvider;

  /**
   * Supplies the PurchaseInfoMapper, passed eleventh.
   */
  private final Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider;

  /**
   * Supplies the EventTracker, passed twelfth.
   */
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Supplies the dispatchers, passed last.
   */
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public SubscriptionDialogPresenterFactory(StoreModule2 module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider,
      Provider<IssueDetailsRepository> newsstandInteractorProvider,
      Provider<ValidationInteractor> validationInteractorProvider,
      Provider<IssueNavigator> magazineProfileInteractorProvider,
      Provider<GiapManager> giapManagerProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider,
      Provider<EntitlementMapper> issueMapperProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    // Only stores the providers; none is resolved here, so no dependency is built until get()
    // runs.
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.purchaseInteractorProvider = purchaseInteractorProvider;
    this.newsstandInteractorProvider = newsstandInteractorProvider;
    this.validationInteractorProvider = validationInteractorProvider;
    this.magazineProfileInteractorProvider = magazineProfileInteractorProvider;
    this.giapManagerProvider = giapManagerProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
    this.issueMapperProvider = issueMapperProvider;
    this.navigatorProvider = navigatorProvider;
    this.productPurchaseViewMapperProvider = productPurchaseViewMapperProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public MagazineSubscriptionPresenter get() {
    // All thirteen providers are queried left to right on each call; if one throws, the later ones
    // are not asked and no presenter is built.
    return provideSubscriptionDialogPresenter$app_release(module, userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), purchaseInteractorProvider.get(), newsstandInteractorProvider.get(), validationInteractorProvider.get(), magazineProfileInteractorProvider.get(), giapManagerProvider.get(), googleIapRepositoryProvider.get(), issueMapperProvider.get(), navigatorProvider.get(), productPurchaseViewMapperProvider.get(), calnovoAnalyticsRepositoryProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * Same as the constructor, with the parameters in the same order.
   */
  public static SubscriptionDialogPresenterFactory create(StoreModule2 module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider,
      Provider<IssueDetailsRepository> newsstandInteractorProvider,
      Provider<ValidationInteractor> validationInteractorProvider,
      Provider<IssueNavigator> magazineProfileInteractorProvider,
      Provider<GiapManager> giapManagerProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider,
      Provider<EntitlementMapper> issueMapperProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new SubscriptionDialogPresenterFactory(module, userManagerRepositoryProvider, configurationRepositoryProvider, purchaseInteractorProvider, newsstandInteractorProvider, validationInteractorProvider, magazineProfileInteractorProvider, giapManagerProvider, googleIapRepositoryProvider, issueMapperProvider, navigatorProvider, productPurchaseViewMapperProvider, calnovoAnalyticsRepositoryProvider, coroutineDispatchersProvider);
  }

  /**
   * Takes already resolved values, so a caller that holds them can build the presenter without
   * Provider wrappers.
   */
  public static MagazineSubscriptionPresenter provideSubscriptionDialogPresenter$app_release(
      StoreModule2 instance, UserPreferences userManagerRepository,
      ConfigurationRepository configurationRepository, PurchaseInteractor purchaseInteractor,
      IssueDetailsRepository newsstandInteractor, ValidationInteractor validationInteractor,
      IssueNavigator magazineProfileInteractor, GiapManager giapManager,
      GoogleIapRepository googleIapRepository, EntitlementMapper issueMapper,
      AppNavigator navigator, PurchaseInfoMapper productPurchaseViewMapper,
      EventTracker calnovoAnalyticsRepository, CoroutineDispatchers coroutineDispatchers) {
    // Returns the module's presenter unchanged, or throws NullPointerException with this message
    // when it is null.
    return Preconditions.checkNotNull(instance.provideSubscriptionDialogPresenter$app_release(userManagerRepository, configurationRepository, purchaseInteractor, newsstandInteractor, validationInteractor, magazineProfileInteractor, giapManager, googleIapRepository, issueMapper, navigator, productPurchaseViewMapper, calnovoAnalyticsRepository, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
