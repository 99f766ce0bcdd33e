/*
 * Hands out the LibrarySyncView built by LibrarySyncModule, through get() or through the static
 * proxy, with a null check on either path.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.library.presentation.view.LibrarySyncView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the LibrarySyncView supplied by LibrarySyncModule. It has no dependencies of its
 * own.
 */
public final class LibraryViewFactory implements Provider {
  private final LibrarySyncModule module;

  public LibraryViewFactory(LibrarySyncModule module) {
    this.module = module;
  }

  @Override
  public LibrarySyncView get() {
    // Nothing is stored between calls, so each get() returns whatever the module returns at that
    // time. A null ends in NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideView$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LibraryViewFactory create(LibrarySyncModule module) {
    return new LibraryViewFactory(module);
  }

  /** Proxies {@link LibrarySyncModule#provideView$app_release}. */
  public static LibrarySyncView provideView$app_release(LibrarySyncModule instance) {
    // The proxy needs the module passed in and uses no factory instance.
    return Preconditions.checkNotNull(
        instance.provideView$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
