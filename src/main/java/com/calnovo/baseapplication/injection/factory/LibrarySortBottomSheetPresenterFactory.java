/*
 * Returns an IssueOptionsPresenter obtained from the held BottomSheetModule on every get(). The
 * module is the only input, and the static provide method rejects null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibrarySortBottomSheetPresenterFactory implements Provider<IssueOptionsPresenter> {
  private final BottomSheetModule module;

  public LibrarySortBottomSheetPresenterFactory(BottomSheetModule module) {
    this.module = module;
  }

  @Override
  public IssueOptionsPresenter get() {
    return provideLibrarySortBottomSheetPresenter$app_release(module);
  }

  public static LibrarySortBottomSheetPresenterFactory create(BottomSheetModule module) {
    return new LibrarySortBottomSheetPresenterFactory(module);
  }

  public static IssueOptionsPresenter provideLibrarySortBottomSheetPresenter$app_release(BottomSheetModule instance) {
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideLibrarySortBottomSheetPresenter$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
