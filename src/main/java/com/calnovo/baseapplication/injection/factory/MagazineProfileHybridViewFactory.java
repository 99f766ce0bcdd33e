/*
 * Supplies IssueDetailView instances with no dependencies besides the held module. The static
 * provide method guarantees the view is never null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.magazine.contract.IssueDetailView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class holds only IssueListModule, and each get() delegates to it for the
 * IssueDetailView.
 */
public final class MagazineProfileHybridViewFactory implements Provider<IssueDetailView> {
  private final IssueListModule module;

  public MagazineProfileHybridViewFactory(IssueListModule module) {
    this.module = module;
  }

  @Override
  public IssueDetailView get() {
    return provideMagazineProfileHybridView$app_release(module);
  }

  public static MagazineProfileHybridViewFactory create(IssueListModule module) {
    return new MagazineProfileHybridViewFactory(module);
  }

  public static IssueDetailView provideMagazineProfileHybridView$app_release(IssueListModule instance) {
    // A null view from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMagazineProfileHybridView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
