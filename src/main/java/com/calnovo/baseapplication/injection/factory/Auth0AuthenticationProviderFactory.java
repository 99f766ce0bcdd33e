/*
 * Builds the authenticator through Auth0Module2, which takes the app navigator as its only input.
 * get() fetches the navigator, then forwards it with the module to the static method, and that
 * method rejects a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.signin.Auth0Authenticator;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Auth0AuthenticationProviderFactory implements Provider<Auth0Authenticator> {
  private final Auth0Module2 module;

  private final Provider<AppNavigator> navigatorProvider;

  public Auth0AuthenticationProviderFactory(Auth0Module2 module,
      Provider<AppNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  public static Auth0AuthenticationProviderFactory create(Auth0Module2 module,
      Provider<AppNavigator> navigatorProvider) {
    return new Auth0AuthenticationProviderFactory(module, navigatorProvider);
  }

  public static Auth0Authenticator provideAuth0AuthenticationProvider$app_release(
      Auth0Module2 instance, AppNavigator navigator) {
    return Preconditions.checkNotNull(instance.provideAuth0AuthenticationProvider$app_release(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Auth0Authenticator get() {
    // A navigator is fetched on every call, so the module receives whatever instance
    // navigatorProvider hands out at that moment.
    return provideAuth0AuthenticationProvider$app_release(module, navigatorProvider.get());
  }
}
