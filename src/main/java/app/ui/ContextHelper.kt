/*
 * Wraps a nullable Context and forwards string lookup, package checks and activity starts to it.
 * After release() clears the reference, getString returns null, isPackageInstalled returns false
 * and startActivity does nothing.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat

/**
 * CONTEXT HELPER - Safe context wrapping utility
 * 
 */
open class ContextHelper(context: Context?) {

    protected var context: Context? = context

    fun getString(resId: Int, vararg formatArgs: Any): String? =
        context?.getString(resId, *formatArgs)

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which maps to false; a
     * null context also gives false through the == true check.
     */
    fun isPackageInstalled(packageName: String):  Boolean = context?.let { ctx ->
        try {
            ctx.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    } == true

    fun release() {
        context = null
    }

    fun startActivity(intent: Intent, options: Bundle? = null) {
        context?.let {
            ContextCompat.startActivity(it, intent, options)
        }
    }

}
