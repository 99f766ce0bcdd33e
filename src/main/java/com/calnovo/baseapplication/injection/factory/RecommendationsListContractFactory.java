/*
 * Provides an IssueListView straight from IssueListModule with no other dependencies, so get()
 * just calls the static method, which asks the module and throws if it returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.magazine.contract.IssueListView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecommendationsListContractFactory implements Provider<IssueListView> {
  private final IssueListModule module;

  public RecommendationsListContractFactory(IssueListModule module) {
    this.module = module;
  }

  @Override
  public IssueListView get() {
    return providesRecommendationsListContract$app_release(module);
  }

  public static RecommendationsListContractFactory create(IssueListModule module) {
    return new RecommendationsListContractFactory(module);
  }

  public static IssueListView providesRecommendationsListContract$app_release(
      IssueListModule module) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.providesRecommendationsListContract$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
