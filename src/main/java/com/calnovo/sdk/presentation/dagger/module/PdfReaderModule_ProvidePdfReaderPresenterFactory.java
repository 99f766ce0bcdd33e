/*
 * Builds the PDF reader's presenter for Dagger, typed as PdfReaderContract.ViewActions. It draws
 * on the held PdfReaderModule and nine providers: the view, the PDF, bookmark and reader
 * customization interactors, navigation, the engine, the user repository, event tracking and
 * coroutine dispatchers. Construction only stores references. get() pulls one value from every
 * provider and forwards them to the module's providePdfReaderPresenter, and the static method
 * checks that result for null. Unlike the HTML presenter factory, it takes a customization
 * interactor and has no thank-you-page flag or story item creator.
 */
package com.calnovo.sdk.presentation.dagger.module;

import app.coroutine.CoroutineDispatchers;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.PdfReaderInteractor;
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Callers receive the ViewActions side of the PDF contract, not a Presenter type as the HTML and
 * preview presenter factories return.
 */
public final class PdfReaderModule_ProvidePdfReaderPresenterFactory implements Provider<PdfReaderContract.ViewActions> {
  private final PdfReaderModule module;

  private final Provider<PdfReaderContract.View> contractProvider;

  private final Provider<PdfReaderInteractor> interactorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  /**
   * Supplies the customization interactor, a type that
   * PdfReaderModule_ProvidesReaderCustomizationInteractorFactory in this package also produces.
   */
  private final Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  private final Provider<CalnovoProEngine> engineManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Keeps every reference without calling a provider, so dependency failures surface from get(),
   * not from construction.
   */
  public PdfReaderModule_ProvidePdfReaderPresenterFactory(PdfReaderModule module,
      Provider<PdfReaderContract.View> contractProvider,
      Provider<PdfReaderInteractor> interactorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<CalnovoProEngine> engineManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
    this.interactorProvider = interactorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.readerCustomizationInteractorProvider = readerCustomizationInteractorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.engineManagerProvider = engineManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public PdfReaderContract.ViewActions get() {
    // Providers are called left to right in the order shown, one value each per get(). A provider
    // that throws leaves the rest uncalled, and no presenter is built. Here the user repository
    // comes before the event tracker, the reverse of the HTML presenter factory's order, so the
    // two argument lists cannot be copied between the factories.
    return providePdfReaderPresenter(module, contractProvider.get(), interactorProvider.get(), bookmarkInteractorProvider.get(), readerCustomizationInteractorProvider.get(), sdkNavigatorProvider.get(), engineManagerProvider.get(), userRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), coroutineDispatchersProvider.get());
  }

  public static PdfReaderModule_ProvidePdfReaderPresenterFactory create(PdfReaderModule module,
      Provider<PdfReaderContract.View> contractProvider,
      Provider<PdfReaderInteractor> interactorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<CalnovoProEngine> engineManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    // A plain wrapper around the constructor, with no caching.
    return new PdfReaderModule_ProvidePdfReaderPresenterFactory(module, contractProvider, interactorProvider, bookmarkInteractorProvider, readerCustomizationInteractorProvider, sdkNavigatorProvider, engineManagerProvider, userRepositoryProvider, calnovoAnalyticsRepositoryProvider, coroutineDispatchersProvider);
  }

  public static PdfReaderContract.ViewActions providePdfReaderPresenter(PdfReaderModule instance,
      PdfReaderContract.View view, PdfReaderInteractor interactor,
      BookmarkInteractor bookmarkInteractor,
      ReaderCustomizationInteractor readerCustomizationInteractor, SdkNavigator sdkNavigator,
      CalnovoProEngine engineManager, UserRepository userRepository,
      EventTracker calnovoAnalyticsRepository, CoroutineDispatchers coroutineDispatchers) {
    // Throws NullPointerException with the quoted message when the module returns null.
    return Preconditions.checkNotNull(instance.providePdfReaderPresenter(view, interactor, bookmarkInteractor, readerCustomizationInteractor, sdkNavigator, engineManager, userRepository, calnovoAnalyticsRepository, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
