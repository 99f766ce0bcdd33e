package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.detail.injection.StorefrontFragment

/**
 * This is a container for all dependency providing methods that belongs to StorefrontFragment
 * class.
 */
interface ArchiveViewComponent {
  /**
   * The parameter name says archive fragment, but the type is StorefrontFragment.
   */
  fun inject(archiveFragment: StorefrontFragment)
}
