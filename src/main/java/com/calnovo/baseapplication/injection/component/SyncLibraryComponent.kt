package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.library.presentation.view.activity.SyncLibraryActivity

/**
 * This is a container for all dependency providing methods that belongs to SyncLibraryActivity class.
 */
interface SyncLibraryComponent {
  /**
   * Fills the activity's injectable members before they are read.
   */
  fun inject(syncLibraryActivity: SyncLibraryActivity)
}
