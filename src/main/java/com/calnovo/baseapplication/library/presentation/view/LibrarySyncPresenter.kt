/*
 * Declares one syncLibrary call, and implementers also take on whatever Destroyable requires.
 */
package com.calnovo.baseapplication.library.presentation.view

import f.k.d.c.tasks.Destroyable

/**
 * Runs one library sync for LibrarySyncService, which releases it with onDestroy.
 */
interface LibrarySyncPresenter : Destroyable {
    fun syncLibrary()
}
