/*
 * Builds PdfReaderPresenterImpl objects behind Dagger's Provider interface. The factory holds ten
 * providers, one for each presenter constructor argument. Every get() call asks each provider for
 * a value in constructor order and hands them to newInstance, which calls the presenter
 * constructor. create is a static alternative to the constructor, and newInstance lets callers
 * that already have resolved values build a presenter without any providers.
 */
package com.calnovo.sdk.presentation.reader;

import app.coroutine.CoroutineDispatchers;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.PdfReaderInteractor;
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;

import javax.inject.Provider;

public final class PdfReaderPresenterImpl_Factory implements Provider<PdfReaderPresenterImpl> {
  /**
   * The providers stay unresolved until get(), so dependencies are fetched each time a presenter
   * is built rather than once when the factory is made; the field order matches the constructor's
   * parameters.
   */
  private final Provider<IssueInformation> issueInformationProvider;

  private final Provider<PdfReaderContract.View> viewProvider;

  private final Provider<PdfReaderInteractor> interactorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  /**
   * The type is CalnovoProEngine even though the name says engine manager; newInstance passes it
   * on as engineManager.
   */
  private final Provider<CalnovoProEngine> engineManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Whatever EventTracker this provider yields becomes the presenter's calnovoAnalyticsRepository
   * argument.
   */
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatcherProvider;

  /**
   * Only stores the providers and calls none of them, so a dependency that cannot be supplied only
   * fails later, when get() runs.
   */
  public PdfReaderPresenterImpl_Factory(
      Provider<IssueInformation> issueInformationProvider,
      Provider<PdfReaderContract.View> viewProvider,
      Provider<PdfReaderInteractor> interactorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<CalnovoProEngine> engineManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatcherProvider) {
    this.issueInformationProvider = issueInformationProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.readerCustomizationInteractorProvider = readerCustomizationInteractorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.engineManagerProvider = engineManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public PdfReaderPresenterImpl get() {
    // Values are requested from left to right in constructor order, and each call returns a new
    // presenter; whether a dependency is shared between presenters is decided by its own provider.
    return newInstance(issueInformationProvider.get(), viewProvider.get(), interactorProvider.get(), bookmarkInteractorProvider.get(), readerCustomizationInteractorProvider.get(), sdkNavigatorProvider.get(), engineManagerProvider.get(), userRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Static wrapper for the constructor; the factory it returns behaves the same as one built with
   * new.
   */
  public static PdfReaderPresenterImpl_Factory create(
      Provider<IssueInformation> issueInformationProvider,
      Provider<PdfReaderContract.View> viewProvider,
      Provider<PdfReaderInteractor> interactorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<CalnovoProEngine> engineManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatcherProvider) {
    return new PdfReaderPresenterImpl_Factory(issueInformationProvider, viewProvider, interactorProvider, bookmarkInteractorProvider, readerCustomizationInteractorProvider, sdkNavigatorProvider, engineManagerProvider, userRepositoryProvider, calnovoAnalyticsRepositoryProvider, coroutineDispatcherProvider);
  }

  /**
   * Takes already resolved values by position, so the parameter order here must stay aligned with
   * the PdfReaderPresenterImpl constructor or same-typed arguments could be swapped without a
   * compile error.
   */
  public static PdfReaderPresenterImpl newInstance(IssueInformation issueInformation,
      PdfReaderContract.View view, PdfReaderInteractor interactor,
      BookmarkInteractor bookmarkInteractor,
      ReaderCustomizationInteractor readerCustomizationInteractor, SdkNavigator sdkNavigator,
      CalnovoProEngine engineManager, UserRepository userRepository,
      EventTracker calnovoAnalyticsRepository, CoroutineDispatchers coroutineDispatcher) {
    return new PdfReaderPresenterImpl(issueInformation, view, interactor, bookmarkInteractor, readerCustomizationInteractor, sdkNavigator, engineManager, userRepository, calnovoAnalyticsRepository, coroutineDispatcher);
  }
}
