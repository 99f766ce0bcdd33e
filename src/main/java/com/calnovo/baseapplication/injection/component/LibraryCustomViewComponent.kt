package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.library.presentation.view.custom.LibrarySortBottomSheet

/**
 * This is a container for all dependency providing methods that belongs to LibrarySortBottomSheet
 * class.
 */
interface LibraryCustomViewComponent {
  /**
   * Fills the injectable members of the bottom sheet; do this before it reads any of them.
   */
  fun inject(librarySortBottomSheet: LibrarySortBottomSheet)
}
