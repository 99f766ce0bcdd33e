/*
 * Supplies a ClassicIssueValidationInteractor by asking IssueListModule for one on every get()
 * call and turning a null result into a NullPointerException with the given message. The static
 * proxy runs the same null-checked module call on any module instance without needing a factory.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassicIssueValidationProviderFactory
    implements Provider {
  private final IssueListModule module;

  public ClassicIssueValidationProviderFactory(IssueListModule module) {
    this.module = module;
  }

  @Override
  public ClassicIssueValidationInteractor get() {
    // Nothing is cached: each get() calls the module method again, so whether callers share one
    // interactor is decided only by the module.
    return Preconditions.checkNotNull(
        module.providesClassicIssueValidationInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClassicIssueValidationProviderFactory create(IssueListModule module) {
    return new ClassicIssueValidationProviderFactory(module);
  }

  /**
   * Proxies {@link IssueListModule#providesClassicIssueValidationInteractor()}.
   */
  public static ClassicIssueValidationInteractor providesClassicIssueValidationInteractor(
      IssueListModule instance) {
    return Preconditions.checkNotNull(
        instance.providesClassicIssueValidationInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
