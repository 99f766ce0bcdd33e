/*
 * Supplies the GigyaApi built by AuthenticationModule3 from a Gigya SDK client typed to
 * GigyaAccountDto. get() pulls the client from its provider and hands it with the module to the
 * static method, which calls the module and throws a NullPointerException on a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.gigya.android.sdk.Gigya;
import com.calnovo.services.model.response.GigyaAccountDto;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network.api.GigyaApi;

public final class GigyaAuthenticationRepositoryFactory implements Provider<GigyaApi> {
  private final AuthenticationModule3 module;

  /**
   * The type argument has to stay GigyaAccountDto, because the module method receives this exact
   * Gigya<GigyaAccountDto> and a client with a different type would not compile here.
   */
  private final Provider<Gigya<GigyaAccountDto>> gigyaProvider;

  public GigyaAuthenticationRepositoryFactory(AuthenticationModule3 module,
      Provider<Gigya<GigyaAccountDto>> gigyaProvider) {
    this.module = module;
    this.gigyaProvider = gigyaProvider;
  }

  public static GigyaAuthenticationRepositoryFactory create(AuthenticationModule3 module,
      Provider<Gigya<GigyaAccountDto>> gigyaProvider) {
    return new GigyaAuthenticationRepositoryFactory(module, gigyaProvider);
  }

  public static GigyaApi provideGigyaAuthenticationRepository$app_release(AuthenticationModule3 instance,
      Gigya<GigyaAccountDto> gigya) {
    return Preconditions.checkNotNull(instance.provideGigyaAuthenticationRepository$app_release(gigya), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GigyaApi get() {
    return provideGigyaAuthenticationRepository$app_release(module, gigyaProvider.get());
  }
}
