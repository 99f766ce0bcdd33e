package com.calnovo.baseapplication.base.presentation.view

/**
 * A screen that can show that it is loading.
 */
interface BaseView {
    fun showLoading(visible: Boolean)
}
