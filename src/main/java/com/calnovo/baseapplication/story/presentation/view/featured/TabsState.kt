/*
 * Sealed states for the tab list: either none yet, or a loaded list of tabs.
 */
package com.calnovo.baseapplication.story.presentation.view.featured

import com.calnovo.baseapplication.tabs.Tab

sealed class TabsState {
    object Empty : TabsState()

    data class Loaded(
        val tabs: List<Tab>
    ) : TabsState()
}
