/*
 * Carries the sort bottom sheet's view from construction and exposes it to the graph. It pairs
 * that view with a LibrarySortPresenter bound as SortSelectionView.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository
import com.calnovo.baseapplication.library.presentation.presenter.LibrarySortPresenter
import com.calnovo.baseapplication.library.presentation.view.SortOptionsView
import com.calnovo.baseapplication.library.presentation.view.SortSelectionView
import dagger.Module
import dagger.Provides

@Module
class LibrarySortBottomSheetModule(private val view: SortOptionsView) {

  @Provides
  internal fun provideLibrarySortBottomSheetView(): SortOptionsView = view

  /**
   * Uses the module's own view field rather than an injected SortOptionsView, so the presenter
   * always holds the instance the module was built with.
   */
  @Provides
  internal fun provideLibrarySortBottomSheetPresenter(
    libraryConfigurationRepository: LibraryConfigurationRepository
  ): SortSelectionView = LibrarySortPresenter(view, libraryConfigurationRepository)
}
