/*
 * Base for typed link arguments; subclasses share one string-keyed map.
 */
package com.calnovo.baseapplication.deeplink

open class DeepLinkArguments {

    protected var arguments: MutableMap<String, Any> = mutableMapOf()
}
