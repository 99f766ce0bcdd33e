/*
 * Yields an AuthenticationFragmentListener produced by AuthenticationModule3 from an
 * AuthConfiguration, a GuestUserMigrationInteractor and a CoroutineDispatchers instance. get()
 * resolves the three providers on every call and routes them through the static provide method,
 * which delegates to the module and refuses a null result. The factory stores only the module and
 * providers, so it keeps no state between calls.
 */
package com.calnovo.baseapplication.injection.factory;

import app.coroutine.CoroutineDispatchers;
import com.calnovo.baseapplication.authentication.forgotpassword.AuthenticationFragmentListener;
import com.calnovo.baseapplication.signin.AuthConfiguration;
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInPresenterFactory2 implements Provider<AuthenticationFragmentListener> {
  private final AuthenticationModule3 module;

  private final Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;

  private final Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public SignInPresenterFactory2(AuthenticationModule3 module,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
      Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.authenticationConfigurationInteractorProvider = authenticationConfigurationInteractorProvider;
    this.guestUserMigrationInteractorProvider = guestUserMigrationInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  public static SignInPresenterFactory2 create(AuthenticationModule3 module,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
      Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new SignInPresenterFactory2(module, authenticationConfigurationInteractorProvider, guestUserMigrationInteractorProvider, coroutineDispatchersProvider);
  }

  /**
   * Works with values already in hand, letting callers skip the providers; the module's result
   * goes through Preconditions.checkNotNull, which throws a NullPointerException with the given
   * message on null.
   */
  public static AuthenticationFragmentListener provideSignInPresenter$app_release(AuthenticationModule3 instance,
      AuthConfiguration authenticationConfigurationInteractor,
      GuestUserMigrationInteractor guestUserMigrationInteractor,
      CoroutineDispatchers coroutineDispatchers) {
    return Preconditions.checkNotNull(instance.provideSignInPresenter$app_release(authenticationConfigurationInteractor, guestUserMigrationInteractor, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthenticationFragmentListener get() {
    // Providers are resolved in parameter order, configuration, then guest migration, then
    // dispatchers; a failure in an earlier one means the later ones are not called.
    return provideSignInPresenter$app_release(module, authenticationConfigurationInteractorProvider.get(), guestUserMigrationInteractorProvider.get(), coroutineDispatchersProvider.get());
  }
}
