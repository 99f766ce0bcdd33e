/*
 * Creates a ForgotPasswordPresenter by asking AuthenticationModule2, passing it the view, the
 * interactor and the coroutine dispatchers read from three providers. An instance keeps only the
 * module and the providers, never a presenter, so every get() yields whatever the module builds on
 * that call. The static proxy makes the same module call for callers that already hold the three
 * objects. Both paths turn a null result into NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.forgotpassword.ForgotPasswordInteractor;
import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordPresenter;
import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordView;

import app.coroutine.CoroutineDispatchers;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPasswordPresenterFactory implements Provider {
  /**
   * The only module this class calls. The same three-argument method on AuthenticationModule3 is
   * reached through ForgotPasswordPresenterAlternateFactory instead.
   */
  private final AuthenticationModule2 module;

  private final Provider<ForgotPasswordView> forgotPasswordContractProvider;

  private final Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public ForgotPasswordPresenterFactory(
      AuthenticationModule2 module,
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
    // Arguments are evaluated left to right, so the view provider runs first and the dispatchers
    // provider last. Any exception stops the chain before the module is called.
    return Preconditions.checkNotNull(
        module.provideForgotPasswordPresenter$app_release(
              forgotPasswordContractProvider.get(),
              forgotPasswordInteractorProvider.get(),
              coroutineDispatchersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ForgotPasswordPresenterFactory create(
      AuthenticationModule2 module,
      Provider<ForgotPasswordView> forgotPasswordContractProvider,
      Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    // A plain constructor call with the arguments in the same order.
    return new ForgotPasswordPresenterFactory(module, forgotPasswordContractProvider, forgotPasswordInteractorProvider, coroutineDispatchersProvider);
  }

  /**
   * Proxies {@link AuthenticationModule2#provideForgotPasswordPresenter$app_release(
   * ForgotPasswordView, ForgotPasswordInteractor, CoroutineDispatchers)}.
   */
  public static ForgotPasswordPresenter provideForgotPasswordPresenter$app_release(
      AuthenticationModule2 instance,
      ForgotPasswordView forgotPasswordContract,
      ForgotPasswordInteractor forgotPasswordInteractor,
      CoroutineDispatchers coroutineDispatchers) {
    return Preconditions.checkNotNull(
        instance.provideForgotPasswordPresenter$app_release(forgotPasswordContract, forgotPasswordInteractor, coroutineDispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
