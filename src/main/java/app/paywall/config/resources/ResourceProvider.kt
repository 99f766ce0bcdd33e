package app.paywall.config.resources

/**
 * RESOURCE PROVIDER - Localized strings and resource value access interface
 */
interface ResourceProvider {
    /**
     * Arguments are varargs and may be null.
     */
    fun getFormattedString(resId: Int, vararg args: Any?): String

    fun getString(resId: Int): String = getFormattedString(resId)

    /**
     * value selects the plural form; formatArgs are separate from it.
     */
    fun getQuantityString(stringResId: Int, value: Int, vararg formatArgs: Any?): String

    fun getBoolean(id: Int): Boolean

    fun getInt(id: Int): Int
}
