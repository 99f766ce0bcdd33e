/*
 * Steps the presenter asks the issue options sheet to perform when it fills the sheet's content.
 */
package com.calnovo.baseapplication.base.presentation.custom

interface IssueOptionsView {
    fun setHeader()
    fun setIssueSize()
    fun setListeners()
    fun setOptions()
}
