/*
 * Turns ActivityModule's provider method into a Provider of ShortcutsManager. get fetches a
 * ShortcutsRepository, the static helper feeds it to the module and rejects null, and the caller
 * receives the module's result unchanged.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ShortcutsManager from ActivityModule using one ShortcutsRepository provider;
 * nothing is cached between calls.
 */
public final class LauncherShortcutsInteractorFactory implements Provider {
  private final ActivityModule module;
  private final Provider<ShortcutsRepository> launcherShortcutsRepositoryProvider;

  public LauncherShortcutsInteractorFactory(ActivityModule module,
      Provider<ShortcutsRepository> launcherShortcutsRepositoryProvider) {
    this.module = module;
    this.launcherShortcutsRepositoryProvider = launcherShortcutsRepositoryProvider;
  }

  /**
   * Same as calling the constructor; both only store the module and the repository provider.
   */
  public static LauncherShortcutsInteractorFactory create(ActivityModule module,
      Provider<ShortcutsRepository> launcherShortcutsRepositoryProvider) {
    return new LauncherShortcutsInteractorFactory(module, launcherShortcutsRepositoryProvider);
  }

  public static ShortcutsManager provideLauncherShortcutsInteractor$app_release(ActivityModule instance,
      ShortcutsRepository launcherShortcutsRepository) {
    // The module, not this factory, decides whether a new ShortcutsManager is built per call; a
    // null result throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideLauncherShortcutsInteractor$app_release(launcherShortcutsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShortcutsManager get() {
    // The repository provider is asked on every get, before the module is called.
    return provideLauncherShortcutsInteractor$app_release(module, launcherShortcutsRepositoryProvider.get());
  }
}
