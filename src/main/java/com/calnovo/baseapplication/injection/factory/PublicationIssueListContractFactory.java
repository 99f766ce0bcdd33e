/*
 * Supplies an IssueListView from IssueListModule's no-argument method on each get(); the factory
 * holds only the module and keeps no view between calls.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.magazine.contract.IssueListView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublicationIssueListContractFactory implements Provider<IssueListView> {
  private final IssueListModule module;

  public PublicationIssueListContractFactory(IssueListModule module) {
    this.module = module;
  }

  @Override
  public IssueListView get() {
    return providePublicationIssueListContract$app_release(module);
  }

  public static PublicationIssueListContractFactory create(IssueListModule module) {
    return new PublicationIssueListContractFactory(module);
  }

  public static IssueListView providePublicationIssueListContract$app_release(
      IssueListModule instance) {
    // A null view from the module is rejected with NullPointerException and this message, so
    // injection fails at this point.
    return Preconditions.checkNotNull(instance.providePublicationIssueListContract$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
