/*
 * Supplies an ApplicationInitializer by taking a CalnovoApplicationInteractor from its provider
 * and handing it to InitializationModule's provide method, throwing if the module returns null.
 */
package com.calnovo.baseapplication.di.interactor;

import com.calnovo.baseapplication.initialization.domain.interactor.CalnovoApplicationInteractor;
import com.calnovo.baseapplication.startup.ApplicationInitializer;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationPresenterFactory implements Provider<ApplicationInitializer> {

  private final InitializationModule module;

  private final javax.inject.Provider<CalnovoApplicationInteractor> applicationInteractorProvider;

  public ApplicationPresenterFactory(InitializationModule module,
      javax.inject.Provider<CalnovoApplicationInteractor> applicationInteractorProvider) {
    this.module = module;
    this.applicationInteractorProvider = applicationInteractorProvider;
  }

  public static ApplicationPresenterFactory create(InitializationModule module,
      javax.inject.Provider<CalnovoApplicationInteractor> applicationInteractorProvider) {
    return new ApplicationPresenterFactory(module, applicationInteractorProvider);
  }

  /**
   * Static form that accepts an interactor directly, letting callers bypass the provider; it
   * shares the null check with get().
   */
  public static ApplicationInitializer provideApplicationPresenter$app_release(InitializationModule module,
      CalnovoApplicationInteractor applicationInteractor) {
    return Preconditions.checkNotNull(module.provideApplicationPresenter$app_release(applicationInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApplicationInitializer get() {
    // The interactor is requested anew on every get(), so each initializer receives whatever that
    // provider returns at the time of the call.
    return provideApplicationPresenter$app_release(module, applicationInteractorProvider.get());
  }
}
