/*
 * Supplies an AccessIssueValidationInteractor by asking AccessValidationModule for it, with no
 * other inputs. get() goes through the static method, so both the Provider path and a direct
 * static call share the same null check on the module's result.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractor;

import javax.inject.Provider;

public final class AccessIssueValidationInteractorFactory4 implements Provider<AccessIssueValidationInteractor> {
  private final AccessValidationModule module;

  public AccessIssueValidationInteractorFactory4(AccessValidationModule module) {
    this.module = module;
  }

  public static AccessIssueValidationInteractorFactory4 create(AccessValidationModule module) {
    return new AccessIssueValidationInteractorFactory4(module);
  }

  public static AccessIssueValidationInteractor providesAccessIssueValidationInteractor(
      AccessValidationModule instance) {
    AccessIssueValidationInteractor interactor = instance.providesAccessIssueValidationInteractor();
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so no caller receives null.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }

  @Override
  public AccessIssueValidationInteractor get() {
    // The module is not null-checked at construction, so a null module fails here with a
    // NullPointerException on the first get().
    return providesAccessIssueValidationInteractor(module);
  }
}
