/*
 * Hands out the Gigya<GigyaAccountDto> instance produced by AuthenticationModule3, with no
 * dependencies of its own. The static helper applies Dagger's non-null check before returning.
 */
package com.calnovo.baseapplication.injection.factory;

import com.gigya.android.sdk.Gigya;
import com.calnovo.services.model.response.GigyaAccountDto;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GigyaInteractorFactory implements Provider<Gigya<GigyaAccountDto>> {
  private final AuthenticationModule3 module;

  public GigyaInteractorFactory(AuthenticationModule3 module) {
    this.module = module;
  }

  public static GigyaInteractorFactory create(AuthenticationModule3 module) {
    return new GigyaInteractorFactory(module);
  }

  public static Gigya<GigyaAccountDto> provideGigyaInteractor$app_release(AuthenticationModule3 module) {
    return Preconditions.checkNotNull(module.provideGigyaInteractor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gigya<GigyaAccountDto> get() {
    // Asks the module on every call; any reuse of a single Gigya instance has to come from the
    // module or from scoping outside this class.
    return provideGigyaInteractor$app_release(module);
  }
}
