/*
 * Creates a SignUpPresenter by feeding seven dependencies to AuthenticationModule3: a form view, a
 * sign-up interactor, an analytics tracker, an auth configuration, a resource provider, a
 * navigator and coroutine dispatchers. The constructor and create merely record the module and the
 * seven providers. Each get() draws one value from every provider in declaration order and
 * delegates to the static provideSignUpPresenter$app_release. That method calls the module with
 * the same values in the same order and throws when the module returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.authentication.forgotpassword.SignInFormView;
import com.calnovo.baseapplication.authentication.gigya.SignUpInteractor;
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker;
import com.calnovo.baseapplication.signin.AuthConfiguration;
import app.paywall.config.resources.ResourceProvider;
import com.calnovo.baseapplication.navigation.AppNavigator;
import app.coroutine.CoroutineDispatchers;
import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpPresenter;

import javax.inject.Provider;

/**
 * Supplies a SignUpPresenter from AuthenticationModule3. The view it receives is typed SignInFormView even
 * though the field is named signUpContractProvider.
 */
public final class SignUpPresenterFactory2 implements Provider {
    private final AuthenticationModule3 module;

    private final Provider<SignInFormView> signUpContractProvider;

    /**
     * Yields the SignUpInteractor, passed second after the view.
     */
    private final Provider<SignUpInteractor> signUpInteractorProvider;

    /**
     * Yields an AuthAnalyticsTracker, passed third.
     */
    private final Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider;

    /**
     * Yields an AuthConfiguration; the static method names the matching parameter
     * authConfigurationInteractor, a different name for the same value.
     */
    private final Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;

    /**
     * Yields a ResourceProvider, which the static method receives as resourcesInteractor.
     */
    private final Provider<ResourceProvider> resourcesRepositoryProvider;

    /**
     * Yields the AppNavigator, sixth in every argument list.
     */
    private final Provider<AppNavigator> navigatorProvider;

    /**
     * The dispatchers go last in every argument list here; keeping that position is what lines
     * them up with the module method.
     */
    private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    public SignUpPresenterFactory2(
            AuthenticationModule3 module,
            Provider<SignInFormView> signUpContractProvider,
            Provider<SignUpInteractor> signUpInteractorProvider,
            Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider,
            Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
            Provider<ResourceProvider> resourcesRepositoryProvider,
            Provider<AppNavigator> navigatorProvider,
            Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
        this.module = module;
        this.signUpContractProvider = signUpContractProvider;
        this.signUpInteractorProvider = signUpInteractorProvider;
        this.authenticationTrackerInteractorProvider = authenticationTrackerInteractorProvider;
        this.authenticationConfigurationInteractorProvider = authenticationConfigurationInteractorProvider;
        this.resourcesRepositoryProvider = resourcesRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    }

    /**
     * Equivalent to the constructor with the same eight arguments; no provider is asked for a
     * value.
     */
    public static SignUpPresenterFactory2 create(
            AuthenticationModule3 module,
            Provider<SignInFormView> signUpContractProvider,
            Provider<SignUpInteractor> signUpInteractorProvider,
            Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider,
            Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
            Provider<ResourceProvider> resourcesRepositoryProvider,
            Provider<AppNavigator> navigatorProvider,
            Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
        return new SignUpPresenterFactory2(
                module,
                signUpContractProvider,
                signUpInteractorProvider,
                authenticationTrackerInteractorProvider,
                authenticationConfigurationInteractorProvider,
                resourcesRepositoryProvider,
                navigatorProvider,
                coroutineDispatchersProvider);
    }

    /**
     * Works without a factory instance; the arguments are forwarded one-to-one to the module, so
     * editing this list means editing the module call below and get() in step.
     */
    public static SignUpPresenter provideSignUpPresenter$app_release(
            AuthenticationModule3 instance,
            SignInFormView view,
            SignUpInteractor signUpInteractor,
            AuthAnalyticsTracker authenticationTrackerInteractor,
            AuthConfiguration authConfigurationInteractor,
            ResourceProvider resourcesInteractor,
            AppNavigator navigator,
            CoroutineDispatchers coroutineDispatchers) {
        SignUpPresenter proxyInstance =
                instance.provideSignUpPresenter$app_release(
                        view,
                        signUpInteractor,
                        authenticationTrackerInteractor,
                        authConfigurationInteractor,
                        resourcesInteractor,
                        navigator,
                        coroutineDispatchers);
        // A null presenter from the module surfaces as NullPointerException with this message
        // rather than being returned.
        Preconditions.checkNotNull(proxyInstance, "Cannot return null from a non-@Nullable @Provides method");
        return proxyInstance;
    }

    @Override
    public SignUpPresenter get() {
        // Calls all seven providers each time, left to right; an exception from any of them
        // propagates and the module is not called.
        return provideSignUpPresenter$app_release(
                module,
                signUpContractProvider.get(),
                signUpInteractorProvider.get(),
                authenticationTrackerInteractorProvider.get(),
                authenticationConfigurationInteractorProvider.get(),
                resourcesRepositoryProvider.get(),
                navigatorProvider.get(),
                coroutineDispatchersProvider.get());
    }
}
