/*
 * Keeps the button state, and its setter redraws the view on every assignment.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library

class ProgressButtonPresenter(private val view: ProgressButtonView) {

    private var state: ProgressButtonState = DefaultState
        set(value) {
            field = value
            updateView()
        }

    var listener: SyncListener? = null

    fun onClickSyncButton() {
        // Clicks made while syncing are ignored, so onStartSync fires once per sync until
        // setDefaultState.
        if (state != SyncingState) {
            state = SyncingState
            listener?.onStartSync()
        }
    }

    fun setDefaultState() {
        state = DefaultState
    }

    fun showCurrentState() {
        updateView()
    }

    private fun updateView() {
        when(state){
            is DefaultState -> view.showDefaultState()
            is SyncingState -> view.showSyncState()
        }
    }

    /**
     * Switches to syncing without calling the listener.
     */
    fun setSyncState() {
        state = SyncingState
    }
}
