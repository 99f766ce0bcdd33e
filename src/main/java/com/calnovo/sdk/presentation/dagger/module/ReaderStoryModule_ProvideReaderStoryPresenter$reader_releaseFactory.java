/*
 * Builds the story view presenter from five inputs: the view, the interactor, the navigator, the
 * file system repository and the coroutine dispatchers. get() resolves each input from its
 * provider in that order and passes them to the module's presenter method, which alone decides how
 * the presenter is made. This factory keeps only the module and the providers. Each get()
 * therefore yields whatever the module returns for freshly resolved inputs, and a null result is
 * rejected with an exception.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.StoryViewPresenter;
import com.calnovo.sdk.presentation.reader.view.StoryViewContract;

import app.coroutine.CoroutineDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderStoryModule_ProvideReaderStoryPresenter$reader_releaseFactory implements Provider<StoryViewPresenter> {
  private final ReaderStoryModule module;

  private final Provider<StoryViewContract.View> contractProvider;

  private final Provider<StoryViewInteractor> interactorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  /**
   * Stores the providers without resolving them, so constructing the factory does not create the
   * view, interactor or any repository.
   */
  public ReaderStoryModule_ProvideReaderStoryPresenter$reader_releaseFactory(
      ReaderStoryModule module,
      Provider<StoryViewContract.View> contractProvider,
      Provider<StoryViewInteractor> interactorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
    this.interactorProvider = interactorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  @Override
  public StoryViewPresenter get() {
    // All five providers are invoked before the module is called. If one throws, the later
    // providers are not asked and no presenter is made.
    return provideReaderStoryPresenter$reader_release(module, contractProvider.get(), interactorProvider.get(), sdkNavigatorProvider.get(), fileSystemRepositoryProvider.get(), calnovoCoroutineDispatchersProvider.get());
  }

  public static ReaderStoryModule_ProvideReaderStoryPresenter$reader_releaseFactory create(
      ReaderStoryModule module,
      Provider<StoryViewContract.View> contractProvider,
      Provider<StoryViewInteractor> interactorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new ReaderStoryModule_ProvideReaderStoryPresenter$reader_releaseFactory(module, contractProvider, interactorProvider, sdkNavigatorProvider, fileSystemRepositoryProvider, calnovoCoroutineDispatchersProvider);
  }

  /**
   * Returns the concrete StoryViewPresenter type, unlike the ad presenter factory, which exposes
   * only the ViewActions interface. A null instance throws a NullPointerException at the module
   * call.
   */
  public static StoryViewPresenter provideReaderStoryPresenter$reader_release(
      ReaderStoryModule instance,
      StoryViewContract.View contract,
      StoryViewInteractor interactor,
      SdkNavigator sdkNavigator,
      FileSystemRepository fileSystemRepository,
      CoroutineDispatchers calnovoCoroutineDispatchers) {
    StoryViewPresenter presenter = instance.provideReaderStoryPresenter$app_release(contract, interactor, sdkNavigator, fileSystemRepository, calnovoCoroutineDispatchers);
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // yields null.
    Preconditions.checkNotNull(
        presenter,
        "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
