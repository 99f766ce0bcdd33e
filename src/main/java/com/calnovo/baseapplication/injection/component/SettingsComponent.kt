package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.navigationlist.NavigationListFragment

/**
 * This is a container for all dependency providing methods that belongs to NavigationListFragment class.
 */
interface SettingsComponent {
  /**
   * The parameter name says activity, but the type is NavigationListFragment, and the type decides
   * what gets injected.
   */
  fun inject(settingsActivity: NavigationListFragment)
}
