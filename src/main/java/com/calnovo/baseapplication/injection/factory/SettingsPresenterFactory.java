/*
 * Produces a NavigationListener by calling SettingsModule.providePresenter with an
 * AppStateInteractor, an AppNavigator, a SupportNavigator and CoroutineDispatchers. Those four
 * arrive as providers at construction and are resolved only inside get(), once each per call,
 * before the static method forwards them to the module. The static method guards the result and
 * throws a NullPointerException on null. The provided type is the NavigationListener interface, so
 * injection sites receive whatever implementation the module returns.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.autodelete.AppStateInteractor;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.strings.SupportNavigator;
import com.calnovo.baseapplication.library.presentation.contract.NavigationListener;
import app.coroutine.CoroutineDispatchers;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Provider<NavigationListener> {
  private final SettingsModule module;

  private final Provider<AppStateInteractor> settingsInteractorProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<SupportNavigator> zendeskNavigatorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public SettingsPresenterFactory(SettingsModule module,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<SupportNavigator> zendeskNavigatorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.zendeskNavigatorProvider = zendeskNavigatorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  public static SettingsPresenterFactory create(SettingsModule module,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<SupportNavigator> zendeskNavigatorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new SettingsPresenterFactory(module, settingsInteractorProvider, navigatorProvider, zendeskNavigatorProvider, coroutineDispatchersProvider);
  }

  /**
   * Static entry point that needs no factory instance. The four values must already be resolved,
   * and a null return from the module is rejected.
   */
  public static NavigationListener providePresenter(SettingsModule instance,
      AppStateInteractor settingsInteractor, AppNavigator navigator,
      SupportNavigator zendeskNavigator, CoroutineDispatchers coroutineDispatchers) {
    NavigationListener p = instance.providePresenter(settingsInteractor, navigator, zendeskNavigator, coroutineDispatchers);
    if (p == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return p;
  }

  @Override
  public NavigationListener get() {
    // Every call re-queries all four providers and rebuilds through the module; this class reuses
    // no presenter.
    return providePresenter(this.module, settingsInteractorProvider.get(), navigatorProvider.get(), zendeskNavigatorProvider.get(), coroutineDispatchersProvider.get());
  }
}
