package com.calnovo.baseapplication.story.presentation.view.featured

/**
 * Two-way navigation signal, either Forward or Back.
 */
internal sealed class NavigationEvent {
    object Forward: NavigationEvent()
    object Back: NavigationEvent()
}
