/*
 * Builds a SignInFormPresenter through AuthenticationModule3 from seven dependencies: a
 * SignInView, a SignInComposedInteractor, an AuthConfiguration, UserPreferences, an
 * AuthAnalyticsTracker, a SignInInteractor and CoroutineDispatchers. The factory stores the module
 * and the seven providers at construction and does nothing else until get(). get() resolves the
 * providers in the order listed and passes the values by position to the static provide method.
 * That method calls the module and throws a NullPointerException if the module returns null. Since
 * no result is kept, each get() yields whatever the module builds for that call.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.authentication.forgotpassword.SignInView;
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker;
import com.calnovo.baseapplication.signin.AuthConfiguration;
import com.calnovo.baseapplication.user.domain.signin.SignInComposedInteractor;
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor;
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInFormPresenter;
import app.paywall.config.user.UserPreferences;
import app.coroutine.CoroutineDispatchers;

import javax.inject.Provider;

public final class SignInFormPresenterFactory2 implements Provider<SignInFormPresenter> {
  private final AuthenticationModule3 module;

  /**
   * Supplies the view the presenter is built with. It is resolved on each get(), so the view
   * instance is whatever this provider returns at that moment.
   */
  private final Provider<SignInView> signInFormContractProvider;

  private final Provider<SignInComposedInteractor> signInComposedInteractorProvider;

  private final Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider;

  private final Provider<SignInInteractor> signInInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Only stores references; none of the seven providers is queried here, so creating the factory
   * triggers no lookups.
   */
  public SignInFormPresenterFactory2(AuthenticationModule3 module,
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

  public static SignInFormPresenterFactory2 create(AuthenticationModule3 module,
      Provider<SignInView> signInFormContractProvider,
      Provider<SignInComposedInteractor> signInComposedInteractorProvider,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider,
      Provider<SignInInteractor> signInInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new SignInFormPresenterFactory2(module, signInFormContractProvider, signInComposedInteractorProvider, authenticationConfigurationInteractorProvider, userManagerRepositoryProvider, authenticationTrackerInteractorProvider, signInInteractorProvider, coroutineDispatchersProvider);
  }

  /**
   * Argument order matches the module method exactly: the view comes first and the dispatchers
   * last, the same order in which get() resolves them.
   */
  public static SignInFormPresenter provideSignInFormPresenter$app_release(AuthenticationModule3 instance,
      SignInView signInFormContract, SignInComposedInteractor signInComposedInteractor,
      AuthConfiguration authenticationConfigurationInteractor,
      UserPreferences userManagerRepository, AuthAnalyticsTracker authenticationTrackerInteractor,
      SignInInteractor signInInteractor, CoroutineDispatchers coroutineDispatchers) {
    SignInFormPresenter p = instance.provideSignInFormPresenter$app_release(signInFormContract, signInComposedInteractor, authenticationConfigurationInteractor, userManagerRepository, authenticationTrackerInteractor, signInInteractor, coroutineDispatchers);
    // A null from the module is turned into an immediate NullPointerException rather than being
    // handed on to whoever injected the presenter.
    if (p == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return p;
  }

  @Override
  public SignInFormPresenter get() {
    // Seven provider lookups run left to right before the module is called. For example, an
    // exception from the third lookup skips the remaining four lookups and the module call.
    return provideSignInFormPresenter$app_release(this.module, signInFormContractProvider.get(), signInComposedInteractorProvider.get(), authenticationConfigurationInteractorProvider.get(), userManagerRepositoryProvider.get(), authenticationTrackerInteractorProvider.get(), signInInteractorProvider.get(), coroutineDispatchersProvider.get());
  }
}
