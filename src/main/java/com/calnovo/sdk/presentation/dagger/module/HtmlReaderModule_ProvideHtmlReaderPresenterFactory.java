/*
 * Builds the HTML reader's presenter for Dagger. It takes the held HtmlReaderModule and ten
 * providers, pulls one value from each provider, and hands them all to the module's
 * provideHtmlReaderPresenter method. The constructor and create only store the providers, so no
 * dependency is fetched until get() runs. The static provideHtmlReaderPresenter method holds the
 * null check, so callers that already have the dependencies get the same guarantee as callers of
 * get().
 */
package com.calnovo.sdk.presentation.dagger.module;

import app.coroutine.CoroutineDispatchers;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.util.StoryViewItemCreator;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HtmlReaderModule_ProvideHtmlReaderPresenterFactory implements Provider<HtmlReaderContract.Presenter> {
  private final HtmlReaderModule module;

  private final Provider<HtmlReaderContract.View> contractProvider;

  private final Provider<HtmlReaderInteractor> interactorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  /**
   * Yields a boxed Boolean, but get() passes it into a primitive boolean parameter. A provider
   * that returns null therefore makes get() throw NullPointerException during unboxing, before the
   * module method is called.
   */
  private final Provider<Boolean> hasThankYouPageProvider;

  private final Provider<CalnovoProEngine> engineManagerProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StoryViewItemCreator> storyViewItemCreatorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Stores the module and the providers without calling any of them; each provider is first used
   * in get().
   */
  public HtmlReaderModule_ProvideHtmlReaderPresenterFactory(HtmlReaderModule module,
      Provider<HtmlReaderContract.View> contractProvider,
      Provider<HtmlReaderInteractor> interactorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<Boolean> hasThankYouPageProvider,
      Provider<CalnovoProEngine> engineManagerProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StoryViewItemCreator> storyViewItemCreatorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
    this.interactorProvider = interactorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.hasThankYouPageProvider = hasThankYouPageProvider;
    this.engineManagerProvider = engineManagerProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.storyViewItemCreatorProvider = storyViewItemCreatorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public HtmlReaderContract.Presenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order listed
    // here, from the view to the coroutine dispatchers. If one throws, the later ones are never
    // called and the module method is skipped. Each get() asks every provider again, so whether
    // two presenters share a view or an interactor depends on how those providers are scoped.
    return provideHtmlReaderPresenter(module, contractProvider.get(), interactorProvider.get(), bookmarkInteractorProvider.get(), sdkNavigatorProvider.get(), hasThankYouPageProvider.get(), engineManagerProvider.get(), calnovoAnalyticsRepositoryProvider.get(), userRepositoryProvider.get(), storyViewItemCreatorProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * Same as calling the constructor; it adds no caching or checks of its own.
   */
  public static HtmlReaderModule_ProvideHtmlReaderPresenterFactory create(HtmlReaderModule module,
      Provider<HtmlReaderContract.View> contractProvider,
      Provider<HtmlReaderInteractor> interactorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<Boolean> hasThankYouPageProvider,
      Provider<CalnovoProEngine> engineManagerProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StoryViewItemCreator> storyViewItemCreatorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new HtmlReaderModule_ProvideHtmlReaderPresenterFactory(module, contractProvider, interactorProvider, bookmarkInteractorProvider, sdkNavigatorProvider, hasThankYouPageProvider, engineManagerProvider, calnovoAnalyticsRepositoryProvider, userRepositoryProvider, storyViewItemCreatorProvider, coroutineDispatchersProvider);
  }

  public static HtmlReaderContract.Presenter provideHtmlReaderPresenter(HtmlReaderModule instance,
      HtmlReaderContract.View view, HtmlReaderInteractor interactor, BookmarkInteractor bookmarkInteractor, SdkNavigator sdkNavigator, boolean hasThankYouPage, CalnovoProEngine engineManager, EventTracker calnovoAnalyticsRepository, UserRepository userRepository, StoryViewItemCreator storyViewItemCreator, CoroutineDispatchers coroutineDispatchers) {
    // Throws NullPointerException with the quoted message when the module returns null, so callers
    // of get() never receive a null presenter.
    return Preconditions.checkNotNull(instance.provideHtmlReaderPresenter(view, interactor, bookmarkInteractor, sdkNavigator, hasThankYouPage, engineManager, calnovoAnalyticsRepository, userRepository, storyViewItemCreator, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
