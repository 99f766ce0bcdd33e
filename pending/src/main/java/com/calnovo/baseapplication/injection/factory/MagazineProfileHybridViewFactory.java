package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.magazine.contract.IssueDetailView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class holds only ApplicationModule3, and each get() delegates to it for the
 * IssueDetailView.
 */
public final class MagazineProfileHybridViewFactory implements Provider<IssueDetailView> {
  private final ApplicationModule3 module;

  public MagazineProfileHybridViewFactory(ApplicationModule3 module) {
    this.module = module;
  }

  @Override
  public IssueDetailView get() {
    return provideMagazineProfileHybridView$app_release(module);
  }

  public static MagazineProfileHybridViewFactory create(ApplicationModule3 module) {
    return new MagazineProfileHybridViewFactory(module);
  }

  public static IssueDetailView provideMagazineProfileHybridView$app_release(ApplicationModule3 instance) {
    // A null view from the module fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideMagazineProfileHybridView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
