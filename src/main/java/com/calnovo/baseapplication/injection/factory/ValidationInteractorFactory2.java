/*
 * Assembles the ValidationInteractor for injection from eight dependencies: UserPreferences,
 * NewsstandApi and six validation interactors, covering access, classic, time and unknown
 * subscription checks plus access and classic issue checks. get() resolves every provider and
 * passes the values to StoreModule2.providesValidationInteractor through a static helper that
 * rejects a null result. The constructor and create only store the providers, and the module
 * decides how the combined interactor uses them.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.user.UserPreferences;
import app.network.api.NewsstandApi;
import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractor;
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractor;
import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor;
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValidationInteractorFactory2 implements Provider<ValidationInteractor> {
  /**
   * Module that builds the combined interactor; nothing here inspects or alters the dependencies.
   */
  private final StoreModule2 module;

  /**
   * Supplies the UserPreferences, the first dependency passed to the module.
   */
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Supplies the NewsstandApi, passed second.
   */
  private final Provider<NewsstandApi> newsstandsServiceProvider;

  /**
   * Several field names do not match their types. accessSubscription holds a
   * AccessSubscriptionValidationInteractor, classicSubscription holds a ClassicSubscriptionValidationInteractor,
   * timeSubscription holds a TimeSubscriptionValidationInteractor, and unknownSubscription
   * holds a UnknownSubscriptionValidationInteractor. Go by the type when you rewire these.
   */
  private final Provider<AccessSubscriptionValidationInteractor> accessSubscriptionValidationInteractorProvider;

  /**
   * Provider of the ClassicSubscriptionValidationInteractor, passed to the module fourth.
   */
  private final Provider<ClassicSubscriptionValidationInteractor> classicSubscriptionValidationInteractorProvider;

  /**
   * Provider of the TimeSubscriptionValidationInteractor, passed fifth.
   */
  private final Provider<TimeSubscriptionValidationInteractor> timeSubscriptionValidationInteractorProvider;

  /**
   * Provider of the AccessIssueValidationInteractor, passed sixth.
   */
  private final Provider<AccessIssueValidationInteractor> accessIssueValidationInteractorProvider;

  /**
   * Provider of the ClassicIssueValidationInteractor, passed seventh;
   * ClassicIssueValidationInteractorFactory in this package implements Provider for this type.
   */
  private final Provider<ClassicIssueValidationInteractor> classicIssueValidationInteractorProvider;

  /**
   * Provider of the UnknownSubscriptionValidationInteractor, the eighth and last dependency passed
   * to the module.
   */
  private final Provider<UnknownSubscriptionValidationInteractor> unknownSubscriptionValidationInteractorProvider;

  /**
   * Stores all nine references exactly as given, without calling or null-checking any provider.
   */
  public ValidationInteractorFactory2(StoreModule2 module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<AccessSubscriptionValidationInteractor> accessSubscriptionValidationInteractorProvider,
      Provider<ClassicSubscriptionValidationInteractor> classicSubscriptionValidationInteractorProvider,
      Provider<TimeSubscriptionValidationInteractor> timeSubscriptionValidationInteractorProvider,
      Provider<AccessIssueValidationInteractor> accessIssueValidationInteractorProvider,
      Provider<ClassicIssueValidationInteractor> classicIssueValidationInteractorProvider,
      Provider<UnknownSubscriptionValidationInteractor> unknownSubscriptionValidationInteractorProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.accessSubscriptionValidationInteractorProvider = accessSubscriptionValidationInteractorProvider;
    this.classicSubscriptionValidationInteractorProvider = classicSubscriptionValidationInteractorProvider;
    this.timeSubscriptionValidationInteractorProvider = timeSubscriptionValidationInteractorProvider;
    this.accessIssueValidationInteractorProvider = accessIssueValidationInteractorProvider;
    this.classicIssueValidationInteractorProvider = classicIssueValidationInteractorProvider;
    this.unknownSubscriptionValidationInteractorProvider = unknownSubscriptionValidationInteractorProvider;
  }

  /**
   * Static twin of the constructor with the same parameter order. Each provider parameter has a
   * distinct type argument, so a swapped order fails to compile rather than misrouting a
   * dependency.
   */
  public static ValidationInteractorFactory2 create(StoreModule2 module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<AccessSubscriptionValidationInteractor> accessSubscriptionValidationInteractorProvider,
      Provider<ClassicSubscriptionValidationInteractor> classicSubscriptionValidationInteractorProvider,
      Provider<TimeSubscriptionValidationInteractor> timeSubscriptionValidationInteractorProvider,
      Provider<AccessIssueValidationInteractor> accessIssueValidationInteractorProvider,
      Provider<ClassicIssueValidationInteractor> classicIssueValidationInteractorProvider,
      Provider<UnknownSubscriptionValidationInteractor> unknownSubscriptionValidationInteractorProvider) {
    return new ValidationInteractorFactory2(module, userManagerRepositoryProvider, newsstandsServiceProvider, accessSubscriptionValidationInteractorProvider, classicSubscriptionValidationInteractorProvider, timeSubscriptionValidationInteractorProvider, accessIssueValidationInteractorProvider, classicIssueValidationInteractorProvider, unknownSubscriptionValidationInteractorProvider);
  }

  /**
   * Callable with already resolved values; the eight dependencies reach the module in the order
   * received.
   */
  public static ValidationInteractor providesValidationInteractor(StoreModule2 module,
      UserPreferences userManagerRepository, NewsstandApi newsstandService,
      AccessSubscriptionValidationInteractor accessSubscriptionValidationInteractor,
      ClassicSubscriptionValidationInteractor classicSubscriptionValidationInteractor,
      TimeSubscriptionValidationInteractor timeSubscriptionValidationInteractor,
      AccessIssueValidationInteractor accessIssueValidationInteractor,
      ClassicIssueValidationInteractor classicIssueValidationInteractor,
      UnknownSubscriptionValidationInteractor unknownSubscriptionValidationInteractor) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // injection never yields a null ValidationInteractor.
    return Preconditions.checkNotNull(module.providesValidationInteractor(userManagerRepository, newsstandService, accessSubscriptionValidationInteractor, classicSubscriptionValidationInteractor, timeSubscriptionValidationInteractor, accessIssueValidationInteractor, classicIssueValidationInteractor, unknownSubscriptionValidationInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ValidationInteractor get() {
    // Arguments are evaluated left to right, so the eight providers are queried in field order on
    // each call. If one throws, the later ones are skipped and the module is never called.
    return providesValidationInteractor(module, userManagerRepositoryProvider.get(), newsstandsServiceProvider.get(), accessSubscriptionValidationInteractorProvider.get(), classicSubscriptionValidationInteractorProvider.get(), timeSubscriptionValidationInteractorProvider.get(), accessIssueValidationInteractorProvider.get(), classicIssueValidationInteractorProvider.get(), unknownSubscriptionValidationInteractorProvider.get());
  }
}
