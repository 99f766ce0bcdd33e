package com.calnovo.core.presentation.ui

/**
 * A configured value as a service takes it: without the blanks a resource may carry around it.
 */
fun String.sanitize(): String = trim()
