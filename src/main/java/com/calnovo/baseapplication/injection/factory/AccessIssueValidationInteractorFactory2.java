/*
 * Supplies an AccessIssueValidationInteractor by asking IssueListModule for it, with no other
 * inputs. get() and the static method share one path. A null result from the module becomes a
 * NullPointerException with a fixed message instead of reaching the caller.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccessIssueValidationInteractorFactory2 implements Provider<AccessIssueValidationInteractor> {
  private final IssueListModule module;

  public AccessIssueValidationInteractorFactory2(IssueListModule module) {
    this.module = module;
  }

  public static AccessIssueValidationInteractorFactory2 create(IssueListModule module) {
    return new AccessIssueValidationInteractorFactory2(module);
  }

  public static AccessIssueValidationInteractor providesAccessIssueValidationInteractor(
      IssueListModule instance) {
    // If the module returns null, checkNotNull throws at this point, so an injection site never
    // receives null.
    return Preconditions.checkNotNull(instance.providesAccessIssueValidationInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccessIssueValidationInteractor get() {
    return providesAccessIssueValidationInteractor(module);
  }
}
