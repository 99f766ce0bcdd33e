/*
 * Wires a SignUpPresenter from seven collaborators, which AuthenticationModule2 receives in
 * exactly this order: a SignInFormView, a SignUpInteractor, an AuthAnalyticsTracker, an
 * AuthConfiguration, a ResourceProvider, an AppNavigator and CoroutineDispatchers. The constructor
 * and create() only keep the module and providers. get() resolves all seven and calls the static
 * provide method, which rejects a null presenter with NullPointerException. Code holding the seven
 * instances can call the static method directly without any providers.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.signin.AuthConfiguration;
import com.calnovo.baseapplication.authentication.gigya.SignUpInteractor;
import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpPresenter;
import com.calnovo.baseapplication.authentication.forgotpassword.SignInFormView;
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker;
import com.calnovo.baseapplication.navigation.AppNavigator;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.paywall.config.resources.ResourceProvider;
import app.coroutine.CoroutineDispatchers;

public final class SignUpPresenterFactory implements Provider<SignUpPresenter> {
    private final AuthenticationModule2 module;
    /**
     * Yields the SignInFormView given to the module as the presenter's first dependency.
     */
    private final Provider<SignInFormView> signUpContractProvider;
    private final Provider<SignUpInteractor> signUpInteractorProvider;
    /**
     * Analytics tracker, passed third after the sign-up interactor.
     */
    private final Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider;
    private final Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;
    /**
     * Supplies the ResourceProvider handed to the module fifth.
     */
    private final Provider<ResourceProvider> resourcesRepositoryProvider;
    /**
     * Navigator instance, resolved sixth on each get().
     */
    private final Provider<AppNavigator> navigatorProvider;
    /**
     * Supplies the CoroutineDispatchers passed last to the module; this class does no threading
     * itself.
     */
    private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    /**
     * Stores every argument as given without null checks, so a null argument surfaces at get()
     * rather than here.
     */
    public SignUpPresenterFactory(AuthenticationModule2 module,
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
        this.authenticationConfigurationInteractorProvider =
                authenticationConfigurationInteractorProvider;
        this.resourcesRepositoryProvider = resourcesRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    }

    /**
     * Same as the constructor; the argument order matches it.
     */
    public static SignUpPresenterFactory create(
            AuthenticationModule2 module,
            Provider<SignInFormView> signUpContractProvider,
            Provider<SignUpInteractor> signUpInteractorProvider,
            Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider,
            Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
            Provider<ResourceProvider> resourcesRepositoryProvider,
            Provider<AppNavigator> navigatorProvider,
            Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
        return new SignUpPresenterFactory(module, signUpContractProvider, signUpInteractorProvider,
                authenticationTrackerInteractorProvider, authenticationConfigurationInteractorProvider, resourcesRepositoryProvider, navigatorProvider, coroutineDispatchersProvider);
    }

    public static SignUpPresenter provideSignUpPresenter$app_release(AuthenticationModule2 instance,
                                                                     SignInFormView signUpContract,
                                                                     SignUpInteractor signUpInteractor,
                                                                     AuthAnalyticsTracker authenticationTrackerInteractor,
                                                                     AuthConfiguration authenticationConfigurationInteractor,
                                                                     ResourceProvider resourcesRepository,
                                                                     AppNavigator navigator,
                                                                     CoroutineDispatchers coroutineDispatchers) {
        // Arguments go to the module in declaration order; only the returned presenter is
        // null-checked, so a null dependency reaches the module unchanged.
        return Preconditions.checkNotNull(instance.provideSignUpPresenter$app_release(signUpContract, signUpInteractor,
                authenticationTrackerInteractor, authenticationConfigurationInteractor, resourcesRepository, navigator, coroutineDispatchers), "Cannot return null from a " +
                "non-@Nullable @Provides method");
    }

    @Override
    public SignUpPresenter get() {
        // Each call resolves all seven providers left to right, then builds a presenter through
        // the module; two calls give fourteen lookups. If the view provider throws, none of the
        // six later providers runs.
        return provideSignUpPresenter$app_release(module, signUpContractProvider.get(),
                signUpInteractorProvider.get(), authenticationTrackerInteractorProvider.get(),
                authenticationConfigurationInteractorProvider.get(),
                resourcesRepositoryProvider.get(), navigatorProvider.get(),
                coroutineDispatchersProvider.get());
    }
}
