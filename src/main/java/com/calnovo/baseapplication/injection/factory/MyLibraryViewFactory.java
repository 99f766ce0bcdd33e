/*
 * Supplies a LibraryView from LibraryModule, which takes no arguments; each get() call goes back
 * to the module through the static proxy.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.library.presentation.view.LibraryView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyLibraryViewFactory implements Provider {
  private final LibraryModule module;

  public MyLibraryViewFactory(LibraryModule module) {
    this.module = module;
  }

  public static MyLibraryViewFactory create(LibraryModule module) {
    return new MyLibraryViewFactory(module);
  }

  /**
   * Proxies {@link LibraryModule#provideMyLibraryView$app_release()}.
   */
  public static LibraryView provideMyLibraryView$app_release(LibraryModule instance) {
    // checkNotNull makes a null from the module fail here with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.provideMyLibraryView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LibraryView get() {
    return provideMyLibraryView$app_release(module);
  }
}
