/*
 * Supplies an AccessIssueValidationInteractor taken from StoreModule2 with no other inputs. get
 * hands the stored module to the static method, which makes the module call and rejects a null
 * result; nothing is cached, so every get asks the module again.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccessIssueValidationInteractorFactory3 implements Provider {
  private final StoreModule2 module;

  public AccessIssueValidationInteractorFactory3(StoreModule2 module) {
    this.module = module;
  }

  public static AccessIssueValidationInteractorFactory3 create(StoreModule2 module) {
    return new AccessIssueValidationInteractorFactory3(module);
  }

  public static AccessIssueValidationInteractor providesAccessIssueValidationInteractor(
      StoreModule2 instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so this method returns either a non-null interactor or an exception.
    return Preconditions.checkNotNull(instance.providesAccessIssueValidationInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccessIssueValidationInteractor get() {
    return providesAccessIssueValidationInteractor(module);
  }
}
