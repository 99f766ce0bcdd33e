/*
 * Supplies ShortcutsRepository through ActivityModule, passing it the ComponentApplication from
 * contextProvider. get() resolves the application on each call and forwards it with the module to
 * the static method, which calls the module and throws a NullPointerException if it returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LauncherShortcutsRepositoryFactory implements Provider<ShortcutsRepository> {
  private final ActivityModule module;

  /**
   * Named contextProvider but typed ComponentApplication, and the module receives that exact type,
   * so a plain context cannot be supplied here.
   */
  private final Provider<ComponentApplication> contextProvider;

  public LauncherShortcutsRepositoryFactory(ActivityModule module,
      Provider<ComponentApplication> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LauncherShortcutsRepositoryFactory create(ActivityModule module,
      Provider<ComponentApplication> contextProvider) {
    return new LauncherShortcutsRepositoryFactory(module, contextProvider);
  }

  public static ShortcutsRepository provideLauncherShortcutsRepository$app_release(
      ActivityModule instance, ComponentApplication context) {
    return Preconditions.checkNotNull(instance.provideLauncherShortcutsRepository$app_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShortcutsRepository get() {
    return provideLauncherShortcutsRepository$app_release(module, contextProvider.get());
  }
}
