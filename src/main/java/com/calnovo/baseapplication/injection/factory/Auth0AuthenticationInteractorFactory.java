/*
 * Builds the SignInCoordinator by passing seven values to Auth0Module2: an Activity, an
 * Auth0Authenticator, a UserApi, a CommonSignInInteractor, UserPreferences, an EventTracker and a
 * String. The constructor or create stores the module and seven providers. get() resolves every
 * provider in declaration order and hands the results to the static
 * provideAuth0AuthenticationInteractor$app_release, which calls the module and rejects null.
 * Because the Activity comes from a provider, the module receives whatever Activity the graph
 * supplies at the moment get() runs.
 */
package com.calnovo.baseapplication.injection.factory;

import android.app.Activity;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.signin.Auth0Authenticator;
import com.calnovo.baseapplication.signin.SignInCoordinator;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import app.network.api.UserApi;
import app.paywall.config.user.UserPreferences;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Auth0AuthenticationInteractorFactory implements Provider<SignInCoordinator> {
    private final Auth0Module2 module;

    private final Provider<Activity> activityProvider;

    /**
     * Supplies the Auth0Authenticator; it and the UserApi from the next field go to the module as
     * the second and third arguments.
     */
    private final Provider<Auth0Authenticator> auth0AuthenticationRepositoryProvider;

    private final Provider<UserApi> auth0AuthenticationServiceProvider;

    private final Provider<CommonSignInInteractor> commonSignInInteractorProvider;

    private final Provider<UserPreferences> userManagerRepositoryProvider;

    private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

    /**
     * Plain String provider passed last as the signInType argument; swapping it with another
     * String provider would still compile, since only the type is checked.
     */
    private final Provider<String> signInTypeProvider;

    public Auth0AuthenticationInteractorFactory(Auth0Module2 module,
            Provider<Activity> activityProvider,
            Provider<Auth0Authenticator> auth0AuthenticationRepositoryProvider,
            Provider<UserApi> auth0AuthenticationServiceProvider,
            Provider<CommonSignInInteractor> commonSignInInteractorProvider,
            Provider<UserPreferences> userManagerRepositoryProvider,
            Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
            Provider<String> signInTypeProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.auth0AuthenticationRepositoryProvider = auth0AuthenticationRepositoryProvider;
        this.auth0AuthenticationServiceProvider = auth0AuthenticationServiceProvider;
        this.commonSignInInteractorProvider = commonSignInInteractorProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
        this.signInTypeProvider = signInTypeProvider;
    }

    @Override
    public SignInCoordinator get() {
        // Each provider is read once per call, left to right, so an exception from any provider
        // aborts the call before the module method runs.
        return provideAuth0AuthenticationInteractor$app_release(module, activityProvider.get(),
                auth0AuthenticationRepositoryProvider.get(), auth0AuthenticationServiceProvider.get(),
                commonSignInInteractorProvider.get(), userManagerRepositoryProvider.get(),
                calnovoAnalyticsRepositoryProvider.get(), signInTypeProvider.get());
    }

    public static Auth0AuthenticationInteractorFactory create(Auth0Module2 module,
            Provider<Activity> activityProvider,
            Provider<Auth0Authenticator> auth0AuthenticationRepositoryProvider,
            Provider<UserApi> auth0AuthenticationServiceProvider,
            Provider<CommonSignInInteractor> commonSignInInteractorProvider,
            Provider<UserPreferences> userManagerRepositoryProvider,
            Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
            Provider<String> signInTypeProvider) {
        return new Auth0AuthenticationInteractorFactory(module, activityProvider,
                auth0AuthenticationRepositoryProvider, auth0AuthenticationServiceProvider,
                commonSignInInteractorProvider, userManagerRepositoryProvider,
                calnovoAnalyticsRepositoryProvider, signInTypeProvider);
    }

    /**
     * Static entry that skips the providers; callers supply every value directly, in the same
     * order the module method expects.
     */
    public static SignInCoordinator provideAuth0AuthenticationInteractor$app_release(
            Auth0Module2 instance,
            Activity activity,
            Auth0Authenticator auth0AuthenticationRepository, UserApi auth0AuthenticationService,
            CommonSignInInteractor commonSignInInteractor,
            UserPreferences userManagerRepository,
            EventTracker calnovoAnalyticsRepository,
            String signInType) {
        // A null from the module raises NullPointerException with this message; any non-null
        // coordinator is returned as is.
        return Preconditions.checkNotNull(instance.provideAuth0AuthenticationInteractor$app_release(activity, auth0AuthenticationRepository, auth0AuthenticationService, commonSignInInteractor, userManagerRepository, calnovoAnalyticsRepository, signInType),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
