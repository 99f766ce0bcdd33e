/*
 * Provides ShortcutsManager instances for the fragment-level graph, keeping the module and one
 * repository provider as its only state. get() feeds the provider's result through the static
 * provide method, which is the single caller of the module.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves a ShortcutsRepository and hands it to FragmentModule, which builds the
 * ShortcutsManager; the 2 suffix separates this factory from a same-named one.
 */
public final class LauncherShortcutsInteractorFactory2 implements Provider<ShortcutsManager> {
  private final FragmentModule module;

  private final Provider<ShortcutsRepository> launcherShortcutsRepositoryProvider;

  public LauncherShortcutsInteractorFactory2(FragmentModule module,
      Provider<ShortcutsRepository> launcherShortcutsRepositoryProvider) {
    this.module = module;
    this.launcherShortcutsRepositoryProvider = launcherShortcutsRepositoryProvider;
  }

  @Override
  public ShortcutsManager get() {
    // The repository provider is asked again on every call, so whether successive managers share a
    // repository depends on that provider's scoping.
    return provideLauncherShortcutsInteractor$app_release(module, launcherShortcutsRepositoryProvider.get());
  }

  public static LauncherShortcutsInteractorFactory2 create(FragmentModule module,
      Provider<ShortcutsRepository> launcherShortcutsRepositoryProvider) {
    // Static equivalent of the constructor. It does not call the provider.
    return new LauncherShortcutsInteractorFactory2(module, launcherShortcutsRepositoryProvider);
  }

  public static ShortcutsManager provideLauncherShortcutsInteractor$app_release(
      FragmentModule instance, ShortcutsRepository launcherShortcutsRepository) {
    // A null ShortcutsManager from the module is rejected with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.provideLauncherShortcutsInteractor$app_release(launcherShortcutsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
