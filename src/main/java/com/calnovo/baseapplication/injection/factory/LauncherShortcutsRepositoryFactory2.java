/*
 * Builds a ShortcutsRepository on demand. get() first asks the ComponentApplication provider for
 * the application, then passes it with FragmentModule to the static method, which rejects a null
 * result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;

import javax.inject.Provider;

/**
 * Supplies a ShortcutsRepository built from the application context via FragmentModule.
 */
public final class LauncherShortcutsRepositoryFactory2 implements Provider<ShortcutsRepository> {
  private final FragmentModule module;

  /**
   * Held as a Provider and queried only inside get(), so constructing this factory reads nothing
   * from it.
   */
  private final Provider<ComponentApplication> contextProvider;

  public LauncherShortcutsRepositoryFactory2(FragmentModule module,
      Provider<ComponentApplication> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LauncherShortcutsRepositoryFactory2 create(FragmentModule module,
      Provider<ComponentApplication> contextProvider) {
    return new LauncherShortcutsRepositoryFactory2(module, contextProvider);
  }

  public static ShortcutsRepository provideLauncherShortcutsRepository$app_release(
      FragmentModule instance, ComponentApplication context) {
    ShortcutsRepository p = instance.provideLauncherShortcutsRepository$app_release(context);
    // A null from the module becomes a NullPointerException here instead of reaching the injection
    // site.
    if (p == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return p;
  }

  @Override
  public ShortcutsRepository get() {
    return provideLauncherShortcutsRepository$app_release(this.module, contextProvider.get());
  }
}
