/*
 * Sealed base for DefaultState and SyncingState, which the presenter's when matches.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library

sealed class ProgressButtonState
