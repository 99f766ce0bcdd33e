/*
 * An empty class whose simple name serves as the log tag for the view helpers.
 */
package com.calnovo.baseapplication.gigya.util

class LogTags
