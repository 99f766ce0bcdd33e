/*
 * Builds the ValidationInteractor through IssueListModule from user preferences, the newsstand API
 * and six narrower validation interactors covering access, classic, time and unknown subscriptions
 * and access and classic issues. The factory holds one provider per dependency. get asks all eight
 * in declared order and passes the results with the module to the static helper. That helper calls
 * the module's provider method and throws a NullPointerException if it returns null. Every get
 * resolves all eight dependencies anew and asks the module again.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor;
import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractor;
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractor;
import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractor;
import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor;
import app.network.api.NewsstandApi;
import app.paywall.config.user.UserPreferences;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValidationInteractorFactory implements Provider {
  private final IssueListModule module;
  /**
   * Holds UserPreferences despite the repository-style name; it is the first argument given to the
   * module.
   */
  private final Provider<UserPreferences> userManagerRepositoryProvider;
  /**
   * Holds the NewsstandApi and is the second module argument.
   */
  private final Provider<NewsstandApi> newsstandsServiceProvider;
  /**
   * Declared as AccessSubscriptionValidationInteractor but fed into the module's access-subscription
   * slot; the field name, not the type, gives the slot.
   */
  private final Provider<AccessSubscriptionValidationInteractor>
      accessSubscriptionValidationInteractorProvider;
  /**
   * Classic and time subscription providers come right after the access one, and the two
   * issue-level providers follow. The constructor, create, the static helper and get all share
   * this order, and the module receives the arguments in it.
   */
  private final Provider<ClassicSubscriptionValidationInteractor> classicSubscriptionValidationInteractorProvider;
  private final Provider<TimeSubscriptionValidationInteractor> timeSubscriptionValidationInteractorProvider;
  /**
   * These two issue-level providers fill the module's sixth and seventh parameters, access first,
   * then classic.
   */
  private final Provider<AccessIssueValidationInteractor> accessIssueValidationInteractorProvider;
  private final Provider<ClassicIssueValidationInteractor> classicIssueValidationInteractorProvider;
  /**
   * Filled from a UnknownSubscriptionValidationInteractor even though the field is named for
   * unknown subscriptions; keep the type and the slot it feeds in step.
   */
  private final Provider<UnknownSubscriptionValidationInteractor>
      unknownSubscriptionValidationInteractorProvider;

  /**
   * Stores the nine arguments without asking any provider, so building the factory creates no
   * validator.
   */
  public ValidationInteractorFactory(IssueListModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<AccessSubscriptionValidationInteractor> accessSubscriptionValidationInteractorProvider,
      Provider<ClassicSubscriptionValidationInteractor> classicSubscriptionValidationInteractorProvider,
      Provider<TimeSubscriptionValidationInteractor> timeSubscriptionValidationInteractorProvider, Provider<AccessIssueValidationInteractor> accessIssueValidationInteractorProvider,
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
   * Equivalent to the constructor, with the same argument order.
   */
  public static ValidationInteractorFactory create(IssueListModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<AccessSubscriptionValidationInteractor> accessSubscriptionValidationInteractorProvider,
      Provider<ClassicSubscriptionValidationInteractor> classicSubscriptionValidationInteractorProvider,
      Provider<TimeSubscriptionValidationInteractor> timeSubscriptionValidationInteractorProvider,
      Provider<AccessIssueValidationInteractor> accessIssueValidationInteractorProvider,
      Provider<ClassicIssueValidationInteractor> classicIssueValidationInteractorProvider,
      Provider<UnknownSubscriptionValidationInteractor> unknownSubscriptionValidationInteractorProvider) {
    return new ValidationInteractorFactory(module, userManagerRepositoryProvider, newsstandsServiceProvider, accessSubscriptionValidationInteractorProvider, classicSubscriptionValidationInteractorProvider, timeSubscriptionValidationInteractorProvider, accessIssueValidationInteractorProvider, classicIssueValidationInteractorProvider, unknownSubscriptionValidationInteractorProvider);
  }

  /**
   * Lets code that holds all eight resolved dependencies get the ValidationInteractor without a
   * factory instance; the module's provider method receives the arguments exactly in this order.
   */
  public static ValidationInteractor providesValidationInteractor(IssueListModule instance,
      UserPreferences userManagerRepository, NewsstandApi newsstandsService,
      AccessSubscriptionValidationInteractor accessSubscriptionValidationInteractor,
      ClassicSubscriptionValidationInteractor classicSubscriptionValidationInteractor,
      TimeSubscriptionValidationInteractor timeSubscriptionValidationInteractor, AccessIssueValidationInteractor accessIssueValidationInteractor,
      ClassicIssueValidationInteractor classicIssueValidationInteractor,
      UnknownSubscriptionValidationInteractor unknownSubscriptionValidationInteractor) {
    // The module's result is returned unchanged when it is not null; a null result throws a
    // NullPointerException with this message, so injection never receives a null
    // ValidationInteractor.
    return Preconditions.checkNotNull(instance.providesValidationInteractor(userManagerRepository, newsstandsService, accessSubscriptionValidationInteractor, classicSubscriptionValidationInteractor, timeSubscriptionValidationInteractor, accessIssueValidationInteractor, classicIssueValidationInteractor, unknownSubscriptionValidationInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ValidationInteractor get() {
    // Providers are asked left to right, UserPreferences first and the unknown-subscription
    // validator last. If one throws, the remaining providers and the module are not called. For
    // instance, a failure inside the time-subscription provider leaves the access-issue,
    // classic-issue and unknown-subscription providers unasked.
    return providesValidationInteractor(module, userManagerRepositoryProvider.get(), newsstandsServiceProvider.get(), accessSubscriptionValidationInteractorProvider.get(), classicSubscriptionValidationInteractorProvider.get(), timeSubscriptionValidationInteractorProvider.get(), accessIssueValidationInteractorProvider.get(), classicIssueValidationInteractorProvider.get(), unknownSubscriptionValidationInteractorProvider.get());
  }
}
