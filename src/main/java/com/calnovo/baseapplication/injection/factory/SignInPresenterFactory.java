/*
 * Yields the AuthenticationFragmentListener that AuthenticationModule2 builds from an
 * authentication configuration, a guest-user migration interactor and coroutine dispatchers. get()
 * resolves the three providers in that order and passes them to the static method. That method
 * calls the module and throws NullPointerException instead of returning null. No instance is
 * retained, so every get() asks the module again.
 */
package com.calnovo.baseapplication.injection.factory;

import app.coroutine.CoroutineDispatchers;

import com.calnovo.baseapplication.signin.AuthConfiguration;
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor;
import com.calnovo.baseapplication.authentication.forgotpassword.AuthenticationFragmentListener;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInPresenterFactory implements Provider {
  private final AuthenticationModule2 module;

  private final Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;

  private final Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider;

  /**
   * The dispatchers go to the module as the last argument; this factory runs no work on them.
   */
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Stores the module and providers as given; nulls are not rejected until get().
   */
  public SignInPresenterFactory(AuthenticationModule2 module,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
      Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.authenticationConfigurationInteractorProvider = authenticationConfigurationInteractorProvider;
    this.guestUserMigrationInteractorProvider = guestUserMigrationInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  public static SignInPresenterFactory create(AuthenticationModule2 module,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
      Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new SignInPresenterFactory(module, authenticationConfigurationInteractorProvider, guestUserMigrationInteractorProvider, coroutineDispatchersProvider);
  }

  /**
   * The declared return type is AuthenticationFragmentListener, so injection sites see only that
   * type.
   */
  public static AuthenticationFragmentListener provideSignInPresenter$app_release(
      AuthenticationModule2 module, AuthConfiguration authenticationConfigurationInteractor,
      GuestUserMigrationInteractor guestUserMigrationInteractor,
      CoroutineDispatchers coroutineDispatchers) {
    return Preconditions.checkNotNull(module.provideSignInPresenter$app_release(authenticationConfigurationInteractor, guestUserMigrationInteractor, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthenticationFragmentListener get() {
    // Resolution order is configuration, migration, dispatchers; a throwing provider stops the
    // call before the module runs.
    return provideSignInPresenter$app_release(module, authenticationConfigurationInteractorProvider.get(), guestUserMigrationInteractorProvider.get(), coroutineDispatchersProvider.get());
  }
}
