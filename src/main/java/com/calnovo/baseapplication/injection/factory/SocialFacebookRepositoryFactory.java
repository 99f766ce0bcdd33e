/*
 * Supplies LoginSession instances from the held SocialSignInModule on each get(). The module is
 * the sole input, and a null result is rejected.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.signin.LoginSession;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialFacebookRepositoryFactory implements Provider<LoginSession> {
  private final SocialSignInModule module;

  public SocialFacebookRepositoryFactory(SocialSignInModule module) {
    this.module = module;
  }

  @Override
  public LoginSession get() {
    return provideSocialFacebookRepository$app_release(module);
  }

  public static SocialFacebookRepositoryFactory create(SocialSignInModule module) {
    return new SocialFacebookRepositoryFactory(module);
  }

  public static LoginSession provideSocialFacebookRepository$app_release(SocialSignInModule instance) {
    // A null session from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSocialFacebookRepository$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
