/*
 * Entry point the sheet calls, after reading its arguments, to fill its view.
 */
package com.calnovo.baseapplication.base.presentation.custom

interface IssueOptionsPresenter {
    fun loadView()
}
