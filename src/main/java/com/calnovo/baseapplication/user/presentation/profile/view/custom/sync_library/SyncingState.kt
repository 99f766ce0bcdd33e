/*
 * State while a sync runs; clicks are ignored in it.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library

object SyncingState : ProgressButtonState()
