/*
 * Rendering callbacks the presenter calls on each state change or redraw.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library

interface ProgressButtonView {

    fun showSyncState()

    fun showDefaultState()
}
