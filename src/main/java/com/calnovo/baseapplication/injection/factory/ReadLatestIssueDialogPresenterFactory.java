/*
 * Produces a HomeNavigationView by calling ReadLatestIssueModule's
 * provideReadLatestIssueDialogPresenter$app_release with an AppNavigator, an IssueReader and
 * coroutine dispatchers. Each get() reads these three providers in that order and hands the values
 * to the module, while the static proxy takes them as arguments instead. Because the declared type
 * is HomeNavigationView, callers see only that type's members, whatever concrete object the module
 * returns. Both paths throw NullPointerException when the module returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.base.presentation.view.HomeNavigationView;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.environment.IssueReader;

import app.coroutine.CoroutineDispatchers;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadLatestIssueDialogPresenterFactory implements Provider {
  private final ReadLatestIssueModule module;

  /**
   * Read first in get(). The navigator is passed to the module unchanged.
   */
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public ReadLatestIssueDialogPresenterFactory(
      ReadLatestIssueModule module,
      Provider<AppNavigator> navigatorProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public HomeNavigationView get() {
    // Example: if the IssueReader provider throws, the navigator has been read, the dispatchers
    // provider has not, and no view is built.
    return Preconditions.checkNotNull(
        module.provideReadLatestIssueDialogPresenter$app_release(
              navigatorProvider.get(),
              calnovoSdkInteractorProvider.get(),
              coroutineDispatchersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReadLatestIssueDialogPresenterFactory create(
      ReadLatestIssueModule module,
      Provider<AppNavigator> navigatorProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new ReadLatestIssueDialogPresenterFactory(module, navigatorProvider, calnovoSdkInteractorProvider, coroutineDispatchersProvider);
  }

  /**
   * Proxies {@link
   * ReadLatestIssueModule#provideReadLatestIssueDialogPresenter$app_release(AppNavigator,
   * IssueReader, CoroutineDispatchers)}.
   */
  public static HomeNavigationView
      provideReadLatestIssueDialogPresenter$app_release(
          ReadLatestIssueModule instance,
          AppNavigator navigator,
          IssueReader calnovoSdkInteractor,
          CoroutineDispatchers coroutineDispatchers) {
    // Arguments supplied by the caller replace the providers here. The null rule is the same as in
    // get().
    return Preconditions.checkNotNull(
        instance.provideReadLatestIssueDialogPresenter$app_release(navigator, calnovoSdkInteractor, coroutineDispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
