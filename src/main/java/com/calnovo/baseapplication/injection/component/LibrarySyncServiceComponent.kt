package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService

/**
 * This is a container for all dependency providing methods that belongs to LibrarySyncService class.
 */
interface LibrarySyncServiceComponent {
  /**
   * Fills the service's injectable members; call it early, before the service uses them.
   */
  fun inject(service: LibrarySyncService)
}
