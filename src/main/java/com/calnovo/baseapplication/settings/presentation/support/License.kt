/*
 * Holds a library name paired with its license text.
 */
package com.calnovo.baseapplication.settings.presentation.support

class License(val name: String, val license: String)
