/*
 * Supplies ClassicIssueValidationInteractor instances by sending every get() call to
 * AccessModule.providesClassicIssueValidationInteractor. The call goes through a static helper
 * that can also be called directly with a module.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for ClassicIssueValidationInteractor backed by AccessModule. It takes no inputs, and a
 * null result from the module fails with a NullPointerException.
 */
public final class ClassicIssueValidationInteractorFactory implements Provider<ClassicIssueValidationInteractor> {
  private final AccessModule module;

  public ClassicIssueValidationInteractorFactory(AccessModule module) {
    this.module = module;
  }

  public static ClassicIssueValidationInteractorFactory create(AccessModule module) {
    return new ClassicIssueValidationInteractorFactory(module);
  }

  public static ClassicIssueValidationInteractor providesClassicIssueValidationInteractor(
      AccessModule module) {
    return Preconditions.checkNotNull(module.providesClassicIssueValidationInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ClassicIssueValidationInteractor get() {
    // Calls into the module on every request; whether the same interactor comes back each time is
    // up to the module.
    return providesClassicIssueValidationInteractor(module);
  }
}
