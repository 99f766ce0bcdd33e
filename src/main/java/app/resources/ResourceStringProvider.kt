/*
 * Adapts Android Resources to the paywall's ResourceProvider interface, forwarding each lookup by
 * id to the matching Resources call.
 */
package app.resources

import android.content.res.Resources
import app.paywall.config.resources.ResourceProvider

class ResourceStringProvider(private val resources: Resources) : ResourceProvider {

    override fun getFormattedString(resourceId: Int, vararg formatArgs: Any?): String {
        // With no arguments the plain getString is used, so the text is returned without passing
        // through the formatter, and a literal % stays as written.
        if (formatArgs.isEmpty()) {
            return resources.getString(resourceId)
        }
        return resources.getString(resourceId, *formatArgs)
    }

    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String {
        return resources.getQuantityString(id, quantity, *formatArgs)
    }

    override fun getBoolean(resourceId: Int): Boolean {
        return resources.getBoolean(resourceId)
    }

    override fun getInt(resourceId: Int): Int {
        return resources.getInteger(resourceId)
    }

}
