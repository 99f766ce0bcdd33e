/*
 * Converts a Boolean to an Int, giving 1 for true and 0 for false.
 */
package com.calnovo.baseapplication.ui.util

fun Boolean.toInt() = if (this) 1 else 0
