/*
 * Returns the ClassicIssueValidationInteractor produced by StoreModule2, which the module builds
 * without any injected inputs.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractor;

import javax.inject.Provider;

/**
 * Provider for ClassicIssueValidationInteractor taken from StoreModule2, which is a different
 * module from the one behind AccessIssueValidationInteractorFactory4.
 */
public final class ClassicIssueValidationInteractorFactory2 implements Provider<ClassicIssueValidationInteractor> {
  private final StoreModule2 module;

  public ClassicIssueValidationInteractorFactory2(StoreModule2 module) {
    this.module = module;
  }

  public static ClassicIssueValidationInteractorFactory2 create(StoreModule2 module) {
    return new ClassicIssueValidationInteractorFactory2(module);
  }

  public static ClassicIssueValidationInteractor providesClassicIssueValidationInteractor(
      StoreModule2 instance) {
    ClassicIssueValidationInteractor interactor = instance.providesClassicIssueValidationInteractor();
    // A null result raises a NullPointerException with the given message, so get() only ever
    // returns a non-null value.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }

  @Override
  public ClassicIssueValidationInteractor get() {
    // No dependencies are resolved here, so each call only depends on what the module method
    // returns.
    return providesClassicIssueValidationInteractor(module);
  }
}
