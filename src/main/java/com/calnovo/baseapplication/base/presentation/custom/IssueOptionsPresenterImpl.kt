/*
 * Fills the view in a fixed order: header, size, options, then click listeners. It keeps no state
 * of its own.
 */
package com.calnovo.baseapplication.base.presentation.custom

class IssueOptionsPresenterImpl(
    private val view: IssueOptionsView
) : IssueOptionsPresenter {
    override fun loadView() {
        view.setHeader()
        view.setIssueSize()
        view.setOptions()
        view.setListeners()
    }
}
