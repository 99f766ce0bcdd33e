/*
 * Provides a ProgressButtonPresenter from SyncLibraryModule, which takes no dependencies. On every
 * request, get() calls the module through the static method and rejects a null result with
 * NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButtonPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncLibraryPresenterFactory implements Provider {
  private final SyncLibraryModule module;

  public SyncLibraryPresenterFactory(SyncLibraryModule module) {
    this.module = module;
  }

  public static SyncLibraryPresenterFactory create(SyncLibraryModule module) {
    return new SyncLibraryPresenterFactory(module);
  }

  /**
   * Static so the presenter can be obtained from a module without a factory instance.
   */
  public static ProgressButtonPresenter providePresenter(SyncLibraryModule module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProgressButtonPresenter get() {
    return providePresenter(module);
  }
}
