/*
 * Builds a version line for settings from the host activity's package info plus an optional
 * environment label, and shows toasts about test mode. getVersion returns an empty string when
 * detached or when package lookup fails.
 */
package com.calnovo.baseapplication.settings.presentation

import android.content.pm.PackageManager
import android.widget.Toast
import com.sew.news.R
import com.calnovo.baseapplication.navigationlist.NavigationListFragment

/**
 * Class responsible for showing the app version and the test mode state.
 */
class VersionDebugHelper : NavigationListFragment() {

    fun getVersion(): String {
        var version = ""

        try {
            val activity = activity
            if (activity != null) {
                val packageManager = activity.packageManager

                val packageInfo = packageManager.getPackageInfo(activity.packageName, 0)

                // A null versionName becomes empty; e.g. version 2.1 with label QA passes "2.1
                // QA" into settings_version.
                version = getString(R.string.settings_version, (packageInfo?.versionName ?: "") + " " +
                    getZenithEnvironmentLabel())
            }
        } catch (e: PackageManager.NameNotFoundException) {
            val tag = SettingsLogTags.TAG
            val message = "PackageManager.NameNotFoundException: $e"
        }
        return version
    }

    fun showTestModeEnabled() {
        Toast.makeText(activity, "Test Mode Enabled", Toast.LENGTH_LONG).show()
    }

    fun showTestModeDisabled() {
        Toast.makeText(activity, "Test Mode Disabled", Toast.LENGTH_LONG).show()
    }

    private fun getZenithEnvironmentLabel(): String {
        val label = resources.getString(R.string.zenith_environment_label)
        // An empty label adds nothing, leaving a trailing space after the version name.
        return if (label.isNotEmpty()) "  $label" else ""
    }
}
