/*
 * Builds an FhLoginPresenter on demand from five dependencies: a sign-in interactor, resources, an
 * analytics tracker, an auth mapper and coroutine dispatchers. get() resolves them and passes
 * them, with the FhLoginModule, through the static provideFhLoginPresenter. That method also
 * serves callers that already hold the five values, and it rejects a null presenter with a
 * NullPointerException. Nothing is cached, so each get() returns whatever the module builds from
 * freshly resolved dependencies.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.user.domain.signin.FhSignInInteractor;
import app.paywall.config.resources.ResourceProvider;
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker;
import com.calnovo.baseapplication.common.mapping.ExternalAuthMapper;
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginPresenter;
import app.coroutine.CoroutineDispatchers;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Provider so the presenter can be injected lazily, or built more than once through the
 * same factory.
 */
public final class FhLoginPresenterFactory implements Provider<FhLoginPresenter> {
  /**
   * Module instance whose method actually constructs the presenter; it is held for the factory's
   * lifetime.
   */
  private final FhLoginModule module;

  private final Provider<FhSignInInteractor> fHSignInInteractorProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider;

  private final Provider<ExternalAuthMapper> fhLoginConsoleResponseMapperProvider;

  /**
   * Supplies the dispatchers, which are passed last to the module method.
   */
  private final Provider<CoroutineDispatchers> readerCoroutineDispatchersProvider;

  public FhLoginPresenterFactory(FhLoginModule module,
      Provider<FhSignInInteractor> fHSignInInteractorProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider,
      Provider<ExternalAuthMapper> fhLoginConsoleResponseMapperProvider,
      Provider<CoroutineDispatchers> readerCoroutineDispatchersProvider) {
    this.module = module;
    this.fHSignInInteractorProvider = fHSignInInteractorProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.authenticationTrackerInteractorProvider = authenticationTrackerInteractorProvider;
    this.fhLoginConsoleResponseMapperProvider = fhLoginConsoleResponseMapperProvider;
    this.readerCoroutineDispatchersProvider = readerCoroutineDispatchersProvider;
  }

  @Override
  public FhLoginPresenter get() {
    // Arguments are evaluated left to right, so the providers are asked in field order; an
    // exception from one stops the later ones from being called.
    return provideFhLoginPresenter(module, fHSignInInteractorProvider.get(), resourcesRepositoryProvider.get(), authenticationTrackerInteractorProvider.get(), fhLoginConsoleResponseMapperProvider.get(), readerCoroutineDispatchersProvider.get());
  }

  /**
   * Same as the constructor, with the parameters in the same order.
   */
  public static FhLoginPresenterFactory create(FhLoginModule module,
      Provider<FhSignInInteractor> fHSignInInteractorProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider,
      Provider<ExternalAuthMapper> fhLoginConsoleResponseMapperProvider,
      Provider<CoroutineDispatchers> readerCoroutineDispatchersProvider) {
    return new FhLoginPresenterFactory(module, fHSignInInteractorProvider, resourcesRepositoryProvider, authenticationTrackerInteractorProvider, fhLoginConsoleResponseMapperProvider, readerCoroutineDispatchersProvider);
  }

  public static FhLoginPresenter provideFhLoginPresenter(FhLoginModule instance,
      FhSignInInteractor fHSignInInteractor, ResourceProvider resourcesRepository,
      AuthAnalyticsTracker authenticationTrackerInteractor,
      ExternalAuthMapper fhLoginConsoleResponseMapper,
      CoroutineDispatchers readerCoroutineDispatchers) {
    // Returns the module's presenter unchanged, or throws NullPointerException with this message
    // when it is null.
    return Preconditions.checkNotNull(instance.provideFhLoginPresenter(fHSignInInteractor, resourcesRepository, authenticationTrackerInteractor, fhLoginConsoleResponseMapper, readerCoroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
