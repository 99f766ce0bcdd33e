/*
 * Supplies a ValidationInteractor by resolving eight dependencies and forwarding them to
 * AccessValidationModule's providesValidationInteractor. The eight are user preferences, a
 * NewsstandApi, four subscription validation interactors (access, classic, time and unknown) and
 * two issue validation interactors (access and classic). Construction stores only references, and
 * get() resolves every provider once per call with no caching. The module's result is
 * null-checked, so a null becomes a NullPointerException with a fixed message. Every dependency
 * has a distinct type, so a misordered call fails to compile instead of silently swapping
 * validators.
 */
package com.calnovo.baseapplication.injection.factory;

import app.network.api.NewsstandApi;
import app.paywall.config.user.UserPreferences;
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor;
import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractor;
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractor;
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractor;
import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor;
import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValidationInteractorFactory3 implements Provider<ValidationInteractor> {
  /**
   * Module that builds the interactor; it receives the eight instances by position.
   */
  private final AccessValidationModule module;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  /**
   * The field names do not match their declared types, for example a ClassicSubscriptionValidationInteractor held
   * in the classic-named provider. Go by the types when changing the wiring.
   */
  private final Provider<AccessSubscriptionValidationInteractor> accessSubscriptionValidationInteractorProvider;

  /**
   * Supplies the ClassicSubscriptionValidationInteractor, passed fourth to the module, right after
   * the access subscription validator.
   */
  private final Provider<ClassicSubscriptionValidationInteractor> classicSubscriptionValidationInteractorProvider;

  /**
   * The provider named for time subscriptions holds a TimeSubscriptionValidationInteractor. The
   * argument position passed to the module is what determines its role.
   */
  private final Provider<TimeSubscriptionValidationInteractor> timeSubscriptionValidationInteractorProvider;

  /**
   * Supplies the AccessIssueValidationInteractor, passed sixth, after the access, classic and time
   * subscription validators.
   */
  private final Provider<AccessIssueValidationInteractor> accessIssueValidationInteractorProvider;

  /**
   * Supplies the ClassicIssueValidationInteractor, passed seventh, just before the unknown
   * subscription validator.
   */
  private final Provider<ClassicIssueValidationInteractor> classicIssueValidationInteractorProvider;

  /**
   * The provider named for unknown subscriptions holds a UnknownSubscriptionValidationInteractor.
   */
  private final Provider<UnknownSubscriptionValidationInteractor> unknownSubscriptionValidationInteractorProvider;

  /**
   * Stores all nine references without checks; the parameter order matches create() and the static
   * provide method.
   */
  public ValidationInteractorFactory3(AccessValidationModule module,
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

  @Override
  public ValidationInteractor get() {
    // Providers are resolved left to right in the order shown. For example, an exception from the
    // NewsstandApi provider leaves all six validator providers unrequested, and no interactor is
    // built.
    return providesValidationInteractor(module, userManagerRepositoryProvider.get(), newsstandsServiceProvider.get(), accessSubscriptionValidationInteractorProvider.get(), classicSubscriptionValidationInteractorProvider.get(), timeSubscriptionValidationInteractorProvider.get(), accessIssueValidationInteractorProvider.get(), classicIssueValidationInteractorProvider.get(), unknownSubscriptionValidationInteractorProvider.get());
  }

  /**
   * Takes the same nine parameters in the same order as the constructor; each call returns a new,
   * independent factory.
   */
  public static ValidationInteractorFactory3 create(AccessValidationModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<AccessSubscriptionValidationInteractor> accessSubscriptionValidationInteractorProvider,
      Provider<ClassicSubscriptionValidationInteractor> classicSubscriptionValidationInteractorProvider,
      Provider<TimeSubscriptionValidationInteractor> timeSubscriptionValidationInteractorProvider,
      Provider<AccessIssueValidationInteractor> accessIssueValidationInteractorProvider,
      Provider<ClassicIssueValidationInteractor> classicIssueValidationInteractorProvider,
      Provider<UnknownSubscriptionValidationInteractor> unknownSubscriptionValidationInteractorProvider) {
    return new ValidationInteractorFactory3(module, userManagerRepositoryProvider, newsstandsServiceProvider, accessSubscriptionValidationInteractorProvider, classicSubscriptionValidationInteractorProvider, timeSubscriptionValidationInteractorProvider, accessIssueValidationInteractorProvider, classicIssueValidationInteractorProvider, unknownSubscriptionValidationInteractorProvider);
  }

  /**
   * Entry point for callers that already hold the eight instances; because all eight parameter
   * types differ, passing them out of order does not compile.
   */
  public static ValidationInteractor providesValidationInteractor(AccessValidationModule module,
      UserPreferences userManagerRepository, NewsstandApi newsstandsService,
      AccessSubscriptionValidationInteractor accessSubscriptionValidationInteractor,
      ClassicSubscriptionValidationInteractor classicSubscriptionValidationInteractor,
      TimeSubscriptionValidationInteractor timeSubscriptionValidationInteractor,
      AccessIssueValidationInteractor accessIssueValidationInteractor,
      ClassicIssueValidationInteractor classicIssueValidationInteractor,
      UnknownSubscriptionValidationInteractor unknownSubscriptionValidationInteractor) {
    // Only the module's return value is checked: null validators are forwarded unchanged, and a
    // non-null result is returned as is.
    return Preconditions.checkNotNull(module.providesValidationInteractor(userManagerRepository, newsstandsService, accessSubscriptionValidationInteractor, classicSubscriptionValidationInteractor, timeSubscriptionValidationInteractor, accessIssueValidationInteractor, classicIssueValidationInteractor, unknownSubscriptionValidationInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
