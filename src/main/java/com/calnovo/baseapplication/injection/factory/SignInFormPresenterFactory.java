/*
 * Supplies a SignInFormPresenter by resolving seven providers and forwarding the results to
 * AuthenticationModule2's provideSignInFormPresenter$app_release. The seven are the SignInView, a
 * SignInComposedInteractor, an AuthConfiguration, user preferences, an AuthAnalyticsTracker, a
 * SignInInteractor and coroutine dispatchers. The constructor and create() only store references;
 * all resolution happens inside get(), once per provider per call, with nothing cached. A null
 * from the module becomes a NullPointerException with a fixed message.
 */
package com.calnovo.baseapplication.injection.factory;

import app.coroutine.CoroutineDispatchers;
import app.paywall.config.user.UserPreferences;
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker;
import com.calnovo.baseapplication.signin.AuthConfiguration;
import com.calnovo.baseapplication.user.domain.signin.SignInComposedInteractor;
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor;
import com.calnovo.baseapplication.authentication.forgotpassword.SignInView;
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInFormPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInFormPresenterFactory implements Provider<SignInFormPresenter> {
  private final AuthenticationModule2 module;

  /**
   * Supplies the view the presenter is built for; it is resolved on every get(), so each presenter
   * receives whatever view the provider returns at that moment.
   */
  private final Provider<SignInView> signInFormContractProvider;

  /**
   * Both a composed interactor and a plain SignInInteractor are held; they have distinct types and
   * go to the module in separate argument positions.
   */
  private final Provider<SignInComposedInteractor> signInComposedInteractorProvider;

  private final Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider;

  private final Provider<SignInInteractor> signInInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Performs no validation; a null provider fails only when get() dereferences it.
   */
  public SignInFormPresenterFactory(AuthenticationModule2 module,
      Provider<SignInView> signInFormContractProvider,
      Provider<SignInComposedInteractor> signInComposedInteractorProvider,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider,
      Provider<SignInInteractor> signInInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.signInFormContractProvider = signInFormContractProvider;
    this.signInComposedInteractorProvider = signInComposedInteractorProvider;
    this.authenticationConfigurationInteractorProvider = authenticationConfigurationInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.authenticationTrackerInteractorProvider = authenticationTrackerInteractorProvider;
    this.signInInteractorProvider = signInInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public SignInFormPresenter get() {
    // Resolution follows the argument order, with the view first and the dispatchers last; an
    // exception from any provider stops the remaining ones, and the module is never called.
    return provideSignInFormPresenter$app_release(module, signInFormContractProvider.get(), signInComposedInteractorProvider.get(), authenticationConfigurationInteractorProvider.get(), userManagerRepositoryProvider.get(), authenticationTrackerInteractorProvider.get(), signInInteractorProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * Takes exactly the constructor's parameters in the same order and returns a new factory on each
   * call.
   */
  public static SignInFormPresenterFactory create(AuthenticationModule2 module,
      Provider<SignInView> signInFormContractProvider,
      Provider<SignInComposedInteractor> signInComposedInteractorProvider,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider,
      Provider<SignInInteractor> signInInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new SignInFormPresenterFactory(module, signInFormContractProvider, signInComposedInteractorProvider, authenticationConfigurationInteractorProvider, userManagerRepositoryProvider, authenticationTrackerInteractorProvider, signInInteractorProvider, coroutineDispatchersProvider);
  }

  /**
   * Builds a presenter from already-resolved instances; the arguments go to the module in the same
   * positions, so any change to this parameter order must be matched in the module method.
   */
  public static SignInFormPresenter provideSignInFormPresenter$app_release(AuthenticationModule2 module,
      SignInView signInFormContract, SignInComposedInteractor signInComposedInteractor,
      AuthConfiguration authenticationConfigurationInteractor,
      UserPreferences userManagerRepository,
      AuthAnalyticsTracker authenticationTrackerInteractor, SignInInteractor signInInteractor,
      CoroutineDispatchers coroutineDispatchers) {
    // Preconditions.checkNotNull returns the presenter unchanged when it is non-null and throws
    // otherwise, so get() never returns null.
    return Preconditions.checkNotNull(module.provideSignInFormPresenter$app_release(signInFormContract, signInComposedInteractor, authenticationConfigurationInteractor, userManagerRepository, authenticationTrackerInteractor, signInInteractor, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
