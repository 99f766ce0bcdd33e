/*
 * Creates the table-of-contents presenter by passing TocModule the TocContract view, the
 * TocInteractor, a TocMapper and coroutine dispatchers. get resolves the four providers in that
 * order and forwards them through the static provide method. That method can also be called with
 * values already in hand. The TocMapper here comes from the
 * presentation.reader.view.custom.toc.mapper package, unlike the database-layer TocMapper used to
 * build the interactor.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.TocInteractor;
import com.calnovo.sdk.presentation.reader.view.TocContract;
import com.calnovo.sdk.presentation.reader.view.custom.toc.mapper.TocMapper;

import app.coroutine.CoroutineDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TocModule_ProvideTocPresenter$reader_releaseFactory implements Provider<TocContract.ViewActions> {
  private final TocModule module;
  /**
   * The view this presenter is built for. It comes from its own provider and matches the type that
   * the TocModule view factory returns.
   */
  private final Provider<TocContract.View> contractProvider;
  private final Provider<TocInteractor> tocInteractorProvider;
  private final Provider<TocMapper> tocMapperProvider;
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public TocModule_ProvideTocPresenter$reader_releaseFactory(TocModule module, Provider<TocContract.View> contractProvider, Provider<TocInteractor> tocInteractorProvider, Provider<TocMapper> tocMapperProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
    this.tocInteractorProvider = tocInteractorProvider;
    this.tocMapperProvider = tocMapperProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }
  @Override
  public TocContract.ViewActions get() {
    return provideTocPresenter$reader_release(module, contractProvider.get(), tocInteractorProvider.get(), tocMapperProvider.get(), coroutineDispatchersProvider.get());
  }
  public static TocModule_ProvideTocPresenter$reader_releaseFactory create(TocModule module, Provider<TocContract.View> contractProvider, Provider<TocInteractor> tocInteractorProvider, Provider<TocMapper> tocMapperProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new TocModule_ProvideTocPresenter$reader_releaseFactory(module, contractProvider, tocInteractorProvider, tocMapperProvider, coroutineDispatchersProvider);
  }
  public static TocContract.ViewActions provideTocPresenter$reader_release(TocModule instance, TocContract.View contract, TocInteractor tocInteractor, TocMapper tocMapper, CoroutineDispatchers coroutineDispatchers) {
    // A null result from the module is caught here and becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideTocPresenter$app_release(contract, tocInteractor, tocMapper, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
