package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.library.presentation.view.LibrarySyncView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the LibrarySyncView supplied by LibraryModule2. It has no dependencies of its
 * own.
 */
public final class LibraryViewFactory implements Provider {
  private final LibraryModule2 module;

  public LibraryViewFactory(LibraryModule2 module) {
    this.module = module;
  }

  @Override
  public LibrarySyncView get() {
    // The module must not return null. A null result throws instead of injecting an empty view.
    return Preconditions.checkNotNull(
        module.provideView$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LibraryViewFactory create(LibraryModule2 module) {
    return new LibraryViewFactory(module);
  }

  /** Proxies {@link LibraryModule2#provideView$app_release}. */
  public static LibrarySyncView provideView$app_release(LibraryModule2 instance) {
    return Preconditions.checkNotNull(
        instance.provideView$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
