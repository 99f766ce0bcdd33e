/*
 * Declares three navigation actions; implementers must also satisfy the Destroyable contract.
 */
package com.calnovo.baseapplication.library.presentation.contract

import f.k.d.c.tasks.Destroyable

interface NavigationListener : Destroyable {
    fun goToFaqsAndHelp()
    fun startLibrarySync()
    fun goToLibrary()
}
