/*
 * Builds a ForgotPasswordPresenter through AuthenticationModule3 from three providers: the view,
 * the interactor and the coroutine dispatchers. Each get() reads them in that order, passes them
 * to the module and throws NullPointerException if the module returns null. It matches
 * ForgotPasswordPresenterFactory line for line except that it calls AuthenticationModule3.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.forgotpassword.ForgotPasswordInteractor;
import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordPresenter;
import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordView;

import app.coroutine.CoroutineDispatchers;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPasswordPresenterAlternateFactory implements Provider {
  private final AuthenticationModule3 module;

  /**
   * Supplies the view the presenter is built for. It is asked again on every get(), so each
   * presenter gets whatever view the provider returns at that time.
   */
  private final Provider<ForgotPasswordView> forgotPasswordContractProvider;

  private final Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider;

  /**
   * The third and last provider read in get(). Its value reaches the module unchanged.
   */
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public ForgotPasswordPresenterAlternateFactory(
      AuthenticationModule3 module,
      Provider<ForgotPasswordView> forgotPasswordContractProvider,
      Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.forgotPasswordContractProvider = forgotPasswordContractProvider;
    this.forgotPasswordInteractorProvider = forgotPasswordInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Example: if the interactor provider throws, the view has already been fetched, but the
    // dispatchers provider and the module are never reached.
    return Preconditions.checkNotNull(
        module.provideForgotPasswordPresenter$app_release(
              forgotPasswordContractProvider.get(),
              forgotPasswordInteractorProvider.get(),
              coroutineDispatchersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ForgotPasswordPresenterAlternateFactory create(
      AuthenticationModule3 module,
      Provider<ForgotPasswordView> forgotPasswordContractProvider,
      Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new ForgotPasswordPresenterAlternateFactory(module, forgotPasswordContractProvider, forgotPasswordInteractorProvider, coroutineDispatchersProvider);
  }

  /**
   * Proxies {@link AuthenticationModule3#provideForgotPasswordPresenter$app_release(
   * ForgotPasswordView, ForgotPasswordInteractor, CoroutineDispatchers)}.
   */
  public static ForgotPasswordPresenter provideForgotPasswordPresenter$app_release(
      AuthenticationModule3 instance,
      ForgotPasswordView forgotPasswordContract,
      ForgotPasswordInteractor forgotPasswordInteractor,
      CoroutineDispatchers coroutineDispatchers) {
    // Same null rule as get(), but with arguments the caller supplies in place of providers.
    return Preconditions.checkNotNull(
        instance.provideForgotPasswordPresenter$app_release(forgotPasswordContract, forgotPasswordInteractor, coroutineDispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
