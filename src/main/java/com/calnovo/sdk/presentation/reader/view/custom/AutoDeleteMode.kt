/*
 * Three choices whose ordinals follow declaration order: NEVER 0, WEEK 1, MONTH 2.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * How long downloaded issues are kept before they are deleted; NEVER keeps them.
 */
enum class AutoDeleteMode {
    NEVER,
    WEEK,
    MONTH
}
