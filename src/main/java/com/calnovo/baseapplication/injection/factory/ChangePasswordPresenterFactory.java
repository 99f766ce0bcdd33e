/*
 * Builds a ChangePasswordPresenter on demand for a Dagger graph by pulling a view, a
 * ChangePasswordInteractor, a ResourceProvider, an AppNavigator and CoroutineDispatchers from
 * their providers and handing them to ChangePasswordModule. The constructor and create only store
 * the module and the providers, so nothing is resolved until get() is called. get() forwards to
 * the static provideChangePasswordPresenter$app_release, which calls the module and rejects a null
 * result. Callers that already hold the five objects can use that static method directly.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordView;
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordPresenter;
import com.calnovo.baseapplication.password.ChangePasswordInteractor;
import app.paywall.config.resources.ResourceProvider;
import com.calnovo.baseapplication.navigation.AppNavigator;
import app.coroutine.CoroutineDispatchers;

import javax.inject.Provider;

public final class ChangePasswordPresenterFactory implements Provider {
    /**
     * Module whose provideChangePasswordPresenter$app_release does the actual construction; every
     * get() on this factory reuses this same module reference.
     */
    private final ChangePasswordModule module;

    private final Provider<ChangePasswordView> viewProvider;

    private final Provider<ChangePasswordInteractor> changePasswordInteractorProvider;

    /**
     * Yields a ResourceProvider, which the static method receives under the name
     * resourcesInteractor.
     */
    private final Provider<ResourceProvider> resourcesRepositoryProvider;

    private final Provider<AppNavigator> navigatorProvider;

    private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    public ChangePasswordPresenterFactory(
            ChangePasswordModule module,
            Provider<ChangePasswordView> viewProvider,
            Provider<ChangePasswordInteractor> changePasswordInteractorProvider,
            Provider<ResourceProvider> resourcesRepositoryProvider,
            Provider<AppNavigator> navigatorProvider,
            Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.changePasswordInteractorProvider = changePasswordInteractorProvider;
        this.resourcesRepositoryProvider = resourcesRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    }

    /**
     * Equivalent to calling the constructor with the same six arguments; no provider is invoked
     * here.
     */
    public static ChangePasswordPresenterFactory create(
            ChangePasswordModule module,
            Provider<ChangePasswordView> viewProvider,
            Provider<ChangePasswordInteractor> changePasswordInteractorProvider,
            Provider<ResourceProvider> resourcesRepositoryProvider,
            Provider<AppNavigator> navigatorProvider,
            Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
        return new ChangePasswordPresenterFactory(
                module,
                viewProvider,
                changePasswordInteractorProvider,
                resourcesRepositoryProvider,
                navigatorProvider,
                coroutineDispatchersProvider);
    }

    /**
     * Forwards its five dependencies to the module unchanged and in the order they arrive, so this
     * list, the module call below and get() must stay in step.
     */
    public static ChangePasswordPresenter provideChangePasswordPresenter$app_release(
            ChangePasswordModule instance,
            ChangePasswordView view,
            ChangePasswordInteractor changePasswordInteractor,
            ResourceProvider resourcesInteractor,
            AppNavigator navigator,
            CoroutineDispatchers coroutineDispatchers) {
        ChangePasswordPresenter proxyInstance =
                instance.provideChangePasswordPresenter$app_release(
                        view,
                        changePasswordInteractor,
                        resourcesInteractor,
                        navigator,
                        coroutineDispatchers);
        // Turns a null from the module into a NullPointerException carrying this message, so a
        // null presenter never reaches the caller.
        Preconditions.checkNotNull(proxyInstance, "Cannot return null from a non-@Nullable @Provides method");
        return proxyInstance;
    }

    @Override
    public ChangePasswordPresenter get() {
        // Each call asks every provider for its value in argument order, view first and
        // dispatchers last, so any reuse of instances depends on those providers; if one throws,
        // the later providers and the module are not reached.
        return provideChangePasswordPresenter$app_release(
                module,
                viewProvider.get(),
                changePasswordInteractorProvider.get(),
                resourcesRepositoryProvider.get(),
                navigatorProvider.get(),
                coroutineDispatchersProvider.get());
    }
}
