/*
 * Supplies a ClassicIssueValidationInteractor from AccessValidationModule, which needs no other
 * dependencies. get() delegates to the static method, which calls the module and throws a
 * NullPointerException with the given message if it returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractor;

import javax.inject.Provider;

public final class ClassicIssueValidationInteractorFactory3 implements Provider<ClassicIssueValidationInteractor> {
  private final AccessValidationModule module;

  public ClassicIssueValidationInteractorFactory3(AccessValidationModule module) {
    this.module = module;
  }

  public static ClassicIssueValidationInteractorFactory3 create(AccessValidationModule module) {
    return new ClassicIssueValidationInteractorFactory3(module);
  }

  public static ClassicIssueValidationInteractor providesClassicIssueValidationInteractor(AccessValidationModule module) {
    ClassicIssueValidationInteractor interactor = module.providesClassicIssueValidationInteractor();
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }

  @Override
  public ClassicIssueValidationInteractor get() {
    // No provider is involved, so the result comes only from what the module method returns on
    // each call.
    return providesClassicIssueValidationInteractor(this.module);
  }
}
