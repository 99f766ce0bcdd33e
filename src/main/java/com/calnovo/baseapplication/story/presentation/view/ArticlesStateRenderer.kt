/*
 * Single-method contract for drawing a TabsState onto a view.
 */
package com.calnovo.baseapplication.story.presentation.view

import com.calnovo.baseapplication.story.presentation.view.featured.TabsState

interface ArticlesStateRenderer {
    fun render(state: TabsState)
}
