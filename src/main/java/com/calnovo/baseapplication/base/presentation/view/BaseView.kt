/*
 * One call whose flag is false when callers omit it.
 */
package com.calnovo.baseapplication.base.presentation.view

/**
 * A screen that can show that it is loading; presenters mostly call it without an argument.
 */
interface BaseView {
    fun showLoading(visible: Boolean = false)
}
