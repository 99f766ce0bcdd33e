/*
 * Idle button state, used at start and after setDefaultState.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library

object DefaultState : ProgressButtonState()
