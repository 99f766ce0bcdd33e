/*
 * Builds one ScreenPresenter for a navigation list from eleven other ScreenPresenter values, via
 * NavigationListModule.providesNavigationListPresenter. Every dependency has the same type, so
 * they are told apart only by position. The constructor, create(), get() and the static provide
 * method all list them in one fixed order, main through notifications, and the module receives
 * them in that order. Each time get() runs it resolves all eleven providers before the module is
 * called, and the static method rejects a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.library.presentation.contract.ScreenPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigationListPresenterFactory implements Provider<ScreenPresenter> {
  private final NavigationListModule module;

  /**
   * Every provider field has the same type, so Java's type checking cannot catch a swapped
   * assignment or argument; the field name is the only thing tying a provider to its slot.
   */
  private final Provider<ScreenPresenter> mainPresenterProvider;

  private final Provider<ScreenPresenter> accountPresenterProvider;

  private final Provider<ScreenPresenter> userIDPresenterProvider;

  private final Provider<ScreenPresenter> supportPresenterProvider;

  private final Provider<ScreenPresenter> howToNavigatePresenterProvider;

  private final Provider<ScreenPresenter> aboutPresenterProvider;

  private final Provider<ScreenPresenter> preferencesPresenterProvider;

  private final Provider<ScreenPresenter> libraryStoragePresenterProvider;

  private final Provider<ScreenPresenter> downloadOptionsPresenterProvider;

  private final Provider<ScreenPresenter> readerPresenterProvider;

  private final Provider<ScreenPresenter> notificationsPresenterProvider;

  /**
   * Parameters must stay in this order. Passing them in any other order still compiles but feeds
   * the wrong presenter to the module.
   */
  public NavigationListPresenterFactory(NavigationListModule module,
      Provider<ScreenPresenter> mainPresenterProvider,
      Provider<ScreenPresenter> accountPresenterProvider,
      Provider<ScreenPresenter> userIDPresenterProvider,
      Provider<ScreenPresenter> supportPresenterProvider,
      Provider<ScreenPresenter> howToNavigatePresenterProvider,
      Provider<ScreenPresenter> aboutPresenterProvider,
      Provider<ScreenPresenter> preferencesPresenterProvider,
      Provider<ScreenPresenter> libraryStoragePresenterProvider,
      Provider<ScreenPresenter> downloadOptionsPresenterProvider,
      Provider<ScreenPresenter> readerPresenterProvider,
      Provider<ScreenPresenter> notificationsPresenterProvider) {
    this.module = module;
    this.mainPresenterProvider = mainPresenterProvider;
    this.accountPresenterProvider = accountPresenterProvider;
    this.userIDPresenterProvider = userIDPresenterProvider;
    this.supportPresenterProvider = supportPresenterProvider;
    this.howToNavigatePresenterProvider = howToNavigatePresenterProvider;
    this.aboutPresenterProvider = aboutPresenterProvider;
    this.preferencesPresenterProvider = preferencesPresenterProvider;
    this.libraryStoragePresenterProvider = libraryStoragePresenterProvider;
    this.downloadOptionsPresenterProvider = downloadOptionsPresenterProvider;
    this.readerPresenterProvider = readerPresenterProvider;
    this.notificationsPresenterProvider = notificationsPresenterProvider;
  }

  @Override
  public ScreenPresenter get() {
    // All eleven providers are queried left to right before the module runs. For example, if the
    // fifth, howToNavigatePresenterProvider, throws, the remaining six are never called and the
    // module is not reached.
    return providesNavigationListPresenter(module, mainPresenterProvider.get(), accountPresenterProvider.get(), userIDPresenterProvider.get(), supportPresenterProvider.get(), howToNavigatePresenterProvider.get(), aboutPresenterProvider.get(), preferencesPresenterProvider.get(), libraryStoragePresenterProvider.get(), downloadOptionsPresenterProvider.get(), readerPresenterProvider.get(), notificationsPresenterProvider.get());
  }

  /**
   * Static counterpart to the constructor, with the same positional contract.
   */
  public static NavigationListPresenterFactory create(NavigationListModule module,
      Provider<ScreenPresenter> mainPresenterProvider,
      Provider<ScreenPresenter> accountPresenterProvider,
      Provider<ScreenPresenter> userIDPresenterProvider,
      Provider<ScreenPresenter> supportPresenterProvider,
      Provider<ScreenPresenter> howToNavigatePresenterProvider,
      Provider<ScreenPresenter> aboutPresenterProvider,
      Provider<ScreenPresenter> preferencesPresenterProvider,
      Provider<ScreenPresenter> libraryStoragePresenterProvider,
      Provider<ScreenPresenter> downloadOptionsPresenterProvider,
      Provider<ScreenPresenter> readerPresenterProvider,
      Provider<ScreenPresenter> notificationsPresenterProvider) {
    return new NavigationListPresenterFactory(module, mainPresenterProvider, accountPresenterProvider, userIDPresenterProvider, supportPresenterProvider, howToNavigatePresenterProvider, aboutPresenterProvider, preferencesPresenterProvider, libraryStoragePresenterProvider, downloadOptionsPresenterProvider, readerPresenterProvider, notificationsPresenterProvider);
  }

  /**
   * The parameter here is spelled userIdPresenter while the field is userIDPresenterProvider; only
   * position matters, and it is third in both lists.
   */
  public static ScreenPresenter providesNavigationListPresenter(NavigationListModule module,
      ScreenPresenter mainPresenter, ScreenPresenter accountPresenter,
      ScreenPresenter userIdPresenter, ScreenPresenter supportPresenter,
      ScreenPresenter howToNavigatePresenter, ScreenPresenter aboutPresenter,
      ScreenPresenter preferencesPresenter, ScreenPresenter libraryStoragePresenter,
      ScreenPresenter downloadOptionsPresenter, ScreenPresenter readerPresenter,
      ScreenPresenter notificationsPresenter) {
    // The module receives the eleven presenters in this parameter order; a null return becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesNavigationListPresenter(mainPresenter, accountPresenter, userIdPresenter, supportPresenter, howToNavigatePresenter, aboutPresenter, preferencesPresenter, libraryStoragePresenter, downloadOptionsPresenter, readerPresenter, notificationsPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
