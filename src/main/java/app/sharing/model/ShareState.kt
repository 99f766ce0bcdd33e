/*
 * Defines the sharing states, which are only an empty and an unknown state.
 */
package app.sharing.model

/**
 * Sharing state.
 */
sealed class ShareState {
    object EmptyState : ShareState()
    object UnknownState : ShareState()
}
