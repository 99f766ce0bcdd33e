/*
 * Lets a Dagger graph obtain a LoginSession on demand: get() passes the stored module to the
 * static provider method, which asks the module for the session and turns a null into
 * NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.signin.LoginSession;

import javax.inject.Provider;

/**
 * Supplies a LoginSession from AuthenticationModule2. It needs no other dependencies, only the
 * module itself.
 */
public final class SocialFacebookRepositoryFactory2 implements Provider {
    private final AuthenticationModule2 module;

    public  SocialFacebookRepositoryFactory2(AuthenticationModule2 module) {
        this.module = module;
    }

    /**
     * Equivalent to the constructor; it only wraps the module.
     */
    public static  SocialFacebookRepositoryFactory2 create(AuthenticationModule2 module) {
        return new  SocialFacebookRepositoryFactory2(module);
    }

    /**
     * Callable without a factory instance; the module is its only input.
     */
    public static LoginSession provideSocialFacebookRepository$app_release(AuthenticationModule2 instance) {
        LoginSession proxyInstance = instance.provideSocialFacebookRepository$app_release();
        Preconditions.checkNotNull(proxyInstance, "Cannot return null from a non-@Nullable @Provides method");
        return proxyInstance;
    }

    @Override
    public LoginSession get() {
        // Every call goes back to the module, so whether the same LoginSession is returned each
        // time is up to the module.
        return provideSocialFacebookRepository$app_release(module);
    }
}
