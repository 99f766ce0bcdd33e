/*
 * Assembles the story ad view actions from the view, the interactor and the coroutine dispatchers.
 * Each is taken from its provider at call time and handed to the module's presenter method. Every
 * get() resolves the providers anew, so whether two calls share a view or interactor depends only
 * on what those providers return.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.StoryAdViewInteractor;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;

import app.coroutine.CoroutineDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderStoryAdModule_ProvideReaderStoryPresenterFactory implements Provider<StoryAdViewContract.ViewActions> {
  private final ReaderStoryAdModule module;

  private final Provider<StoryAdViewContract.View> contractProvider;

  private final Provider<StoryAdViewInteractor> interactorProvider;

  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  public ReaderStoryAdModule_ProvideReaderStoryPresenterFactory(ReaderStoryAdModule module, Provider<StoryAdViewContract.View> contractProvider, Provider<StoryAdViewInteractor> interactorProvider, Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
    this.interactorProvider = interactorProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  @Override
  public StoryAdViewContract.ViewActions get() {
    // The three provider lookups run in argument order before the module is called. If the
    // dispatchers provider throws, the view and interactor have already been obtained, but no
    // presenter is made.
    return provideReaderStoryPresenter(module, contractProvider.get(), interactorProvider.get(), calnovoCoroutineDispatchersProvider.get());
  }

  public static ReaderStoryAdModule_ProvideReaderStoryPresenterFactory create(ReaderStoryAdModule module, Provider<StoryAdViewContract.View> contractProvider, Provider<StoryAdViewInteractor> interactorProvider, Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new ReaderStoryAdModule_ProvideReaderStoryPresenterFactory(module, contractProvider, interactorProvider, calnovoCoroutineDispatchersProvider);
  }

  public static StoryAdViewContract.ViewActions provideReaderStoryPresenter(ReaderStoryAdModule instance, StoryAdViewContract.View contract, StoryAdViewInteractor interactor, CoroutineDispatchers calnovoCoroutineDispatchers) {
    StoryAdViewContract.ViewActions actions = instance.provideReaderStoryPresenter(contract, interactor, calnovoCoroutineDispatchers);
    // A null from the module becomes a NullPointerException with this message rather than a null
    // ViewActions.
    Preconditions.checkNotNull(actions, "Cannot return null from a non-@Nullable @Provides method");
    return actions;
  }
}
