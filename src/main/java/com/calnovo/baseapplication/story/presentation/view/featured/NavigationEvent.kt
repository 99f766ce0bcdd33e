/*
 * Closed set of two singleton navigation directions: forward and back.
 */
package com.calnovo.baseapplication.story.presentation.view.featured

sealed class NavigationEvent {
    object Forward: NavigationEvent()
    object Back: NavigationEvent()
}
