/*
 * Supplies a SortSelectionView by passing the LibraryConfigurationRepository from its single
 * provider to LibrarySortBottomSheetModule and returning the non-null result. Nothing is cached,
 * so each get() repeats both steps.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository;
import com.calnovo.baseapplication.library.presentation.view.SortSelectionView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibrarySortBottomSheetPresenterFactory2 implements Provider {
  /**
   * Receiver for the provides call, fixed at construction.
   */
  private final LibrarySortBottomSheetModule module;

  private final Provider<LibraryConfigurationRepository> libraryConfigurationRepositoryProvider;

  /**
   * Stores both references unchecked; create() below is the static route to the same object.
   */
  public LibrarySortBottomSheetPresenterFactory2(LibrarySortBottomSheetModule module,
      Provider<LibraryConfigurationRepository> libraryConfigurationRepositoryProvider) {
    this.module = module;
    this.libraryConfigurationRepositoryProvider = libraryConfigurationRepositoryProvider;
  }

  public static LibrarySortBottomSheetPresenterFactory2 create(LibrarySortBottomSheetModule module,
      Provider<LibraryConfigurationRepository> libraryConfigurationRepositoryProvider) {
    return new LibrarySortBottomSheetPresenterFactory2(module, libraryConfigurationRepositoryProvider);
  }

  /** Proxies {@link LibrarySortBottomSheetModule#provideLibrarySortBottomSheetPresenter$app_release} */
  public static SortSelectionView provideLibrarySortBottomSheetPresenter$app_release(
      LibrarySortBottomSheetModule instance,
      LibraryConfigurationRepository libraryConfigurationRepository) {
    // Throws a NullPointerException with this message if the module yields null, so get() either
    // returns a view or fails.
    return Preconditions.checkNotNull(
        instance.provideLibrarySortBottomSheetPresenter$app_release(libraryConfigurationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SortSelectionView get() {
    // The repository provider is queried on every call, before the module method runs.
    return provideLibrarySortBottomSheetPresenter$app_release(module,
        libraryConfigurationRepositoryProvider.get());
  }
}
