/*
 * Obtains the TocListView from TocListModule, which needs no other dependencies; get() calls the
 * module through the static proxy each time.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.magazine.contract.TocListView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewFactory4 implements Provider {
  private final TocListModule module;

  public ViewFactory4(TocListModule module) {
    this.module = module;
  }

  public static ViewFactory4 create(TocListModule module) {
    return new ViewFactory4(module);
  }

  /** Proxies {@link TocListModule#provideView} */
  public static TocListView provideView(TocListModule instance) {
    // Fails with a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TocListView get() {
    // Delegates on every call; no instance is cached.
    return provideView(module);
  }
}
