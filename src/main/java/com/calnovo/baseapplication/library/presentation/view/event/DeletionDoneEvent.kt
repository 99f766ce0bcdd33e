package com.calnovo.baseapplication.library.presentation.view.event

/**
 * Posted on the event bus when the library has finished deleting issues.
 */
object DeletionDoneEvent
