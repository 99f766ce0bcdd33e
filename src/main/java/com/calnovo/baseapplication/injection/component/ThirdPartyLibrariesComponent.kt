package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity

/**
 * This is a container for all dependency providing methods that belongs to ThirdPartyLibrariesActivity class.
 */
interface ThirdPartyLibrariesComponent {
  /**
   * Fills the activity's injectable members before it uses them.
   */
  fun inject(thirdPartyLibrariesActivity: ThirdPartyLibrariesActivity)
}
