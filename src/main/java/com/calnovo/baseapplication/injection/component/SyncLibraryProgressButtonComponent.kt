package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButton

/**
 * This is a container for all dependency providing methods that belongs to ProgressButton
 * class.
 */
interface SyncLibraryProgressButtonComponent {
  /**
   * Fills the button's injectable members before it reads any of them.
   */
  fun inject(progressButton: ProgressButton)
}
