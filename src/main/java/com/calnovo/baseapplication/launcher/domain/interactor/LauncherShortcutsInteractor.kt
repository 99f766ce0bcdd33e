package com.calnovo.baseapplication.launcher.domain.interactor

import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager

/**
 * Keeps the launcher shortcuts in step with the issues the user reads.
 */
interface LauncherShortcutsInteractor : ShortcutsManager
