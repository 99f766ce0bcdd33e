/*
 * Log tag and the marker that ConsoleMessageParser searches messages for.
 */
package com.calnovo.baseapplication.common.mapping

internal val TAG = ConsoleMessageParser::class.java.simpleName
const val SUCCESS_RESPONSE_KEY = "FH_LOGIN: "
