/*
 * Closed set of library screen states. SyncState and ErrorState carry a status or an error type,
 * and LoadingState, not being a data class, compares by identity.
 */
package com.calnovo.baseapplication.library.presentation.view.library

sealed class LibraryViewState {
    object IdleState: LibraryViewState()
    data class SyncState(val syncStatus: SyncStatus): LibraryViewState()
    class LoadingState( val showLoading: Boolean ): LibraryViewState()
    data class ErrorState(val errorType: ErrorType): LibraryViewState()
    object EmptyState: LibraryViewState()
}
