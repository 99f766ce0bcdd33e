package com.calnovo.baseapplication.settings.presentation

/**
 * Log tags for settings feature
 */
object SettingsLogTags {
    /**
     * Tag for [VersionDebugHelper]
     */
    val TAG: String = VersionDebugHelper::class.java.simpleName
}
