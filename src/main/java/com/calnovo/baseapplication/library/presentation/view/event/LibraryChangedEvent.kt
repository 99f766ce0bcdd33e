package com.calnovo.baseapplication.library.presentation.view.event

/**
 * Posted on the event bus when issues leave or change in the library, so library screens refresh.
 */
object LibraryChangedEvent
