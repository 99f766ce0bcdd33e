package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.library.presentation.view.library.LibraryFragment

/**
 * Component that provides injection context for [LibraryFragment]'s views.
 */
interface LibraryItemComponent {
  /**
   * Injects the dependencies in the given [LibraryFragment].
   *
   * @param fragment to be injected.
   */
  fun inject(fragment: LibraryFragment)
}
